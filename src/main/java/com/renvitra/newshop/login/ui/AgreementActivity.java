/*
 * Screen that shows a merchant agreement with a consent checkbox. The next-step button opens
 * InformationOneActivity only once the box is ticked, and any non-empty "Addstore" extra this
 * screen received is passed on to that next screen. On start the screen requests the agreement
 * entries from a server, unless no network is detected, in which case it only shows a toast. From
 * the response it takes the entry with a fixed article id and renders that entry's HTML content
 * into the text view.
 */
package com.renvitra.newshop.login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.bean.AgreementBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家入驻协议
 */

public class AgreementActivity extends SuperBaseActivity{
    /**
     * Receives the rendered agreement HTML. It is assigned in initializeComponent before initDate
     * starts the request, so the response callback can use it.
     */
    private TextView sHop;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        sHop = (TextView) findView(R.id.tv_shop_tiem);
        findView(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // Declared final so the click listener below can read the checkbox state at the time of the
       // click.
       final   CheckBox   checkBox = (CheckBox) findView(R.id.login_chekbox);
        findView(R.id.tv_next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    // With a non-empty Addstore extra, the next screen gets Addstore="Addstore";
                    // otherwise it is opened through nextActivity without the extra.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("Addstore"))){
                        Intent intent = new Intent().setClass(AgreementActivity.this, InformationOneActivity.class);
                        intent.putExtra("Addstore","Addstore");
                        startActivity(intent);
                    }else {
                        nextActivity(InformationOneActivity.class);
                    }
                }else {
                    ToastUtils.showLong("请勾选同意并了解协议内容");
                }
            }
        });

        // With no connection no request is sent and the agreement text stays empty; nothing in
        // this class retries the request later.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
        } else {
            initDate();
        }
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // A fixed id is the only entry in the request map.
        map.put("id", "15274927078054750000");

        // The error handler and the null-response handler below are empty, so a failed or empty
        // response leaves the agreement text blank and shows no message.
        OkHttpGoUtil.getInstance().getRequest("http://m2.shop.example/waps/wapinfo", map,this,
                AgreementBean.class, this,R.mipmap.icon_load, getString(R.string.load_login_message),new OkHttpCallBack<AgreementBean>() {
                    @Override
                    public void onResponse(AgreementBean agreementBean) {
                        if (agreementBean != null && agreementBean.isStatus()) {
                            // Every entry is scanned, and each match overwrites the text. If
                            // several entries carry the fixed article id, the last one's content
                            // is shown.
                            final List<AgreementBean.DataBean.ActivityBean> activity = agreementBean.getData().getActivity();
                            for (int i = 0; i < activity.size(); i++) {
                                String article_id = activity.get(i).getArticle_id();
                                // The emptiness check runs first, so equals is never called on a
                                // null article_id.
                                if (!StringUtil.isEmpty(article_id) && article_id.equals("15274932453150320000")) {
                                    String content = activity.get(i).getContent();
                                    // From API 24 the fromHtml overload that takes a mode flag is
                                    // used; older devices only have the one-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        sHop.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        sHop.setText(Html.fromHtml(content)); // or for older api
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {

                    }

                    @Override
                    public void onResponseNull(String msg) {

                    }
                });



    }

    @Override
    protected void setCurrentStatusBarColor() {
        // The layout fits system windows so content starts below the status bar, which is white
        // with dark icons; init applies the chained settings.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }
}
