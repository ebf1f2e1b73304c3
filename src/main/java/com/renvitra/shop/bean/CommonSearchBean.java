package com.renvitra.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable: carries the member list to the search screen as an Intent extra.
 */
public class CommonSearchBean implements Serializable {

    private List<FansBean.DataBean.AllBean> list;

    public List<FansBean.DataBean.AllBean> getList() {
        return list;
    }

    public void setList(List<FansBean.DataBean.AllBean> list) {
        this.list = list;
    }
}
