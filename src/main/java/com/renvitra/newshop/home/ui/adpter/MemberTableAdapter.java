/*
 * Binds one member-detail entry per table row, filling three columns with creation time, money and
 * pay points.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.newshop.bean.MemberDetailsBean;
import com.renvitra.shop.R;
import com.renvitra.utils.StringUtil;

import java.util.List;

/**
 * Member detail table rows. Each column shows its value, or is cleared when the value is empty.
 */
public class MemberTableAdapter extends BaseQuickAdapter<MemberDetailsBean.DataBean.ListBean, BaseViewHolder> {
    public MemberTableAdapter(int layoutResId, @Nullable List<MemberDetailsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetailsBean.DataBean.ListBean item) {
        // Writing an empty string on blank input matters because rows are reused; without it the
        // cell would keep the last entry's value.
        if (!StringUtil.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_member_phone, item.getCreate_time());
        } else {
            helper.setText(R.id.tv_member_phone, "");
        }

        // Money is shown as the bean's string, unformatted, so 5 stays 5 rather than 5.00.
        if (!StringUtil.isEmpty(item.getMoney())) {
            helper.setText(R.id.tv_member_menty, item.getMoney());
        } else {
            helper.setText(R.id.tv_member_menty, "");
        }

        // Pay points follow the same rule, and an empty value clears the column.
        if (!StringUtil.isEmpty(item.getPay_points())) {
            helper.setText(R.id.tv_member_jifen, item.getPay_points());
        } else {
            helper.setText(R.id.tv_member_jifen, "");
        }

    }
}
