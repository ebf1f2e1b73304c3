/*
 * Holds the name of the app's custom push-message permission as a constant.
 */
package com.renvitra.shop;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.renvitra.shop.permission.JPUSH_MESSAGE";
    }
}
