/*
 * Shows an HTML page in a WebView, either the user agreement (extra TAG 1) or the about-us page
 * (TAG 2), as chosen by the launching intent. initializeComponent reads the tag, sets the title
 * and asks the presenter to fetch content for a store id. The presenter answers through setData,
 * which picks one list item by tag and loads its HTML, or through success/error, which hide the
 * progress bar and toast the message.
 */
package com.renvitra.newshop.me.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.me.model.bean.AgreementBean;
import com.renvitra.newshop.me.persenter.AgreementPersenter;
import com.renvitra.newshop.me.view.IActivityadd;
import com.renvitra.shop.R;

import java.util.List;

public class AgreementActivity extends RequestBaseActivity<IActivityadd, AgreementPersenter> implements IActivityadd<AgreementBean.DataBean.ActivityBean> {
    private LinearLayout mLineBack;
    private TextView mTvOther;
    private TextView mTvAck;
    private  WebView mTvAgreement;
    private AgreementPersenter mAgreementPersenter;
    private int mTag=0;
    private String mStore_id;
    private ProgressBar mPb_jiazai;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_agreements;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
               mLineBack = findViewById(R.id.line_back);
               mTvAck = findViewById(R.id.tv_ack);
               mTvOther = findViewById(R.id.tv_other);
               mTvAgreement = findViewById(R.id.tv_agreement);
               mPb_jiazai = findView(R.id.pb_jiazai);
               // getExtras() must be non-null here. A missing TAG reads as 0, which leaves the
               // title unchanged and makes setData load nothing.
               mTag = getIntent().getExtras().getInt("TAG");
               mStore_id = "15274927078054750000";
               if (mTag == 1) {
                    mTvAck.setText("用户协议");
               } else if(mTag == 2){
                    mTvAck.setText("关于我们");
               }

           //访问网络。
        if (!TextUtils.isEmpty(mStore_id)){
            // mAgreementPersenter is only assigned in createPresenter, so that method must have
            // run before this line.
            mAgreementPersenter.http(mStore_id);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                onBackPressed();
                finish();
                break;
        }
    }
    @Override
    public void setComponentListener() {
        super.setComponentListener();
        mLineBack.setOnClickListener(this);

    }

    @Override
    protected AgreementPersenter createPresenter() {
        if(mAgreementPersenter==null){
            mAgreementPersenter=new AgreementPersenter(this);
        }
        return mAgreementPersenter;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    public void success(String msg) {
        mPb_jiazai.setVisibility(View.GONE);
        Toast.makeText(getBaseContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void error(String msg) {
        mPb_jiazai.setVisibility(View.GONE);
        Toast.makeText(getBaseContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setData(List<AgreementBean.DataBean.ActivityBean> list) {
        // The list's order decides the page: tag 1 shows item 1 and tag 2 shows item 0, so tag 1
        // needs at least two items. A null base URL means relative links in the HTML have no site
        // to resolve against.
        if (mTag==1){
            mTvAgreement.loadDataWithBaseURL(null, list.get(1).getContent(), "text/html", "UTF-8",null);
        }else if(mTag==2){
            mTvAgreement.loadDataWithBaseURL(null, list.get(0).getContent(), "text/html", "UTF-8",null);
        }
        // The progress bar is hidden for every tag, including tags that load nothing.
        mPb_jiazai.setVisibility(View.GONE);
    }
    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor("#4E8CE9")
                .fitsSystemWindows(true)
                .init();
    }
}
