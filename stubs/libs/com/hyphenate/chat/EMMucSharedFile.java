// Stands in for the chat SDK: a file shared in a group (only passed to a listener).
package com.hyphenate.chat;

public class EMMucSharedFile {
}
