/*
 * Binds one business entry per record row: a pay-type icon, the member name, the type text, the
 * payment time and a plus-signed amount. Every view is written on each convert call, so a reused
 * row keeps nothing from the entry it showed before.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.newshop.bean.BusinessBean;
import com.renvitra.shop.R;
import com.renvitra.utils.StringUtil;

import java.util.List;

public class BusinessRecordAdapter extends BaseQuickAdapter<BusinessBean.DataBean.ListBean, BaseViewHolder> {
    public BusinessRecordAdapter(int layoutResId, @Nullable List<BusinessBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBean.DataBean.ListBean item) {
        ImageView title = helper.getView(R.id.image_Title);
        String pay_type = item.getPay_type();
        // Code "1" or "2" selects the icon. Any other value leaves the image blank.
        title.setImageDrawable(null);
        if (!TextUtils.isEmpty(pay_type)) {
            if (item.getPay_type().equals("1"))
                title.setImageResource(R.mipmap.ic_weixin);
            else if (item.getPay_type().equals("2"))
                title.setImageResource(R.mipmap.ic_zhifubao);
        }
        // Each text is written only when its value is non-empty. Otherwise the view is
        // cleared.
        if (!StringUtil.isEmpty(item.getMember_name())) {
            helper.setText(R.id.tv_record_name, item.getMember_name());
        } else {
            helper.setText(R.id.tv_record_name, "");
        }

        // The content column takes the typess text as it is, the same label MemberListAdapter
        // compares to pick its icon.
        if (!StringUtil.isEmpty(item.getTypess())) {
            helper.setText(R.id.tv_record_content, item.getTypess());
        } else {
            helper.setText(R.id.tv_record_content, "");
        }

        // The time is shown as the raw string from the bean, with no reformatting.
        if (!StringUtil.isEmpty(item.getPayment_time())) {
            helper.setText(R.id.tv_tv_record_time, item.getPayment_time());
        } else {
            helper.setText(R.id.tv_tv_record_time, "");
        }

        // The amount has no blank check and is always written, as a plus sign followed by the
        // string form of getOrder_amount1, so 8.5 becomes +8.5.
        helper.setText(R.id.tv_record_moeny, "+" + item.getOrder_amount1());
    }
}
