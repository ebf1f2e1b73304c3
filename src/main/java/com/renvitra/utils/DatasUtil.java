package com.renvitra.utils;

import com.renvitra.base.BaseApplication;
import com.renvitra.shop.bean.FavortItem;
import com.renvitra.shop.bean.User;

/**
 * 朋友圈的本地数据: the logged-in user who likes and comments
 */
public class DatasUtil {

    private static User curUser;

    /**
     * Reads the current user from the saved login before the circle loads; the items themselves
     * come from the server.
     */
    public static void createCircleDatas() {
        curUser = readCurUser();
    }

    /**
     * A like by the current user.
     */
    public static FavortItem createCurUserFavortItem() {
        if (curUser == null) {
            curUser = readCurUser();
        }
        FavortItem item = new FavortItem();
        item.setUser(curUser);
        return item;
    }

    private static User readCurUser() {
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(BaseApplication.getContext());
        return new User(prefs.getString("login_user_username", ""), prefs.getString("login_usersname", ""),
                prefs.getString("login_user_imager", ""));
    }
}
