/*
 * Shows a two-level expandable fan list: group headers with a name and count, and under them
 * member rows with avatar, spending and order count. View type 0 rows must be
 * FansBean.DataBean.LeverBean and type 1 rows must be LeverFansBean, because convert casts by view
 * type. A header tap toggles expand or collapse in the base adapter, which inserts or removes that
 * header's child rows. A member tap opens DetailedInformationActivity with that member's id.
 */
package com.renvitra.shop.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.DetailedInformationActivity;
import com.renvitra.shop.bean.FansBean;
import com.renvitra.shop.bean.LeverFansBean;
import com.renvitra.view.GlideCircleTransform;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each constant is a view type, and the constructor maps it to a layout through addItemType.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_friends);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_user);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final FansBean.DataBean.LeverBean lv0 = (FansBean.DataBean.LeverBean) item;
                helper.setText(R.id.title, lv0.getName())
                        .setText(R.id.sub_title, lv0.getNums())
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.point : R.mipmap.ic_back_right);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing rows above shifts this header's index.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final LeverFansBean person = (LeverFansBean) item;

                helper.setText(R.id.my_fans_tv_name, person.getMember_name());
                // Builds a line like "消费金额:120元,消费笔数:3笔" from total money and pay count.
                helper.setText(R.id.arrview,"消费金额:"+person.getTotal_money()+"元,消费笔数:"+person.getPaynum()+"笔");
                ImageView imageView = helper.getView(R.id.people_nearby_iv_head);
                // Relative avatar paths without "http" get the image host prefix. The image is
                // cropped to a circle, ic_default shows while it loads, and DiskCacheStrategy.ALL
                // caches both the source and the transformed image.
                Glide.with(mContext).load(  person.getMember_avatar().contains("http")?
                                person.getMember_avatar() :
                                "http://img.shop.example/"+person.getMember_avatar())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.mipmap.ic_default)
                        .transform(new GlideCircleTransform(mContext))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The member id goes under the "id" key, which the detail screen must read
                        // with the same key.
                        Intent intent = new Intent(mContext, DetailedInformationActivity.class);
                        intent.putExtra("id",person.getMember_id());
                        mContext.startActivity(intent);
                    }
                });

                break;
        }
    }
}
