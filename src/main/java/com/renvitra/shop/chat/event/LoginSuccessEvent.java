package com.renvitra.shop.chat.event;

/**
 * 登录成功事件
 */

public class LoginSuccessEvent {

}
