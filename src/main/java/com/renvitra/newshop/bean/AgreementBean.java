/*
 * Holds a response with a status flag and one data object carrying a list of articles, each an id
 * and its content. A missing data object or list stays null.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class AgreementBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ActivityBean> activity;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public static class ActivityBean {

            private String article_id;
            private String content;

            /**
             * The id is a String, not a number.
             */
            public String getArticle_id() {
                return article_id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
