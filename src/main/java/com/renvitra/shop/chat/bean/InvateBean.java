/*
 * Holds a sender's nickname, avatar url and note. The new friends adapter parses a request's
 * reason into it, and for plain text puts the whole reason in invateMessage.
 */
package com.renvitra.shop.chat.bean;

/**
 * Sent as JSON in the friend request's reason.
 */
public class InvateBean {

    private String nickName;
    /**
     * Saved as the new contact's avatar when the request is agreed.
     */
    private String url;
    private String invateMessage;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInvateMessage() {
        return invateMessage;
    }

    public void setInvateMessage(String invateMessage) {
        this.invateMessage = invateMessage;
    }
}
