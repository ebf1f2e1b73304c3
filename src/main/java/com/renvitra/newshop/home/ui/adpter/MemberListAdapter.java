/*
 * Binds a member row from a business entry: the name, the order points, and a pay-type icon chosen
 * by the payment label in typess rather than by a numeric code.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.newshop.bean.BusinessBean;
import com.renvitra.shop.R;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<BusinessBean.DataBean.ListBean, BaseViewHolder> {

    public MemberListAdapter(int layoutResId, @Nullable List<BusinessBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBean.DataBean.ListBean item) {
        ImageView image = helper.getView(R.id.image_weixin);
        // A label matching neither string sets no image, so the view keeps whatever it showed
        // before.
        if ("微信支付".equals(item.getTypess()))
            image.setImageResource(R.mipmap.ic_weixin);
        else if ("支付宝支付".equals(item.getTypess()))
            image.setImageResource(R.mipmap.ic_zhifubao);

        helper.setText(R.id.tv_membaer_name, item.getMember_name());
        // Points are passed to setText exactly as the bean returns them.
        helper.setText(R.id.tv_integral, item.getOrder_points());
    }
}
