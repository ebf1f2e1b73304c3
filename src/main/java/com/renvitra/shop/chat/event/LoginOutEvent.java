/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.renvitra.shop.chat.event;

public class LoginOutEvent {
}
