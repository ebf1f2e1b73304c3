/*
 * Runs the add-bank-card screen. Typing 16 or more characters of a card number triggers a lookup
 * that fills in the bank name and logo, the send button asks for an SMS code and starts a
 * countdown on itself, and submit validates the form before posting it. nextBank copies the inputs
 * into fields that serviceHttpBank then reads, so the two must run in that order. The bank name
 * and logo come only from the lookup response, and the login token is read from
 * SharedPreferenceUtil for each request.
 */
package com.renvitra.service.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.ServiceHttpConfig;
import com.renvitra.service.bean.BankInfo;
import com.renvitra.service.bean.SimpleBean2;
import com.renvitra.service.bean.SmsCodeResult;
import com.renvitra.service.utils.BankInfoUtil;
import com.renvitra.service.utils.BaseUtils;
import com.renvitra.service.utils.CountDownButtonHelper;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;

public class AddBankActivity extends SuperBaseActivity {

    private EditText mEdtName,mEdtCardId,mEdtIdentifyId,mEdtPhone,mEdtSmsCode;
    private TextView mBtnSendSCode,mBtnSubmit;
    private ImageView ivLogo;
    /**
     * Shows the bank name returned by the lookup. Its text is read back as bankString and sent as
     * bank_name, so the lookup is the only source of that value.
     */
    private TextView mTvBank;
    private String token;//用户登录token
    /**
     * Snapshots of the inputs taken by nextBank, with phoneString also set by sendMsm. logoString
     * is set only by a successful card lookup and is not among the values checked for emptiness.
     */
    private String nameString,cardString,identifyIdString,bankString,phoneString,smsCodeString,logoString;
    /**
     * Shown while the add-card request is in flight, and hidden again in both its success and
     * error callbacks.
     */
    private ProgressBar pb_jiazai;
    private TextView tv_ack;
    private LinearLayout line_back;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tools_add_bank;
    }

    /**
     * Binds the views by id and sets the header title and back icon. setComponentListener
     * dereferences line_back, both buttons and the card field found here, so they must be bound
     * first.
     */
    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back=(LinearLayout)findView(R.id.line_back);
        tv_ack=(TextView)findView(R.id.tv_ack);
        tv_ack.setTextColor(Color.parseColor("#FFFFFF"));
        tv_ack.setText("添加银行卡");
        mEdtName= (EditText) findView(R.id.addBank_edt_name);
        mEdtCardId= (EditText) findView(R.id.addBank_edt_cardId);
        ivLogo= (ImageView) findView(R.id.addBank_iv_logo);
        mTvBank= (TextView) findView(R.id.addBank_tv_bank_show);
        mEdtIdentifyId= (EditText) findView(R.id.addBank_edt_id);
        mEdtPhone= (EditText) findView(R.id.addBank_edt_phone);
        mEdtSmsCode= (EditText) findView(R.id.addBank_edt_smsCode);
        mBtnSendSCode= (TextView) findView(R.id.addBank_btn_sendSms);
        mBtnSubmit= (TextView) findView(R.id.addBank_btn_submit);
        pb_jiazai = (ProgressBar) findView(R.id.pb_jiazai);
        final ImageView img_fanhui=(ImageView)findView(R.id.img_back);
        img_fanhui.setImageResource(R.mipmap.ic_fanhui);
    }

    @Override
    public void setComponentListener() {
        // The activity itself is the click listener, and onClick dispatches on the view id.
        line_back.setOnClickListener(this);
        mBtnSendSCode.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mEdtCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit once the text has at least 16 characters. Typing a 19-digit
                // number therefore sends lookups at 16, 17, 18 and 19 characters, and whichever
                // response arrives last sets the bank shown. Deleting below 16 stops further
                // lookups.
                int min = 16;
                int length = s.toString().length();
                System.out.println("####min "+min);
                System.out.println("####length "+length);
                if (length >= min) {
                    getBankCardInfo(s.toString());
                }
            }
        });
    }

    /**
     * Looks up the bank for a card number; the parameter holds the number, not a name. It uses a
     * locally read token that shadows the token field. With no token, it only shows a login prompt
     * and changes nothing.
     */
    private void getBankCardInfo(String bankName) {
        String token = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("token","");
        if(TextUtils.isEmpty(token)){
            Toast.makeText(getApplicationContext(),"请先登录！",Toast.LENGTH_SHORT).show();
        }else {
            // Both values are appended as raw query text after the route, each joined with '&'.
            OkGo.<BankInfo>get(ServiceHttpConfig.GETBANKINFO+"&token="+token+"&bankCard="+bankName)
                .execute(new DialogCallback<BankInfo>(this,BankInfo.class) {
                    @Override
                    public void onSuccess(Response<BankInfo> response) {
                        if(response!=null){
                            BankInfo bankInfo=response.body();
                            if(bankInfo!=null){
                                // When data is present, the logo loads with a placeholder shown
                                // until it arrives, and the bank name and logo URL are kept for
                                // submission. Without data, the bank text is emptied, which makes
                                // serviceHttpBank refuse to submit.
                                if(bankInfo.getData()!=null) {
                                    Glide.with(AddBankActivity.this)
                                            .load(bankInfo.getData().getLogo())
                                            .placeholder(R.mipmap.logo1)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(ivLogo);
                                    ivLogo.setVisibility(View.VISIBLE);
                                    mTvBank.setText(bankInfo.getData().getBank());
                                    logoString = bankInfo.getData().getLogo();
                                }else {
                                    mTvBank.setText("");
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<BankInfo> response) {
                        super.onError(response);
                    }
                });
        }
    }

    @Override
    public void onClick(View v) {
        // Both network actions check connectivity first and return with a toast when offline, so
        // no request and no countdown starts.
        switch (v.getId()){
            case R.id.addBank_btn_sendSms:
                if (!EaseCommonUtils.isNetWorkConnected(this)) {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendMsm();
                break;

            case R.id.addBank_btn_submit:
                if (!EaseCommonUtils.isNetWorkConnected(this)) {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                nextBank();
                break;
            case R.id.line_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the token and copies every input into fields, then checks the card number before the
     * ID number. Only the first failing check is reported, and serviceHttpBank runs only when both
     * checks pass.
     */
    public void nextBank(){
        token = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("token","");

            nameString=mEdtName.getText().toString();
            cardString=mEdtCardId.getText().toString();
            identifyIdString=mEdtIdentifyId.getText().toString();
            bankString=mTvBank.getText().toString();

            phoneString=mEdtPhone.getText().toString();
            smsCodeString=mEdtSmsCode.getText().toString();

            if(!BankInfoUtil.isCheckBankCard(cardString)){
                Toast.makeText(this,"银行卡不正确，请检查！",Toast.LENGTH_SHORT).show();
            }else {
                if(!BankInfoUtil.isLegalId(identifyIdString)){
                    Toast.makeText(this,"请填写正确身份证号码",Toast.LENGTH_SHORT).show();
                }else {
                    serviceHttpBank();
                }
            }

    }

    public void serviceHttpBank(){
        // Refuses to submit when no lookup has filled in a bank, which shows as empty text or as
        // the fixed prompt string compared here.
        if(TextUtils.isEmpty(bankString)||bankString.equals("输入卡号后自动判断")){
            Toast.makeText(getBaseContext(),"未识别出卡号",Toast.LENGTH_SHORT).show();
        }else {
            // All six user-entered or looked-up values must be non-empty, while logoString is not
            // part of this check.
            if(!TextUtils.isEmpty(nameString)&&!TextUtils.isEmpty(cardString)&&!TextUtils.isEmpty(identifyIdString)
                    &&!TextUtils.isEmpty(bankString)&&!TextUtils.isEmpty(phoneString)&&!TextUtils.isEmpty(smsCodeString)){
                pb_jiazai.setVisibility(View.VISIBLE);
                // The token goes straight onto SERVICE, which ends in '&token=', and the form
                // values are sent as POST parameters.
                OkGo.<SimpleBean2>post(ServiceHttpConfig.SERVICE+token)
                        .params("phone_num", phoneString)
                        .params("acct_name", nameString)
                        .params("acct_pan", cardString)
                        .params("code", smsCodeString)
                        .params("bank_name", bankString)
                        .params("bank_logo", logoString)
                        .params("bank_owner_no", identifyIdString)
                        .execute(new DialogCallback<SimpleBean2>(this,SimpleBean2.class) {
                            @Override
                            public void onSuccess(Response<SimpleBean2> response) {
                                pb_jiazai.setVisibility(View.GONE);
                                if(response!=null){
                                    SimpleBean2 simpleBean2=response.body();
                                    if(simpleBean2!=null){
                                        // Only a true status closes the screen, and both outcomes
                                        // show the server's own message.
                                        if(simpleBean2.isStatus()){
                                           finish();
                                            Toast.makeText(AddBankActivity.this,simpleBean2.getMsg(),Toast.LENGTH_SHORT).show();
                                        }else {
                                            Toast.makeText(AddBankActivity.this,simpleBean2.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(AddBankActivity.this,"添加失败",Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(AddBankActivity.this,"添加失败",Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Response<SimpleBean2> response) {
                                super.onError(response);
                                pb_jiazai.setVisibility(View.GONE);
                                Toast.makeText(AddBankActivity.this,"添加失败",Toast.LENGTH_SHORT).show();
                            }
                        });
            }else {
                Toast.makeText(this,"请正确填写信息",Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Requires a non-empty phone number that passes BaseUtils.isMobile. The countdown starts
     * before the code request is posted, so the button counts down even if the request then fails.
     */
    public void sendMsm(){
        phoneString=mEdtPhone.getText().toString();
        if(!TextUtils.isEmpty(phoneString)){
            if(!BaseUtils.isMobile(phoneString)){
                Toast.makeText(this,"手机号格式不正确",Toast.LENGTH_SHORT).show();
            }else {

                loadSmsCode();

                OkGo.<SmsCodeResult>post(ServiceHttpConfig.USER_BANK_CARD)
                        .params("phone", phoneString)
                        .execute(new DialogCallback<SmsCodeResult>(this,SmsCodeResult.class) {
                            @Override
                            public void onSuccess(Response<SmsCodeResult> response) {
                                if(response!=null){
                                    SmsCodeResult smsCodeResult = response.body();
                                    if(smsCodeResult!=null){
                                        // Success and failure show the same thing, the server's
                                        // msg. Only a missing response or body gets the generic
                                        // failure text.
                                        if(smsCodeResult.getIsSuccess()){
                                            Toast.makeText(AddBankActivity.this,smsCodeResult.getMsg(),Toast.LENGTH_SHORT).show();
                                        }else {
                                            Toast.makeText(AddBankActivity.this,smsCodeResult.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                    }else{
                                        Toast.makeText(AddBankActivity.this,"获取失败",Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(AddBankActivity.this,"获取失败",Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Response<SmsCodeResult> response) {
                                super.onError(response);
                                Toast.makeText(AddBankActivity.this,"获取失败",Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        }else {
            Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each call creates a new CountDownButtonHelper on the send button with the arguments 60 and 1
     * and starts it. When it finishes, the button text is set to a retry label.
     */
    private void loadSmsCode() {
        //读秒实体类
        CountDownButtonHelper mHelper = new CountDownButtonHelper(mBtnSendSCode, "倒计时", 60, 1);
        mHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                mBtnSendSCode.setText("重新获取");
            }
        });
        mHelper.start();

    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Colours the status bar with a fixed value and turns on fitsSystemWindows so the layout
        // is laid out below the status bar.
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }
}
