/*
 * Binds one business payment entry per row: a pay-type icon, the member name, the order amount
 * after a yuan sign, the payment time, and a marker image shown only when is_my is 1. Every view
 * is set on each convert call, so a reused row never shows another entry's data.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.newshop.bean.BusinessBean;
import com.renvitra.shop.R;
import com.renvitra.utils.StringUtil;

import java.util.List;

public class BusinessProfitAdapter extends BaseQuickAdapter<BusinessBean.DataBean.ListBean, BaseViewHolder> {


    public BusinessProfitAdapter(int layoutResId, @Nullable List<BusinessBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBean.DataBean.ListBean item) {
        ImageView image = helper.getView(R.id.image_weixin);
        String pay_type = item.getPay_type();
        // Only codes "1" and "2" choose an icon. An empty or any other code leaves the image
        // blank.
        image.setImageDrawable(null);
        if (!TextUtils.isEmpty(pay_type)) {
            if (pay_type.equals("1"))
                image.setImageResource(R.mipmap.ic_weixin);
            else if (pay_type.equals("2"))
                image.setImageResource(R.mipmap.ic_zhifubao);
        }

        String member_name = item.getMember_name();
        // A blank name still writes an empty string, which clears text left from the entry this
        // row showed before.
        if (!StringUtil.isEmpty(member_name)) {
            helper.setText(R.id.tv_history_name, member_name);
        } else {
            helper.setText(R.id.tv_history_name, "");
        }
        double order_points = item.getOrder_amount();
        // The amount is a double joined as text, so 12.5 shows as ¥12.5 and 10 shows as ¥10.0.
        helper.setText(R.id.tv_history_cash, "¥" + order_points);
        helper.setText(R.id.tv_oder_item, item.getPayment_time());
        ImageView xixn = helper.getView(R.id.image_xinxin);
        int is_my = item.getIs_my();
        // Visibility is set in both branches because the row may arrive either hidden or shown
        // from its last use.
        if (is_my == 1) {
            xixn.setVisibility(View.VISIBLE);
            xixn.setImageResource(R.mipmap.icon_guanz);
        } else {
            xixn.setVisibility(View.GONE);
        }

    }
}
