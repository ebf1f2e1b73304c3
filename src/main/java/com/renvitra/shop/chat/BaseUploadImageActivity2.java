package com.renvitra.shop.chat;

import android.content.Context;

import com.renvitra.view.BaseImageActivity;

/**
 * Chat screens that take or pick photos: BaseImageActivity, which already maps the chat screens'
 * getLayoutId/initViews/initListener/initData/processClick, with their context field.
 */
public abstract class BaseUploadImageActivity2 extends BaseImageActivity {

    protected Context mContext = this;
}
