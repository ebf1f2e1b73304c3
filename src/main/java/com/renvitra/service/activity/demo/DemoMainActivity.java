/*
 * Builds a screen with a swipeable pager of DemoFragment pages and a tab strip whose labels come
 * from the titles array. onCreate inflates the layout, looks up the three views, attaches an
 * anonymous FragmentPagerAdapter to the pager, then binds the tab strip to the pager so tab count
 * and labels follow getCount and getPageTitle. Each fragment the adapter creates is also appended
 * to mList, which is the only state the adapter shares with the activity.
 */
package com.renvitra.service.activity.demo;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.renvitra.shop.R;

import java.util.ArrayList;
import java.util.List;

public class DemoMainActivity extends AppCompatActivity {
    XTabLayout tabLayout;
    AppBarLayout appbar;
    ViewPager viewpager;

    List<DemoFragment> mList = new ArrayList<>();
    private DemoFragment mDemoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mains);

        tabLayout = (XTabLayout) findViewById(R.id.tabLayout);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        FragmentPagerAdapter fpa = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps any position inside the array; with two titles, position 3 maps
                // to index 1.
                return titles[position % titles.length];
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager holds no
                // fragment for that position, so mList grows once per newly created page rather
                // than once per swipe.
                DemoFragment rcf = DemoFragment.newInstance(position);
                mList.add(rcf);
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
                // pages are kept; nothing is destroyed
            }
        };
        viewpager.setAdapter(fpa);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(1);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            list.add(i + "");
        }

        // The pager creates its pages during layout, which has not run yet inside onCreate, so
        // this typically logs a size of 0.
        Log.i("520it", "mList:" + mList.size());
    }

    /**
     * The field initializer runs before onCreate, so titles is filled by the time the adapter
     * reads it; its length of 2 sets the page count.
     */
    private String[] titles = {"审核中", "驳回"};

}
