/*
 * Plain mutable holder for a video's path, title, size, duration and ID.
 */
package com.renvitra.shop.chat.hxchat.domin;

public class VideoEntity {
    public String filePath;
    public String title;
    public int size;
    public int duration;
    public int ID;
}
