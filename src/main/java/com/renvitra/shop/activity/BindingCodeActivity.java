/*
 * Binds an eight-character table card number to the logged-in store account after SMS
 * verification. During setup, the login phone stored in shared preferences is read and shown
 * masked. Tapping the get-code label starts a countdown on that label and posts the phone to the
 * SMS endpoint. Confirm checks that the verification code has 6 characters and the card number has
 * 8. It then posts the store id, phone, code and the card number with a "PD" prefix to the binding
 * endpoint, and closes the screen when the server reports success.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.CodeBean;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.CountDownTimerUtils;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class BindingCodeActivity extends SuperBaseActivity {


    private ImageView ivBack;
    private TextView tvTitle;
    private TextView etPhone;
    private ClearEditText etCode;
    private TextView tvGetCode;
    private Button btnConfirm;
    /**
     * Second input, holding the table card number; etCode holds the SMS verification code even
     * though its id comes from a forget-password layout.
     */
    private ClearEditText code;
    /**
     * Login phone read once in initializeComponent; bangdate sends this copy, while bangCode reads
     * the preference again on every request.
     */
    private String pohone;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bing_code;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        etPhone = (TextView) findView(R.id.forget_password_et_phone);
        etCode = (ClearEditText) findView(R.id.forget_password_et_code);
        tvGetCode = (TextView) findView(R.id.forget_password_tv_get_code);
        btnConfirm = (Button) findView(R.id.forget_password_btn_confirm);
        code = (ClearEditText) findView(R.id.et_code);

        // Falls back to an empty string when no phone is stored, in which case the phone label
        // keeps its layout text.
        pohone = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_user_phone", "");

        if (!StringUtil.isEmpty(pohone)) {
            // Keeps the first three characters and everything from index 7 on, hiding indexes 3 to
            // 6: 12345678901 becomes 123****8901.
            final String maskNumber = pohone.substring(0, 3) + "****" + pohone.substring(7, pohone.length());
            etPhone.setText(maskNumber);
        }

    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("绑定台卡编号");
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);

    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();  //解决状态栏和布局重叠问题
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.forget_password_tv_get_code:
                // A new timer bound to the get-code label is created and started on every tap,
                // before bangCode runs its network check, so it runs whether or not the request is
                // sent.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils
                        (tvGetCode, 60000, 1000, 1);
                countDownTimerUtils.start();
                bangCode();
                break;
            case R.id.forget_password_btn_confirm:
                // Only lengths are checked: the SMS code must be exactly 6 characters and the card
                // number exactly 8; the code is checked first, so a wrong code hides a wrong card
                // number.
                if (etCode.getText().length() == 6) {
                    if(code.getText().length()==8){
                        // The verification code goes first and the card number second, matching
                        // the parameter order of bangdate.
                        bangdate(etCode.getText().toString(), code.getText().toString());
                    }else{
                        ToastUtils.showShort("请输入8位的台卡编号");
                    }
                } else {
                    ToastUtils.showShort("请输入正确的验证码");
                }

                break;
        }
    }

    /**
     * 绑定台卡编号验证码
     **/
    private void bangCode() {
        //获得手机号
        String pohone = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_user_phone", "");
        //联网请求数据
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            // Without a connection nothing is sent and only the network hint toast is shown.
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
        } else {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("phone", pohone);

            // The reply is parsed into CodeBean, and its status picks between the sent and failed
            // toasts.
            OkHttpGoUtil.getInstance().postRequestAndLoadDialog("https://api.storefront.example/?r=sms/user-taima",
                    hashMap, BindingCodeActivity.this, R.mipmap.icon_load, getString(R.string.load_login_message),
                    CodeBean.class, new OkHttpCallBack<CodeBean>() {
                        @Override
                        public void onResponse(CodeBean getTextCodeBean) {
                            // A null bean shows nothing; a bean with status false reports that
                            // sending failed.
                            if (null != getTextCodeBean) {
                                if (getTextCodeBean.isStatus()) {
                                    ToastUtils.showShort("发送成功");
                                } else {
                                    ToastUtils.showShort("发送失败");
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(String msg) {
                            ToastUtils.showShort(msg);
                        }

                        // An empty response is ignored here, while bangdate treats it as a failed
                        // binding.
                        @Override
                        public void onResponseNull(String error) {

                        }
                    });
        }
    }

    /*
     * 绑定台卡编号
     * */
    private void bangdate(String verifyCode, String code) {
        //联网请求数据
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
        } else {

            Map<String, String> hashMap = new HashMap<>();

            // store_id comes from getUserId_2, and phone is the field read during setup rather
            // than a fresh preference read.
            hashMap.put("store_id", getUserId_2());
            hashMap.put("phone", pohone);
            hashMap.put("yzm", verifyCode);
            // The entered 8 characters are sent with a "PD" prefix: 12345678 goes out as
            // PD12345678.
            hashMap.put("taima", "PD" + code);

            OkHttpGoUtil.getInstance().postRequestAndLoadDialog("https://api.storefront.example/?r=business/bd-taima",
                    hashMap, BindingCodeActivity.this, R.mipmap.icon_load, getString(R.string.load_login_message),
                    StateBean.class, new OkHttpCallBack<StateBean>() {

                        @Override
                        public void onResponse(StateBean forGetPasswordBean) {
                            if (null != forGetPasswordBean) {

                                // Success shows the server message and closes the screen; failure
                                // shows the message and keeps the inputs for another try.
                                if (forGetPasswordBean.isStatus()) {
                                    ToastUtils.showShort(forGetPasswordBean.getMsg());
                                    finish();
                                } else {
                                    ToastUtils.showShort(forGetPasswordBean.getMsg());
                                }
                            }
                        }

                        // Network errors and empty responses both show the same fixed failure
                        // toast, and the detail passed in is dropped.
                        @Override
                        public void onErrorResponse(String msg) {
                            ToastUtils.showShort("绑定失败");
                        }

                        @Override
                        public void onResponseNull(String error) {
                            ToastUtils.showShort("绑定失败");
                        }
                    });
        }
    }
}
