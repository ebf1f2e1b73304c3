package com.renvitra.shop.chat.bean;

import java.io.Serializable;

/**
 * A group member offered for removal.
 * Serializable: the list goes to the delete screen as an Intent extra.
 */
public class DeleteGroupBean implements Serializable {

    private String userName;
    private String nickName;
    private String image;
    private boolean check;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
