/*
 * EaseUser subclass whose constructor lower-cases the username; a null username throws
 * NullPointerException.
 */
package com.renvitra.shop.chat.hxchat.domin;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * RobotUser
 * 机器人实例。
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }

}
