/*
 * Result whose data splits into two parts. The info part holds store_name, store_logo,
 * store_address, contacts_phone and four counters. The timeinfo part holds its own two counters, a
 * member list and a list of entries. Unlike most of the other result classes here, it has no msg
 * field. Both data parts and both lists stay null when never set.
 */
package com.renvitra.service.bean;

import java.util.List;

public class MerchantsDetailsBean {

  private boolean status;
  private DataBean data;

  public boolean isStatus() {
    return status;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    private InfoBean info;
    private TimeinfoBean timeinfo;

    public InfoBean getInfo() {
      return info;
    }

    public TimeinfoBean getTimeinfo() {
      return timeinfo;
    }

    public static class InfoBean {

      private String store_name;
      private String store_logo;
      private String store_address;
      private String contacts_phone;
      /**
       * The counts are ints, so missing values read as 0.
       */
      private int todaynum;
      private int allnum;
      /**
       * Doubles, unlike the String amounts in ListsBean, so they need no parsing but cannot be
       * null.
       */
      private double jrcs;
      private double ljcs;

      public String getStore_name() {
        return store_name;
      }

      public String getStore_logo() {
        return store_logo;
      }

      public String getStore_address() {
        return store_address;
      }

      public String getContacts_phone() {
        return contacts_phone;
      }

      public int getTodaynum() {
        return todaynum;
      }

      public int getAllnum() {
        return allnum;
      }

      public double getJrcs() {
        return jrcs;
      }

      public double getLjcs() {
        return ljcs;
      }
    }

    public static class TimeinfoBean {

      private int timesnum;
      private double timescs;
      /**
       * Either list may be null; check before iterating.
       */
      private List<MemberlistBean> memberlist;
      private List<ListsBean> lists;

      public int getTimesnum() {
        return timesnum;
      }

      public double getTimescs() {
        return timescs;
      }

      public List<MemberlistBean> getMemberlist() {
        return memberlist;
      }

      public List<ListsBean> getLists() {
        return lists;
      }

      public static class MemberlistBean {

        private String member_name;
        private String member_avatar;
        private String rtime;

        public String getMember_name() {
          return member_name;
        }

        public String getMember_avatar() {
          return member_avatar;
        }

        public String getRtime() {
          return rtime;
        }
      }

      public static class ListsBean {

        private String info;
        private String add_time;
        /**
         * amount and consumption_amount are Strings, so parse them before comparing or summing
         * them, and check for null first.
         */
        private String amount;
        private String consumption_amount;

        public String getInfo() {
          return info;
        }

        public String getAdd_time() {
          return add_time;
        }

        public String getAmount() {
          return amount;
        }

        public String getConsumption_amount() {
          return consumption_amount;
        }
      }
    }
  }
}
