package com.renvitra.newshop.bean;

/**
 * Province, city and district entries: area_id and area_name in some lists, id and name in others.
 */
public class ProvinceBean {

    private String id;
    private String name;
    private String area_id;
    private String area_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }
}
