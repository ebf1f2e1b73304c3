/*
 * Drives the VIP card list reached from the home. One test notes the seeded row count and creates
 * a diamond-level card with a 2000 spend threshold through the level popup. It then resumes the
 * list and opens the new row to check its level, threshold and holder count. The other tests show
 * that a card for a level that already has one is refused and that an empty amount is rejected
 * before any request.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.renvitra.shop.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** VIP card levels: list, create a level's card, view one. */
public class VipCardTest extends ShopTestCase {

    private static RecyclerView rows(VipListActivity list) {
        return list.findViewById(R.id.list_vip_rv);
    }

    @Test
    public void aCreatedDiamondCardListsAndShowsItsHolders() throws Exception {
        final VipListActivity list = open(home(), R.id.home_vip, VipListActivity.class);
        waitFor(() -> rows(list).getAdapter().getItemCount() > 0);
        // The seeded count is captured so the new card can be expected at index seeded, the
        // position just after the existing rows.
        final int seeded = rows(list).getAdapter().getItemCount();

        final CreateVipActivity create = open(list, R.id.tv_right, CreateVipActivity.class);
        create.findViewById(R.id.create_vip_tv_level).performClick();
        // The level picker is a popup window, found through the application shadow rather than
        // through the create screen.
        PopupWindow levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        levels.getContentView().findViewById(R.id.level_tv_zs).performClick();
        assertEquals("钻石", text(create, R.id.create_vip_tv_level));
        type(create, R.id.create_vip_et_consume_total, "2000");
        create.findViewById(R.id.create_vip_btn_confirm).performClick();
        // The create screen finishes itself on success, so the toast is read only after that.
        waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // Resuming the list by hand stands in for returning to it. The next wait depends on this
        // resume bringing in the new card.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor(() -> rows(list).getAdapter().getItemCount() == seeded + 1);
        final VipCheckActivity card = open(row(rows(list), seeded), list, VipCheckActivity.class);
        waitFor(() -> text(card, R.id.check_vip_tv_total_money).length() > 0);
        assertEquals("VIP(钻石)", text(card, R.id.list_vip_tv_level));
        assertEquals("累计消费2000", text(card, R.id.check_vip_tv_total_money));
        assertEquals("1张", text(card, R.id.check_vip_tv_send_vip));
    }

    @Test
    public void aSecondCardOfALevelIsRefused() throws Exception {
        // No level is picked here, so the form submits with the level it starts with. The expected
        // refusal shows that the seeded store already has a card at that level.
        final CreateVipActivity create = open(open(home(), R.id.home_vip, VipListActivity.class), R.id.tv_right,
                CreateVipActivity.class);
        type(create, R.id.create_vip_et_consume_total, "800");
        create.findViewById(R.id.create_vip_btn_confirm).performClick();
        waitFor(() -> "该等级的会员卡已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
    }

    @Test
    public void anAmountIsRequired() throws Exception {
        CreateVipActivity create = open(open(home(), R.id.home_vip, VipListActivity.class), R.id.tv_right,
                CreateVipActivity.class);
        // Nothing is typed, so the amount check fails on the click itself and the toast is read
        // without waiting.
        create.findViewById(R.id.create_vip_btn_confirm).performClick();
        assertEquals("请输入正确的消费金额！", ShadowToast.getTextOfLatestToast());
    }
}
