/*
 * Read-only model of an update check: a status flag and a data block with version_num,
 * update_type, update_content and app_url. All four are Strings, so comparing versions or reading
 * the type is left to the caller.
 */
package com.renvitra.newshop.bean;

public class UpdateBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version_num;
        private String update_type;
        private String update_content;
        private String app_url;

        public String getVersion_num() {
            return version_num;
        }

        public String getUpdate_type() {
            return update_type;
        }

        public String getUpdate_content() {
            return update_content;
        }

        public String getApp_url() {
            return app_url;
        }
    }
}
