/*
 * Keeps one shared Gson behind a lazily created singleton, and both methods pass straight to it.
 * getInstance is synchronized, so concurrent first calls still create only one instance.
 */
package com.renvitra.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson工具类
 */
public class GsonUtil {
    private static GsonUtil instance;
    private final Gson gson = new Gson();

    public static synchronized GsonUtil getInstance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }

    public <T> T jsonToObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * type is the list type, e.g. new TypeToken<List<T>>() {}.getType().
     */
    public <T> List<T> jsonToList(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
