/*
 * Shows a list of images given as Integer values, loading each one into the row's image view
 * through Glide.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gxz.R;

public class RecycleritemAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * No initial list is passed.
     */
    public RecycleritemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        ImageView view = baseViewHolder.getView(R.id.image);
        // Glide treats an Integer model as an Android resource id.
        Glide.with(mContext)
                .load(integer)
                .into(view);
    }
}
