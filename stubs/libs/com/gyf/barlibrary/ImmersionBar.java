// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): sets the status bar colour and font shade of an activity.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private Integer statusBarColor;
    private Boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** A colour resource. */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarColor(String color) {
        statusBarColor = Color.parseColor(color);
        return this;
    }

    /** color mixed with transform by alpha (0 keeps color). */
    public ImmersionBar statusBarColor(String color, String transform, float alpha) {
        int from = Color.parseColor(color);
        int to = Color.parseColor(transform);
        statusBarColor = Color.argb(mix(Color.alpha(from), Color.alpha(to), alpha), mix(Color.red(from), Color.red(to), alpha),
                mix(Color.green(from), Color.green(to), alpha), mix(Color.blue(from), Color.blue(to), alpha));
        return this;
    }

    private static int mix(int from, int to, float alpha) {
        return Math.round(from + (to - from) * alpha);
    }

    /** The bar is not drawn over the content, so the content already sits below it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        return this;
    }

    /** Dark icons and text on the bar (API 23+). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        return this;
    }

    /** Flyme-only font colour: nothing to do on other systems. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    public void init() {
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        if (statusBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
        if (darkFont != null && Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Nothing is held beyond the activity reference. */
    public void destroy() {
    }
}
