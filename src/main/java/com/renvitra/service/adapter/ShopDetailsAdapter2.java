/*
 * Binds a shop summary row through BaseQuickAdapter with the name, the address after a label, the
 * creation time, two counters from getJrcs and getLjcs, today's and total user counts, and a shop
 * image.
 */
package com.renvitra.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.service.bean.ShopDetailsBean;
import com.renvitra.shop.R;

public class ShopDetailsAdapter2 extends BaseQuickAdapter<ShopDetailsBean.DataBean, BaseViewHolder> {
    /**
     * This private field hides BaseQuickAdapter's inherited mContext, so Glide uses the context
     * passed to the constructor.
     */
    private Context mContext;

    public ShopDetailsAdapter2(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopDetailsBean.DataBean listBean) {

        baseViewHolder.setText(R.id.tv_name,listBean.getStore_name());
        baseViewHolder.setText(R.id.tv_dizhi,"店铺地址："+listBean.getAddress());
        baseViewHolder.setText(R.id.tv_time,listBean.getStore_creat_time());

        baseViewHolder.setText(R.id.tv_mon,String.valueOf(listBean.getJrcs()));
        baseViewHolder.setText(R.id.tv_allren,String.valueOf(listBean.getLjcs()));

        baseViewHolder.setText(R.id.tv_new,String.valueOf(listBean.getStore_today()));
        // The concatenation runs before valueOf, so only the total carries the 人 suffix; a total
        // of 12 shows "12人" while store_today shows the bare number.
        baseViewHolder.setText(R.id.tv_all,String.valueOf(listBean.getStore_total()+"人"));
        ImageView img = baseViewHolder.getView(R.id.img);
        // The logo is preferred and store_heard is the fallback. When both are empty the recycled
        // image is cleared.
        if (!TextUtils.isEmpty(listBean.getStore_logo())){
            // Both image fields are paths appended to the same fixed image host.
            Glide.with(mContext).load("http://img.shop.example/" +listBean.getStore_logo()).into(img);
        }else {
                if (!TextUtils.isEmpty(listBean.getStore_heard())){
                    Glide.with(mContext).load("http://img.shop.example/" +listBean.getStore_heard()).into(img);

                }else {
                    Glide.with(mContext).load((String) null).into(img);
                }

        }


    }

}
