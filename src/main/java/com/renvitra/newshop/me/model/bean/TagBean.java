/*
 * Wraps a status flag, a message and a data object holding a list of tags. Each tag has a name and
 * an int flag. The flag is the only field in this bean with a setter, so a caller can change it on
 * the loaded object.
 */
package com.renvitra.newshop.me.model.bean;

import java.util.List;

public class TagBean {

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

        private List<ClassifyTagsBean> classify_tags;

        public List<ClassifyTagsBean> getClassify_tags() {
            return classify_tags;
        }

        /**
         * is_tags is 1 when the store carries the tag.
         */
        public static class ClassifyTagsBean {

            private String tag_name;
            /**
             * An int that defaults to 0 when never set, which is not the value 1 that marks a
             * carried tag.
             */
            private int is_tags;

            public String getTag_name() {
                return tag_name;
            }

            public int getIs_tags() {
                return is_tags;
            }

            /**
             * Changes only this object in memory; the change goes nowhere else until a caller
             * sends it.
             */
            public void setIs_tags(int is_tags) {
                this.is_tags = is_tags;
            }
        }
    }
}
