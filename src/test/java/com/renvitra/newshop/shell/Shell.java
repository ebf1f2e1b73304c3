/*
 * Helpers shared by the shell tests: switching MainActivity's bottom tabs, searching a view tree
 * for a visible text or for a view type, forcing a layout so RecyclerViews bind their rows,
 * building Callable conditions that the tests hand to waitFor, and reading a static field of
 * JPushInterface by reflection. tab selects the tab and then flushes pending fragment
 * transactions, so the tab's fragment can be found by its tag at once. tapRow lays the list out
 * before it asks for a view holder, because a RecyclerView has no holders until layout has run.
 */
package com.renvitra.newshop.shell;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.widgets.BottomNavBar;
import com.renvitra.shop.R;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowToast;

/** What the shell tests share: tabs, views found by their text, the JPush stand-in's state. */
final class Shell {

    private Shell() {
    }

    /** Taps a bottom tab (0 首页, 1 商铺, 2 附近的人, 3 我的); answers its fragment. */
    static Fragment tab(MainActivity main, int position) {
        ((BottomNavBar) main.findViewById(R.id.bb_mBottomNavBar)).selectTab(position);
        // Runs the tab switch's fragment transaction now; without it, findFragmentByTag below
        // could still return null because the transaction would only be queued.
        main.getSupportFragmentManager().executePendingTransactions();
        // The tag is the array entry at position, so position must be 0 to 3; position 1, for
        // example, looks up "商铺". Any other position throws ArrayIndexOutOfBoundsException.
        return main.getSupportFragmentManager().findFragmentByTag(new String[]{"首页", "商铺", "附件的人", "我的"}[position]);
    }

    /** The shown view under root whose text is text. */
    static View withText(View root, String text) {
        View found = find(root, text);
        // Fails the test with the missing text in the message, so callers never get null back.
        assertNotNull("no view reads " + text, found);
        return found;
    }

    /**
     * Depth-first search in child index order that returns the first match, or null when there is
     * none.
     */
    private static View find(View view, String text) {
        // A view that is not VISIBLE cuts off its whole subtree, so text inside a hidden or gone
        // container is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only whole-text equality counts: "¥18.00/份" does not match a search for "18.00".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type under root. */
    static <T extends View> T first(View root, Class<T> type) {
        // Unlike find, this ignores visibility, and root itself is tested first, so first(list,
        // RecyclerView.class) returns list.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out on a 720 x 1280 screen, so that lists make their rows. */
    static View layOut(View view) {
        // EXACTLY specs force the 720 x 1280 size whatever the view's layout params say; layout
        // then places the view at 0,0 with that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        return view;
    }

    static void tapRow(RecyclerView list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition returns null for a position that has no bound row after
        // this layout, so a row that falls outside the 1280-pixel height ends in a
        // NullPointerException here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Callable<Boolean> rows(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Gives false rather than throwing while no adapter is set, and only an exact
                // count passes, so a list that overshoots is also false.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        };
    }

    static Callable<Boolean> reads(final TextView view, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        };
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Only the latest toast is compared, so a later toast replaces an earlier one that
                // was never checked.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /** A field the JPush stand-in keeps (alias, builders). */
    static Object jpush(String name) throws Exception {
        // getDeclaredField sees only fields declared on that class itself, and get(null) works
        // only if the field is static.
        Field field = Class.forName("cn.jpush.android.api.JPushInterface").getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
