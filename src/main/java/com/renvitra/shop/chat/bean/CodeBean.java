package com.renvitra.shop.chat.bean;

import java.io.Serializable;

/**
 * What a QR code carries about a user or group.
 * Serializable: it goes to the add screen as an Intent extra.
 */
public class CodeBean implements Serializable {

    private String userName;
    private String nickName;
    private String advtar;
    private int type;
    private String location;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAdvtar() {
        return advtar;
    }

    public void setAdvtar(String advtar) {
        this.advtar = advtar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocation() {
        return location;
    }
}
