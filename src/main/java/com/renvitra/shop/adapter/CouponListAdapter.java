/*
 * Shows coupons with validity, discount and minimum-spend condition. Taps on each row's "look"
 * view go to the adapter's child-click listener.
 */
package com.renvitra.shop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.domain.CouponListBean;
import com.renvitra.shop.R;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean.DataBean,BaseViewHolder> {
    public CouponListAdapter (@Nullable List<CouponListBean.DataBean> data) {
        super(R.layout.item_list_coupon,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.DataBean item) {
        // Type "2" shows a fixed 30-day validity, and type "1" shows start and end joined by "-".
        // Any other type leaves the time text as it was, so a recycled row keeps its earlier
        // value.
        if(item.getType().equals("2")){
            helper.setText(R.id.item_coupon_tv_time,"有效期为30天");
        }else if(item.getType().equals("1")){
           helper.setText(R.id.item_coupon_tv_time,item.getStart_time()+"-"+item.getEnd_time());
        }
        helper.setText(R.id.item_coupon_tv_money,item.getDiscount());
        helper.setText(R.id.item_coupon_tv_condition,"优惠券满"+item.getMoney()+"元使用");

        // Only this child view is registered, so callers handle it through the adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.tv_look_view);
    }
}
