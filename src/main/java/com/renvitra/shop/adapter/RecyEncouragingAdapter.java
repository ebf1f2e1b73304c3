/*
 * Shows one encouragement record per row in a layout the caller chooses, copying the member name,
 * order amount, cash and creation time into four text views.
 */
package com.renvitra.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.EncouragingBean;

/**
 * 生命鼓励金
 */
public class RecyEncouragingAdapter extends BaseQuickAdapter<EncouragingBean.DataBean.DetailBean.ListBean, BaseViewHolder> {

    public RecyEncouragingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EncouragingBean.DataBean.DetailBean.ListBean item) {

        helper.setText(R.id.encouraging_name,item.getMember_name());
        // No formatting or null handling happens here, so each view shows only what the bean's
        // getter returns.
        helper.setText(R.id.encouraging_amount,item.getOrder_amount());
        helper.setText(R.id.encouraging_cash,item.getCash());
        helper.setText(R.id.encouraging_time,item.getCreate_time());

    }
}
