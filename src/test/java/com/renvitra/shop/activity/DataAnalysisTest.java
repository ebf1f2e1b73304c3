/*
 * Opens data analysis from the merchant home and reads each tab's figures as its fragment shows
 * them. shown waits through figure, which looks for the attached fragment of the tab's class and
 * reads a TextView in its view. An empty text keeps the wait going, whether the data has not come
 * or the fragment's view does not yet exist. A merchant without a store gets a toast instead.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.renvitra.shop.R;
import com.renvitra.shop.fragment.ConsumptionFragment;
import com.renvitra.shop.fragment.MarketingFragment;
import com.renvitra.shop.fragment.MemberFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Data analysis: consumption, members and marketing of the last seven days. */
public class DataAnalysisTest extends ShopTestCase {

    /** The text of a view of the tab's fragment, once its figures have come. */
    private static String shown(final DataAnalysisActivity screen, final Class<? extends Fragment> tab, final int id)
            throws Exception {
        // figure is read a second time after the wait, because the wait's condition discards the
        // value it checked.
        waitFor(() -> figure(screen, tab, id).length() > 0);
        return figure(screen, tab, id);
    }

    private static String figure(DataAnalysisActivity screen, Class<? extends Fragment> tab, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // A fragment found before its view is created is skipped rather than dereferenced.
            if (tab.isInstance(f) && f.getView() != null) {
                return ((TextView) f.getView().findViewById(id)).getText().toString();
            }
        }
        // "" when no fragment of that class has a view, so waitFor keeps polling.
        return "";
    }

    @Test
    public void eachTabShowsTheStoresFigures() throws Exception {
        DataAnalysisActivity screen = open(home(), R.id.home_analysis, DataAnalysisActivity.class);
        // Amounts show one decimal, as in 291.0, while counts such as 4 show none.
        assertEquals("291.0", shown(screen, ConsumptionFragment.class, R.id.tv_consumption));
        assertEquals("4", shown(screen, ConsumptionFragment.class, R.id.tv_consumption_two));

        TabLayout tabs = screen.findViewById(R.id.toolbar_slitab);
        // Selecting tab 1 brings MemberFragment's figures in; shown then waits for them to load.
        tabs.getTabAt(1).select();
        assertEquals("3", shown(screen, MemberFragment.class, R.id.tv_new_Member));
        assertEquals("3", shown(screen, MemberFragment.class, R.id.tv_consumption));

        tabs.getTabAt(2).select();
        assertEquals("11.0", shown(screen, MarketingFragment.class, R.id.tv_consumption));
        assertEquals("2", shown(screen, MarketingFragment.class, R.id.tv_consumption_two));
    }

    @Test
    public void aMerchantWithoutAStoreIsTold() throws Exception {
        // home is given another merchant's phone; that merchant has no store, so no figures are
        // expected.
        open(home("13800138001"), R.id.home_analysis, DataAnalysisActivity.class);
        waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
