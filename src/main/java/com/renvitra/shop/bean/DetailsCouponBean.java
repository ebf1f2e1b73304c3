/*
 * Holds a coupon's detail and statistics: type, money, discount, validity times and day, fetch
 * counts, three string lists x, ynum and yusenum, and a list of per-time rows.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class DetailsCouponBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The only int in this part, so a missing value reads as 0 rather than null.
         */
        private int type;
        private String money;
        private String discount;
        private String start_time;
        private String end_time;
        private String day;
        private String fetchnums;
        private String fetchmens;
        /**
         * Three separate string lists; nothing here ties their lengths together, so check each
         * size before indexing them by a shared position.
         */
        private List<String> x;
        private List<String> ynum;
        private List<String> yusenum;
        private List<ListBean> list;

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getDiscount() {
            return discount;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getDay() {
            return day;
        }

        public String getFetchnums() {
            return fetchnums;
        }

        public String getFetchmens() {
            return fetchmens;
        }

        public List<String> getX() {
            return x;
        }

        public List<String> getYnum() {
            return ynum;
        }

        public List<String> getYusenum() {
            return yusenum;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each row pairs a time string with its nums and usenums strings; parse them before adding
         * up a column.
         */
        public static class ListBean {

            private String time;
            private String nums;
            private String usenums;

            public String getTime() {
                return time;
            }

            public String getNums() {
                return nums;
            }

            public String getUsenums() {
                return usenums;
            }
        }
    }
}
