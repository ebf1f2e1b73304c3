/*
 * Result whose data splits into an amount part holding cash_amount and a detail part holding a
 * list of entries. Each entry carries id, type, from, fromtype, amount, order_amount and add_time.
 * The data object, its two parts and the list can each be null.
 */
package com.renvitra.service.bean;

import java.util.List;

public class NewGLJBean {

  private boolean status;
  private String msg;
  private DataBean data;

  public boolean isStatus() {
    return status;
  }

  public String getMsg() {
    return msg;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    private AmountBean amount;
    private DetailBean detail;

    public AmountBean getAmount() {
      return amount;
    }

    public DetailBean getDetail() {
      return detail;
    }

    public static class AmountBean {

      /**
       * A String; parse it before using it in arithmetic.
       */
      private String cash_amount;

      public String getCash_amount() {
        return cash_amount;
      }
    }

    public static class DetailBean {

      private List<ListBean> list;

      public List<ListBean> getList() {
        return list;
      }

      /**
       * type "1000" is a withdrawal; the other types are rewards from an order.
       */
      public static class ListBean {

        private String id;
        /**
         * A String, so test the withdrawal case with "1000".equals(type), which also copes with a
         * null type; == would compare references.
         */
        private String type;
        private String from;
        private String fromtype;
        private String amount;
        /**
         * Like amount, a String that must be parsed before arithmetic.
         */
        private String order_amount;
        private String add_time;

        public String getId() {
          return id;
        }

        public String getType() {
          return type;
        }

        public String getFrom() {
          return from;
        }

        public String getFromtype() {
          return fromtype;
        }

        public String getAmount() {
          return amount;
        }

        public String getOrder_amount() {
          return order_amount;
        }

        public String getAdd_time() {
          return add_time;
        }
      }
    }
  }
}
