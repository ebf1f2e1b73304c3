/*
 * Binds member beans for a members list: an avatar loaded round by Glide, the name, first time,
 * phone, pay points, a sex icon and a pay-type icon. Sex and pay type are codes, where 1 or 2
 * shows its icon and any other value hides the view.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.newshop.bean.MemberManageBean;
import com.renvitra.shop.R;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.GlideCircleTransform;

import java.util.List;

public class ToDayMemberAdapter extends BaseQuickAdapter<MemberManageBean.DataBeanX.DataBean, BaseViewHolder> {
    public ToDayMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Works like the one-argument form but starts with the given list.
     */
    public ToDayMemberAdapter(int item_membaerlist, List<MemberManageBean.DataBeanX.DataBean> dataBeanList) {
        super(item_membaerlist, dataBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberManageBean.DataBeanX.DataBean item) {
        ImageView headviewavatar = helper.getView(R.id.image_headviewavatar);
        String member_avatar = item.getMember_avatar();
        // An empty avatar starts no load, so the view keeps whatever image it last held.
        if (!StringUtil.isEmpty(member_avatar)) {
            Glide.with(mContext).load(
                    member_avatar.contains("http") ? member_avatar : ("http://img.shop.example/" + member_avatar))
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.ic_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(headviewavatar);
        }
        ImageView image = helper.getView(R.id.image_weixin);
        // A blank name writes nothing, which leaves any earlier text in place.
        if (!StringUtil.isEmpty(item.getMember_name())) {
            helper.setText(R.id.tv_membaer_name, item.getMember_name());
        }
        helper.setText(R.id.tv_integral_tiem, item.getFirst_time());
        // Phone and points are joined as text with no blank check.
        helper.setText(R.id.tv_membaer_phone, "手机号:" + item.getMember_mobile());
        helper.setText(R.id.tv_integral, item.getPay_points() + "积分");
        String pay_type = item.getPay_type();
        String member_sex = item.getMember_sex();

        ImageView xinb = helper.getView(R.id.image_xinb);
        // member_sex and pay_type must be non-null, because equals is called on them directly.
        if (member_sex.equals("1")) {
            xinb.setImageResource(R.mipmap.ic_nanxing);
            xinb.setVisibility(View.VISIBLE);
        } else if (member_sex.equals("2")) {
            xinb.setImageResource(R.mipmap.ic_nvxing);
            xinb.setVisibility(View.VISIBLE);
        } else {
            xinb.setVisibility(View.GONE);
        }
        if (pay_type.equals("1")) {
            image.setImageResource(R.mipmap.ic_weixin);
            image.setVisibility(View.VISIBLE);
        } else if (pay_type.equals("2")) {
            image.setImageResource(R.mipmap.ic_zhifubao);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Returning the position makes every row its own view type, so a held row is reused only at
     * the same position; position 3 gets type 3.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return position;
    }
}
