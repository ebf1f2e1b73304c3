package com.renvitra.shop.chat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.hxchat.domin.InviteMessage;

import java.util.List;

/**
 * 新朋友消息：谁发来的和附言
 */
public class MyNewFirendsMsgAdapter extends BaseQuickAdapter<InviteMessage, BaseViewHolder> {

    public MyNewFirendsMsgAdapter(int layoutResId, @Nullable List<InviteMessage> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteMessage item) {
        helper.setText(R.id.tv_name, item.getFrom() == null ? "" : item.getFrom());
        helper.setText(R.id.tv_message, item.getReason() == null ? "" : item.getReason());
    }
}
