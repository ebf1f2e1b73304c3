/*
 * Opens the reward screen through openRewards and checks the total label. One test opens the first
 * entry's detail and checks the store and amount it loads. The other confirms the date dialog
 * unchanged and expects only today's single entry to remain.
 */
package com.renvitra.service.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvitra.service.PartnerLogin;
import com.renvitra.shop.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The partner's management-reward entries, their date filter and one entry's detail. */
public class MoneyHelpActivityTest extends PartnerLogin {

    /**
     * Both tests check the total on the screen first.
     */
    private RecyclerView open() throws Exception {
        MoneyHelpActivity activity = openRewards();
        assertEquals("400.00", ((TextView) activity.findViewById(R.id.tv_all_glj)).getText().toString());
        return activity.findViewById(R.id.recycler);
    }

    @Test
    public void entriesListAndOneOpensItsDetail() throws Exception {
        RecyclerView list = open();
        // two rewards and the withdrawal in review, newest first
        waitForRows(list, 3);
        list.getChildAt(0).performClick();
        // The list's context is the activity itself, so its shadow holds the started intent.
        Intent next = shadowOf((MoneyHelpActivity) list.getContext()).getNextStartedActivity();
        // The first row passes type 42 on to the detail screen.
        assertEquals("42", next.getStringExtra("type"));

        ServiceMoneyDetails details = Robolectric.buildActivity(ServiceMoneyDetails.class, next).setup().get();
        final TextView store = details.findViewById(R.id.tv_shang_name);
        // The detail loads after start, so the test waits for the store name.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return store.getText().length() > 0;
            }
        });
        assertEquals("好味小厨", store.getText().toString());
        assertEquals("300.00", ((TextView) details.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void dateFilterKeepsTodaysEntriesOnly() throws Exception {
        final RecyclerView list = open();
        MoneyHelpActivity activity = (MoneyHelpActivity) list.getContext();
        activity.findViewById(R.id.toolbar_riqi).performClick();
        // the range opens on today to today
        tapInLatestDialog("确定");
        // Confirming the default range of today to today leaves a single entry.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
    }
}
