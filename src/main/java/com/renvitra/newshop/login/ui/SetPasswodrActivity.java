/*
 * Screen for entering a new password twice and sending it to the server. initializeComponent looks
 * up the views and setComponentListener wires them, so it must run after the lookups. The confirm
 * click calls checkPassword, which requires the two entries to match and be at least six
 * characters long. It then calls http(), which reads the stored phone number and token and sends a
 * reset request with the phone number and the new password. A success status closes the screen,
 * and every outcome is reported with a toast.
 */
package com.renvitra.newshop.login.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.bean.SetMerchantsPasswordBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.BtnSetStoreUtilsBack;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.ClearEditText;

/**
 * 设置密码
 */
public class SetPasswodrActivity extends SuperBaseActivity {
    /**
     * All view fields are null until initializeComponent assigns them.
     */
    private LinearLayout line_back;
    private ClearEditText login_et_password_one,login_et_password_two;
    private Button button_newlogin_confirm;
    /**
     * Mismatch warning. checkPassword shows it, and typing in either field hides it again.
     */
    private LinearLayout line_warning;
    /**
     * Loading indicator, shown before the request and hidden in both onSuccess and onError.
     */
    private ProgressBar pb_jiazai;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        login_et_password_one= (ClearEditText) findView(R.id.login_et_password_one);
        login_et_password_two= (ClearEditText) findView(R.id.login_et_password_two);
        button_newlogin_confirm = (Button) findView(R.id.button_newlogin_confirm);
        line_warning = (LinearLayout) findView(R.id.line_warning);
        pb_jiazai = (ProgressBar) findView(R.id.pb_jiazai);
    }

    /**
     * Marks the method as needing API 16 or higher, and it is flagged by lint only. Nothing here
     * enforces it at runtime.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setComponentListener() {
        // The activity itself is the click listener, so both clicks arrive in onClick.
        line_back.setOnClickListener(this);
        button_newlogin_confirm.setOnClickListener(this);

        // Registers the confirm button and both password fields with BtnSetStoreUtilsBack as one
        // group.
        BtnSetStoreUtilsBack.getInstance()
                .setBtn(button_newlogin_confirm)
                .addEditView(login_et_password_one)
                .addEditView(login_et_password_two)
                .build();
        // The warning is hidden before any edit to either field, so a shown mismatch clears as
        // soon as the user starts correcting.
        login_et_password_one.addTextChangedListener(new TextWatcherAbs() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                line_warning.setVisibility(View.GONE);
            }
        });
        login_et_password_two.addTextChangedListener(new TextWatcherAbs() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                line_warning.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any other id is ignored.
        switch (view.getId()){
            case R.id.line_back:
                finish();
                break;
            case R.id.button_newlogin_confirm:
                checkPassword();
                break;
        }
    }
    private void checkPassword() {
        // Matching is checked first, so a mismatch only shows the warning and never reaches the
        // length check. Because both strings are equal, checking the first one's length is enough.
        // For example, "12345" twice gives length 5, which is under 6, so a toast appears and no
        // request is sent. "123456" and "123457" only show the warning.
        if (login_et_password_one.getText().toString().equals(login_et_password_two.getText().toString())){
            if (login_et_password_one.getText().toString().length()<6){
                Toast.makeText(SetPasswodrActivity.this, "密码不能低于6位", Toast.LENGTH_SHORT).show();
            }else{
                http();
            }
        }else{
            line_warning.setVisibility(View.VISIBLE);
        }
    }

    private void http() {
        // Both values default to an empty string when missing from shared preferences.
        String member_mobile = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone","");
        String token = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_toke", "");
        // If either value is empty, the method returns without a progress bar, toast or request,
        // so the confirm tap appears to do nothing. The token is tested here but is not sent with
        // the request.
        if (!TextUtils.isEmpty(token)&&!TextUtils.isEmpty(member_mobile)){
            pb_jiazai.setVisibility(View.VISIBLE);
            OkGo.<SetMerchantsPasswordBean>get("https://api.example/index.php?r=business/reset-password")
                    .params("code", "nocode")
                    .params("mobile",member_mobile)
                    .params("password",login_et_password_one.getText().toString())
                    .execute(new DialogCallback<SetMerchantsPasswordBean>(SetPasswodrActivity.this,SetMerchantsPasswordBean.class) {
                        @Override
                        public void onSuccess(Response<SetMerchantsPasswordBean> response) {
                            pb_jiazai.setVisibility(View.GONE);
                            if(response!=null){
                                SetMerchantsPasswordBean spb=response.body();
                                if (spb!=null){
                                    boolean status=spb.isStatus();
                                    if (status){
                                        Toast.makeText(SetPasswodrActivity.this, spb.getMsg(), Toast.LENGTH_SHORT).show();
                                        // The screen closes only when the server reports a true
                                        // status.
                                        SetPasswodrActivity.this.finish();
                                    }else{
                                        Toast.makeText(SetPasswodrActivity.this, spb.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(SetPasswodrActivity.this, "重置失败", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(SetPasswodrActivity.this, "重置失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onError(Response<SetMerchantsPasswordBean> response) {
                            // Calls the DialogCallback error handling first, then hides the
                            // progress bar and shows the failure toast.
                            super.onError(response);
                            pb_jiazai.setVisibility(View.GONE);
                            Toast.makeText(SetPasswodrActivity.this, "重置失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Gives the status bar a white background and dark icons. fitsSystemWindows keeps the
        // content below the bar.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();

    }


}
