/*
 * Read-only model of a tag list response. Its data holds classify_tags, and each tag has a
 * tag_name and a mutable selected mark, which is the only setter in this file.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class TagListBean {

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
         * selected is the picker's own mark, not sent by the server.
         */
        public static class ClassifyTagsBean {

            private String tag_name;
            /**
             * selected starts as false on each parsed tag unless the payload carries that key, so
             * a picker must restore earlier choices itself.
             */
            private boolean selected;

            public String getTag_name() {
                return tag_name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
