/*
 * Final step of the partner password reset: the user enters the new password twice and it is
 * submitted along with the verification code and mobile number that the previous screen put into
 * the intent. Text watchers keep the submit button's look and clickability in step with whether
 * both fields are filled. Toggles switch each field between masked and plain text. checkEt gates
 * the request. On a successful response the screen opens login and finishes. On failure it stays
 * so the user can try again.
 */
package com.renvitra.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.service.bean.Msmbean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;

/**
 * 合伙人忘记密码   输入新密码
 */

public class InputPassword extends SuperBaseActivity {


    private ToggleButton mIv_gong;
    private ToggleButton mIv_gong2;
    private EditText mEt_phone;
    private EditText mEt_phonetwo;
    private Button mLogin_btn_login;
    /**
     * Verification code from the "msmPhone" extra. It is sent as the code parameter.
     */
    private String mMsmPhone;
    /**
     * Mobile number from the "Phone" extra. It is sent as manage_mobile.
     */
    private String mPhone;
    private TextView mainredText;
    private ProgressBar pb_jiazai;
    private CheckBox mCbx_select;
    private LinearLayout line_back;
    private LinearLayout lpsword;

    @Override
    public int getLayoutResId() {
        return R.layout.input_password;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        lpsword = (LinearLayout) findView(R.id.ll_psword);

        mEt_phone = (EditText) findView(R.id.et_phone);
        mIv_gong = (ToggleButton) findView(R.id.iv_gong);
        mEt_phonetwo = (EditText) findView(R.id.et_phonetwo);
        mIv_gong2 = (ToggleButton) findView(R.id.iv_gong2);
        mLogin_btn_login = (Button) findView(R.id.login_btn_login);
        mainredText = (TextView) findView(R.id.tv_yonnghu);
        mCbx_select = (CheckBox) findView(R.id.cbx_select);
        pb_jiazai = (ProgressBar) findView(R.id.pb_jiazai);

        mMsmPhone = getIntent().getStringExtra("msmPhone");
        mPhone = getIntent().getStringExtra("Phone");
        // Both fields re-run setBtnColor after every edit, so the button state always reflects
        // both current values.
        mEt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //颜色变化效果
                setBtnColor();
            }
        });

        mEt_phonetwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //颜色变化效果
                setBtnColor();
            }
        });
        // Checked shows the first field's text in plain form, and unchecked masks it again.
        mIv_gong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    mEt_phone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEt_phone.setCursorVisible(true);
                    // Puts the cursor back at the end of the text after the transformation change.
                    mEt_phone.setSelection(mEt_phone.getText().length());
                } else {
                    //隐藏密码
                    mEt_phone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEt_phone.setSelection(mEt_phone.getText().length());

                }
            }

        });
        // Same show and hide behaviour for the confirmation field.
        mIv_gong2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    mEt_phonetwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEt_phonetwo.setCursorVisible(true);
                    mEt_phonetwo.setSelection(mEt_phonetwo.getText().length());
                } else {
                    //隐藏密码
                    mEt_phonetwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEt_phonetwo.setSelection(mEt_phonetwo.getText().length());

                }
            }

        });
    }

    /**
     * Only styles and sets clickability. Length and matching rules are left to checkEt at submit
     * time.
     */
    private void setBtnColor() {
        // Active only when the first field has non-blank text and the second is non-empty.
        // Example: "   " in the first field fails the trim test and keeps the button inactive.
        if (!TextUtils.isEmpty(mEt_phone.getText().toString()) && !TextUtils.isEmpty(mEt_phone.getText().toString().trim()) && !TextUtils.isEmpty(mEt_phonetwo.getText().toString())) {
            mLogin_btn_login.setBackgroundResource(R.drawable.shape_logout_red);
            mLogin_btn_login.setTextColor(getResources().getColor(R.color.white));
            // Uses setClickable, separate from the setEnabled toggling that sendGoPassword does
            // around the request.
            mLogin_btn_login.setClickable(true);
        } else {
            mLogin_btn_login.setBackgroundResource(R.drawable.shape_logout_red_unclicked);
            mLogin_btn_login.setTextColor(getResources().getColor(R.color.white_half));
            mLogin_btn_login.setClickable(false);
        }
    }


    @Override
    public void setComponentListener() {

        line_back.setOnClickListener(this);
        mLogin_btn_login.setOnClickListener(this);
        mainredText.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                //提交新密码
                if (checkEt()) {
                    sendGoPassword();
                }
                break;
            case R.id.line_back:
                finish();

                break;
            case R.id.tv_yonnghu:
                //用户协议
                nextActivity(WebviewActiviy3.class);
                break;

        }
    }

    /**
     * Checks run in order: length, then match, then agreement. Only the first failure is reported.
     */
    private boolean checkEt() {
        // Counts the untrimmed first field, so fewer than 6 characters in total is rejected.
        if (mEt_phone.getText().toString().length() < 6) {
            Toast.makeText(BaseApplication.getContext(), "密码输入不合法", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!mEt_phone.getText().toString().trim().equals(mEt_phonetwo.getText().toString().trim())) {
            Toast.makeText(BaseApplication.getContext(), "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!mCbx_select.isChecked()) {
            Toast.makeText(BaseApplication.getContext(), "请勾选用户许可协议", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private void sendGoPassword() {
        // Disables the button and shows progress while the request is in flight. Both callbacks
        // undo this.
        mLogin_btn_login.setEnabled(false);
        pb_jiazai.setVisibility(View.VISIBLE);
        // Sends the code, the mobile number and the trimmed confirmation field as the new
        // password.
        OkGo.<Msmbean>get("https://api.example/?r=manage/reset-password")
                .params("code", mMsmPhone)
                .params("manage_mobile", mPhone)
                .params("manage_password", mEt_phonetwo.getText().toString().trim())
                .execute(new DialogCallback<Msmbean>(this, Msmbean.class) {
                    @Override
                    public void onSuccess(Response<Msmbean> response) {
                        pb_jiazai.setVisibility(View.GONE);
                        mLogin_btn_login.setEnabled(true);

                        if (response != null) {
                            Msmbean body = response.body();
                            if (body != null) {
                                // Only a true status moves on to login and finishes this screen.
                                if (body.isStatus()) {
                                    Intent intent = new Intent(InputPassword.this, NewLoginActivity.class);
                                    startActivity(intent);
                                    InputPassword.this.finish();
                                }
                                // The server's message is shown for both success and rejection. A
                                // null body shows nothing.
                                Toast.makeText(BaseApplication.getContext(), body.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<Msmbean> response) {
                        super.onError(response);
                        // After a failed request the button is enabled again so the user can
                        // resubmit.
                        mLogin_btn_login.setEnabled(true);
                        pb_jiazai.setVisibility(View.GONE);
                        Toast.makeText(InputPassword.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // White status bar, with the content kept clear of the system bars.
        ImmersionBar.with(this).statusBarColor("#FFFFFF").fitsSystemWindows(true).init();
    }
}
