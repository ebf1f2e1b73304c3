// Stands in for the chat SDK: the listener told of friend requests to the signed-in account.
package com.hyphenate;

public interface EMContactListener {

    void onContactInvited(String username, String reason);
}
