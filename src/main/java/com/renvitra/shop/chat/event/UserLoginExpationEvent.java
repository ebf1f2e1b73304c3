/*
 * Event holding a public, mutable type string supplied at construction.
 */
package com.renvitra.shop.chat.event;

public class UserLoginExpationEvent {

    public String type = "";

    public UserLoginExpationEvent(String type) {
        this.type = type;
    }
}
