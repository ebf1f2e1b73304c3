/*
 * List adapter for admission entries; each row shows the entry's name and value joined by a slash.
 */
package com.renvitra.newshop.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.newshop.bean.AdmissionBean;
import com.renvitra.shop.R;

public class AdmissionAdapter extends BaseQuickAdapter<AdmissionBean.DataBean, BaseViewHolder> {
    public AdmissionAdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(BaseViewHolder helper, AdmissionBean.DataBean item) {
        // For example, name "A" and value "1" display as "A/1"; a null part appears as the text
        // "null" through string concatenation.
        helper.setText(R.id.tv_name, item.getName() + "/" + item.getValue());
    }
}
