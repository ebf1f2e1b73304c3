// Stands in for the chat SDK: chat rooms; none are kept, so leaving one does nothing.
package com.hyphenate.chat;

public class EMChatRoomManager {

    public void leaveChatRoom(String roomId) {
    }
}
