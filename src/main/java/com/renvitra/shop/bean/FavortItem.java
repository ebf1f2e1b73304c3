/*
 * Pairs an id with a User; it has setters only, no getters.
 */
package com.renvitra.shop.bean;

public class FavortItem {

    private String id;
    private User user;

    public void setId(String id) {
        this.id = id;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
