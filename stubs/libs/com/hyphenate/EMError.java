// Stands in for the chat SDK: its error codes (values of this stand-in's own).
package com.hyphenate;

public class EMError {

    public static final int USER_REMOVED = 1;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 2;
    public static final int SERVER_SERVICE_RESTRICTED = 3;
    public static final int INVALID_USER_NAME_OR_PASSWORD = 4;
    public static final int USER_NOT_LOGIN = 5;
    public static final int GROUP_INVALID_ID = 6;
    public static final int ATTRIBUTE_NOT_FOUND = 7;
}
