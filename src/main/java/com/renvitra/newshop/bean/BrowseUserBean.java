/*
 * Mutable response holder: a boolean status, a message string and a nested DataBean payload, which
 * carries an InfoBean of counters plus three string lists. The nested classes are static, so each
 * can be built and filled alone, and only the setters link them; a reader walks getData(), then
 * getInfo() or a list getter. No getter checks for null, so callers must test data, info and each
 * list before use, since any part never set stays null.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class BrowseUserBean {

    private boolean status;
    private String msg;
    private DataBean data;

    /**
     * status is a primitive, so an instance whose status was never set reports false.
     */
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

        private InfoBean info;
        /**
         * Each list setter stores the reference it is given, so later changes to the caller's list
         * show through here.
         */
        private List<String> x;
        private List<String> yuse;
        private List<String> ycishu;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<String> getX() {
            return x;
        }

        public void setX(List<String> x) {
            this.x = x;
        }

        public List<String> getYuse() {
            return yuse;
        }

        public void setYuse(List<String> yuse) {
            this.yuse = yuse;
        }

        public List<String> getYcishu() {
            return ycishu;
        }

        public void setYcishu(List<String> ycishu) {
            this.ycishu = ycishu;
        }

        public static class InfoBean {

            /**
             * Counts are held as strings while the two ratio fields are ints, so numeric use of
             * cishu, usernum, allcishu, allusernum, todayusernum or todaycishu needs parsing by
             * the caller.
             */
            private String cishu;
            private String usernum;
            private String allcishu;
            private String allusernum;
            /**
             * An int ratio holds no fraction, and an unset ratio reads as 0, not null, so it
             * cannot be told apart from a real zero.
             */
            private int userratio;
            private int cishuratio;
            private String todayusernum;
            private String todaycishu;

            public String getTodayusernum() {
                return todayusernum;
            }

            public void setTodayusernum(String todayusernum) {
                this.todayusernum = todayusernum;
            }

            public String getTodaycishu() {
                return todaycishu;
            }

            public void setTodaycishu(String todaycishu) {
                this.todaycishu = todaycishu;
            }

            public String getCishu() {
                return cishu;
            }

            public void setCishu(String cishu) {
                this.cishu = cishu;
            }

            public String getUsernum() {
                return usernum;
            }

            public void setUsernum(String usernum) {
                this.usernum = usernum;
            }

            public String getAllcishu() {
                return allcishu;
            }

            public void setAllcishu(String allcishu) {
                this.allcishu = allcishu;
            }

            public String getAllusernum() {
                return allusernum;
            }

            public void setAllusernum(String allusernum) {
                this.allusernum = allusernum;
            }

            public int getUserratio() {
                return userratio;
            }

            public void setUserratio(int userratio) {
                this.userratio = userratio;
            }

            public int getCishuratio() {
                return cishuratio;
            }

            public void setCishuratio(int cishuratio) {
                this.cishuratio = cishuratio;
            }
        }
    }
}
