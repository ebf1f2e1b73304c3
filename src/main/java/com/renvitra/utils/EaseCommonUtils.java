package com.renvitra.utils;

/**
 * The merchant screens' name for the chat kit's EaseCommonUtils.
 */
public class EaseCommonUtils extends com.hyphenate.easeui.utils.EaseCommonUtils {
}
