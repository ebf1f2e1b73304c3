/*
 * Holds a reply's status flag and nothing else.
 */
package com.renvitra.shop.bean;

public class CodeBean {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
