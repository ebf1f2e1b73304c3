/*
 * Collects a red packet amount and greeting and hands them back to the calling activity as a
 * result. initViews tints the status bar and title bar in the red package colour, initListener
 * mirrors the typed amount into a display field, and processClick checks the amount and returns
 * the "pakageMessage" and "pakageSize" extras with RESULT_OK before finishing.
 */
package com.renvitra.shop.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.shop.R;

public class SendRedPackageActivity extends BaseActivity {
    private RelativeLayout mRltTitleTab;
    private EditText mEdtPackageSize;
    private TextView mTvPackageSize;
    private TextView mTvSendpack;
    private ImageView mIvBack;
    private EditText mEdtPackageMessage;
    private TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_package;
    }

    @Override
    public void initViews() {
        // Setting the status bar colour needs API 21 or later; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.red_package));
        }
        mRltTitleTab = (RelativeLayout) findViewById(R.id.detail_rl_topBar);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        // The title bar takes the same colour as the status bar so the two read as one band.
        mRltTitleTab.setBackgroundColor(getResources().getColor(R.color.red_package));
        mEdtPackageSize = (EditText) findViewById(R.id.edt_redpackage_size);
        mEdtPackageMessage = (EditText) findViewById(R.id.edt_package_message);
        mTvPackageSize = (TextView) findViewById(R.id.tv_package_size);
        mTvSendpack = (TextView) findViewById(R.id.tv_send_package);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setImageResource(R.mipmap.icon_back_yeelow);
        mTvTitle.setTextColor(Color.parseColor("#ffc784"));
        mTvTitle.setText("发红包");

    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(this);
        mTvSendpack.setOnClickListener(this);
        mEdtPackageSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String size = s.toString();
                if (TextUtils.isEmpty(size)) {
                    mTvPackageSize.setText("0.00");
                } else {
                    mTvPackageSize.setText(size);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //      发红包
            case R.id.tv_send_package:
                // Checks run in order: empty, not a number, then negative. For example "abc" gives
                // the format toast, "-1" the negative toast, and "0" passes because only values
                // below zero are rejected.
                if (TextUtils.isEmpty(mEdtPackageSize.getText().toString())) {
                    ToastUtils.showShort("红包金额不能为空");
                    return;
                }
                Double aDouble;
                try {
                    aDouble = Double.valueOf(mEdtPackageSize.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("红包金额格式不正确");
                    return;
                }
                if (aDouble < 0) {
                    ToastUtils.showShort("红包金额不能小于0");
                    return;
                }
                String pakageMessage = mEdtPackageMessage.getText().toString();
                if (TextUtils.isEmpty(pakageMessage)) {
                    // A blank greeting is replaced by the default blessing text.
                    pakageMessage = "恭喜发财 大吉大利";
                }
                Intent intent = new Intent();
                intent.putExtra("pakageMessage", pakageMessage);
                intent.putExtra("pakageSize", aDouble);
                // The caller reads both values from this intent in its activity result; the back
                // button finishes without a result.
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }
}
