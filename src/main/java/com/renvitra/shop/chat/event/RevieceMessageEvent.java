package com.renvitra.shop.chat.event;

/**
 * 收到新消息
 */

public class RevieceMessageEvent {
}
