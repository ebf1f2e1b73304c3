/*
 * Lets a logged-in user withdraw part of a balance to a bank card. The balance comes in through
 * the intent's "money" extra and is kept in mExtra. The card is picked on ServiceBankList, and
 * onActivityResult stores its id in bankId and its number in the card label. Tapping OK runs
 * goWithdrawal to check the amount, then window asks for confirmation, and only then does
 * buyBackMoney post the request. A successful withdrawal ends the screen with result code 1.
 */
package com.renvitra.service.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.bean.MyEncourageMoneyBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.CommomDialog;

/**
 * 我的鼓励金
 */
public class MyEncourageMoneyActivity extends SuperBaseActivity{
    private LinearLayout line_back;
    private TextView tv_ack;
    /**
     * Shows either the chosen card number or the placeholder "选择绑定银行卡". buyBackMoney compares the
     * label against that placeholder to tell whether a card is chosen.
     */
    private TextView mRecyclerTvBank;
    /**
     * The amount text is parsed as an int in goWithdrawal but as a double in buyBackMoney, and it
     * is sent to the server unchanged.
     */
    private EditText mRecyclerEdtMoney;
    private TextView mRecyclerTvSurplusMoney;
    private TextView mRecyclerTvUseMoney;
    private Button mRecyclerBtnOk;
    private TextView mRecyclerTvRecord;
    //剩余鼓励金
    private String mExtra ;
    //银行卡id
    private String bankId ="";
    /**
     * Visible only while the withdrawal request is pending.
     */
    private ProgressBar pb_jiazai;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_encourage;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        ((ImageView) findView(R.id.img_back)).setImageResource(R.mipmap.ic_fanhui);
        tv_ack = (TextView) findView(R.id.tv_ack);
        tv_ack.setText("我的鼓励金");
        tv_ack.setTextColor(Color.parseColor("#FFFFFF"));
        pb_jiazai = (ProgressBar) findView(R.id.pb_jiazai);

