/*
 * Binds a bank card row showing logo, bank name and card number through BaseQuickAdapter. The
 * inherited mContext supplies Glide's context, so the constructor takes only the row layout id.
 */
package com.renvitra.service.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.service.bean.ServiceBeanListBean;
import com.renvitra.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceBeanListAdapters extends BaseQuickAdapter<ServiceBeanListBean.DataBean, BaseViewHolder> {
    public ServiceBeanListAdapters(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServiceBeanListBean.DataBean dataBean) {
        // When the logo is empty the CircleImageView is cleared of its previous image.
        if (!TextUtils.isEmpty(dataBean.getBank_logo()))
            Glide.with(mContext).load(dataBean.getBank_logo()).into((CircleImageView) baseViewHolder.getView(R.id.bankCard_civ_logo));
        else
            Glide.with(mContext).load((String) null).into((CircleImageView) baseViewHolder.getView(R.id.bankCard_civ_logo));
        // Shows the same fields as ServiceBeanListAdapter, but the row carries no click handler
        // that returns a result.
        baseViewHolder.setText(R.id.bankCard_tv_bankName, dataBean.getBank_name());
        baseViewHolder.setText(R.id.bankCard_tv_number, dataBean.getBank_no());
    }
}
