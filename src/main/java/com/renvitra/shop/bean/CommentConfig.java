package com.renvitra.shop.bean;

/**
 * Where a comment being typed goes: the circle row, and for a reply the user replied to.
 */
public class CommentConfig {

    public int circlePosition;
    public Type commentType;
    public User replyUser;

    public enum Type {
        PUBLIC, REPLY
    }
}
