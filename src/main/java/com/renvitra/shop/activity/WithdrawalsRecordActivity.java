/*
 * Shows withdrawal records split into three tabs for audit, rejected and paid, each a fragment in
 * a ViewPager tied to a SlidingTabLayout. initializeOperation sets the title and builds the pages,
 * and the tab titles come from a string array resource. This activity registers itself as the
 * page-change listener, but those callbacks do nothing. The back arrow closes the screen.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.PaymentProfilePageAdapter;
import com.renvitra.shop.fragment.AuditFragment;
import com.renvitra.shop.fragment.PaymentSuccessFragment;
import com.renvitra.shop.fragment.RejectFragment;

/**
 * 提现记录
 */
public class WithdrawalsRecordActivity extends SuperBaseActivity implements ViewPager.OnPageChangeListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private PaymentProfilePageAdapter mPageAdapter;
    private AuditFragment mAuditFragment;
    private RejectFragment mRejectFragment;
    private PaymentSuccessFragment mPaymentSuccessFragment;
    private Fragment[] mFragments;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdrawal_reaord;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvRight = (TextView) findView(R.id.tv_right);
        mSlidingTabLayout = (SlidingTabLayout) findView(R.id.toolbar_slitab);
        mViewPager = (ViewPager) findView(R.id.order_view_pager);

    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("提现记录");
        initFragment();
    }


    //提现记录各状态fragment初始化
    private void initFragment() {
        // The titles are handed to the adapter together with the fragments, so the array entries
        // must follow the same order as mFragments: audit, reject, then payment success.
        String[] companyTitle = getResources().getStringArray(R.array.data_analysis_withdrwals);
        // Each fragment, the array and the adapter are created only while still null, so a
        // repeated call reuses the same instances, while setting the adapter and binding the tabs
        // happen on every call.
        if (mAuditFragment == null) mAuditFragment = AuditFragment.newInstance();
        if (mRejectFragment == null) mRejectFragment = RejectFragment.newInstance();
        if (mPaymentSuccessFragment == null) mPaymentSuccessFragment = PaymentSuccessFragment.newInstance();
        if (mFragments == null)
            mFragments = new Fragment[]{mAuditFragment, mRejectFragment, mPaymentSuccessFragment};
        if (mPageAdapter == null)
            mPageAdapter = new PaymentProfilePageAdapter(getSupportFragmentManager(), mFragments, companyTitle);
        mViewPager.setAdapter(mPageAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        // This activity is registered as the page listener, but its three page callbacks are
        // empty.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // White status bar with a dark font; 0.2f is passed to ImmersionBar along with the
        // dark-font flag.
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
