/*
 * Holder for a statistics response with the same shape as ConsumptionBean: a status flag and
 * message around a DataBean of this_data and last_data totals, two rates and three parallel chart
 * lists. Here every numeric value, including the totals and both rates, is kept as a String, so
 * callers parse them before doing arithmetic.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class MarketBean {
    /**
     * data : {"this_data":{"totalnums":"0","totalmoney":"0.00"},"last_data":{"totalnums":"322","totalmoney":"8693.40"},"rate_money":"-100","rate_nums":"-100","x":["2018-09-01","2018-09-02","2018-09-03","2018-09-04","2018-09-05","2018-09-06","2018-09-07","2018-09-08","2018-09-09","2018-09-10","2018-09-11","2018-09-12","2018-09-13","2018-09-14","2018-09-15","2018-09-16","2018-09-17","2018-09-18","2018-09-19","2018-09-20","2018-09-21","2018-09-22","2018-09-23","2018-09-24","2018-09-25","2018-09-26","2018-09-27","2018-09-28","2018-09-29","2018-09-30"],"ymoney":["0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"],"ynum":["0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"]}
     * status : true
     * msg : 统计成功
     */

    private DataBean data;
    /**
     * Primitive flag, false when unset; msg and data stay null when absent.
     */
    private boolean status;
    private String msg;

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

    /**
     * The sample shows x, ymoney and ynum each with thirty entries, one per label in x; the class
     * keeps them as separate lists with no length check, so index into all three only after
     * comparing sizes.
     */
    public static class DataBean {
        /**
         * this_data : {"totalnums":"0","totalmoney":"0.00"}
         * last_data : {"totalnums":"322","totalmoney":"8693.40"}
         * rate_money : -100
         * rate_nums : -100
         * x : ["2018-09-01","2018-09-02","2018-09-03","2018-09-04","2018-09-05","2018-09-06","2018-09-07","2018-09-08","2018-09-09","2018-09-10","2018-09-11","2018-09-12","2018-09-13","2018-09-14","2018-09-15","2018-09-16","2018-09-17","2018-09-18","2018-09-19","2018-09-20","2018-09-21","2018-09-22","2018-09-23","2018-09-24","2018-09-25","2018-09-26","2018-09-27","2018-09-28","2018-09-29","2018-09-30"]
         * ymoney : ["0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"]
         * ynum : ["0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"]
         */

        private ThisDataBean this_data;
        private LastDataBean last_data;
        /**
         * Both rates are text here, such as "-100", unlike ConsumptionBean where rate_money is a
         * double; code shared between the two beans must convert accordingly.
         */
        private String rate_money;
        private String rate_nums;
        /**
         * Lists are stored by reference: setX keeps the caller's list, so changes made to it
         * afterwards show through getX.
         */
        private List<String> x;
        private List<String> ymoney;
        private List<String> ynum;

        public ThisDataBean getThis_data() {
            return this_data;
        }

        public void setThis_data(ThisDataBean this_data) {
            this.this_data = this_data;
        }

        public LastDataBean getLast_data() {
            return last_data;
        }

        public void setLast_data(LastDataBean last_data) {
            this.last_data = last_data;
        }

        public String getRate_money() {
            return rate_money;
        }

        public void setRate_money(String rate_money) {
            this.rate_money = rate_money;
        }

        public String getRate_nums() {
            return rate_nums;
        }

        public void setRate_nums(String rate_nums) {
            this.rate_nums = rate_nums;
        }

        public List<String> getX() {
            return x;
        }

        public void setX(List<String> x) {
            this.x = x;
        }

        public List<String> getYmoney() {
            return ymoney;
        }

        public void setYmoney(List<String> ymoney) {
            this.ymoney = ymoney;
        }

        public List<String> getYnum() {
            return ynum;
        }

        public void setYnum(List<String> ynum) {
            this.ynum = ynum;
        }

        /**
         * Totals in this_data, kept as text so a value like "0.00" keeps its two decimals exactly
         * as received.
         */
        public static class ThisDataBean {
            /**
             * totalnums : 0
             * totalmoney : 0.00
             */

            private String totalnums;
            /**
             * An amount such as "8693.40" needs parsing, to 8693.4, before it can be summed or
             * compared, and a null value when unset must be handled first.
             */
            private String totalmoney;

            public String getTotalnums() {
                return totalnums;
            }

            public void setTotalnums(String totalnums) {
                this.totalnums = totalnums;
            }

            public String getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(String totalmoney) {
                this.totalmoney = totalmoney;
            }
        }

        /**
         * Totals in last_data, in the same String form as ThisDataBean, so the two can be compared
         * only after both are converted to numbers.
         */
        public static class LastDataBean {
            /**
             * totalnums : 322
             * totalmoney : 8693.40
             */

            private String totalnums;
            /**
             * String fields default to null rather than "0" when absent.
             */
            private String totalmoney;

            public String getTotalnums() {
                return totalnums;
            }

            public void setTotalnums(String totalnums) {
                this.totalnums = totalnums;
            }

            public String getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(String totalmoney) {
                this.totalmoney = totalmoney;
            }
        }
    }
}
