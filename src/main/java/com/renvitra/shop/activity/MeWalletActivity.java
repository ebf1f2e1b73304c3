/*
 * Shows the user's wallet balance and links to the balance detail and withdrawal screens. The
 * balance comes from two sources. onStart shows the value cached under "cash_amount", which the
 * withdrawal screen updates. initializeOperation requests the current amount from the server and
 * overwrites the text when it arrives.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.EncouragingBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包页面
 */

public class MeWalletActivity extends SuperBaseActivity{

    private ImageView mivback;
    private TextView mTitle;
    private RelativeLayout mWalletMe;
    private RelativeLayout mMeBill;
    private TextView mWalletValue;
    /**
     * Cached balance read in onStart; the network response uses its own local variable and updates
     * neither this field nor the cache.
     */
    private String cash_amount;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_me_wallet;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mivback = (ImageView) findView(R.id.iv_back);
        mTitle=(TextView)findView(R.id.tv_title);
        mWalletValue=(TextView)findView(R.id.tv_wallet_value);
        mWalletMe=(RelativeLayout)findView(R.id.rl_wallet_me);
        mMeBill=(RelativeLayout)findView(R.id.rlayout_me_bill);
        mTitle.setText("我的钱包");
    }

    @Override
    public void initializeOperation() {
        //获取数据/网络请求
        String member_id = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_uid", "");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "1");
        hashMap.put("pagesize", "1");
        hashMap.put("member_id", member_id);
        hashMap.put("type", "2");
        // Requests one record (page 1, size 1) of type 2 for the logged-in member id; the amount
        // is read from data.amount.cash_amount in the response.
        OkHttpGoUtil.getInstance().getRequest("http://pd.mall.example/?r=excitation/getamount", hashMap, this, EncouragingBean.class, new OkHttpCallBack<EncouragingBean>() {
            @Override
            public void onResponse(EncouragingBean encouragingBean) {
                if (encouragingBean.isStatus()){
                    String cash_amount = encouragingBean.getData().getAmount().getCash_amount();
                    // An empty amount, a false status or a network error leaves whatever text
                    // onStart or the layout already set.
                    if (!StringUtil.isEmpty(cash_amount)){
                        mWalletValue.setText(cash_amount);
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {

            }

            @Override
            public void onResponseNull(String error) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        //判断有数据就直接显示数据
        cash_amount = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("cash_amount", "");
        if (!StringUtil.isEmpty(cash_amount)){
            mWalletValue.setText(cash_amount);
        }
    }
    @Override
    public void setComponentListener() {
        mivback.setOnClickListener(this);
        mWalletMe.setOnClickListener(this);
        mMeBill.setOnClickListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.black_text)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wallet_me: //我的鼓励金
                nextActivity(EncouragingGoldActivity.class);
                break;
            case R.id.rlayout_me_bill: //我的账单
                nextActivity(MeEncouragingActivity.class);
                break;
        }
    }
}
