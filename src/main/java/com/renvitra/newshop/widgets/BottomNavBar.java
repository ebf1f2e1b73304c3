/*
 * Builds a fixed bottom bar with four tabs (home, shops, nearby people, me), using blue for active
 * and normal text color for inactive, and starts with tab 0 selected. All constructors chain into
 * the three-argument one, so initview runs once for each instance. The shop tab carries a text
 * badge, which checkmessum and checkMsgBadge show or hide.
 */
package com.renvitra.newshop.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.renvitra.shop.R;

/**
 * 主页底部导航按钮
 */
public class BottomNavBar extends BottomNavigationBar {
    private BottomNavigationItem homeItem;
    private BottomNavigationItem mAnnexItem;
    private BottomNavigationItem userItem;
    private BottomNavigationItem categoryItem;

    public BottomNavBar(Context context) {
        this(context, null);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /*初始化控件*/
        initview();
    }

    private void initview() {
        homeItem = new BottomNavigationItem(R.mipmap.ic_main_ys, "首页")
                .setInactiveIconResource(R.mipmap.ic_main_ws)
                .setActiveColorResource(R.color.common_blue)
                .setInActiveColorResource(R.color.text_normal);
        categoryItem = new BottomNavigationItem(R.mipmap.ic_dianpu_ys, "商铺")
                .setInactiveIconResource(R.mipmap.ic_dianpu_ws)
                .setActiveColorResource(R.color.common_blue)
                .setInActiveColorResource(R.color.text_normal);
        // The badge is attached only to the shop tab; both check methods work on this single
        // instance.
        mCartBadge = new TextBadgeItem();
        categoryItem.setBadgeItem(mCartBadge);
        mAnnexItem = new BottomNavigationItem(R.mipmap.ic_djdr_ys, "附近的人")
                .setInactiveIconResource(R.mipmap.ic_djdr_ws)
                .setActiveColorResource(R.color.common_blue)
                .setInActiveColorResource(R.color.text_normal);
        userItem = new BottomNavigationItem(R.mipmap.ic_wo_ys, "我的")
                .setInactiveIconResource(R.mipmap.ic_wo_ws)
                .setActiveColorResource(R.color.common_blue)
                .setInActiveColorResource(R.color.text_normal);
        // Fixed mode gives the four tabs equal width with their labels shown, and a static
        // background keeps the bar color from changing when the selection changes.
        setMode(BottomNavigationBar.MODE_FIXED);
        setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        setBarBackgroundColor(R.color.white);
        // initialise comes last because it builds the tabs from the items and settings added
        // before it.
        addItem(homeItem)
                .addItem(categoryItem)
                .addItem(mAnnexItem)
                .addItem(userItem)
                .setFirstSelectedPosition(0)
                .initialise();
    }

    private TextBadgeItem mCartBadge;

    /**
     * 检测消息
     */
    public void checkmessum(int count) {
        // Zero hides the badge; any other count, including a negative one, is shown as its decimal
        // text, so 3 shows "3".
        if (count == 0) {
            mCartBadge.hide();
        } else {
            mCartBadge.show();
            mCartBadge.setText("" + count);
        }
    }

    /**
     * 检测消息
     */
    public void checkMsgBadge(Boolean isVisiable) {
        // Comparing the Boolean with true unboxes it, so a null argument throws
        // NullPointerException; show keeps whatever text was set last.
        if (isVisiable == true) {
            mCartBadge.show();
        } else {
            mCartBadge.hide();
        }
    }
}
