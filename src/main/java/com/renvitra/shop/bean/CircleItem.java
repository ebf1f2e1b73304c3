/*
 * One circle post: the poster's id, mobile, name and avatar, the text content, the creation time
 * as a string, and lists of photos and comments.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class CircleItem {

    private String id;
    private String member_mobile;
    private String member_name;
    private String member_avatar;
    private String content;
    private String create_time;
    /**
     * photos and comments stay null, not empty, when nothing fills them, so check them before
     * looping.
     */
    private List<PhotoInfo> photos;
    private List<CommentItem> comments;

    public String getId() {
        return id;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<PhotoInfo> getPhotos() {
        return photos;
    }

    public List<CommentItem> getComments() {
        return comments;
    }
}
