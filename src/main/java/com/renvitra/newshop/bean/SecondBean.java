/*
 * Flat read-only record of an id with secondname and thirdname, all Strings that read as null when
 * absent.
 */
package com.renvitra.newshop.bean;

public class SecondBean {

    private String id;
    private String secondname;
    private String thirdname;

    public String getId() {
        return id;
    }

    public String getSecondname() {
        return secondname;
    }

    public String getThirdname() {
        return thirdname;
    }
}
