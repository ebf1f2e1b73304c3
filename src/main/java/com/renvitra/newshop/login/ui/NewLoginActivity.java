/*
 * Runs a phone login screen with two account types, chosen by the text of the type_name label, and
 * two credential modes, SMS code or password, chosen by which input panel is visible. Clicks go
 * through onClick. The confirm button calls goToLogin, which checks the phone number and then
 * either passes a request map to the presenter when the label reads 商户, or calls goToLoginService,
 * which sends its own OkGo request. Presenter results come back through the NewLogView callbacks,
 * where a successful login writes user fields to shared preferences and opens the next screen. The
 * isLogin and islogincode flags and the panel visibilities are shared state that the toggle keeps
 * in step, and each toggle or type change rebinds the confirm button to the fields now shown.
 */
package com.renvitra.newshop.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.bean.CodeMessageBean;
import com.renvitra.newshop.login.persenter.LoginPersenterImpl;
import com.renvitra.newshop.login.view.NewLogView;
import com.renvitra.service.activity.HomeServiceActivity;
import com.renvitra.service.activity.PhoneServiceActivity;
import com.renvitra.service.bean.LoginUser;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.PasswordForgetActivity;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.BtnToEditListenerUtils;
import com.renvitra.utils.CountDownTimerUtils;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the view that the presenter calls back and as the checked-change listener of the
 * password visibility toggle. Its own onClick is registered on five views in setComponentListener.
 */
public class NewLoginActivity extends RequestBaseActivity<NewLogView, LoginPersenterImpl> implements NewLogView, CompoundButton.OnCheckedChangeListener {

    private ClearEditText mPhone;
    /**
     * SMS code input. goToLogin reads it when the SMS panel is visible, and goToLoginService reads
     * it when islogincode is false.
     */
    private ClearEditText mEnewLoginCode;
    private Button mNewLoginConfirm;
    private Button mNewLoginCode;
    private LoginPersenterImpl mLoginPersenterImpl;
    private ToggleButton togglePwd;
    private TextView loginPawCode,forgetPassword;//密码或者短信登录
    /**
     * The visibility of loginMes and loginPaw decides whether goToLogin sends sms_code or
     * member_password, and which second field the confirm button is bound to.
     */
    private LinearLayout loginPaw,loginMes,type_log_linear;//密码输入,短信输入
    /**
     * True while the toggle has the SMS panel shown. It starts true with islogincode false, and
     * every toggle click sets the two to opposite values, so they are always opposite.
     */
    private boolean isLogin = true;
    private ClearEditText etPassword;
    /**
     * True in password mode. goToLoginService uses this flag, not panel visibility, to choose
     * between the password request and the SMS request.
     */
    private boolean islogincode;
    /**
     * Holds 商户 or 服务商. This text selects both the login path in goToLogin and the screen that the
     * forgot-password link opens.
     */
    private TextView type_name;
    private LinearLayout log_type;
    private ProgressBar pb_jiazai;
    private ImageView img_icon;
    /**
     * Creates the presenter once and keeps it in mLoginPersenterImpl, so the base class and the
     * click handlers share one instance. goToLogin and sendCode still null-check the field before
     * use.
     */
    @Override
    protected LoginPersenterImpl createPresenter() {
        if (mLoginPersenterImpl == null) {
            mLoginPersenterImpl = new LoginPersenterImpl();
        }
        return mLoginPersenterImpl;
    }

