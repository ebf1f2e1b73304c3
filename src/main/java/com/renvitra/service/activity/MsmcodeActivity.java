/*
 * Handles the SMS-code step of a password reset. While the countdown timer runs, it keeps the
 * resend label unclickable. After the timer ends, tapping the label requests a new code for the
 * same phone, and the timer restarts only when the server reports success. Completing the code
 * view forwards the code and phone to the next screen.
 */
package com.renvitra.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.bean.Msmbean;
import com.renvitra.service.utils.SecurityCodeView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;

/**
 * Shows the phone number passed in, runs a 60-second wait message, after which the label sends the
 * code again, and opens InputPassword once the full code is entered.
 */
public class MsmcodeActivity extends SuperBaseActivity implements SecurityCodeView.InputCompleteListener {


    private LinearLayout line_back;

    private TextView mTv_phone;

    private SecurityCodeView mEt_sc;

    private String mPhone;

    private TextView mTv_gotv;

    private TimeCount time;//60秒消息

    @Override
    public int getLayoutResId() {
        return R.layout.activity_msm_code;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {

        line_back = (LinearLayout) findView(R.id.line_back);//返回

        mTv_phone = (TextView) findView(R.id.tv_phone);//显示手机号码
        mEt_sc = (SecurityCodeView) findView(R.id.et_sc);

        mTv_gotv = (TextView) findView(R.id.tv_gotv);//倒计时
        mPhone = getIntent().getStringExtra("phone");

        // 60000 ms in total with 1000 ms ticks, so the label updates about once a second for a
        // minute. The timer starts as soon as the screen is set up.
        time = new TimeCount(60000, 1000);

        mTv_phone.setText(mPhone);
        time.start();
    }

    @Override
    public void inputComplete() {
        Intent intent = new Intent(this, InputPassword.class);
        // The entered code travels under the key "msmPhone" and the phone number under "Phone".
        intent.putExtra("msmPhone", mEt_sc.getEditContent());
        intent.putExtra("Phone", mPhone);
        startActivity(intent);
    }

    @Override
    public void deleteContent(boolean isDelete) {

    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        mTv_gotv.setOnClickListener(this);
        mEt_sc.setInputCompleteListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_gotv://重新获取
                // login_type is fixed at 2, and the phone is appended directly into the query
                // string.
                OkGo.<Msmbean>get("http://service.example/?r=sms/manage-reset-password" + "&login_type="+2 +"&" + "phone=" + mPhone)
                    .execute(new DialogCallback<Msmbean>(this, Msmbean.class) {
                        @Override
                        public void onSuccess(Response<Msmbean> response) {
                            Msmbean body = response.body();
                            if (body != null) {
                                // The timer restarts only on success. On failure the label stays
                                // clickable so the user can retry at once. The server message is
                                // shown in both cases.
                                if (body.isStatus()) {
                                    time.start();
                                }
                                Toast.makeText(MsmcodeActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<Msmbean> response) {
                            super.onError(response);
                            Toast.makeText(MsmcodeActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                break;
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#FFFFFF").fitsSystemWindows(true).init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from updating views after the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Each tick disables the label again and shows whole seconds left by integer division.
            // For example, 59400 ms left shows 59.
            mTv_gotv.setClickable(false);//防止重复点击
            mTv_gotv.setText("接收短信大约需要" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the label so a tap sends the resend request in onClick.
            mTv_gotv.setText("重新获取");
            mTv_gotv.setClickable(true);
        }
    }
}
