/*
 * Holds one friend request as stored in the new friends table: its row id, sender, raw reason
 * text, arrival time in milliseconds and answer status.
 */
package com.renvitra.shop.chat.hxchat.domin;

/**
 * A friend request: who sent it, the reason text, when it came and whether it was answered.
 */
public class InviteMessage {

    /**
     * Values stored in the status column; a new object's status defaults to 0, so it starts as
     * WAITING.
     */
    public static final int WAITING = 0;
    public static final int AGREED = 1;
    public static final int REFUSED = 2;

    /**
     * Row id assigned by the database; it stays 0 until the message is read back through
     * getMessagesList.
     */
    private int id;
    private String from;
    private String reason;
    private long time;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
