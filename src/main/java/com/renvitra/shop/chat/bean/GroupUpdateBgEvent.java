/*
 * Carries the id of the group whose chat background changed and the new background url, set by the
 * poster and read by subscribers.
 */
package com.renvitra.shop.chat.bean;

/**
 * Posted on EventBus when a chat background changes.
 */
public class GroupUpdateBgEvent {

    private String groupId;
    private String url;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
