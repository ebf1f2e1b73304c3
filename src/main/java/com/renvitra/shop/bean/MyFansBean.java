/*
 * Holds a fans list nested twice: the reply's data is a DataBeanX whose own data is the list, so
 * read it with getData().getData().
 */
package com.renvitra.shop.bean;

import java.util.List;

public class MyFansBean {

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

            private String member_name;
            private String member_avatar;
            /**
             * first_time and level are strings here, unlike the long times in DetailsBean, so
             * parse level before comparing it as a number.
             */
            private String first_time;
            private String level;

            public String getMember_name() {
                return member_name;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getFirst_time() {
                return first_time;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
