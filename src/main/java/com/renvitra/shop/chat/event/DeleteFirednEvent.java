package com.renvitra.shop.chat.event;

/**
 * 删除好友事件
 */

public class DeleteFirednEvent {
}
