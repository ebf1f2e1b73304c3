/*
 * Holds an id, a name and a head url, all set once in the constructor; headUrl has no getter.
 */
package com.renvitra.shop.bean;

public class User {

    private String id;
    private String name;
    private String headUrl;

    public User(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
