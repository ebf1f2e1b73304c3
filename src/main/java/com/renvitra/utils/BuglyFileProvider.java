package com.renvitra.utils;

import android.support.v4.content.FileProvider;

/**
 * 因为Android7.0出现以后，对共享文件进行了更严格的管理，直接访问会抛出异常，
 * 所以在7.0以后使用FileProvider代替了之前的 Uri.fromFile方法
 */

public class BuglyFileProvider extends FileProvider {}
