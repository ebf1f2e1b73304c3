/*
 * Hosts the app's four main screens as fragments stacked in one container and switches between
 * them from a bottom navigation bar. initializeComponent runs setup in a fixed order: it finds the
 * nav bar view, creates or recovers the fragments into mStack, attaches the tab listener, shows
 * the first screen and registers a custom push-notification layout. Switching hides every fragment
 * in mStack and shows the one at the tapped index, so tab positions and mStack order must agree.
 * The back key needs a second press within two seconds before all activities are removed.
 */
package com.renvitra.newshop;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.annex.ui.fragment.AnnexItemFragment;
import com.renvitra.newshop.home.ui.HomeFragment;
import com.renvitra.newshop.me.ui.MeFragment;
import com.renvitra.newshop.shops.ui.fragment.ShopsFragment;
import com.renvitra.newshop.widgets.BaseBottomNavigationBar;
import com.renvitra.newshop.widgets.BottomNavBar;
import com.renvitra.shop.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SuperBaseActivity {
    /**
     * Last tab index chosen in the nav bar; written to the saved-state bundle under the key
     * "position".
     */
    private int currentPosition;
    private DownloadBuilder builder;
    private HomeFragment mHomeFragment;
    private ShopsFragment mShopsFragment;
    private AnnexItemFragment mAnnexItemFragment;
    private MeFragment mMeFragment;
    private BottomNavBar mBottomNavBar;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
     * the first press always gives a gap over 2000 and shows the prompt.
     */
    private long exitTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // initView must run before initBottomNav, which uses mBottomNavBar, and initFragment must
        // run before changeFragment, which indexes mStack.
        initView();
        initFragment();
        initBottomNav();
        changeFragment(0);
        setStyleBasic();
    }

    /**
     * Fragments in tab order, index 0 to 3; the add order in initFragment decides which screen
     * each tab position shows.
     */
    private List<Fragment> mStack = new ArrayList<>();

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putInt("position", currentPosition);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    private void initView() {
        mBottomNavBar = findView(R.id.bb_mBottomNavBar);
        mBottomNavBar.checkmessum(0);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).
                flymeOSStatusBarFontColor(R.color.transparent).init();
    }

    private void setStyleBasic() {
        // Registers a custom notification layout with JPush under builder id 2, using icon, title
        // and text view ids from the com.gxz R class and the app icon drawable.
        CustomPushNotificationBuilder builder = new
                CustomPushNotificationBuilder(this, R.layout.customer_notitfication_layout,
                com.gxz.R.id.icon, com.gxz.R.id.title, com.gxz.R.id.text);
        builder.layoutIconDrawable = R.drawable.app_log;
        builder.developerArg0 = "developerArg2";
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    private void initFragment() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager may already hold these fragments, so looking them
        // up by tag reuses them instead of adding duplicates to the container; both branches
        // append to mStack, so it ends with four entries in the same order either way.
        mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("首页");
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.newInstance("首页");
            // Each tag here must match the one used in the findFragmentByTag lookup above.
            transaction.add(R.id.mContaier, mHomeFragment, "首页");
            mStack.add(mHomeFragment);
        } else {
            mStack.add(mHomeFragment);
        }
        mShopsFragment = (ShopsFragment) getSupportFragmentManager().findFragmentByTag("商铺");
        if (mShopsFragment == null) {
            mShopsFragment = ShopsFragment.newInstance("商铺");
            transaction.add(R.id.mContaier, mShopsFragment, "商铺");
            mStack.add(mShopsFragment);
        } else {
            mStack.add(mShopsFragment);
        }
        mAnnexItemFragment = (AnnexItemFragment) getSupportFragmentManager().findFragmentByTag("附件的人");
        if (mAnnexItemFragment == null) {
            mAnnexItemFragment = AnnexItemFragment.newInstance();
            transaction.add(R.id.mContaier, mAnnexItemFragment, "附件的人");
            mStack.add(mAnnexItemFragment);
        } else {
            mStack.add(mAnnexItemFragment);
        }
        mMeFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("我的");
        if (mMeFragment == null) {
            mMeFragment = MeFragment.newInstance("我的");
            transaction.add(R.id.mContaier, mMeFragment, "我的");
            mStack.add(mMeFragment);
        } else {
            mStack.add(mMeFragment);
        }
        // One commit adds all newly created fragments together; commits run in the order they were
        // made, so the hide/show transaction from changeFragment runs after these adds.
        transaction.commit();
        changeFragment(0);
    }

    private void initBottomNav() {

        mBottomNavBar.setTabSelectedListener(new BaseBottomNavigationBar() {
            @Override
            public void onTabSelected(int position) {
                // The field is set before switching so a later state save records the newly chosen
                // tab.
                currentPosition = position;
                changeFragment(position);
            }
        });
        mBottomNavBar.checkMsgBadge(false);
    }

    private void changeFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding all four and then showing one leaves exactly one screen visible whatever was
        // shown before; for example position 2 hides all and shows mAnnexItemFragment, while a
        // position outside 0 to 3 makes mStack.get throw IndexOutOfBoundsException.
        for (Fragment f : mStack) {
            ft.hide(f);
        }
        ft.show(mStack.get(position));
        ft.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Only the key-down of BACK is consumed here; every other key event goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms with exitTime 9000 gives a gap of 1000, not over 2000,
            // so all activities are removed; a press at 12000 gives 3000, so the prompt shows
            // again and exitTime is reset.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                removeALLActivity();
            }
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
}
