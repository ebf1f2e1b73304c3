/*
 * Validates a customer phone number and a whole-number amount entered on a cashier screen, with a
 * back button that closes it. Views are bound in initViews, titled in initTop and wired in
 * initListener, and each invalid case ends in a toast.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.shop.R;
import com.renvitra.shop.base.BaseActivity;

public class CashierActivity extends BaseActivity implements View.OnClickListener{

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private EditText etPhone;
    private EditText etMoney;
    private Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cashier);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvRight = (TextView) findView(R.id.tv_right);
        etPhone = (EditText) findView(R.id.cashier_et_phone);
        etMoney = (EditText) findView(R.id.cashier_et_money);
        btnConfirm = (Button) findView(R.id.cashier_btn_confirm);
    }

    @Override
    public void initTop() {
        tvTitle.setText("收银");
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.cashier_btn_confirm:
                // Only the length is checked, so any 11 characters pass; any other length shows
                // the phone error toast.
                if(etPhone.getText().toString().length() == 11){
                    if(etMoney.getText().toString().length() == 0){
                        ToastUtils.showShort("金额输入有误，请检查！");
                        return;
                    }
                    int iMoney;
                    // parseInt rejects decimals, non-digit text and values beyond int range, such
                    // as 12.5 or 99999999999, and each gives the same amount error as an empty
                    // field.
                    try {
                        iMoney = Integer.parseInt(etMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("金额输入有误，请检查！");
                        return;
                    }
                    // Zero or negative amounts such as 0 or -5 are rejected; a positive amount
                    // with an 11-character phone ends the handler with no toast.
                    if(iMoney <= 0){
                        ToastUtils.showShort("金额输入有误，请检查！");
                    }
                }else {
                    ToastUtils.showShort("手机号码输入有误，请检查！");
                }

                break;
        }
    }
}
