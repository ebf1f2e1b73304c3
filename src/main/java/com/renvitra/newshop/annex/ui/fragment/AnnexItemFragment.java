/*
 * Builds a two-tab screen: a TabLayout whose tabs are linked to a ViewPager that pages between a
 * HotspotFrament and a NearbyUserFrament. The pages and their titles are kept in parallel in
 * mListFragment and mTitle, so each index pairs one page with one title. The screen also turns on
 * the immersion status bar and colours it for this page.
 */
package com.renvitra.newshop.annex.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.CancelLoadFragment;
import com.renvitra.newshop.MainActivity;
import com.renvitra.shop.R;

import java.util.ArrayList;

/**
 * 附件的人
 */
public class AnnexItemFragment extends CancelLoadFragment {
    private TabLayout mTabLayout; //用来放标签
    private ViewPager mViewPager; //用来放内容

    private ArrayList<Fragment> mListFragment;

    /**
     * Tab titles by page index; getPageTitle wraps the index with modulo, so a page count larger
     * than this array reuses titles from the start.
     */
    String[] mTitle = new String[]{"热点", "用户"};

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_annex;
    }

    public static AnnexItemFragment newInstance() {
        return new AnnexItemFragment();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        // The content view must be set before initView, which finds its child views through
        // mContentView.
        setLoadContentView(mActivity, container);
        initView();
    }

    private void initView() {
        mTabLayout = mContentView.findViewById(R.id.annex_tab_layout);
        mViewPager = mContentView.findViewById(R.id.annex_viewpager);
        mListFragment = new ArrayList<>();
        HotspotFrament HotspotFrament = new HotspotFrament();
        NearbyUserFrament NearbyUserFrament = new NearbyUserFrament();
        mListFragment.add(HotspotFrament);
        mListFragment.add(NearbyUserFrament);
        // The cast requires the host activity to be MainActivity, otherwise it throws
        // ClassCastException; the pager adapter is then given the activity's fragment manager.
        MainActivity activity = (MainActivity) getActivity();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

        mViewPager.setAdapter(new FragmentPagerAdapter(supportFragmentManager) {
            @Override
            public int getCount() {
                return mListFragment != null ? mListFragment.size() : 0;
            }

            @Override
            public Fragment getItem(int position) {
                return mListFragment != null ? mListFragment.get(position) : null;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // With two titles, position 3 maps to 3 % 2 = 1, the second title.
                return mTitle != null ? mTitle[position % mTitle.length] : "";
            }
        });
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        mTabLayout.setSelectedTabIndicatorHeight(4);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set before this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Selecting a tab moves the pager to the page with the same index.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#4e8ce9").fitsSystemWindows(true).init();
    }
}
