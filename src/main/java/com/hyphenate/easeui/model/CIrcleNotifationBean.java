/*
 * Holds eleven String fields that describe a circle post and a response made to it, as a plain
 * mutable bean. Every field starts as null, and each setter stores its argument as given, with no
 * checks, trimming or copying. Time and type are kept as raw strings, so any parsing or comparison
 * happens in the code that reads them.
 */
package com.hyphenate.easeui.model;

/**
 * No constructor is declared, so instances come from the implicit no-argument one and are filled
 * through the setters. Nothing here requires any field to be set.
 */
public class CIrcleNotifationBean {

    /**
     * 用来记录回复的昵称
     */
    private String replayNickName;

    /**
     * 帖子id
     */
    private String circleId;
    /**
     * 帖子主人的userId
     */
    private String circleUerId;
    /**
     * 回复消息的id
     */
    private String replayId;
    /**
     * 回复消息的头像
     */
    private String replayImg;
    /**
     * 被回复的消息Id
     */
    private String replayedId;
    /**
     * 类型
     */
    private String type;
    /**
     * 回复的消息内容
     */
    private String replayContent;
    /**
     * 操作时间
     */
    private String time;
    /**
     * 朋友圈话题内容的图片
     */
    private String circleImg;
    /**
     * 圈子内容
     */
    private String circleTextContent;

    public String getReplayNickName() {
        return replayNickName;
    }

    public void setReplayNickName(String replayNickName) {
        this.replayNickName = replayNickName;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleUerId() {
        return circleUerId;
    }

    public void setCircleUerId(String circleUerId) {
        this.circleUerId = circleUerId;
    }

    public String getReplayId() {
        return replayId;
    }

    public void setReplayId(String replayId) {
        this.replayId = replayId;
    }

    public String getReplayImg() {
        return replayImg;
    }

    public void setReplayImg(String replayImg) {
        this.replayImg = replayImg;
    }

    public String getReplayedId() {
        return replayedId;
    }

    public void setReplayedId(String replayedId) {
        this.replayedId = replayedId;
    }

    /**
     * The type is stored as a free string, and setType accepts any value, including null.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
    }

    /**
     * Returns the stored text as is, with no date format imposed; readers must use the same format
     * the writer chose.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCircleImg() {
        return circleImg;
    }

    public void setCircleImg(String circleImg) {
        this.circleImg = circleImg;
    }

    public String getCircleTextContent() {
        return circleTextContent;
    }

    public void setCircleTextContent(String circleTextContent) {
        this.circleTextContent = circleTextContent;
    }
}
