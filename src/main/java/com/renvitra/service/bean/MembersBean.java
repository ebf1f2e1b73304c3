/*
 * Member results grouped by day: the outer data holds a list of days, each with its own list of
 * member entries, so callers walk two nested lists. Either list can be null, and so can the data
 * object.
 */
package com.renvitra.service.bean;

import java.util.List;

public class MembersBean {

  private boolean status;
  private String msg;
  private DataBeanX data;

  public boolean isStatus() {
    return status;
  }

  public String getMsg() {
    return msg;
  }

  public DataBeanX getData() {
    return data;
  }

  public static class DataBeanX {

    /**
     * Null when never set; check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
      return list;
    }

    /**
     * One day of members: riqi is the date, data the members who came that day.
     */
    public static class ListBean {

      private String riqi;
      private List<DataBean> data;

      public String getRiqi() {
        return riqi;
      }

      public List<DataBean> getData() {
        return data;
      }

      /**
       * pay_type: 1 WeChat, 2 Alipay; member_sex: "1" male, "2" female.
       */
      public static class DataBean {

        private String member_name;
        private String member_avatar;
        private String member_sex;
        /**
         * An int compared by value, while member_sex is a String and must be compared with equals.
         */
        private int pay_type;
        /**
         * Kept as a String; parse it before doing arithmetic, and check for null first, because a
         * null value cannot be parsed.
         */
        private String point;
        private String create_time;

        public String getMember_name() {
          return member_name;
        }

        public String getMember_avatar() {
          return member_avatar;
        }

        public String getMember_sex() {
          return member_sex;
        }

        public int getPay_type() {
          return pay_type;
        }

        public String getPoint() {
          return point;
        }

        public String getCreate_time() {
          return create_time;
        }
      }
    }
  }
}
