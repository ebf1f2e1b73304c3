package com.renvitra.shop.chat.event;

/**
 * Posted on EventBus when the user changes their nickname in a group.
 */
public class GroupUpdateMyGroupNIckameEvent {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
