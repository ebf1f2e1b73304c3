/*
 * Holds a group list response: a status flag and groups, each with its id, name, creation value
 * and member list. Groups have setters and can be built or changed in code; members are read-only
 * except for their type, which lets rows that are not members share the member list.
 */
package com.hyphenate.easeui.domain;

import java.util.List;

public class GroupListBean {

    private boolean status;
    /**
     * Null when the response carried no list.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String created;
        /**
         * Null when the group has no member list.
         */
        private List<AffiliationsBean> affiliations;

        public String getId() {
            return id;
        }

        /**
         * Setters let a group be filled in by hand rather than only from a response.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public List<AffiliationsBean> getAffiliations() {
            return affiliations;
        }

        public void setAffiliations(List<AffiliationsBean> affiliations) {
            this.affiliations = affiliations;
        }

        /**
         * type is 0 for a member row; the member grid adds its own rows with 1 and -1.
         */
        public static class AffiliationsBean {

            /**
             * Identity and display values of one member; group_nickname is the name used in this
             * group.
             */
            private String member_mobile;
            private String member_name;
            private String member_avatar;
            private String group_nickname;
            /**
             * An int defaulting to 0, so a member whose type was never given counts as a member
             * row.
             */
            private int type;

            public String getMember_mobile() {
                return member_mobile;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getGroup_nickname() {
                return group_nickname;
            }

            public int getType() {
                return type;
            }

            /**
             * The only member setter, used to mark rows that are not members.
             */
            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
