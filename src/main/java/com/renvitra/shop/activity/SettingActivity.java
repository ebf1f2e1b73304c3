/*
 * Runs the account settings screen, which shows the cached login name, phone and avatar and sends
 * each tapped row to another screen, a dialer, a payment-code lookup or logout. Profile data comes
 * only from SharedPreferences keys with an empty-string default, so a missing key leaves the
 * layout's own content in place. The collect-payment row posts the store id and branches on the
 * returned status: it opens the code screen or offers to bind one. Logout goes through the chat
 * helper's callback, and only its success path clears the stored login keys and returns to the
 * login screen.
 */
package com.renvitra.shop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.EMCallBack;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.shop.chat.SettingChatActivity;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.CommomDialog;
import com.renvitra.view.GlideCircleTransform;

import java.util.HashMap;
import java.util.Map;

/**
 * One onClick handles every clickable view here and switches on the view id, so a new clickable
 * row needs both a listener registration and a case.
 */
public class SettingActivity extends SuperBaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle,tvRight;
    private Button btnExitLogin;
    private LinearLayout layoutCallPhone;
    private LinearLayout userMes;
    private LinearLayout modifyLoginPaws;
    private LinearLayout helpCenter;
    private TextView userName;
    private TextView usercore;
    private ImageView imageview;
    private LinearLayout MeBill;
    private LinearLayout mLltSetChat;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    /**
     * Resolves every view into its field, and setComponentListener depends on these fields being
     * set. The chat-settings row gets its listener here instead of in setComponentListener.
     */
    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvRight = (TextView) findView(R.id.tv_right);
        btnExitLogin = (Button) findView(R.id.setting_btn_exit_login);
        layoutCallPhone = (LinearLayout) findView(R.id.setting_layout_call_phone);
        userMes = (LinearLayout) findView(R.id.ll_usermes);
        // Two lookups share this line: the login-password row and the help-center row.
        modifyLoginPaws = (LinearLayout) findView(R.id.ll_modifyLoginPaws); helpCenter = (LinearLayout) findView(R.id.ll_helpCenter);
        userName = (TextView) findView(R.id.tv_user_name);
        usercore = (TextView) findView(R.id.tv_user_core);
        imageview = (ImageView) findView(R.id.image_head_view);
        MeBill = (LinearLayout) findView(R.id.ll_me_bill);
        mLltSetChat = (LinearLayout) findView(R.id.llt_chat_setting);
        mLltSetChat.setOnClickListener(this);
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("设置");
        // Each read defaults to "", so a user with no saved name, phone or avatar gets the
        // empty-check paths below.
        String userSname = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_usersname", "");
        String username = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_user_phone", "");
        String imgaer = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_user_imager", "");
        if (!StringUtil.isEmpty(imgaer)) {
            RequestManager manager = Glide.with(this);
            // The check is a plain substring test, so any value containing "http" is used as is. A
            // stored value like "u/1.png" has the image host prefixed before loading.
            if(!imgaer.contains("http")){
                imgaer = "http://img.storefront.example/"+imgaer;
            }
            // Glide crops the image to a circle, shows the default icon until the load finishes
            // and caches both source and transformed bitmaps on disk.
            manager.load(imgaer)
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.mipmap.ic_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageview);
        }

        // Only non-empty values overwrite the text views, so the layout's default text stays when
        // nothing is stored.
        if (!StringUtil.isEmpty(userSname)) {
            userName.setText(userSname);
        }
        if (!StringUtil.isEmpty(username)) {
            usercore.setText(username);
        }
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        btnExitLogin.setOnClickListener(this);
        layoutCallPhone.setOnClickListener(this);
        userMes.setOnClickListener(this);
        modifyLoginPaws.setOnClickListener(this);
        helpCenter.setOnClickListener(this);
        MeBill.setOnClickListener(this);
    }

    /**
     * Reloads the avatar every time the screen comes back to the front, so an avatar value stored
     * while another screen was showing is picked up. It uses the same prefix rule as the first
     * load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String imgaer = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_user_imager", "");
        if (!StringUtil.isEmpty(imgaer)) {
            RequestManager manager = Glide.with(this);
            if(!imgaer.contains("http")){
                imgaer = "http://img.storefront.example/"+imgaer;
            }
            manager.load(imgaer).transform(new GlideCircleTransform(this))
                    .placeholder(R.mipmap.ic_default)
                    .transform(new GlideCircleTransform(this))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageview);
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Makes the content fit below the system bars and colors the status bar from the
        // black_text color resource.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_usermes:
                nextActivity(UserMessageActivity.class);
                break;
            case R.id.ll_modifyLoginPaws:
                nextActivity(ModificationRegisterActivity.class);
                break;
            case R.id.setting_layout_call_phone:
                // Opens the dialer with this fixed number instead of placing the call directly.
                call("01234567890");
                break;
            // The help-center row starts the payment-code lookup, not a separate help screen.
            case R.id.ll_helpCenter:
                lookCode();
                break;
            case R.id.ll_me_bill:
                nextActivity(MeBillActivity.class);
                break;
            case R.id.llt_chat_setting://设置聊天
                nextActivity(SettingChatActivity.class);
                break;
            // The logout prompt asks "are you sure you want to exit?". Only a confirm runs logout
            // and dismisses the dialog. Any exception thrown while starting logout is printed and
            // the dialog is still dismissed.
            case R.id.setting_btn_exit_login:
                new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            try {
                                logoutCurrentUserOperation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    }
                }).setTitle("你确定要退出吗？")
                        .show();
                break;
        }
    }

    /**
     * Prompts that no collection account is bound yet, and on confirm opens BindingCodeActivity.
     * Declining leaves the dialog to CommomDialog's own handling.
     */
    private void NoCode() {
        new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    try {
                        nextActivity(BindingCodeActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            }
        }).setTitle("你还未绑定收款,是否去绑定")
                .show();
    }

    /**
     * Posts store_id from getUserId_2() while a loading dialog is shown, and parses the reply into
     * StateBean. It runs only from the help-center row.
     */
    private void lookCode() {
        final Map<String, String> hashMap = new HashMap<>();
        hashMap.put("store_id", getUserId_2());
        OkHttpGoUtil.getInstance().postRequestAndLoadDialog("http://api.storefront.example/?r=business/store-taima", hashMap,
                this, R.mipmap.icon_load, getString(R.string.load_login_message), StateBean.class, new OkHttpCallBack<StateBean>() {
                    @Override
                    public void onResponse(StateBean stateBean) {
                        // A null bean ends the request silently, with no toast and no navigation.
                        if (stateBean != null) {
                            if (stateBean.isStatus()) {//已绑定收款码
                                Intent intent = new Intent(SettingActivity.this, MeCodeActivity.class);
                                // The getTaima value of the response data is handed to
                                // MeCodeActivity under the "code" extra.
                                intent.putExtra("code", stateBean.getData().getTaima());
                                startActivity(intent);
                            } else {//未绑定收款码
                                NoCode();
                            }
                        }
                    }

                    // A transport error and an empty response both show the same network-error
                    // toast.
                    @Override
                    public void onErrorResponse(String msg) {
                        ToastUtils.showShort("网络错误!");
                    }

                    @Override
                    public void onResponseNull(String error) {
                        ToastUtils.showShort("网络错误!");
                    }
                });
    }

    /**
     * Logs out of chat first and clears local login state only if that succeeds, so a failed
     * logout leaves the user fully signed in on this device.
     */
    private void logoutCurrentUserOperation() {
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Removes nine login keys, including the three this screen reads. A key missed
                // here would survive into the next login.
                SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_phone");
                SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_id");
                SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_login");
                SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_toke");
                SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_username");
                SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_sid");
                SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_usersname");
                SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_imager");
                SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_uid");
                // Removes the push alias for this device. The int is the JPush request sequence
                // number that comes back with the result callback.
                JPushInterface.deleteAlias(BaseApplication.getContext(),123445678);
                // The chat callbacks may run off the main thread, so the toast and navigation are
                // posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.showShort("退出登录成功");
                        // Clears the activity stack held by the base class before opening the
                        // login screen, so back cannot return to screens from the signed-in
                        // session.
                        removeALLActivity();
                        nextActivity(NewLoginActivity.class);
                    }
                });
            }

            // Progress updates are ignored, and the only feedback is the final toast.
            @Override
            public void onProgress(int progress, String status) {

            }

            // On failure nothing is removed, and the user sees a logout-failed toast and stays on
            // this screen.
            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.showShort("退出登录失败");
                    }
                });
            }
        });

    }

    /**
     * ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
     * NEW_TASK launches the dialer in its own task.
     */
    private void call(String phone) {
        Intent callPhoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                + phone));
        callPhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callPhoneIntent);
    }
}
