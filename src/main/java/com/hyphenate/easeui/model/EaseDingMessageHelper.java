package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Ding messages ask their readers to acknowledge them; the message carries the flag and the users who did.
 */
public class EaseDingMessageHelper {

    private static final String KEY_DING = "ding_message";
    private static final String KEY_ACK_USERS = "ding_ack_users";

    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    public boolean isDingMessage(EMMessage message) {
        return message != null && message.getBooleanAttribute(KEY_DING, false);
    }

    /**
     * The users who acknowledged the message, empty when none did.
     */
    public List<String> getAckUsers(EMMessage message) {
        List<String> users = new ArrayList<>();
        try {
            JSONArray array = message.getJSONArrayAttribute(KEY_ACK_USERS);
            for (int i = 0; i < array.length(); i++) {
                users.add(array.optString(i));
            }
        } catch (HyphenateException e) {
            // no one yet
        }
        return users;
    }
}
