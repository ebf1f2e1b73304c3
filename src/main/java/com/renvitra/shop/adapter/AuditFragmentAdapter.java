/*
 * Shows withdrawal records, one row each, with amount, bank details and time, built into display
 * strings.
 */
package com.renvitra.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.AuditFragmentBean;

public class AuditFragmentAdapter extends BaseQuickAdapter<AuditFragmentBean.DataBean.ListBean,BaseViewHolder> {
    public AuditFragmentAdapter (int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, AuditFragmentBean.DataBean.ListBean item) {
        item.getWithdraw_bank_no();
        helper.setText(R.id.tv_monty,"金额: "+item.getWithdraw_amount()+"元");
        // Bank name, a dash, then the account holder followed directly by the account number, with
        // no separator between those two.
        helper.setText(R.id.tv_banck,item.getWithdraw_bank_name()
                +"-"+item.getWithdraw_bank_user()+item.getWithdraw_bank_no());
        helper.setText(R.id.tv_banck_tiem,"时间:"+item.getWithdraw_add_time());
    }
}
