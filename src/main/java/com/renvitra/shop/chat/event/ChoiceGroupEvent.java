package com.renvitra.shop.chat.event;

/**
 * 选择群 更新事件
 */

public class ChoiceGroupEvent {
}
