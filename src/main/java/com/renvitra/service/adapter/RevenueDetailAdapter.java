/*
 * Fills one revenue row with the entry's info text, its amount between a plus sign and the 元
 * suffix, its add time, and the consumption amount with the same suffix.
 */
package com.renvitra.service.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.service.bean.MerchantsDetailsBean;
import com.renvitra.shop.R;

public class RevenueDetailAdapter extends BaseQuickAdapter<MerchantsDetailsBean.DataBean.TimeinfoBean.ListsBean, BaseViewHolder> {
    /**
     * This private field hides BaseQuickAdapter's inherited mContext and holds the constructor's
     * context.
     */
    private Context mContext;

    public RevenueDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MerchantsDetailsBean.DataBean.TimeinfoBean.ListsBean listsBean) {
        baseViewHolder.setText(R.id.go_shopping,listsBean.getInfo());
        // An amount of "12.5" displays as "+12.5元".
        baseViewHolder.setText(R.id.tv_jiarmb,"+"+listsBean.getAmount()+"元");
        baseViewHolder.setText(R.id.tv_times,listsBean.getAdd_time());
        baseViewHolder.setText(R.id.tv_rmb,listsBean.getConsumption_amount()+"元");
    }
}
