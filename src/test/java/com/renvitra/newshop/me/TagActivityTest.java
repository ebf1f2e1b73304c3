/*
 * Exercises the store-tag picker in two modes. Opened from the Me tab for a logged-in store, a
 * submit saves the tags. Opened by the registration wizard with isclassif set, a submit hands the
 * choice back as a result. open checks the category extra the Me tab passes. shown builds the
 * screen and waits for the grid's adapter. tap clicks a cell the adapter makes, and selected reads
 * the chosen state from the adapter's items.
 */
package com.renvitra.newshop.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.renvitra.newshop.me.model.bean.TagBean;
import com.renvitra.newshop.me.ui.TagActivity;
import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The store's tags, as the Me tab opens the tag screen (or the registration wizard does). */
public class TagActivityTest extends MeTestCase {

    /**
     * The category id expected as store_classify_id. The wizard test passes it by hand.
     */
    private static final String CLASSIFY = "14935834081594400000";

    /** As the Me tab opens it; returns it once the tags show. */
    private static TagActivity open() throws Exception {
        Intent intent = fromMeTab(R.id.lin_tag);
        assertEquals(CLASSIFY, intent.getStringExtra("store_classify_id"));
        return shown(intent);
    }

    private static TagActivity shown(Intent intent) throws Exception {
        final TagActivity a = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        // The adapter's presence is taken as the sign that the tags have loaded.
        waitFor(() -> grid(a).getAdapter() != null);
        return a;
    }

    private static GridView grid(TagActivity a) {
        return a.findViewById(R.id.color_flow_layout);
    }

    /** Taps the tag at this position of the grid. */
    private static void tap(TagActivity a, int position) {
        GridView g = grid(a);
        // getView with no view to reuse returns a cell for that position. Clicking its tv_tag
        // toggles the tag, as the selected checks show.
        g.getAdapter().getView(position, null, g).findViewById(R.id.tv_tag).performClick();
    }

    private static String selected(TagActivity a) {
        ListAdapter adapter = grid(a).getAdapter();
        StringBuilder sb = new StringBuilder();
        // Collects the names of items whose is_tags is 1, in grid order, each followed by a comma.
        // With tags 0 and 1 chosen this gives 环境好,上菜快,.
        for (int i = 0; i < adapter.getCount(); i++) {
            TagBean.DataBean.ClassifyTagsBean t = (TagBean.DataBean.ClassifyTagsBean) adapter.getItem(i);
            if (t.getIs_tags() == 1) {
                sb.append(t.getTag_name()).append(',');
            }
        }
        return sb.toString();
    }

    @Test
    public void aChosenTagIsStoredAndShownNextTime() throws Exception {
        TagActivity a = open();
        assertEquals(6, grid(a).getAdapter().getCount());
        // The store starts with two tags chosen. Tapping position 2 adds 性价比高, and the reopened
        // screen shows all three, so the submit was stored.
        assertEquals("环境好,上菜快,", selected(a));
        tap(a, 2);
        a.findViewById(R.id.tv_submit).performClick();
        tapDialog("确定");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        assertEquals("环境好,上菜快,性价比高,", selected(open()));
    }

    @Test
    public void aFourthTagIsRefused() throws Exception {
        TagActivity a = open();
        tap(a, 2);
        tap(a, 3);
        // With three chosen, the fourth tap is refused with a toast and the selection stays at
        // three.
        assertEquals("最多可以选3个", ShadowToast.getTextOfLatestToast());
        assertEquals("环境好,上菜快,性价比高,", selected(a));
    }

    @Test
    public void noTagIsNotSubmitted() throws Exception {
        TagActivity a = open();
        tap(a, 0);
        // Tapping the two chosen tags clears them, leaving nothing to submit.
        tap(a, 1);
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWizardGetsTheTagsBackUnsent() throws Exception {
        // as InformationOneActivity opens it: a category, no store yet
        TagActivity a = shown(new Intent(RuntimeEnvironment.getApplication(), TagActivity.class)
                .putExtra("store_classify_id", CLASSIFY).putExtra("isclassif", "1"));
        // In wizard mode nothing starts chosen. Picking positions 0 and 5 returns result code 10
        // with the names joined by a comma and no trailing comma, and the screen closes.
        assertEquals("", selected(a));
        tap(a, 0);
        tap(a, 5);
        a.findViewById(R.id.tv_submit).performClick();
        ShadowActivity sa = shadowOf(a);
        assertEquals(10, sa.getResultCode());
        assertEquals("环境好,适合聚餐", sa.getResultIntent().getStringExtra("biaoqian"));
        assertTrue(a.isFinishing());
    }
}
