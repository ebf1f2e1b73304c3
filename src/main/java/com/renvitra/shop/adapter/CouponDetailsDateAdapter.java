/*
 * Shows per-date coupon statistics, with the time, the total count and the used count for each
 * row, on the fixed layout item_coupondatetails.
 */
package com.renvitra.shop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.DetailsCouponBean;

import java.util.List;

public class CouponDetailsDateAdapter extends BaseQuickAdapter<DetailsCouponBean.DataBean.ListBean,BaseViewHolder> {
    public CouponDetailsDateAdapter (@Nullable List<DetailsCouponBean.DataBean.ListBean> data) {
        // The layout is fixed here, so callers pass only the data list, which may be null.
        super(R.layout.item_coupondatetails,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DetailsCouponBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_time,item.getTime());
        helper.setText(R.id.tv_sum,item.getNums());
        helper.setText(R.id.tv_sum_destroy,item.getUsenums());
    }
}
