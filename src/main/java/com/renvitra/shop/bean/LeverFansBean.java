/*
 * One fan under a level, with id, name, avatar, pay count and total money as strings, shown as an
 * item of type 1.
 */
package com.renvitra.shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A fan inside a level: the level-1 row of the expandable list.
 */
public class LeverFansBean implements MultiItemEntity {

    private String member_id;
    private String member_name;
    private String member_avatar;
    private String paynum;
    private String total_money;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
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

    @Override
    public int getItemType() {
        // 1 sets this row apart from the level rows of FansBean.LeverBean, which return 0.
        return 1;
    }
}
