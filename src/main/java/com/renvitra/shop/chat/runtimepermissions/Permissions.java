package com.renvitra.shop.chat.runtimepermissions;

/**
 * Enumeration used for specifying the status of a permission.
 */
enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
