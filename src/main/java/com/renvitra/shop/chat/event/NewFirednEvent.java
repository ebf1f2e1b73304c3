package com.renvitra.shop.chat.event;

/**
 * 新好友事件
 */

public class NewFirednEvent {
}
