/*
 * Fills each row from a history-profit detail entry: source, amount, time added and order amount,
 * with the two money fields followed by the yuan character.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.newshop.bean.HistoryProfitBean;
import com.renvitra.shop.R;

import java.util.List;

public class EncouragingRecordAdapter extends BaseQuickAdapter<HistoryProfitBean.DataBean.DetailBean.ListBean, BaseViewHolder> {


    public EncouragingRecordAdapter(int layoutResId, @Nullable List<HistoryProfitBean.DataBean.DetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryProfitBean.DataBean.DetailBean.ListBean item) {
        helper.setText(R.id.tv_history_name, item.getFrom());
        // Values are joined as they come, with no blank check, so a null reference would read as
        // null元.
        helper.setText(R.id.tv_history_cash, item.getAmount() + "元");
        helper.setText(R.id.tv_history_tiem, item.getAdd_time());
        helper.setText(R.id.tv_encourmoney, item.getOrder_amount() + "元");
    }
}
