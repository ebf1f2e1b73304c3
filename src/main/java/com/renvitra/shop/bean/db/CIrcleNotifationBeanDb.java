/*
 * Stores one notification record about a circle item: read flag, ids of the circle, its owner, the
 * reply and the replied-to party, plus type, time, images, texts and the replier's nickname.
 * Values come in through the full constructor or through setters. Some fields can be read and
 * written under two accessor names, and each such pair works on the same field. Everything is held
 * as strings apart from the Long id and the read flag.
 */
package com.renvitra.shop.bean.db;

import java.io.Serializable;

public class CIrcleNotifationBeanDb  implements Serializable {
    /**
     * Boxed Long, so it stays null until assigned. The no-argument constructor leaves it null.
     */
    private Long id;
    /**
     * Backs both isReaded/setReaded and getIsReaded/setIsReaded, so either pair sees the other's
     * writes.
     */
    private boolean isReaded;//是否已读
    private String circleId;
    /**
     * Backs both getCircleUuerId/setCircleUuerId and getCircleUerId/setCircleUerId.
     */
    private String circleUerId;
    private String replayId;//评论id
    private String replayImg;//被评论人头像
    private String replayedId;
    private String type;
    private String time;
    private String circleImg;
    private String circleTextContent;
    private String replayContent;//评论内容
    private String replayNickName;

    public String getReplayNickName() {
        return replayNickName;
    }

    public void setReplayNickName(String replayNickName) {
        this.replayNickName = replayNickName;
    }

    /**
     * Arguments are positional and almost all Strings, so swapping two of them compiles silently.
     * Pass them in field order: id, read flag, circleId, owner id, reply id, reply image, replied
     * id, type, time, circle image, circle text, reply content, nickname.
     */
    public CIrcleNotifationBeanDb(Long id, boolean isReaded, String circleId,
            String circleUerId, String replayId, String replayImg,
            String replayedId, String type, String time, String circleImg,
            String circleTextContent, String replayContent,String replayNickName) {
        this.id = id;
        this.isReaded = isReaded;
        this.circleId = circleId;
        this.circleUerId = circleUerId;
        this.replayId = replayId;
        this.replayImg = replayImg;
        this.replayedId = replayedId;
        this.type = type;
        this.time = time;
        this.circleImg = circleImg;
        this.circleTextContent = circleTextContent;
        this.replayContent = replayContent;
        this.replayNickName=replayNickName;

    }

    /**
     * Leaves every field at its default: id and strings null, read flag false.
     */
    public CIrcleNotifationBeanDb() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean readed) {
        isReaded = readed;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    /**
     * Same field as getCircleUerId.
     */
    public String getCircleUuerId() {
        return circleUerId;
    }

    public void setCircleUuerId(String circleUuerId) {
        this.circleUerId = circleUuerId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same field as isReaded.
     */
    public boolean getIsReaded() {
        return this.isReaded;
    }

    public void setIsReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public String getCircleUerId() {
        return this.circleUerId;
    }

    public void setCircleUerId(String circleUerId) {
        this.circleUerId = circleUerId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCircleImg() {
        return this.circleImg;
    }

    public void setCircleImg(String circleImg) {
        this.circleImg = circleImg;
    }

    public String getCircleTextContent() {
        return this.circleTextContent;
    }

    public void setCircleTextContent(String circleTextContent) {
        this.circleTextContent = circleTextContent;
    }

    public String getReplayContent() {
        return this.replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
    }
}
