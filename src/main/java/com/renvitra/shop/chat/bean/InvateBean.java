package com.renvitra.shop.chat.bean;

/**
 * Sent as JSON in the friend request's reason.
 */
public class InvateBean {

    private String nickName;
    private String url;
    private String invateMessage;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInvateMessage(String invateMessage) {
        this.invateMessage = invateMessage;
    }
}
