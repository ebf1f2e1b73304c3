/*
 * Starts a password reset by phone number. The number is typed, checked against a mobile-number
 * pattern, and the agreement checkbox must be ticked. Then a GET request asks the server to send a
 * verification code. A text watcher keeps the submit button's look and clickability in line with
 * the typed length. When the server reports success, MsmcodeActivity opens with the phone number
 * and this screen closes.
 */
package com.renvitra.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.bean.Msmbean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码
 */
public class PhoneServiceActivity extends SuperBaseActivity{
    private LinearLayout line_back;
    private ImageView mIv_delete;
    private ProgressBar pb_jiazai;
    private EditText mEtPhone;
    private Button mLoginBtnLogin;
    private CheckBox mCbxSelect;
    private TextView tv;

    @Override
    public int getLayoutResId() {
        return R.layout.activityphone_service;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        ((TextView) findView(R.id.tv_user_envt)).setText("服务商忘记密码");
        mIv_delete = (ImageView) findView(R.id.iv_delete);
        mLoginBtnLogin = (Button) findViewById(R.id.login_btn_login);
        mCbxSelect = (CheckBox) findViewById(R.id.cbx_select);
        tv = (TextView) findView(R.id.tv_instruction);
        pb_jiazai = (ProgressBar) findView(R.id.pb_jiazai);
        // Only afterTextChanged does any work. It re-evaluates the button after every edit.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                setBtnColor();
            }
        });
    }

    /**
     * Uses the trimmed text. For example, "1381234" has 7 characters, so the button is greyed out
     * and made unclickable, while an 11-character entry restores the active style and makes it
     * clickable.
     */
    private void setBtnColor() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString()) || TextUtils.isEmpty(mEtPhone.getText().toString().trim()) || mEtPhone.getText().toString().trim().length() < 11) {
            mLoginBtnLogin.setBackgroundResource(R.drawable.shape_logout_red_unclicked);
            mLoginBtnLogin.setTextColor(getResources().getColor(R.color.white_half));
            mLoginBtnLogin.setClickable(false);
        } else {
            mLoginBtnLogin.setBackgroundResource(R.drawable.shape_logout_red);
            mLoginBtnLogin.setTextColor(getResources().getColor(R.color.white));
            mLoginBtnLogin.setClickable(true);
        }
    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        mLoginBtnLogin.setOnClickListener(this);
        tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_btn_login:
                // The format check comes before the checkbox check, so an invalid number shows
                // only the number error even if the box is unticked.
                boolean b = checkCellphone(mEtPhone.getText().toString().trim());
                if (!b) {
                    Toast.makeText(this, "手机号输入不合法", Toast.LENGTH_SHORT).show();
                } else if(!mCbxSelect.isChecked()){
                    Toast.makeText(this, "请勾选许可协议", Toast.LENGTH_SHORT).show();
                } else {
                    // The button is disabled and the progress bar shown until either callback
                    // runs, which prevents repeated code requests.
                    pb_jiazai.setVisibility(View.VISIBLE);
                    mLoginBtnLogin.setEnabled(false);
                    //发送验证码
                    OkGo.<Msmbean>get("http://service.example/?r=sms/manage-reset-password" + "&login_type="+2 +"&" + "phone=" + mEtPhone.getText().toString().trim())
                        .execute(new DialogCallback<Msmbean>(this, Msmbean.class) {
                            @Override
                            public void onSuccess(Response<Msmbean> response) {
                                mLoginBtnLogin.setEnabled(true);
                                pb_jiazai.setVisibility(View.GONE);
                                if (response != null) {
                                    Msmbean body = response.body();
                                    if (body != null) {
                                        // A true status opens the code-entry screen. The server's
                                        // message is shown as a toast whether or not the status is
                                        // true.
                                        if (body.isStatus()) {
                                            startActivitys("2");
                                        }
                                        Toast.makeText(PhoneServiceActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<Msmbean> response) {
                                // Runs the callback's default error handling, then restores the
                                // button and shows a generic failure toast.
                                super.onError(response);
                                mLoginBtnLogin.setEnabled(true);
                                pb_jiazai.setVisibility(View.GONE);
                                Toast.makeText(PhoneServiceActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                }
                break;
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_instruction:
                // Opens the agreement page, passing its title as the "title" extra.
                Intent intent = new Intent();
                intent.putExtra("title", "用户许可协议");
                intent.setClass(PhoneServiceActivity.this, WebviewActiviy3.class);
                startActivity(intent);
                break;
        }
    }

    //跳转界面
    public void startActivitys(String tag) {
        // Passes the trimmed phone number on and finishes this screen, so pressing back from the
        // code screen does not return here.
        Intent intent = new Intent(this, MsmcodeActivity.class);
        intent.putExtra("phone",mEtPhone.getText().toString().trim());
        finish();
        startActivity(intent);
    }

    //匹配是否为手机号信息
    public boolean checkCellphone(String cellphone) {
        // Requires 11 digits in total: a three-digit prefix starting with 1 from the listed
        // groups, followed by exactly eight digits.
        String regex = "^((1[3,7,6,8,5,4][0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(cellphone);
        // Because the pattern is anchored with ^ and $, find succeeds only when the whole string
        // matches.
        return m.find();

    }

    /**
     * 修改状态栏颜色
     */
    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#FFFFFF").fitsSystemWindows(true).init();
    }
}
