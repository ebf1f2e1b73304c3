/*
 * Read-only list of entries, each with an id and name plus a classify_id and classify_name. Unlike
 * the other responses it has no status or message, only data, which is null when absent.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class businesstypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String classify_id;
        private String classify_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getClassify_id() {
            return classify_id;
        }

        public String getClassify_name() {
            return classify_name;
        }
    }
}
