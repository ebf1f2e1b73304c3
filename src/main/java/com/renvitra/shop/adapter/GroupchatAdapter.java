/*
 * Renders each group chat entry of item_groupchar as a group name, a nine-grid of member avatars
 * and a member count. convert builds a new LQRNineGridImageViewAdapter on each bind, whose
 * onDisplayImage decides how one member's avatar is drawn. It then hands the member list to the
 * grid, which calls back into that adapter for each image it shows.
 */
package com.renvitra.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageView;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageViewAdapter;
import com.hyphenate.easeui.domain.GroupListBean;
import com.renvitra.shop.R;

import java.util.List;

/**
 * 群聊列表 适配器
 */

public class GroupchatAdapter extends BaseQuickAdapter<GroupListBean.DataBean, BaseViewHolder> {


    public GroupchatAdapter(@Nullable List<GroupListBean.DataBean> data) {
        super(R.layout.item_groupchar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.DataBean item) {

        LQRNineGridImageView nineGridImageView = helper.getView(R.id.nine_group);
        final List<GroupListBean.DataBean.AffiliationsBean> affiliations = item.getAffiliations();
        // A null or empty name falls back to "未命名"; otherwise the name is shown as given.
        helper.setText(R.id.tv_group_name, TextUtils.isEmpty(item.getName()) ? "未命名" : item.getName() + "");

        // The anonymous adapter uses only the member passed to onDisplayImage, never the group
        // item, so it depends only on what the grid hands it.
        nineGridImageView.setAdapter(new LQRNineGridImageViewAdapter<GroupListBean.DataBean.AffiliationsBean>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, GroupListBean.DataBean.AffiliationsBean affiliationsBean, int position) {
                String uri = affiliationsBean.getMember_avatar();
                // A null or empty avatar goes straight to the default drawable. Otherwise a value
                // starting with "http" is used as is, any other value gets the image host prefix,
                // and the same default drawable is shown if loading fails.
                if (!TextUtils.isEmpty(uri)) {
                    Glide.with(context).load(uri.startsWith("http") ? uri : "http://img.imagehost.example/" + uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL) //硬盘缓存模式
                            .error(R.drawable.icon_avatar_default)
                            .into(imageView);
                } else {
                    Glide.with(context).load(R.drawable.icon_avatar_default).into(imageView);
                }
            }
        });
        // The member list, possibly null, is passed to the grid as is, and the count below is read
        // from the same list.
        nineGridImageView.setImagesData(affiliations);
        // With a member list the count is written, e.g. 3 members shows "3人"; without one it is cleared.
        if (affiliations != null) {
            helper.setText(R.id.tv_namesun, affiliations.size() + "人");
        } else {
            helper.setText(R.id.tv_namesun, "");
        }
        // This later write replaces the one above, so an empty or null name again shows "未命名".
        helper.setText(R.id.tv_group_name, TextUtils.isEmpty(item.getName()) ? "未命名" : item.getName());
    }


}
