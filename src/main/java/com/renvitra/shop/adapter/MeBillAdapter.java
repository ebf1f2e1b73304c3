/*
 * Fills one bill row per MeBillListBean.DataBean in a layout the caller chooses: a circular image,
 * the member name, the payment date and the order amount. Each field is handled on its own, so a
 * null name, a zero payment time or a failing amount conversion leaves the other fields written.
 */
package com.renvitra.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.MeBillListBean;
import com.renvitra.utils.AmountUtils;
import com.renvitra.utils.StringUtil;
import com.renvitra.utils.TimeUtil;
import com.renvitra.view.GlideCircleTransform;

import java.text.ParseException;

/**
 * 账单列表适配器
 */

public class MeBillAdapter extends BaseQuickAdapter<MeBillListBean.DataBean, BaseViewHolder> {

    public MeBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBillListBean.DataBean item) {
        ImageView imageview = helper.getView(R.id.image_portrait);

        // A value containing "http" loads directly and a bare path gets the image host prefix;
        // getImage must not return null, since contains is called on it.
        Glide.with(mContext).load(item.getImage().contains("http")?item.getImage():"http://img.imagehost.example/" + item.getImage()).transform(new GlideCircleTransform(mContext)) //加载网络图片
                .placeholder(R.mipmap.ic_default)
                .transform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageview);

        // A null name skips the write, so a reused row keeps whatever name it showed last.
        if (item.getMember_name() != null) {
            helper.setText(R.id.tv_logoname, item.getMember_name());
        }

        // Payment time is kept in seconds; multiplying by 1000L gives milliseconds in long
        // arithmetic, so 1500000000 becomes 1500000000000 before it is formatted as yyyy-MM-dd. A
        // zero time clears the text instead.
        if (item.getPayment_time() != 0) {
            String FirsTiem = null;
            try {
                FirsTiem = TimeUtil.longToString(item.getPayment_time() * 1000L, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tv_tiem, FirsTiem);
        } else {
            helper.setText(R.id.tv_tiem, "");
        }

        try {
            // AmountUtils.changeF2Y produces the amount string that is wrapped as "¥…元"; if it
            // throws, the exception is printed and the previous amount text stays.
            String amount = AmountUtils.changeF2Y(item.getOrder_amount());
            helper.setText(R.id.tv_name,  "¥" + amount + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
