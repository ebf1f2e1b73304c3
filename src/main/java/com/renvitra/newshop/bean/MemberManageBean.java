/*
 * Read-only model of a member management page. info gives allnums, nums and a ratio, and data
 * lists members with their profile, pay fields and first_time. Values only arrive from outside the
 * class, and missing keys read as null for Strings and 0.0 for the ratio.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class MemberManageBean {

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

        private InfoBean info;
        private List<DataBean> data;

        public InfoBean getInfo() {
            return info;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class InfoBean {

            private String allnums;
            private String nums;
            /**
             * ratio is the only number in this file; allnums and nums stay Strings, so checking
             * the ratio against them means parsing them first.
             */
            private double ratio;

            public String getAllnums() {
                return allnums;
            }

            public String getNums() {
                return nums;
            }

            public double getRatio() {
                return ratio;
            }
        }

        public static class DataBean {

            private String member_id;
            private String member_name;
            private String member_mobile;
            private String member_avatar;
            /**
             * member_sex and pay_type are Strings here, while MemberCoreBean types the same keys
             * as int, so code shared across both beans must convert.
             */
            private String member_sex;
            private String pay_type;
            private String pay_points;
            private String first_time;

            public String getMember_id() {
                return member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getMember_mobile() {
                return member_mobile;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getMember_sex() {
                return member_sex;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getPay_points() {
                return pay_points;
            }

            public String getFirst_time() {
                return first_time;
            }
        }
    }
}
