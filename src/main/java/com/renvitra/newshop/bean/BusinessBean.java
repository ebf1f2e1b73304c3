/*
 * Mutable response holder with a status, msg and data envelope, whose DataBean carries totals, two
 * ratios, an AllpayBean summary and a list of ListBean rows. Data moves only through plain getters
 * and setters, with no checks and no derived values; getList() hands back the stored list itself.
 * Number types vary: DataBean.moneys is a String while AllpayBean.moneys is a double, and nums is
 * a String in both, so callers must parse or format each on its own.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class BusinessBean {

    private boolean status;
    private String msg;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * moneys and nums are strings, so totals need parsing before arithmetic, while ratio and
         * numratio are doubles that read as 0.0 when never set.
         */
        private String moneys;
        private String nums;
        private double ratio;
        private AllpayBean allpay;
        /**
         * Stored by reference with no copy; null if never set, and possibly empty if set to an
         * empty list.
         */
        private List<ListBean> list;
        private double numratio;

        public String getMoneys() {
            return moneys;
        }

        public double getNumratio() {
            return numratio;
        }

        public void setNumratio(double numratio) {
            this.numratio = numratio;
        }

        public void setMoneys(String moneys) {
            this.moneys = moneys;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }


        public AllpayBean getAllpay() {
            return allpay;
        }

        public void setAllpay(AllpayBean allpay) {
            this.allpay = allpay;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class AllpayBean {

            /**
             * Here moneys is a double, so a value such as 0.1, which has no exact binary form, may
             * not print exactly as sent; nums stays a String.
             */
            private double moneys;
            private String nums;

            public double getMoneys() {
                return moneys;
            }

            public void setMoneys(double moneys) {
                this.moneys = moneys;
            }

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }
        }

        /**
         * One row of the list: order_id, member_name, pay_type, payment_time, typess and
         * order_points are strings, order_amount and order_amount1 are doubles, and is_my is an
         * int that reads as 0 when unset.
         */
        public static class ListBean {

            private String order_id;
            private String member_name;
            private String pay_type;
            private double order_amount;
            private String payment_time;
            private String typess;
            private String order_points;
            /**
             * is_my is an int, not a boolean, so whatever value it is given is stored with no
             * range check.
             */
            private int is_my;
            /**
             * order_amount1 has its own setter and nothing here ties it to order_amount, so each
             * must be set separately.
             */
            private double order_amount1;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setOrder_amount1(double order_amount1) {
                this.order_amount1 = order_amount1;
            }

            public double getOrder_amount1() {
                return order_amount1;
            }

            public int getIs_my() {
                return is_my;
            }

            public void setIs_my(int is_my) {
                this.is_my = is_my;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public void setPayment_time(String payment_time) {
                this.payment_time = payment_time;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(double order_amount) {
                this.order_amount = order_amount;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getTypess() {
                return typess;
            }

            public void setTypess(String typess) {
                this.typess = typess;
            }

            public String getOrder_points() {
                return order_points;
            }

            public void setOrder_points(String order_points) {
                this.order_points = order_points;
            }
        }
    }
}
