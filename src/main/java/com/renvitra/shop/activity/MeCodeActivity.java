/*
 * Shows a QR code image built from a fixed URL with getUserId_2 appended as the storeid parameter,
 * plus an optional code label taken from the launching intent. The back arrow is the only click
 * target and it simply closes the screen.
 */
package com.renvitra.shop.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.StringUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 二维码页面
 */
public class MeCodeActivity extends SuperBaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView imageCode;
    private TextView code;

    @Override
    public int getLayoutResId() {
        return R.layout.activiyt_code;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack=(ImageView)findView(R.id.iv_back);
        tvTitle=(TextView)findView(R.id.tv_title);
        imageCode=(ImageView)findView(R.id.image_code);
        code=(TextView)findView(R.id.tama_code);
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("示例联盟商家");
        initDate();
        // The bitmap is generated 600 ms later on the image view's message queue, at 600 by 600
        // pixels with no logo overlay, so the image stays empty until then.
        imageCode.postDelayed(new Runnable() {

            @Override
            public void run() {
                Bitmap mBitmap = CodeUtils.createImage("http://m2.mall.example/yfpay/yfpayurl?storeid="+getUserId_2(), 600, 600, null);
                imageCode.setImageBitmap(mBitmap);
            }
        }, 600);
        //获取code值
        String codeview=getIntent().getStringExtra("code");
        // The label keeps its layout text when the intent has no "code" extra or an empty one.
        if (!StringUtil.isEmpty(codeview)){
            code.setText("台码编号:"+codeview);
        }

    }

    private void initDate() {
    }


    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
    }


    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.black_text)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
