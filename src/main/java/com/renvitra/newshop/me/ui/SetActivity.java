/*
 * Hosts a two-page tabbed screen for configuring a store's activities. Each page is a
 * GoodsMsmCommFragment that receives a "tag" argument equal to its position plus one, together
 * with the store_id read from the launching intent. The titles array sets both the number of pages
 * and their tab labels. The XTabLayout is bound to the ViewPager after the adapter is set, so its
 * tabs mirror the adapter's titles.
 */
package com.renvitra.newshop.me.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;

/**
 * The overridden methods are hooks of SuperBaseActivity: the layout id, view setup, listener
 * wiring and status bar styling.
 */
public class SetActivity extends SuperBaseActivity {
    private ViewPager                                               viewPager;
    private XTabLayout                                              tabLayout;
    /**
     * Adding an entry here adds a page, because getCount and getPageTitle both read this array;
     * the new page's fragment gets tag = index + 1.
     */
    private String[]                                                titles = {"折扣活动", "满减活动"};
    private FragmentPagerAdapter                                    myFragmentPagerAdater;
    private android.support.v4.app.Fragment                         mFragment;
    private LinearLayout                                            mLineBack;
    private RelativeLayout                                        mIvBack;
    private TextView                                            mTvAck;
    private TextView                                            mTvOther;
    private String mStore_id;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_management;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // The launching intent must carry extras containing "store_id", because getExtras()
        // returns null when no extras were put.
        mStore_id = getIntent().getExtras().getString("store_id");
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tab_layout);
        mLineBack = findViewById(R.id.line_back);
        mTvAck = findViewById(R.id.tv_ack);
        mTvAck.setText("活动设置");
        mTvOther = findViewById(R.id.tv_other);
        // The right-hand header text is hidden on this screen, even though it is still styled and
        // given a click listener below.
        mTvOther.setVisibility(View.GONE);
        int color = getBaseContext().getResources().getColor(R.color.centiment_date_selected_color);
        mTvOther.setTextColor(color);
        FragmentManager fragmentManager = getSupportFragmentManager();
        viewPager.setAdapter(myFragmentPagerAdater = new FragmentPagerAdapter(fragmentManager) {

            @Override
            public CharSequence getPageTitle(int position) {
                // Position is always 0 or 1 here because getCount equals titles.length, so the
                // modulo never wraps. For example, position 1 gives the second title.
                return titles[position % titles.length];
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment stored for that
                // position. Position 0 builds a fragment with tag 1, and position 1 builds one
                // with tag 2.
                GoodsMsmCommFragment f = new GoodsMsmCommFragment();
                Bundle args = new Bundle();
                args.putInt("tag", position+1);
                args.putString("store_id",mStore_id);
                f.setArguments(args);
                return f;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }

            // Leaving this empty skips the base class's detach, so a page's fragment stays
            // attached once created, even after the user swipes away from it.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // setupWithViewPager creates the tabs from getPageTitle, so it must run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A selected tab moves the pager to the page at the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setComponentListener() {
        mLineBack.setOnClickListener(this);
        mTvOther.setOnClickListener(this);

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
    protected void setCurrentStatusBarColor() {
        // Colours the status bar with a fixed hex value; fitsSystemWindows keeps the content below
        // the bar.
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }
}
