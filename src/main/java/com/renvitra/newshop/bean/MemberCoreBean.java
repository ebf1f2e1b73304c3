/*
 * Read-only model of a member list grouped by date. data wraps a second data list, and each group
 * in it has a timeymd label and an info list of members with their pay fields. Values only come
 * from outside the class, since there are no setters. A list absent from the payload reads as
 * null, while an empty one reads as an empty list, so callers must tell the two apart.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class MemberCoreBean {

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

    /**
     * DataBeanX holds only the inner list, so reaching a member takes
     * getData().getData().get(i).getInfo().get(j).
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String timeymd;
            private List<InfoBeanX> info;

            public String getTimeymd() {
                return timeymd;
            }

            public List<InfoBeanX> getInfo() {
                return info;
            }

            public static class InfoBeanX {

                private String member_id;
                private String member_name;
                private String member_mobile;
                private String member_avatar;
                /**
                 * member_sex and pay_type are ints here, so an absent key reads as 0, whereas
                 * MemberManageBean keeps the same keys as Strings.
                 */
                private int member_sex;
                private int pay_type;
                private String pay_points;
                private String timehis;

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

                public int getMember_sex() {
                    return member_sex;
                }

                public int getPay_type() {
                    return pay_type;
                }

                public String getPay_points() {
                    return pay_points;
                }

                public String getTimehis() {
                    return timehis;
                }
            }
        }
    }
}
