package com.hyphenate.easeui.domain;

import java.util.List;

/**
 * One group, in the same shape as an entry of GroupListBean.
 */
public class GroupDetailBean {

    private boolean status;
    private List<GroupListBean.DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<GroupListBean.DataBean> getData() {
        return data;
    }
}
