// Stands in for the chat SDK: conversations and messages, kept in this process; nothing leaves the device.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    // Null when there is no such conversation yet.
    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (!createIfNotExists) {
            return conversations.get(id);
        }
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    // Everything is in memory already.
    public void loadAllConversations() {
    }

    // Puts the message in the conversation of its recipient, once.
    public void saveMessage(EMMessage message) {
        if (getMessage(message.getMsgId()) == null) {
            getConversation(message.getTo(), null, true).addMessage(message);
        }
    }

    // Saves the message and reports it sent; without a signed-in user it fails.
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (EMClient.getInstance().getCurrentUser() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            }
            return;
        }
        saveMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    // Stand-in only: a text another account sent to this one arrives through the server; this delivers it here,
    // into the conversation with the sender, then to the listeners. Each attribute keeps the type it was given
    // (int, boolean or string), as the sender set it.
    public void receiveMessage(String from, String content, Map<String, ?> attributes) {
        EMMessage message = EMMessage.createReceiveMessage(content, from);
        for (Map.Entry<String, ?> attribute : attributes.entrySet()) {
            Object value = attribute.getValue();
            if (value instanceof Integer) {
                message.setAttribute(attribute.getKey(), (int) value);
            } else if (value instanceof Boolean) {
                message.setAttribute(attribute.getKey(), (boolean) value);
            } else {
                message.setAttribute(attribute.getKey(), (String) value);
            }
        }
        getConversation(from, null, true).addMessage(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }
}