        mRecyclerTvBank = (TextView) findView(R.id.recycler_tv_bank);
        mRecyclerEdtMoney = (EditText) findView(R.id.recycler_edt_money);
        mRecyclerTvSurplusMoney = (TextView) findView(R.id.recycler_tv_surplus_money);
        mRecyclerTvUseMoney = (TextView) findView(R.id.recycler_tv_use_money);
        mRecyclerBtnOk = (Button) findView(R.id.recycler_btn_ok);
        mRecyclerTvRecord = (TextView) findView(R.id.recycler_tv_record);
        // If the extra is missing or empty, the label shows "0" but mExtra stays empty;
        // goWithdrawal then reads the balance as 0.
        mExtra = getIntent().getStringExtra("money");
        if(!TextUtils.isEmpty(mExtra)){
            mRecyclerTvSurplusMoney.setText(mExtra);
        } else {
            mRecyclerTvSurplusMoney.setText("0");
        }
    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        mRecyclerTvRecord.setOnClickListener(this);
        mRecyclerBtnOk.setOnClickListener(this);
        mRecyclerTvBank.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.line_back:
                finish();
                break;
            case R.id.recycler_tv_bank:
                // Each of the three network actions checks connectivity first and shows the same
                // toast when offline.
                if (!EaseCommonUtils.isNetWorkConnected(MyEncourageMoneyActivity.this)) {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intents = new Intent(MyEncourageMoneyActivity.this, ServiceBankList.class);
                    // Request code 1. onActivityResult switches on the result code only, so this
                    // request code is never checked.
                    startActivityForResult(intents, 1);
                }
                break;
            case R.id.recycler_btn_ok:
                if (!EaseCommonUtils.isNetWorkConnected(MyEncourageMoneyActivity.this)) {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    goWithdrawal();
                }
                break;
            case R.id.recycler_tv_record:
                if (!EaseCommonUtils.isNetWorkConnected(MyEncourageMoneyActivity.this)) {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    nextActivity(RecyclerRecordActivity.class);
                }
                break;
        }
    }

    /**
     * 提现
     */
    public void goWithdrawal(){
        // Checks run in a fixed order: the balance first, then the 100–5000 range. For example,
        // with a balance of "300", an input of 400 fails the balance check; an input of 80 passes
        // it but fails the minimum; an input of 200 opens the dialog.
        if(!TextUtils.isEmpty(mRecyclerEdtMoney.getText().toString())){
            int inputMoney = Integer.parseInt(mRecyclerEdtMoney.getText().toString());
            // The balance is parsed as a double so a decimal balance such as "250.5" can be
            // compared with the whole-number input.
            Double mExtras = TextUtils.isEmpty(mExtra) ? 0d : Double.parseDouble(mExtra);
            if (inputMoney > mExtras) {
                Toast.makeText(getBaseContext(),"输入数额不能大于剩余鼓励金",Toast.LENGTH_SHORT).show();
            }else {
                if (inputMoney < 100){
                    Toast.makeText(getBaseContext(),"输入数额必须大于100或等于100",Toast.LENGTH_SHORT).show();
                } else if(inputMoney > 5000){
                    Toast.makeText(getBaseContext(),"输入数额必须小于5000或等于5000",Toast.LENGTH_SHORT).show();
                } else if(inputMoney >= 100 && inputMoney <= 5000){//判断金额是否在100-5000之间，
                    window();
                }else{
                    Toast.makeText(getBaseContext(),"输入数额有误",Toast.LENGTH_SHORT).show();
                }
            }
        }else{
            Toast.makeText(getBaseContext(), "请输入数额", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 弹窗提示
     */
    private void window() {
        // The listener acts only on a confirm click: it dismisses the dialog and sends the
        // request. Any other click is ignored here.
        new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    buyBackMoney();//发送请求
                }
            }
        }).setTitle("你确定要提现吗？").show();
    }

    /**
     * 提现请求
     */
    private void buyBackMoney(){
        // The token is read from shared preferences on each withdrawal. An empty token stops here,
        // before any request is made.
        String token = SharedPreferenceUtil.getInstance(this.getApplicationContext()).getString("token", "");
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
        } else {
            String nub = mRecyclerEdtMoney.getText().toString();
            double pe = Double.parseDouble(nub);
            // The lower bound is checked again because this runs from the dialog callback rather
            // than directly from goWithdrawal.
            if (pe >= 100) {//判断提现金额是否大于100，
                // Both checks must pass. bankId is set together with the label when result 1 comes
                // back, and both are reset together for result 2.
                if(!TextUtils.isEmpty(bankId)  && !mRecyclerTvBank.getText().equals("选择绑定银行卡")){
                    // The button stays disabled until one of the two callbacks below runs, so a
                    // second tap can't send a duplicate request while one is pending.
                    pb_jiazai.setVisibility(View.VISIBLE);
                    mRecyclerBtnOk.setEnabled(false);
                    // The token goes in the query string. The amount and card id go as POST form
                    // parameters.
                    PostRequest<MyEncourageMoneyBean> params = OkGo.<MyEncourageMoneyBean>post("http://service.example/?r=manage/withdraw&token=" + token)
                        .params("withdraw_amount", mRecyclerEdtMoney.getText().toString())
                        .params("bank_id", bankId);
                    params.execute(new DialogCallback<MyEncourageMoneyBean>(getApplicationContext(), MyEncourageMoneyBean.class) {
                        @Override
                        public void onSuccess(Response<MyEncourageMoneyBean> response) {
                            mRecyclerBtnOk.setEnabled(true);
                            pb_jiazai.setVisibility(View.GONE);
                            if (response != null) {
                                MyEncourageMoneyBean data = response.body();
                                if (data != null) {
                                    // On success the screen finishes with result code 1 and an
                                    // empty intent, which tells the launching screen that a
                                    // withdrawal went through.
                                    if (data.isStatus()) {
                                        Toast.makeText(MyEncourageMoneyActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent();
                                        setResult(1,intent);
                                        finish();
                                    } else {
                                        Toast.makeText(MyEncourageMoneyActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(MyEncourageMoneyActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(MyEncourageMoneyActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onError(Response<MyEncourageMoneyBean> response) {
                            // The callback's own error handling runs first. Then the button and
                            // progress bar are restored so the user can retry; no toast is shown
                            // here.
                            super.onError(response);
                            pb_jiazai.setVisibility(View.GONE);
                            mRecyclerBtnOk.setEnabled(true);
                        }
                    });
                }else{
                    Toast.makeText(this, "请选择绑定银行卡", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "金额不能小于100", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }

    /**
     * 返回值
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 brings back a chosen card. Result code 2 brings back a list of the cards
        // that still exist.
        switch (resultCode){
            case 1:
                //获取对应的id=1的intent
                if(data != null){
                    // Both extras come from the bank list screen. bankId holds the id that is sent
                    // to the server, and the label shows the card number to the user.
                    String bank_ids = data.getStringExtra("bank_id");
                    String bank_no = data.getStringExtra("bank_no");
                    bankId = bank_ids;
                    mRecyclerTvBank.setText(bank_no);
                }
                break;
            case 2: //判断bankdate的值是否包含bankId，如果是，保持不变，反之，bankId = ""。mRecyclerTvBank.setText()恢复原始值为"选择绑定银行卡"
                if(data != null){
                    String bankdate = data.getStringExtra("bankdate");
                    // bankdate is searched as plain text. If the selected id no longer appears in
                    // it, the selection and label go back to the placeholder so buyBackMoney will
                    // refuse to send.
                    if(!bankdate.contains(bankId)){
                        bankId = "";
                        mRecyclerTvBank.setText("选择绑定银行卡");
                    }
                }else{
                    // Result code 2 with no data clears the selection unconditionally.
                    bankId = "";
                    mRecyclerTvBank.setText("选择绑定银行卡");
                }
                break;
        }
    }
}
