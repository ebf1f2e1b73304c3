/*
 * Detail screen whose visible sections depend on the type intent extra.
 */
package com.renvitra.shop.chat;

import android.view.View;
import android.widget.LinearLayout;

import com.renvitra.shop.R;

/**
 * 红包详情
 */

public class RedpakcageDetailActivity extends BaseActivity {
    private LinearLayout mLltReviceMessage;
    private View mSpaceView;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_redpackage_detail;
    }

    @Override
    public void initViews() {
        type = getIntent().getIntExtra("type", 0);
        mLltReviceMessage = (LinearLayout) findViewById(R.id.llt_receivew_view);
        // Type defaults to 0, which keeps the hint views; any other value hides tv_view, makes the
        // hint invisible so it still takes up space, and shows the receive view.
        if (type != 0) {
            findViewById(R.id.tv_view).setVisibility(View.GONE);
            findViewById(R.id.tv_hint_message).setVisibility(View.INVISIBLE);
            mLltReviceMessage = (LinearLayout) findViewById(R.id.llt_receivew_view);
            mLltReviceMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {

    }
}