    /**
     * Gives a white status bar with dark icons, and fitsSystemWindows keeps the layout below the
     * bar.
     */
    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_newlogin;
    }

    /**
     * Looks up every view used later. type_name is set to 商户 here, so logins use the presenter
     * path until the type selector is clicked.
     */
    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mPhone = (ClearEditText) findView(R.id.newlogin_et_phone);
        mEnewLoginCode = (ClearEditText) findView(R.id.ce_newlogin_code);
        mNewLoginConfirm = (Button) findView(R.id.button_newlogin_confirm);
        mNewLoginCode = (Button) findView(R.id.button_newlogin_code);
        etPassword = (ClearEditText) findView(R.id.login_et_password);
        etPassword.setCursorVisible(true);
        togglePwd = (ToggleButton)findView(R.id.togglePwd);
        loginPawCode = (TextView)findView(R.id.tv_login_pswcode);
        forgetPassword = (TextView)findView(R.id.login_tv_forget_password);
        loginPaw = (LinearLayout)findView(R.id.ll_login_psw);
        loginMes = (LinearLayout)findView(R.id.ll_login_mes);
        type_log_linear = (LinearLayout)findView(R.id.type_log_linear);
        type_name = (TextView)findView(R.id.type_name);
        type_name.setText("商户");
        log_type = (LinearLayout)findView(R.id.log_merchants);
        pb_jiazai = (ProgressBar) findView(R.id.pb_jiazai);
        img_icon = (ImageView) findView(R.id.img_icon);
    }

    /**
     * Binds the confirm button to the phone field plus the second field of whichever panel the
     * layout shows at start. The same binding is repeated after each mode toggle and type change,
     * because the second field can differ.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void initializeOperation() {
        togglePwd.setOnCheckedChangeListener(this);
        if (loginMes.getVisibility()==View.VISIBLE){
            BtnToEditListenerUtils.getInstance().setBtn(mNewLoginConfirm)
                    .addEditView(mPhone)
                    .addEditView(mEnewLoginCode)
                    .build();
        }else {
            BtnToEditListenerUtils.getInstance().setBtn(mNewLoginConfirm)
                    .addEditView(mPhone)
                    .addEditView(etPassword)//添加第二个输入框
                    .build();
        }
    }
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Registers this activity for clicks on five views. The password visibility toggle gets its
     * listener in initializeOperation instead.
     */
    @Override
    public void setComponentListener() {
        mNewLoginConfirm.setOnClickListener(this);
        mNewLoginCode.setOnClickListener(this);
        loginPawCode.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        type_log_linear.setOnClickListener(this);
        
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_tv_forget_password:
                // For 商户 the forgot-password link opens PasswordForgetActivity, otherwise
                // PhoneServiceActivity. The link is only visible in SMS mode.
                if (type_name.getText().equals("商户")) {
                    nextActivity(PasswordForgetActivity.class);
                } else {
                    nextActivity(PhoneServiceActivity.class);
                }
                break;
            case R.id.type_log_linear:
                setTypeLog();
                break;
            case R.id.button_newlogin_confirm:
                goToLogin();
                break;
            case R.id.button_newlogin_code:
                sendCode();
                break;
            case R.id.tv_login_pswcode:
                // Starting from isLogin true, one click hides loginMes, shows loginPaw, hides the
                // forgot-password link, sets islogincode true and relabels the switch. A second
                // click restores the SMS panel and flags.
                if (!isLogin) {
                    //验证码登陆
                    loginMes.setVisibility(View.VISIBLE);
                    loginPaw.setVisibility(View.GONE);
                    isLogin = true;
                    islogincode = false;
                    forgetPassword.setVisibility(View.VISIBLE);
                    loginPawCode.setText("密码登录");
                } else {
                    loginMes.setVisibility(View.GONE);
                    loginPaw.setVisibility(View.VISIBLE);
                    forgetPassword.setVisibility(View.GONE);
                    islogincode = true;
                    isLogin = false;
                    loginPawCode.setText("短信登录");
                }
                //重新渲染按钮
                if (loginMes.getVisibility() == View.VISIBLE) {
                    // Rebinding is needed because the old binding still points at the now hidden
                    // field, so the button state would follow the wrong input.
                    BtnToEditListenerUtils.getInstance().setBtn(mNewLoginConfirm)
                            .addEditView(mPhone)
                            .addEditView(mEnewLoginCode)
                            .build();
                } else {
                    BtnToEditListenerUtils.getInstance().setBtn(mNewLoginConfirm)
                            .addEditView(mPhone)
                            .addEditView(etPassword)//添加第二个输入框
                            .build();
                }
                break;
        }
    }

    /**
     * Logs in the non-商户 account type with a GET request built here, separate from the presenter
     * map built in goToLogin. Both callbacks hide the progress bar and re-enable the button before
     * anything else.
     */
    private void goToLoginService() {
        final String userNameString = mPhone.getText().toString().trim();
        pb_jiazai.setVisibility(View.VISIBLE);
        // The button stays disabled until onSuccess or onError runs, so it cannot start a second
        // request while one is pending.
        mNewLoginConfirm.setEnabled(false);
        // Password mode sends the trimmed password along with fixed login_type and apicode values.
        if (islogincode) {
            final String passWordString = etPassword.getText().toString().trim();
            OkGo.<LoginUser>get("https://api.store.example/?r=index/login")
                    .params("member_mobile", userNameString)
                    .params("member_password", passWordString)
                    .params("login_type", "2")
                    .params("apicode", "0")
                    .execute(new DialogCallback<LoginUser>(this, LoginUser.class) {
                        @Override
                        public void onSuccess(Response<LoginUser> response) {
                            pb_jiazai.setVisibility(View.GONE);
                            mNewLoginConfirm.setEnabled(true);
                            // Only a non-null response whose body has status true and non-null
                            // data reaches saveDate. A body with a false status or no data shows
                            // the server msg, and a missing response or body shows a fixed failure
                            // toast.
                            if (response != null) {
                                LoginUser loginUser = response.body();
                                if (loginUser != null) {
                                    if (loginUser.isStatus()) {
                                        if (loginUser.getData() != null) {
                                            saveDate(loginUser);
                                        } else {
                                            Toast.makeText(NewLoginActivity.this, loginUser.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(NewLoginActivity.this, loginUser.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(NewLoginActivity.this,"登录失败",Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(NewLoginActivity.this,"登录失败",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<LoginUser> response) {
                            super.onError(response);
                            pb_jiazai.setVisibility(View.GONE);
                            mNewLoginConfirm.setEnabled(true);
                            Toast.makeText(NewLoginActivity.this,"登录失败",Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // SMS mode sends the trimmed code under sms_code to a different endpoint, with the
            // same result handling as the password branch.
            String msm = mEnewLoginCode.getText().toString().trim();
            //验证码登录
            OkGo.<LoginUser>get("http://api.store.example/?r=manage/login")
                    .params("member_mobile", userNameString)
                    .params("sms_code", msm)
                    .execute(new DialogCallback<LoginUser>(this, LoginUser.class) {
                        @Override
                        public void onSuccess(Response<LoginUser> response) {
                            pb_jiazai.setVisibility(View.GONE);
                            mNewLoginConfirm.setEnabled(true);
                            if (response != null) {
                                LoginUser loginUser = response.body();
                                if (loginUser != null) {
                                    if (loginUser.isStatus()) {
                                        if (loginUser.getData() != null) {
                                            saveDate(loginUser);
                                        } else {
                                            Toast.makeText(NewLoginActivity.this, loginUser.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(NewLoginActivity.this, loginUser.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(NewLoginActivity.this,"登陆失败",Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(NewLoginActivity.this,"登陆失败",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<LoginUser> response) {
                            super.onError(response);
                            pb_jiazai.setVisibility(View.GONE);
                            mNewLoginConfirm.setEnabled(true);
                            Toast.makeText(NewLoginActivity.this,"登陆失败",Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    /**
     * Saves the manage_* fields, token, login_type and avatar, then opens HomeServiceActivity and
     * finishes this screen so Back does not return here. With an empty token nothing is saved and
     * no message appears, so the user stays here with the button already re-enabled.
     */
    private void saveDate(LoginUser loginUser) {
        if (!TextUtils.isEmpty(loginUser.getData().getToken())) {
            SharedPreferenceUtil.getInstance(getApplicationContext()).putString("member_name",loginUser.getData().getManage_name());
            SharedPreferenceUtil.getInstance(getApplicationContext()).putString("member_mobile",loginUser.getData().getManage_mobile());
            SharedPreferenceUtil.getInstance(getApplicationContext()).putString("token",loginUser.getData().getToken());
            SharedPreferenceUtil.getInstance(getApplicationContext()).putInt("login_type",loginUser.getData().getLogin_type());
            SharedPreferenceUtil.getInstance(getApplicationContext()).putString("headImage",loginUser.getData().getManage_avatar());
            Intent intent = new Intent(NewLoginActivity.this, HomeServiceActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Swaps the label between 商户 and 服务商 and rebinds the confirm button for the current panel. The
     * credential mode is not changed.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setTypeLog() {
        if (type_name.getText().equals("商户")) {
            type_name.setText("服务商");
        } else {
            type_name.setText("商户");
        }
        if (loginMes.getVisibility() == View.VISIBLE) {
            BtnToEditListenerUtils.getInstance().setBtn(mNewLoginConfirm)
                    .addEditView(mPhone)
                    .addEditView(mEnewLoginCode)
                    .build();
        } else {
            BtnToEditListenerUtils.getInstance().setBtn(mNewLoginConfirm)
                    .addEditView(mPhone)
                    .addEditView(etPassword)//添加第二个输入框
                    .build();
        }
    }

    /**
     * Checks the network first and then the phone format, showing a long toast and returning at
     * the first failure. The SMS code is not checked here.
     */
    private void goToLogin() {
        String phone = mPhone.getText().toString().trim();
        String loginCode = mEnewLoginCode.getText().toString().trim();
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
            return;
        }
        if (!StringUtil.isMobileNumber(phone)) {
            ToastUtils.showLong(getString(R.string.please_input_mobile));
            return;
        }
        // The base and route parts are joined through the joint_string_and_string format resource.
        String requestUrl = String.format(getString(R.string.joint_string_and_string), "https://api.store.example/?r=", "business/login");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("member_mobile", phone);
        // Panel visibility, not islogincode, decides which credential goes into the map. The
        // password is read from the field as is.
        if (loginMes.getVisibility()==View.VISIBLE){
            hashMap.put("sms_code",loginCode);
        }else {
            String paword = etPassword.getText().toString();
            hashMap.put("member_password",paword);
        }
        
        // Only the 商户 label uses the presenter with this map and URL. Any other label goes to
        // goToLoginService, which reads the fields itself.
        if (type_name.getText().equals("商户")) {
            if (null != mLoginPersenterImpl) {
                mLoginPersenterImpl.getLoginOperation(getApplicationContext(), this, requestUrl, hashMap, R.mipmap.icon_load, getString(R.string.load_login_message));
            }
        }else {
            goToLoginService();
        }
    }

    /**
     * Checks the network and then requires a non-empty phone that passes isMobileNumber. After
     * that it starts the code-button countdown and asks the presenter to send the code.
     */
    private void sendCode() {
        String phone = mPhone.getText().toString().trim();
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
            return;
        }
        if (StringUtil.isEmpty(phone) || (!StringUtil.isMobileNumber(phone))) {
            ToastUtils.showLong(getString(R.string.please_input_mobile));
            return;
        }
        // The countdown runs 60000 ms with a tick every 1000 ms, so 60 ticks. It starts before the
        // request is made, so it runs even if sending fails.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mNewLoginCode, 60000L, 1000L, 1);
        countDownTimerUtils.start();
        String requesturl = String.format(getString(R.string.joint_string_and_string), "http://api.store.example/?r=", "sms/user-login");
        Map<String, String> hashMapurl = new HashMap<>();
        hashMapurl.put("phone", phone);
        if (null != mLoginPersenterImpl) {
            mLoginPersenterImpl.getLogiCodeMease(getApplicationContext(), this, requesturl, hashMapurl, R.mipmap.icon_load, getString(R.string.load_login_message));
        }
    }

    /**
     * Handles the presenter's login result. When status is true it stores the token and store
     * data, registers the push alias, saves the user fields, and opens AgreementActivity when
     * storenum is 0 or MainActivity otherwise. A false status shows the server msg.
     */
    @Override
    public void successnewLogin(Context context, Activity activity, StateBean mBaseEntity) {
        if (mBaseEntity.isStatus()) {
            int store_state;
            // A true status must come with non-null data, because the data is used here before
            // saveCurrentUserInfo's own null check.
            StateBean.DataBean mBaseEntityData = mBaseEntity.getData();
            //获取状态值
            store_state = mBaseEntityData.getStore_state();
            String token = mBaseEntityData.getToken();
            if (!StringUtil.isEmpty(token)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_toke", token);
            }
            // Registers the returned mobile number as the push alias for this device.
            JPushInterface.setAlias(BaseApplication.getContext(), 123445678, mBaseEntityData.getMobile());
            SharedPreferenceUtil.getInstance(getApplicationContext()).putInt("store_state", store_state);
            if (!StringUtil.isEmpty(token)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_toke", token);
            }
            saveCurrentUserInfo(mBaseEntity);
            int storenum = mBaseEntityData.getStorenum();
            // storenum is saved before navigation, so the opened screen can read it from
            // preferences.
            SharedPreferenceUtil.getInstance(getApplicationContext()).putInt("storenum", storenum);
            if (storenum == 0) {
                //协议ACTIVITY
                nextActivity(AgreementActivity.class);
            } else {
                //首页ACTIVITY
                nextActivity(MainActivity.class);
            }

        } else {
            ToastUtils.showLong(mBaseEntity.getMsg());
        }
    }

    /**
     * Shows the presenter's failure message as a long toast.
     */
    @Override
    public void losenewLogin(Context context, Activity activity, String message) {
        ToastUtils.showLong(message);
    }

    /**
     * Shows the server msg after a code request whether or not its status is true. The countdown
     * is already running either way.
     */
    @Override
    public void successCodeMessage(Context context, Activity activity, CodeMessageBean mBaseEntity) {
        ToastUtils.showLong(mBaseEntity.getMsg());
    }

    @Override
    public void loseCodeMessage(Context context, Activity activity, String message) {
        ToastUtils.showLong(message);
    }

    /**
     * 保存当前的用户信息
     */
    private void saveCurrentUserInfo(StateBean baseEntity) {
        // A null data object skips all writes.
        StateBean.DataBean dataBean = baseEntity.getData();
        if (null != dataBean) {
            String mobile = dataBean.getMobile();
            String sid = dataBean.getSid();
            String userSname = dataBean.getUsername();
            // sname is saved under login_usersname, while username goes to login_user_username.
            String manage_name = dataBean.getSname();
            dataBean.getLogin_type();
            String avatar = dataBean.getAvatar();
            String uid = dataBean.getUid();
            String point_ison = dataBean.getPoint_ison();
            String cash_amount = dataBean.getCash_amount();
            dataBean.getStore_state();
            // Each value is written only when non-empty, so an empty field from the server leaves
            // any earlier stored value under that key in place.
            if (!StringUtil.isEmpty(mobile)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_phone", mobile);
            }
            if (!StringUtil.isEmpty(avatar)) {
                SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_imager", avatar);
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

    /**
     * Checked shows the password as plain text, and unchecked masks it again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setCursorVisible(true);
            // Moves the cursor to the end, because changing the transformation method can reset
            // the selection.
            etPassword.setSelection(etPassword.getText().length());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().length());
        }
    }
}
