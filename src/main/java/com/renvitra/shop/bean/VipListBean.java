/*
 * Holds a list of cards nested twice: data is a DataBeanX whose own data is the list of id, title,
 * card number and level strings.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class VipListBean {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String title;
            private String card_no;
            /**
             * level is a string here too; compare it with equals, putting the literal first so a
             * null level is handled.
             */
            private String level;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCard_no() {
                return card_no;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
