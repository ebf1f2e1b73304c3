/*
 * Resets a forgotten password through three network calls, each started by a tap. Tapping the
 * picture fetches a captcha image with OkGo and shows it with Glide. Tapping the get-code text
 * checks the phone number, starts a countdown on that text and sends the phone and the typed
 * captcha to ask for an SMS code. The confirm button checks the phone, the code and the new
 * password before sending all three. Each request first checks connectivity and, when offline,
 * shows a toast and stops; only a successful reset closes the screen.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.ForGetPasswordBean;
import com.renvitra.shop.bean.GetImgCodeBean;
import com.renvitra.shop.bean.GetTextCodeBean;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.CountDownTimerUtils;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own click listener and checked-change listener, so onClick dispatches on the view
 * id and onCheckedChanged serves only the password toggle.
 */
public class PasswordForgetActivity extends SuperBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private ClearEditText etPhone;
    private ClearEditText etImgCode;
    private ImageView ivImgCode;
    private ClearEditText etCode;
    private TextView tvGetCode;
    private ClearEditText etPassword;
    private Button btnConfirm;
    private ToggleButton togglePwd;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Binds every field from the layout; it must run before setComponentListener, or those
     * listener calls would hit null fields.
     */
    public void initViews() {
        ivBack = findView(R.id.iv_back);
        tvTitle = findView(R.id.tv_title);
        etPhone = findView(R.id.forget_password_et_phone);
        etImgCode = findView(R.id.forget_password_et_img_code);
        ivImgCode = findView(R.id.forget_password_iv_img_code);
        etCode = findView(R.id.forget_password_et_code);
        tvGetCode = findView(R.id.forget_password_tv_get_code);
        etPassword = findView(R.id.forget_password_et_password);
        btnConfirm = findView(R.id.forget_password_btn_confirm);
        togglePwd = findView(R.id.forget_togglePwd);
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("忘记密码");
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        ivImgCode.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        togglePwd.setOnCheckedChangeListener(this);
    }

    /**
     * 图片验证码
     */
    private void loadDataImgCode() {
        // Offline, this shows a toast and sends no request, so the picture already shown stays as
        // it is.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
            return;
        }
        // The captcha image is fetched only when ivImgCode is tapped in onClick; nothing in this
        // class loads one when the screen opens.
        OkGo.<GetImgCodeBean>get("http://api.shop.example/index.php?r=index/get-captcha").tag(this)
                .execute(new DialogCallback<GetImgCodeBean>(mActivity, GetImgCodeBean.class) {

                    @Override
                    public void onSuccess(Response<GetImgCodeBean> response) {
                        GetImgCodeBean data = response.body();
                        // On a true status the returned URL is drawn into the same ImageView,
                        // replacing the old picture; otherwise the server's message is shown.
                        if (data.isStatus()) {
                            Glide.with(mActivity)
                                    .load(data.getData().getUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivImgCode);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                        }
                    }
                });
    }

    /*
     * 获取验证码
     */
    private void loadDataGetTextCode(String captcha, String phone) {
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
            return;
        }

        // The phone is paired with whatever is typed in the picture-code field, which may still be
        // empty; this method does not check it.
        String url = "http://api.shop.example/index.php?r=sms/reset-password";
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("captcha", captcha);

        OkHttpGoUtil.getInstance().getRequest(url, map, this, GetTextCodeBean.class, this, R.mipmap.icon_load, getString(R.string.load_login_message), new OkHttpCallBack<GetTextCodeBean>() {
            @Override
            public void onResponse(GetTextCodeBean getTextCodeBean) {
                // Both status branches show the server's message the same way, while a null body
                // or an onResponseNull call shows nothing.
                if (getTextCodeBean != null) {
                    if (getTextCodeBean.isStatus()) {
                        ToastUtils.showShort(getTextCodeBean.getMsg());
                    } else {
                        ToastUtils.showShort(getTextCodeBean.getMsg());
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseNull(String error) {
            }
        });
    }

    /*
     * 确定忘记密码
     */
    private void loadDataForgetPassword(String member_mobile, String code, String member_password) {
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
            return;
        }

        String url = "https://api.shop.example/index.php?r=business/reset-password";

        // The three arguments are sent under the keys mobile, code and password, in that order.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", member_mobile);
        map.put("code", code);
        map.put("password", member_password);
        OkHttpGoUtil.getInstance().getRequest(url, map, this, ForGetPasswordBean.class, this, R.mipmap.icon_load,
                getString(R.string.load_login_message),
                new OkHttpCallBack<ForGetPasswordBean>() {
                    @Override
                    public void onResponse(ForGetPasswordBean forGetPasswordBean) {
                        if (forGetPasswordBean != null) {
                            // This is the only path that closes the screen; a false status leaves
                            // the inputs in place so they can be corrected.
                            if (forGetPasswordBean.isStatus()) {
                                ToastUtils.showShort(forGetPasswordBean.getMsg());
                                finish();
                            } else {
                                ToastUtils.showShort(forGetPasswordBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponseNull(String error) {
                    }
                });
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.black_text)
                .init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.forget_password_iv_img_code:
                loadDataImgCode();
                break;
            case R.id.forget_password_tv_get_code:
                // Both checks must pass. The length is measured on the raw text but isMobileNumber
                // sees the trimmed text, so a number typed with a trailing space has length 12 and
                // is refused before isMobileNumber runs.
                if (etPhone.getText().length() == 11 && StringUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    // The countdown on tvGetCode starts before the request is made, so it runs
                    // even when loadDataGetTextCode returns early because the device is offline.
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000, 1);
                    countDownTimerUtils.start();
                    loadDataGetTextCode(etImgCode.getText().toString(), etPhone.getText().toString());
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }

                break;
            case R.id.forget_password_btn_confirm:
                // The checks run in the order phone, code, password and stop at the first failure
                // with its own toast. For example, a valid phone with the five-character code
                // 12345 gets the code toast, and the password is never checked.
                if (etPhone.getText().length() == 11 && StringUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    // The code must be exactly six characters and the new password at least six;
                    // both lengths are measured on untrimmed text, so spaces count.
                    if (etCode.getText().length() == 6) {
                        if (etPassword.getText().length() >= 6) {
                            loadDataForgetPassword(etPhone.getText().toString(), etCode.getText().toString(), etPassword.getText().toString());
                        } else {
                            ToastUtils.showShort("新密码不可小于6位数");
                        }
                    } else {
                        ToastUtils.showShort("请输入正确的验证码");
                    }
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is true when the toggle is checked: checked shows the password as plain text, and
        // unchecked masks it again.
        if (b) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setCursorVisible(true);
            // Putting the cursor at the end after the transformation is swapped keeps new typing
            // appended to the existing text.
            etPassword.setSelection(etPassword.getText().length());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().length());

        }
    }
}
