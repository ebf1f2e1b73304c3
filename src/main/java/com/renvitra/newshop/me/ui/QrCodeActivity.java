/*
 * Menu for QR code management. It reads the store id from the launching intent. Tapping the store
 * code row or the payment code row opens QrCodeWitActivity with that id and a tag that picks which
 * code to show. The back row leaves the screen.
 */
package com.renvitra.newshop.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;

public class QrCodeActivity extends SuperBaseActivity implements View.OnClickListener {

    private TextView mTvOther;
    private RelativeLayout mTvStoreCode;
    private RelativeLayout mTvShouCode;
    private LinearLayout mLine_back;
    private TextView mTv_ack;
    private String mStore_id;

    @Override
    public int getLayoutResId() {
        return R.layout.qr_code_management;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // May be null if the launcher passed no "store_id". It is forwarded unchanged either way.
        mStore_id = getIntent().getStringExtra("store_id");
        mTvOther = (TextView) findViewById(R.id.tv_other);
        mTvStoreCode = (RelativeLayout) findViewById(R.id.tv_store_code);
        mTvShouCode = (RelativeLayout) findViewById(R.id.tv_shou_code);
        mTv_ack = (TextView) findView(R.id.tv_ack);
        mLine_back = (LinearLayout) findView(R.id.line_back);
        mTv_ack.setText("二维码管理");
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void setComponentListener() {
        mTvOther.setOnClickListener(this);
        mTvStoreCode.setOnClickListener(this);
        mTvShouCode.setOnClickListener(this);
        mLine_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                onBackPressed();
                finish();
                break;
            // Tag 1 selects the store code and tag 2 the payment code, the two values
            // QrCodeWitActivity branches on.
            case R.id.tv_store_code:
                setBundle(1);
                break;
            case R.id.tv_shou_code:
                setBundle(2);
                break;
        }
    }


    /**
     * Both keys, lowercase "tag" and "store_id", are the ones QrCodeWitActivity.initSet reads
     * back.
     */
    private void setBundle(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putString("store_id", mStore_id);
        nextActivity(QrCodeWitActivity.class, bundle);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor("#4E8CE9")
                .fitsSystemWindows(true)
                .init();
    }
}
