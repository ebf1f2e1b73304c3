/*
 * Binds a list of strings to rows and gives each row's tv_dayin view a click handler; every tap
 * shows the same short toast, whatever row it came from.
 */
package com.renvitra.newshop.home.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;

public class OrderManagmentAdapter extends BaseQuickAdapter<String,BaseViewHolder> implements View.OnClickListener{

    private Context mContext;
    public OrderManagmentAdapter(int layoutResId,Context context) {
        super(layoutResId);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is not read, and the adapter itself is the listener, so onClick cannot tell
        // rows apart.
        helper.getView(R.id.tv_dayin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(mContext, "打印小票", Toast.LENGTH_SHORT).show();
    }
}
