package com.renvitra.shop.okgo;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses a JSON reply into the class it is bound to.
 */
public class OkHttpGsonParser<T> {
    private final Class<T> cls;

    public OkHttpGsonParser(Class<T> cls) {
        this.cls = cls;
    }

    /** Text that is not JSON of that shape gives null. */
    public T parse(String json) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            Log.e("OkHttpGsonParser", "not " + cls.getSimpleName() + ": " + json, e);
            return null;
        }
    }
}
