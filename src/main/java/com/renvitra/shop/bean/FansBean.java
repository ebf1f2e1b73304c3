/*
 * Holds the fans reply in two shapes: all, a flat list of members, and lever, a list of levels
 * that each carry their own fans. LeverBean is the level-0 row of an expandable list and
 * LeverFansBean the level-1 row beneath it. getItemType returns 0 for a level and 1 for a fan, so
 * an adapter can tell the two kinds apart.
 */
package com.renvitra.shop.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class FansBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AllBean> all;
        private List<LeverBean> lever;

        public List<AllBean> getAll() {
            return all;
        }

        public List<LeverBean> getLever() {
            return lever;
        }

        /**
         * Serializable: the member list goes to the search screen inside CommonSearchBean.
         */
        public static class AllBean implements Serializable {

            private String member_id;
            private String member_name;
            private String member_mobile;
            private String member_avatar;
            private String paynum;
            private String total_money;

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

            public String getPaynum() {
                return paynum;
            }

            public String getTotal_money() {
                return total_money;
            }
        }

        /**
         * A fans level: the level-0 row of the expandable list, with its fans as sub items.
         */
        public static class LeverBean extends AbstractExpandableItem<LeverFansBean> implements MultiItemEntity {

            private String name;
            private String nums;
            private List<LeverFansBean> lever_fans;

            public String getName() {
                return name;
            }

            public String getNums() {
                return nums;
            }

            /**
             * This list is a separate field from the sub-item list that AbstractExpandableItem
             * keeps. The two stay apart unless code copies these entries in, for example with
             * addSubItem.
             */
            public List<LeverFansBean> getLever_fans() {
                return lever_fans;
            }

            @Override
            public int getItemType() {
                // 0 marks a level row and LeverFansBean returns 1; keep the two values distinct,
                // or rows of both kinds share one view type.
                return 0;
            }

            /**
             * Depth 0 in the expandable tree: the top level, whose children are the fans.
             */
            public int getLevel() {
                return 0;
            }
        }
    }
}
