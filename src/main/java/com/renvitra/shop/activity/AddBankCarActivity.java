/*
 * Screen for binding a bank card. It collects the name, card number, phone, SMS code and ID
 * number, and a utility ties the next button to those five fields. Typing a card number that
 * passes StringUtil.isCheckBankCard sends a lookup that fills the bank label and keeps the bank
 * image in bankimage. Tapping the verification text with a valid 11-digit mobile number starts a
 * 60-second countdown and posts an SMS request. Tapping next posts every field, plus the label and
 * image from the last successful lookup, to the add endpoint with the saved token, and closes the
 * screen on success.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.BingbankCardBean;
import com.renvitra.shop.bean.ManageIntegralBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.BtnToEditListenerUtils;
import com.renvitra.utils.CountDownTimerUtils;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.ListenerTextWatcher;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

//绑定银行卡页面
public class AddBankCarActivity extends SuperBaseActivity {
    private ClearEditText mCarName, mCarCode, mCarPhone,mPhoneCode,mCarSfz;
    /**
     * mBankcar is a TextView filled by the card lookup, not by typing; its text is later submitted
     * as bank_name.
     */
    private TextView mBankcar, mVerifcation;
    private TextView mTitle;
    private Button mNextStep;
    private ImageView mivback;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_addbankcar;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {

        mivback= (ImageView) findView(R.id.iv_back);
        mTitle= (TextView) findView(R.id.tv_title);

        mCarName= (ClearEditText) findView(R.id.clet_car_name);
        mCarCode= (ClearEditText) findView(R.id.clet_car_code);
        mBankcar= (TextView) findView(R.id.clet_car_bankcar);
        mCarPhone= (ClearEditText) findView(R.id.clet_car_phone);
        mPhoneCode= (ClearEditText) findView(R.id.clet_car_phone_code);
        mVerifcation= (TextView) findView(R.id.tv_Verification);
        mNextStep= (Button) findView(R.id.tv_next_step);
        mCarSfz= (ClearEditText) findView(R.id.clet_car_sfz);
        // The button is linked to the five typed fields only; mBankcar is not registered, so the
        // lookup result is not part of this link.
        BtnToEditListenerUtils.getInstance().setBtn(mNextStep)
                .addEditView(mCarName).addEditView(mCarCode)
                .addEditView(mCarPhone).addEditView(mPhoneCode)
                .addEditView(mCarSfz)
                .build();
        mTitle.setText("添加银行卡");
    }

    @Override
    public void setComponentListener() {
        mivback.setOnClickListener(this);
        mNextStep.setOnClickListener(this);
        mVerifcation.setOnClickListener(this);
        // Runs on every change. Each time the whole text passes the card check, a new lookup is
        // sent, so a number that grows through several valid lengths can send more than one
        // request, and the last response to arrive sets the label.
        mCarCode.addTextChangedListener(new ListenerTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                if (!StringUtil.isEmpty(s1)){
                    if (StringUtil.isCheckBankCard(s1)){
                        initbankCard(s1);
                    }
                }
            }

        });
    }

    /**
     * 获取银行卡信息
     * @param bankCard
     */
    private void initbankCard(String bankCard) {
        // When offline, a toast is shown and no request is sent.
        Map<String, String> map = new HashMap<>();
        map.put("bankCard", bankCard);
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
        }else {
            OkHttpGoUtil.getInstance().getRequest("http://api.service.example/?r=business-bank/get-card-info", map, this, BingbankCardBean.class,
                    new OkHttpCallBack<BingbankCardBean>() {
                @Override
                public void onResponse(BingbankCardBean msg) {
                    if (msg!=null){
                        // The catch covers failures such as a null data object; the exception is
                        // printed and the label keeps its previous text.
                        try {
                            if (msg.isStatus()){
                                BingbankCardBean.DataBean data = msg.getData();
                                String bankname = data.getBankname();
                                String cardprefixnum = data.getCardprefixnum();
                                // For example, bankname "ABC" and cardprefixnum "6222" give
                                // "ABC(6222)". This whole string, prefix included, is what
                                // initdata submits as bank_name.
                                mBankcar.setText(bankname+"("+cardprefixnum+")");
                                // Kept for initdata's bank_logo; it keeps the value from the most
                                // recent successful lookup.
                                bankimage = data.getBankimage();
                            }else {
                                ToastUtils.showLong(msg.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onErrorResponse(String error) {
                    ToastUtils.showLong("网络异常..");
                }

                @Override
                public void onResponseNull(String all) {
                    ToastUtils.showLong("网络异常..");
                }
            });
        }
    }


    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar .fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).flymeOSStatusBarFontColor(R.color.transparent).init();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_Verification://获取手机验证码
                // Both the 11-character length and the mobile-number check must pass. The
                // countdown starts before initmes runs, so it also runs when initmes finds no
                // network and sends nothing.
                if (mCarPhone.getText().length() == 11 && StringUtil.isMobileNumber(mCarPhone.getText().toString().trim())) {
                    // Counts down 60000 ms in 1000 ms ticks on the verification text view.
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mVerifcation, 60000, 1000,1);
                    countDownTimerUtils.start();
                    initmes(mCarPhone.getText().toString().trim());

                }else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.tv_next_step://下一步
                initdata();

                break;
            case R.id.iv_back://返回
                finish();

                break;
        }
    }

    /**
     * Null until a card lookup succeeds, and put into the request map as it is.
     */
    private String bankimage;
    /**
     * 提交绑定银行卡
     */
    private void initdata() {
        // Values are read trimmed and sent without further checks here; the bank label is whatever
        // mBankcar currently shows.
        String carcode=mCarCode.getText().toString().trim();
        String name=mCarName.getText().toString().trim();
        String bancar=mBankcar.getText().toString().trim();
        String phone=mCarPhone.getText().toString().trim();
        String code=mPhoneCode.getText().toString().trim();
        String carSfz=mCarSfz.getText().toString().trim();

        Map<String, String> map = new HashMap<>();
        map.put("acct_pan", carcode);//银行卡号
        map.put("acct_name", name);//真实姓名
        map.put("phone_num", phone);//银行卡手机号
        map.put("code", code);//短信验证码
        map.put("bank_owner_no", carSfz);//身份证号
        // is_receive_card and sub_bank_code are always sent as the fixed string "0".
        map.put("is_receive_card", "0");
        map.put("sub_bank_code", "0");//银行卡开户行代码
        map.put("bank_name", bancar);//银行卡归属银行
        map.put("bank_logo", bankimage);//银行卡归属银行图标

        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
        }else {
            // The token is read under "login_user_toke" (empty if absent) and appended to the URL
            // query, not put into the map.
            String toke = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_toke", "");
            OkHttpGoUtil.getInstance().postRequestAndLoadDialog("http://api.service.example/?r=business-bank/add&token=" + toke, map, this, R.mipmap.icon_load,
                    getString(R.string.load_login_message), ManageIntegralBean.class,
                    new OkHttpCallBack<ManageIntegralBean>() {
                @Override
                public void onResponse(ManageIntegralBean msg) {
                    if (msg!=null){
                        // On success the server message is shown and the screen closes. On failure
                        // only the message is shown, and a null body does nothing.
                        if (msg.isStatus()){
                            ToastUtils.showShort(msg.getMsg());
                            finish();
                        }else {
                            ToastUtils.showShort(msg.getMsg());
                        }
                    }
                }
                @Override
                public void onErrorResponse(String error) {
                    ToastUtils.showLong("网络异常..");
                }
                @Override
                public void onResponseNull(String all) {
                    ToastUtils.showLong("网络异常..");
                }
            });
        }
    }




    /**
     * The parameter holds the phone number, sent as "phone". Errors show the raw error text, and a
     * null response is ignored without any message.
     */
    private void initmes(String code) {
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
        }else {
            Map<String, String> map = new HashMap<>();
            map.put("phone", code);

            OkHttpGoUtil.getInstance().postRequestAndLoadDialog("http://api.service.example/?r=sms/user-bank-card", map, this, R.mipmap.icon_load,
                    getString(R.string.load_login_message), ManageIntegralBean.class,
                    new OkHttpCallBack<ManageIntegralBean>() {
                @Override
                public void onResponse(ManageIntegralBean msg) {
                    if (msg!=null){
                        if (msg.isStatus()){
                            ToastUtils.showShort(msg.getMsg());
                        }else {
                            ToastUtils.showShort(msg.getMsg());
                        }
                    }
                }
                @Override
                public void onErrorResponse(String error) {
                    ToastUtils.showShort(error);
                }
                @Override
                public void onResponseNull(String all) {
                }
            });
        }
    }
}
