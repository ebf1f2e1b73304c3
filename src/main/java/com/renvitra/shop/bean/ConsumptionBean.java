/*
 * Holder for a statistics response: a status flag and message wrap a DataBean with current and
 * previous totals, two rate values and three parallel lists for a chart. Fields are stored and
 * returned unchanged by plain getters and setters.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class ConsumptionBean {

    /**
     * data : {"this_data":{"totalnums":23,"totalmoney":16},"last_data":{"totalnums":16,"totalmoney":200},"rate_money":"-40","rate_nums":"43.8","x":["2018-08-01","2018-08-02","2018-08-03","2018-08-04","2018-08-05","2018-08-06","2018-08-07"],"ymoney":["0","0","0","0","0","0","16"],"ynum":["0","0","0","0","0","0","23"]}
     * status : true
     * msg : 统计成功
     */

    private DataBean data;
    private boolean status;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * The sample above shows x, ymoney and ynum with equal lengths, each index pairing a label
     * with its money and count values; nothing here enforces that, so readers should check sizes
     * before indexing.
     */
    public static class DataBean {
        /**
         * this_data : {"totalnums":23,"totalmoney":16}
         * last_data : {"totalnums":16,"totalmoney":200}
         * rate_money : -40
         * rate_nums : 43.8
         * x : ["2018-08-01","2018-08-02","2018-08-03","2018-08-04","2018-08-05","2018-08-06","2018-08-07"]
         * ymoney : ["0","0","0","0","0","0","16"]
         * ynum : ["0","0","0","0","0","0","23"]
         */

        private ThisDataBean this_data;
        private LastDataBean last_data;
        /**
         * rate_money is a double while rate_nums stays a String, so only rate_money can be used in
         * arithmetic directly, as -40.0 against the text "43.8".
         */
        private double rate_money;
        private String rate_nums;
        /**
         * All three lists hold Strings, including numeric ymoney and ynum entries such as "16" and
         * "23", which need parsing before plotting.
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

        public double getRate_money() {
            return rate_money;
        }

        public void setRate_money(double rate_money) {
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

        public static class ThisDataBean {
            /**
             * totalnums : 23
             * totalmoney : 16
             */

            private int totalnums;
            /**
             * totalmoney is a float here but a double in LastDataBean; the sample values 16 and
             * 200 convert exactly, but fractional amounts may not match across the two types.
             */
            private float totalmoney;

            public int getTotalnums() {
                return totalnums;
            }

            public void setTotalnums(int totalnums) {
                this.totalnums = totalnums;
            }

            public float getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(float totalmoney) {
                this.totalmoney = totalmoney;
            }
        }

        public static class LastDataBean {
            /**
             * totalnums : 16
             * totalmoney : 200
             */

            private int totalnums;
            /**
             * Primitive fields default to 0 when absent, which cannot be told apart from a real
             * zero total.
             */
            private double totalmoney;

            public int getTotalnums() {
                return totalnums;
            }

            public void setTotalnums(int totalnums) {
                this.totalnums = totalnums;
            }

            public double getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(double totalmoney) {
                this.totalmoney = totalmoney;
            }
        }
    }
}
