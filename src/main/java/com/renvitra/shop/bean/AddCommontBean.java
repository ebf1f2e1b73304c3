/*
 * Holds the reply to adding a comment: a status flag, a message and, in data, the new comment's id
 * and time, both kept as strings.
 */
package com.renvitra.shop.bean;

public class AddCommontBean {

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

        private String comment_id;
        private String time;

        public String getComment_id() {
            return comment_id;
        }

        public String getTime() {
            return time;
        }
    }
}
