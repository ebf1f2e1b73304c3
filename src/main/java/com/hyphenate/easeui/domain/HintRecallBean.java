/*
 * Carries one id from a response, read through getId.
 */
package com.hyphenate.easeui.domain;

public class HintRecallBean {

    private String id;

    public String getId() {
        return id;
    }
}
