/*
 * Signs a shop user in with mobile number and password, then logs the same account into the
 * Hyphenate chat client before opening the shop home screen. onClick checks the form and calls
 * loginDate. If the server accepts the login, loginDate passes the returned StateBean to
 * loginHuanxin, and only a successful chat login lets saveCurrentUserInfo store the account fields
 * and the activity move on. The loading PromptDialog stays up across both network steps. It is
 * dismissed on each failure branch or after the home screen is started. The "login_user_login" and
 * "login_user_phone" preferences let initializeOperation pre-fill the phone field on a later
 * visit.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.shop.okgo.PromptDialog;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录Activity
 */
public class LoginActivity extends SuperBaseActivity  implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * sid, userSname and manage_name start null and are written only in saveCurrentUserInfo, from
     * the response of a login whose chat step succeeded.
     */
    private String sid;
    private ClearEditText etPhone;
    private ClearEditText etPassword;
    private Button btnLogin;
    private TextView tvGetforPassword;
    /**
     * Remember-me checkbox. No listener is attached; its state is read only when the server
     * accepts a login.
     */
    private CheckBox LoginChekbox;
    private ToggleButton togglePwd;
    private String userSname;
    private String manage_name;
    private PromptDialog mPromptDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        etPhone = (ClearEditText) findView(R.id.login_et_phone);
        etPassword = (ClearEditText) findView(R.id.login_et_password);
        etPassword.setCursorVisible(true);
        btnLogin = (Button) findView(R.id.login_btn_login);
        tvGetforPassword = (TextView) findView(R.id.login_tv_forget_password);
        LoginChekbox = (CheckBox) findView(R.id.login_chekbox);
        togglePwd = (ToggleButton) findView(R.id.togglePwd);
        // One dialog instance is reused for every attempt, so each showLoading must be matched by
        // a dismiss on one of the asynchronous paths below.
        mPromptDialog = new PromptDialog(this);
    }

    @Override
    public void initializeOperation() {
        // Pre-fill happens only when the last accepted login had remember-me checked, and is
        // skipped if the stored phone is empty.
        Boolean loginRemembered = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getBoolean("login_user_login");
        if (loginRemembered) {
            String phome = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_phone", "");
            if (!StringUtil.isEmpty(phome)) {
                etPhone.setText(phome);
                etPhone.setSelection(phome.length());
            }
        }
    }

    @Override
    public void setComponentListener() {
        btnLogin.setOnClickListener(this);
        tvGetforPassword.setOnClickListener(this);
        // The toggle drives password visibility through onCheckedChanged.
        togglePwd.setOnCheckedChangeListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.login_btn_login:
                // Checks run in order and stop at the first failure: the phone must be exactly 11
                // characters and pass isMobileNumber, then the password needs at least 6
                // characters, then the device must be online. For example, a 10-digit phone gives
                // the phone-number toast and the password is never looked at.
                if (etPhone.getText().length() == 11 && StringUtil.isMobileNumber(etPhone.getText().toString())) {
                    if (etPassword.getText().length() >= 6) {
                        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
                            ToastUtils.showShort(getString(R.string.error_net_work_hint));
                            return;
                        }
                        // isFastClick guards against a double tap sending two login requests; a
                        // suppressed tap shows no dialog.
                        if (!StringUtil.isFastClick()) {
                            mPromptDialog.showLoading(R.mipmap.icon_load,"正在登录");
                            loginDate();
                        }
                    } else {
                        ToastUtils.showShort("密码小于六位数，请检查！");
                    }
                } else {
                    ToastUtils.showShort("手机号码输入有误，请检查！");
                }
                break;
            case R.id.login_tv_forget_password:
                nextActivity(PasswordForgetActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the typed mobile and password as form fields and parses the reply as StateBean. On an
     * accepted login the dialog is left showing because loginHuanxin still has to finish the chat
     * login; a rejection, error or null response dismisses it here.
     */
    private void loginDate() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("member_mobile", etPhone.getText().toString());
        hashMap.put("member_password", etPassword.getText().toString());
        OkHttpGoUtil.getInstance().postRequest("https://api.shop.example/index.php?r=business/login", hashMap, this, StateBean.class, new OkHttpCallBack<StateBean>() {
            @Override
            public void onResponse(StateBean baseEntity) {
                if (baseEntity != null) {
                    if (baseEntity.isStatus()) {
                        // Checked stores the typed phone and the flag read by initializeOperation;
                        // unchecked clears only the flag, so the old phone stays stored but is no
                        // longer pre-filled.
                        if (LoginChekbox.isChecked()) {
                            if (!StringUtil.isEmpty(etPhone.getText().toString())) {
                                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_phone", etPhone.getText().toString());
                                SharedPreferenceUtil.getInstance(getApplicationContext()).putBoolean("login_user_login", true);
                            }
                        } else {
                            SharedPreferenceUtil.getInstance(getApplicationContext()).putBoolean("login_user_login", false);
                        }
                        loginHuanxin(baseEntity);
                    } else {
                        mPromptDialog.dismiss();
                        // The server's message is shown only when it sent one; otherwise the
                        // dialog just closes.
                        if (baseEntity.getMsg() != null) {
                            ToastUtils.showShort(baseEntity.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                mPromptDialog.dismiss();
                ToastUtils.showShort("网络异常，请稍后重试");
            }

            @Override
            public void onResponseNull(String error) {
                mPromptDialog.dismiss();
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Second login step, into the chat client, with the username and hxpw from the server
     * response. Both must be non-empty, or the attempt ends with a generic failure toast. The
     * current user name is set on DemoHelper before the login request. Account data is saved only
     * inside onSuccess, so a failed chat login leaves earlier stored values untouched.
     */
    public void loginHuanxin(final StateBean baseEntity) {
        final StateBean.DataBean dataBean = baseEntity.getData();
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getUsername()) && !TextUtils.isEmpty(dataBean.getHxpw())) {
                DemoHelper.getInstance().setCurrentUserName(dataBean.getUsername());
                EMClient.getInstance().login(dataBean.getUsername(), dataBean.getHxpw(), new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        // Loads local groups and conversations into memory right after the chat
                        // login.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();

                        Log.e("huaxinlogin", "---->");

                        String sname = dataBean.getSname();
                        // A false result is only logged; login continues.
                        boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(sname);
                        if (!updatenick) {
                            Log.e("LoginActivity", "update current user nick fail");
                        }

                        if (!TextUtils.isEmpty(sname)) {
                            DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(sname);
                        }
                        String avatar = dataBean.getAvatar();
                        if (!TextUtils.isEmpty(avatar)) {
                            DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(avatar);
                        }
                        // Profile fetch is asynchronous; the nickname and avatar set just above
                        // stay in place until it returns.
                        DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                        saveCurrentUserInfo(baseEntity);
                        // The push alias is the mobile returned by the server; LoginAginActiviy
                        // deletes it passing the same number.
                        JPushInterface.setAlias(BaseApplication.getContext(),123445678,dataBean.getMobile());
                        // The home screen is started directly, while the toast, the dismissal and
                        // finish are posted with runOnUiThread. Finishing drops this screen, so
                        // Back from the home screen does not come here.
                        nextActivity(ShopHomeActivity.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(baseEntity.getMsg());
                                mPromptDialog.dismiss();
                                finish();
                            }
                        });

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        // The shop server has already accepted the credentials, but nothing is
                        // saved and the user stays here to try again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("登录失败");
                                mPromptDialog.dismiss();
                            }
                        });
                    }


                });
            } else {
                mPromptDialog.dismiss();
                ToastUtils.showShort("登录失败");
            }
        } else {
            mPromptDialog.dismiss();
            ToastUtils.showShort("登录失败");
        }
    }

    /**
     * Copies the login response into preferences under fixed keys. Each value is written only when
     * non-empty, so an empty field keeps what an earlier login stored. The mobile written here
     * replaces the typed phone from the remember-me step whenever the server returns one.
     */
    private void saveCurrentUserInfo(StateBean baseEntity) {
        StateBean.DataBean dataBean = baseEntity.getData();
        if (dataBean != null) {
            String token = dataBean.getToken();
            String mobile = dataBean.getMobile();
            sid = dataBean.getSid();
            userSname = dataBean.getUsername();
            manage_name = dataBean.getSname();
            dataBean.getLogin_type();
            String avatar = dataBean.getAvatar();
            String uid = dataBean.getUid();
            String point_ison = dataBean.getPoint_ison();
            String cash_amount = dataBean.getCash_amount();
            if (!StringUtil.isEmpty(mobile)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_phone", mobile);
            }
            if (!StringUtil.isEmpty(avatar)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_imager", avatar);
            }
            if (!StringUtil.isEmpty(token)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_toke", token);
            }
            if (!StringUtil.isEmpty(userSname)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_username", userSname);
            }
            if (!StringUtil.isEmpty(sid)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_sid", sid);
            }
            if (!StringUtil.isEmpty(manage_name)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_usersname", manage_name);
            }
            if (!StringUtil.isEmpty(uid)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_uid", uid);
            }
            if (!StringUtil.isEmpty(point_ison)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("point_ison", point_ison);
            }
            if (!StringUtil.isEmpty(cash_amount)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("cash_amount", cash_amount);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text and unchecked masks it. In both cases the caret
        // is put back at the end of the text after the transformation changes.
        if (isChecked) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setCursorVisible(true);
            etPassword.setSelection(etPassword.getText().length());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().length());
        }
    }
}
