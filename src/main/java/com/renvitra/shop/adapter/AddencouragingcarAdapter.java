/*
 * Binds bank list entries to rows that show a radio button, the bank name and the bank logo. Each
 * row's checked state comes from the item's own ischeck flag.
 */
package com.renvitra.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.BankListBean;

public class AddencouragingcarAdapter extends BaseQuickAdapter<BankListBean.DataBean,BaseViewHolder> {
    private int  selPosition = 0;
    public AddencouragingcarAdapter (int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, BankListBean.DataBean item) {
        // Sets both states explicitly, so a recycled row never keeps an old check mark.
        if(item.isIscheck()){
            helper.setChecked(R.id.item_reason_radio_btn, true);
        }else{
            helper.setChecked(R.id.item_reason_radio_btn, false);
        }
        helper.setText(R.id.tv_bank_name,item.getBank_name());

        ImageView ivHead = helper.getView(R.id.image_bank_logo);
        // The logo loads from the item's URL, and ic_default shows on error.
        Glide.with(mContext)
                .load(item.getBank_logo())
                .error(R.mipmap.ic_default)
                .into(ivHead);


    }
    /**
     * Stores the index and rebinds all rows. convert reads each item's flag, not this index.
     */
    public void setItemSel(int selPosition){
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }


}
