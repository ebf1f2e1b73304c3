/*
 * Extends BaseEntity with a data list of CodeMessageDetails, whose nested class declares no
 * fields, so each element carries nothing of its own.
 */
package com.renvitra.newshop.bean;

import com.renvitra.base.BaseEntity;

import java.util.List;

public class CodeMessageBean extends BaseEntity {

    private List<CodeMessageDetails> data;

    public List<CodeMessageDetails> getData() {
        return data;
    }

    public void setData(List<CodeMessageDetails> data) {
        this.data = data;
    }

    public static class CodeMessageDetails {
    }
}
