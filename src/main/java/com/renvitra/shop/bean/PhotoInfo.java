/*
 * Carries one picture's url, mapped by Gson from key imgs, with its width and height.
 */
package com.renvitra.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 多图  图片信息
 */
public class PhotoInfo implements Serializable {

	@SerializedName("imgs")
	public String url;//图片url
	public int w, h;  //图片宽高
}
