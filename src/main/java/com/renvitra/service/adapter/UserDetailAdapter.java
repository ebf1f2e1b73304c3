/*
 * Fills one member row with an avatar loaded through Glide, the member's name and the getRtime
 * text.
 */
package com.renvitra.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.service.bean.MerchantsDetailsBean;
import com.renvitra.shop.R;

public class UserDetailAdapter extends BaseQuickAdapter<MerchantsDetailsBean.DataBean.TimeinfoBean.MemberlistBean, BaseViewHolder> {
    /**
     * This private field hides BaseQuickAdapter's inherited mContext, so Glide loads with the
     * context given at construction.
     */
    private Context mContext;

    public UserDetailAdapter(Context activity, int members_adapter_item) {
        // members_adapter_item is the row layout resource id handed to BaseQuickAdapter.
        super(members_adapter_item);
        mContext = activity;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MerchantsDetailsBean.DataBean.TimeinfoBean.MemberlistBean memberlistBean) {
        // An empty avatar shows the placeholder in place of the previous image. The placeholder shows while
        // loading, and ALL keeps both source and resized images in the disk cache.
        if (!TextUtils.isEmpty(memberlistBean.getMember_avatar())) {
            Glide.with(mContext).load(memberlistBean.getMember_avatar()).placeholder(R.drawable.ic_touxiang).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) baseViewHolder.getView(R.id.img));
        } else {
            Glide.with(mContext).load((String) null).placeholder(R.drawable.ic_touxiang).into((ImageView) baseViewHolder.getView(R.id.img));
        }
        baseViewHolder.setText(R.id.tv_name, memberlistBean.getMember_name());
        // rtime is shown as it arrives, with no formatting.
        baseViewHolder.setText(R.id.tv_time, memberlistBean.getRtime());
    }
}
