/*
 * Holds one contact-list row: a display name plus flags for selection, header row and group. It
 * returns the name from getTarget and skips pinyin conversion for header rows.
 */
package com.renvitra.shop.chat.bean;

import com.renvitra.shop.chat.indexbar.bean.BaseIndexPinyinBean;

/**
 * A row of the contact list. top marks the header row, which keeps its own index tag.
 */
public class AdressListBean extends BaseIndexPinyinBean {

    private String name;
    /**
     * Selection state for pickers that tick contacts.
     */
    private boolean seleced;
    private boolean top;
    private boolean group;

    public AdressListBean() {
    }

    public AdressListBean(String username) {
        super(username);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSeleced() {
        return seleced;
    }

    public void setSeleced(boolean seleced) {
        this.seleced = seleced;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isGroup() {
        return group;
    }

    @Override
    public String getTarget() {
        // The name is the text the index base works from.
        return name;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !top;
    }
}
