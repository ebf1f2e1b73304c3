/*
 * Binds each entry of the send-reward list in item_send_reward: name, add time, money with a "元"
 * suffix, and a circular avatar. Each field is written only when its value is non-null.
 */
package com.renvitra.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.RewardListBean;
import com.renvitra.view.GlideCircleTransform;

import java.util.List;

/**
 * 我要送拼赏的人 列表适配器
 */

public class RewardListAdapter extends BaseQuickAdapter<RewardListBean.DataBean, BaseViewHolder> {

    public RewardListAdapter(@Nullable List<RewardListBean.DataBean> data) {
        super(R.layout.item_send_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardListBean.DataBean item) {
        // Skipped fields are not cleared, so a reused row can keep text or an image from the item
        // it showed before.
        if (item.getMember_name() != null){
            helper.setText(R.id.send_reward_tv_name, item.getMember_name());
        }
        if (item.getAdd_time() != null){
            helper.setText(R.id.send_reward_tv_time, item.getAdd_time());
        }
        if (item.getMoney() != null){
            // The suffix is appended directly, so a money value of 5 shows "5元".
            helper.setText(R.id.send_reward_tv_money, item.getMoney() + "元");
        }
        if (item.getMember_avatar() != null){
            ImageView ivHead = helper.getView(R.id.send_reward_iv_head);
            // A non-null avatar containing "http" loads directly, and any other value gets the
            // image host prefix, with a placeholder while it loads.
            Glide.with(mContext)
                    .load(item.getMember_avatar().contains("http")?item.getMember_avatar():"http://img.imagehost.example/" + item.getMember_avatar())
                    .placeholder(R.mipmap.ic_default)
                    .transform(new GlideCircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivHead);
        }

    }
}
