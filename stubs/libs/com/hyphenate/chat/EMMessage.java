// Stands in for the chat SDK: a chat message with its body and attributes, kept in this process.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class EMMessage implements Parcelable {

    /**
     * Only TXT and IMAGE exist in this stub. The SDK's Type also covers voice, video, location,
     * file and command messages.
     */
    public enum Type {
        TXT, IMAGE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    /**
     * There is no INPROGRESS state here because sends finish at once. The SDK's Status also marks
     * a message that is still being sent.
     */
    public enum Status {
        CREATE, SUCCESS, FAIL
    }

    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final Type type;
    private final EMMessageBody body;
    private final String from;
    private final String to;
    private final Direct direct;
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private volatile ChatType chatType = ChatType.Chat;
    private volatile Status status = Status.CREATE;
    private volatile EMCallBack messageStatusCallback;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this(type, body, EMClient.getInstance().getCurrentUser(), to, Direct.SEND);
    }

    private EMMessage(Type type, EMMessageBody body, String from, String to, Direct direct) {
        this.type = type;
        this.body = body;
        this.from = from;
        this.to = to;
        this.direct = direct;
    }

    // A text from another account to the signed-in one, as EMChatManager.receiveMessage delivers it.
    static EMMessage createReceiveMessage(String content, String from) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), from, EMClient.getInstance().getCurrentUser(), Direct.RECEIVE);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    // sendOriginalImage does not matter here: the image is never sent anywhere.
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        return new EMMessage(Type.IMAGE, new EMImageMessageBody(imagePath), username);
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Package-private here, so only this stub's chat manager sets a status. The SDK's EMMessage
     * exposes setStatus publicly.
     */
    void setStatus(Status status) {
        this.status = status;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONArray value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public JSONArray getJSONArrayAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof JSONArray)) {
            throw new HyphenateException(EMError.ATTRIBUTE_NOT_FOUND, "no JSONArray attribute " + key);
        }
        return (JSONArray) value;
    }

    /** Parcelled by id: the message itself stays in this device's chat store. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel source) {
            return EMClient.getInstance().chatManager().getMessage(source.readString());
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
