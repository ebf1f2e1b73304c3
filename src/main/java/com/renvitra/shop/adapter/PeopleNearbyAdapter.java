/*
 * Fills each nearby-person row of item_people_nearby from a PeopleNearbyBean.DataBean: the name,
 * the registration time after a "注册时间：" label, the distance string as given, and a circular avatar
 * loaded by Glide with a placeholder and disk caching.
 */
package com.renvitra.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.PeopleNearbyBean;
import com.renvitra.view.GlideCircleTransform;

import java.util.List;

/**
 * 附近的人 列表适配器
 */

public class PeopleNearbyAdapter extends BaseQuickAdapter<PeopleNearbyBean.DataBean, BaseViewHolder> {

    public PeopleNearbyAdapter(@Nullable List<PeopleNearbyBean.DataBean> data) {
        super(R.layout.item_people_nearby, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleNearbyBean.DataBean item) {
        helper.setText(R.id.people_nearby_tv_name, item.getMember_name());
        // The label is joined without a null check, so a null time shows as "注册时间：null".
        helper.setText(R.id.people_nearby_tv_time, "注册时间："+item.getFirst_time());
        helper.setText(R.id.people_nearby_tv_distance, item.getDistance());

        ImageView ivHead =  helper.getView(R.id.people_nearby_iv_head);
        // An avatar containing "http" is used directly, and any other value is prefixed with the
        // image host; getMember_avatar must not return null.
        Glide.with(mContext)
                .load(item.getMember_avatar().contains("http")?item.getMember_avatar():"http://img.imagehost.example/" + item.getMember_avatar())
                .placeholder(R.mipmap.ic_default)
                .transform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivHead);
    }
}
