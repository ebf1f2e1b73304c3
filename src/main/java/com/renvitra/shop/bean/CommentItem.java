/*
 * One comment: an id, the text, the author and the user it answers; the setters let one be built
 * in code as well as read.
 */
package com.renvitra.shop.bean;

public class CommentItem {

    private String id;
    private String content;
    private User user;
    /**
     * Stays null unless setToReplyUser is called or the field is filled on reading.
     */
    private User toReplyUser;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public User getUser() {
        return user;
    }

    public User getToReplyUser() {
        return toReplyUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setToReplyUser(User toReplyUser) {
        this.toReplyUser = toReplyUser;
    }
}
