package com.hyphenate.easeui;

/**
 * Base of the app's chat constants (com.renvitra.shop.chat.hxchat.Constant), which keeps its own keys.
 */
public class EaseConstant {
}
