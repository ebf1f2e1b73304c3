/*
 * Hosts the store's goods management screen: a ViewPager with two fixed tabs, each a
 * GoodsMsmFragment. Each fragment is created with its pager position as type and the store id from
 * the launching intent. The add button sets GoodsMsmFragment.tag and opens SetActivity for a
 * result. When that screen returns, the pager jumps back to the first tab, and the first fragment
 * to resume reloads its list.
 */
package com.renvitra.newshop.me.ui;

import android.content.Intent;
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

public class ManagemenActivity extends SuperBaseActivity {
    /**
     * Tab titles. Their count sets the number of pages, and page i is titled titles[i].
     */
    private String[] titles = new String[]{"在线", "已下线"};
    private ViewPager viewPager;
    private XTabLayout tabLayout;
    private FragmentPagerAdapter myFragmentPagerAdater;
    private LinearLayout mLineBack;
    private RelativeLayout mIvBack;
    private TextView mTvAck;
    private TextView mTvOther;
    private String mStore_id;
    private Fragment mFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_management;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // When the extra is absent this is null, and the fragments then skip every load because
        // they check for an empty store id.
        mStore_id=getIntent().getStringExtra("store_id");
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tab_layout);
        mLineBack = findViewById(R.id.line_back);
        mTvAck = (TextView) findViewById(R.id.tv_ack);
        mTvAck.setText("活动管理");
        mTvOther = (TextView) findViewById(R.id.tv_other);
        mTvOther.setVisibility(View.VISIBLE);
        mTvOther.setText("添加");
        int textcolor = getBaseContext().getResources().getColor(R.color.centiment_date_selected_color);
        mTvOther.setTextColor(textcolor);

        FragmentManager fragmentManager = getSupportFragmentManager();
        myFragmentPagerAdater = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public CharSequence getPageTitle(int position) {
                // With getCount equal to titles.length the modulo never wraps, so positions 0 and
                // 1 map straight to their titles.
                return titles[position % titles.length];
            }

            @Override
            public Fragment getItem(int position) {
                // Called only when the pager has no fragment for this position yet. The position
                // becomes the fragment's type, so page 0 shows the edit bar and page 1 hides it.
                GoodsMsmFragment myFragment = new GoodsMsmFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tag", position);
                bundle.putString("store_id", mStore_id);
                myFragment.setArguments(bundle);
                return myFragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }

            // Left empty, so the base class's detach never runs and a page scrolled out of range
            // keeps its fragment and view.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }


        };
        viewPager.setAdapter(myFragmentPagerAdater);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // Switches the pager when a tab is picked. Reselecting or leaving a tab does nothing.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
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
            case R.id.tv_other:
                // Set before launching so that, on return, the first GoodsMsmFragment to resume
                // reloads its data.
                GoodsMsmFragment.tag=true;
                Intent intent = new Intent(this, SetActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("store_id", mStore_id);
                intent.putExtras(bundle);
                startActivityForResult(intent,1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored, so any return moves the pager back to the first
        // tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor("#4E8CE9")     //修改状态栏颜色，支持字符串颜色和资源文件颜色
                .fitsSystemWindows(true)
                .init();
    }
}
