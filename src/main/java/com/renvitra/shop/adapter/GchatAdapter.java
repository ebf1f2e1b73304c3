/*
 * Binds each chat member record to one row of the item_expandable_user layout through
 * BaseQuickAdapter, which calls convert once for each item it shows. Name, mobile number and a
 * spending summary go into text views, and Glide loads the avatar as a circle, with a placeholder
 * and full disk caching.
 */
package com.renvitra.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.FansBean;
import com.renvitra.view.GlideCircleTransform;

import java.util.List;

/**
 * 个人聊天成员适配器
 */

public class GchatAdapter extends BaseQuickAdapter<FansBean.DataBean.AllBean, BaseViewHolder> {


    public GchatAdapter(@Nullable List<FansBean.DataBean.AllBean> data) {
        super(R.layout.item_expandable_user, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FansBean.DataBean.AllBean item) {

        helper.setText(R.id.my_fans_tv_name, item.getMember_name());
        helper.setText(R.id.tv_tv_mobile, item.getMember_mobile());
        // Amount and count are joined as given, so an amount of 12.5 and a count of 3 show
        // "消费金额:12.5元,消费笔数:3笔".
        helper.setText(R.id.arrview, "消费金额:" + item.getTotal_money() + "元,消费笔数:" + item.getPaynum() + "笔");

        ImageView headpeople = helper.getView(R.id.people_nearby_iv_head);
        // An avatar value containing "http" is loaded as is, and any other value is prefixed with
        // the fixed image host; contains is called on the value, so it must not be null.
        Glide.with(mContext)
                .load(item.getMember_avatar().contains("http") ? item.getMember_avatar() : "http://img.imagehost.example/" + item.getMember_avatar())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.mipmap.ic_default)
                .transform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(headpeople);
    }
}
