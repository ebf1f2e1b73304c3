/*
 * Thin static wrappers that pass a tag and message straight to Android's Log.
 */
package com.renvitra.shop.service;

import android.util.Log;

/**
 * 推送日志
 */
public class Logger {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}
}
