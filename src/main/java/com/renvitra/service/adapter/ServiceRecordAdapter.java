/*
 * Fills one withdrawal record row with the bank name, card number, amount after the 金额 label, and
 * payment time.
 */
package com.renvitra.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.service.bean.RecyclerRecord;
import com.renvitra.shop.R;

public class ServiceRecordAdapter extends BaseQuickAdapter<RecyclerRecord.DataBean.ListBean, BaseViewHolder> {


    public ServiceRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecyclerRecord.DataBean.ListBean item) {
        helper.setText(R.id.record_tv_title, item.getWithdraw_bank_name());
        helper.setText(R.id.record_tv_card, item.getWithdraw_bank_no());

        // An amount of 100 shows as "金额：100".
        helper.setText(R.id.record_tv_price, "金额：" + item.getWithdraw_amount());

        // A null payment time clears the date shown in the row.
        if (item.getWithdraw_payment_time() != null) {
            helper.setText(R.id.record_tv_date, item.getWithdraw_payment_time());
        } else {
            helper.setText(R.id.record_tv_date, "");
        }
    }
}
