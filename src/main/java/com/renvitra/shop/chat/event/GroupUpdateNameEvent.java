package com.renvitra.shop.chat.event;

/**
 * Posted on EventBus when a group is renamed.
 */
public class GroupUpdateNameEvent {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
