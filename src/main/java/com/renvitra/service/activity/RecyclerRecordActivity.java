/*
 * Shows the withdrawal records in three swipeable tabs, one for each record status. The tab row is
 * built from the pager, so the titles array controls both the tab labels and the page count. Each
 * page is a RecordClassifyFragment that receives its status code as the "status" argument, so one
 * fragment class serves all three lists.
 */
package com.renvitra.service.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.fragment.RecordClassifyFragment;
import com.renvitra.shop.R;

//鼓励金提现记录
public class RecyclerRecordActivity extends SuperBaseActivity{
    private LinearLayout line_back;
    private TextView tv_ack;
    private ViewPager viewPager;
    private FragmentPagerAdapter myFragmentPagerAdater;
    private XTabLayout tabLayout;
    /**
     * The order of the titles must match the positions in getItem: the under-review tab gets
     * status 0, the rejected tab gets -1, and the successful tab gets 1.
     */
    private String[] titles = {"审核中","驳回", "成功"};

    @Override
    public int getLayoutResId() {
        return R.layout.viewpag_service;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        tv_ack = (TextView) findView(R.id.tv_ack);
        tv_ack.setTextColor(Color.parseColor("#FFFFFF"));
        tv_ack.setText("提现记录");
        ((ImageView) findView(R.id.img_back)).setImageResource(R.mipmap.ic_fanhui);

        viewPager = (ViewPager) findView(R.id.viewpager);
        tabLayout = (XTabLayout) findView(R.id.tablayout);
        FragmentManager fm=getSupportFragmentManager();
        myFragmentPagerAdater=new FragmentPagerAdapter(fm) {
            @Override
            public CharSequence getPageTitle(int position) {
                // Position is always in the range 0–2 here, so the modulo just returns the title
                // at that index.
                return titles[position % titles.length];
            }

            @Override
            public Fragment getItem(int position) {
                // A new fragment is created only when the pager asks for a page. Its list is
                // chosen only by the "status" argument set below.
                RecordClassifyFragment rcf = RecordClassifyFragment.newInstance();
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        //status值为0
                        bundle.putInt("status", 0);
                        rcf.setArguments(bundle);
                        break;
                    case 1:
                        //status值为-1
                        bundle.putInt("status", -1);
                        rcf.setArguments(bundle);
                        break;
                    case 2:
                        //status值为1
                        bundle.putInt("status", 1);
                        rcf.setArguments(bundle);
                        break;
                }
                return rcf;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        viewPager.setAdapter(myFragmentPagerAdater);
        // Creates one tab per page, labelled from getPageTitle, and keeps tab selection and page
        // swipes in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(1);//设置标题等分
    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.line_back:
                finish();
                break;
        }
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }

}
