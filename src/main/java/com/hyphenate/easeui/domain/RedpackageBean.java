/*
 * Carries one message string from a response, read through getMessage.
 */
package com.hyphenate.easeui.domain;

public class RedpackageBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
