/*
 * String keys and fixed values for the chat layer; extending EaseConstant makes the library's
 * constants reachable through this class as well.
 */
package com.renvitra.shop.chat.hxchat;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {

  public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
  public static final String GROUP_USERNAME = "item_groups";
  public static final String CHAT_ROBOT = "item_robots";
  public static final String CHAT_ROOM = "item_chatroom";
  /**
   * Account status values; they are plain strings, so any code comparing against them must match
   * the exact text, including case.
   */
  public static final String ACCOUNT_REMOVED = "account_removed";
  public static final String ACCOUNT_CONFLICT = "conflict";
  public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
  public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
  public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
  
  /**
   * Both action names keep the CHANAGED spelling in the constant name, while the string values
   * read changed.
   */
  public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
  public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

  public static final String EXTRA_CONFERENCE_ID = "confId";
  public static final String EXTRA_CONFERENCE_PASS = "password";
  public static final String EXTRA_CONFERENCE_IS_CREATOR = "is_creator";


  /**
   * Keys whose values are field names such as headImage and member_name, for reading user data
   * stored under those names.
   */
  public static final String AVATAR = "headImage";
  public static final String HX_RENVITRA = "renvitra_liaotian";
  public static final String NICK_NAME = "member_name";
  public static final String USER_NAME = "member_mobile";
  public static final String TOKEN = "token";

  public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

}
