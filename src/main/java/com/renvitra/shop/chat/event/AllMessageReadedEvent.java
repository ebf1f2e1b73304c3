package com.renvitra.shop.chat.event;

/**
 * 全部消息已读事件
 */

public class AllMessageReadedEvent {
}
