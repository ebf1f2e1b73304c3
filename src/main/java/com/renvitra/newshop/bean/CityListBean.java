/*
 * Holds one id and value pair, both Strings, read through getters.
 */
package com.renvitra.newshop.bean;

public class CityListBean {

    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
