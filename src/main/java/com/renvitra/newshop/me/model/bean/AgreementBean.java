/*
 * Wraps a status flag, a message and a data object whose activity list holds items that each carry
 * one content string. There are no setters, and any level is null if it was never filled.
 */
package com.renvitra.newshop.me.model.bean;

import java.util.List;

public class AgreementBean {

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

        private List<ActivityBean> activity;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        /**
         * One entry of the activity list, holding only its content text.
         */
        public static class ActivityBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
