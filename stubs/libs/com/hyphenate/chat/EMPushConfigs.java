// Stands in for the chat SDK: the account's push settings (only held by the app).
package com.hyphenate.chat;

public class EMPushConfigs {
}
