/*
 * Supplies empty onTabUnselected and onTabReselected, so a subclass only writes onTabSelected;
 * unselect and reselect events are ignored.
 */
package com.renvitra.newshop.widgets;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

/**
 * 底部导航选中回调：只需实现onTabSelected
 */
public abstract class BaseBottomNavigationBar implements BottomNavigationBar.OnTabSelectedListener {

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }
}
