/*
 * Logs the current account out of the chat client as soon as the screen sets up its listeners,
 * then wipes the stored login keys and deletes the push alias set by LoginActivity. The logout
 * starts without any tap. Both buttons and the Back key clear the activities tracked by
 * BaseApplication through removeALLActivity_; login again then opens LoginActivity, exit finishes
 * this screen, and Back ends the process.
 */
package com.renvitra.shop.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.BaseActivity;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.utils.SharedPreferenceUtil;

public class LoginAginActiviy extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_agin;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListener() {
        setOnClick(findViewById(R.id.tv_exit));
        setOnClick(findViewById(R.id.tv_login_agin));

        // Logout runs before the user chooses to log in again or exit, so either choice finds the
        // stored login already clearing.
        DemoHelper.getInstance().logout(false,new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Clears the phone, remember-me flag, token, username, sid, shop name,
                        // avatar and uid keys, so the next LoginActivity shows no pre-filled
                        // phone.
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_phone");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_id");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_login");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_toke");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_username");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_sid");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_usersname");

                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_user_imager");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_uid");

                        // Passes the same number as the setAlias call in
                        // LoginActivity.loginHuanxin, unbinding push from the old mobile.
                        JPushInterface.deleteAlias(BaseApplication.getContext(),123445678);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                // the saved login is cleared as on a logout that succeeded
                onSuccess();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_agin:
                // Clears the tracked activities before starting a fresh LoginActivity.
                BaseApplication app = (BaseApplication) getApplication();
                app.removeALLActivity_();
                Intent login = new Intent();
                login.setClass(LoginAginActiviy.this, LoginActivity.class);
                startActivity(login);
                break;
            case R.id.tv_exit:
                BaseApplication exit = (BaseApplication) getApplication();
                exit.removeALLActivity_();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not return to earlier screens: it clears tracked activities and calls
        // System.exit(0), so the super call below runs only for other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication exit = (BaseApplication) getApplication();
            exit.removeALLActivity_();
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }
}
