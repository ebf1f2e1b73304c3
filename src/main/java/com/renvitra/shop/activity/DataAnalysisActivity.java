/*
 * Shows store data analysis as tabbed pages: consumption, member and marketing fragments in a
 * ViewPager, with a SlidingTabLayout strip above it. Tab titles come from a string array resource
 * and are given to PaymentProfilePageAdapter along with the fragments. initFragment builds the
 * fragments, the array and the adapter only when they are still null, then binds the pager and the
 * tab strip. The page-change callbacks the activity registers do nothing.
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
import com.renvitra.shop.fragment.ComprehensiveFragment;
import com.renvitra.shop.fragment.ConsumptionFragment;
import com.renvitra.shop.fragment.MarketingFragment;
import com.renvitra.shop.fragment.MemberFragment;

public class DataAnalysisActivity extends SuperBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ImageView ivBack;

    private TextView tvTitle;

    private TextView tvRight, tvtvype;

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;

    private PaymentProfilePageAdapter mPageAdapter;

    /**
     * Fragment
     */
    private ComprehensiveFragment mComprehensiveFragment; //综合

    private MemberFragment mMemberFragment; //会员

    private MarketingFragment mMarketingFragment; //营销

    private ConsumptionFragment mConsumptionFragment; //消费

    /**
     * Order in this array sets the tab order: consumption, member, marketing.
     */
    private Fragment[] mFragments;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_data_analysis;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack = findView(R.id.iv_back);
        tvTitle = findView(R.id.tv_title);
        tvRight = findView(R.id.tv_right);
        mSlidingTabLayout = findView(R.id.toolbar_slitab);
        mViewPager = findView(R.id.order_view_pager);
        tvtvype = getViewById(R.id.tv_type);

    }

    /**
     * Returns this activity instance.
     */
    public DataAnalysisActivity get() {
        return this;
    }


    @Override
    public void initializeOperation() {
        tvTitle.setText("数据分析");
        initFragment();
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        // The registered page-change callbacks below are empty, so page changes need no handling
        // here.
        mViewPager.addOnPageChangeListener(this);

    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    private void initFragment() {
        // Titles are passed to the adapter alongside mFragments, which has three entries in a
        // fixed order.
        String[] companyTitle = getResources().getStringArray(R.array.data_analysis_indent);

        if (mConsumptionFragment == null) {
            mConsumptionFragment = ConsumptionFragment.newInstance();
        }

        if (mMemberFragment == null) {
            mMemberFragment = MemberFragment.newInstance();
        }

        if (mMarketingFragment == null) {
            mMarketingFragment = MarketingFragment.newInstance();
        }

        if (mFragments == null) {
            mFragments = new Fragment[]{mConsumptionFragment, mMemberFragment, mMarketingFragment};
        }

        // The null checks keep initFragment from building a second set of fragments or a second
        // adapter if it runs again.
        if (mPageAdapter == null) {
            mPageAdapter = new PaymentProfilePageAdapter(getSupportFragmentManager(), mFragments, companyTitle);
        }

        mViewPager.setAdapter(mPageAdapter);

        // Bound after setAdapter because the tab strip builds its tabs from the pager's adapter.
        mSlidingTabLayout.setViewPager(mViewPager);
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
