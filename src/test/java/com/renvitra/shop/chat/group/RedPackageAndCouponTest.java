/*
 * Robolectric tests of sending a red packet and a coupon in a one-to-one chat with 陈晨, and of the
 * notice when a packet is taken. Before each test the merchant logs in and a chat with 13600136001
 * is built. The send screens run for a result: returnTo hands a finished screen's result code and
 * intent back to the chat, which then adds the message. lastRow() builds the newest message's row
 * straight from the adapter, so rows can be checked without laying the list out.
 */
package com.renvitra.shop.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.CouponListBean;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.CouponListActivity2;
import com.renvitra.shop.adapter.CouponListAdapter2;
import com.renvitra.shop.chat.ChatActivity;
import com.renvitra.shop.chat.RedpakcageDetailActivity;
import com.renvitra.shop.chat.SendRedPackageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A red packet and a coupon sent in a chat with a member, as the member's profile opens it. */
public class RedPackageAndCouponTest extends ChatScreens {

    /**
     * Built before each test, and rebuilt in the test that needs a received message shown.
     */
    private ChatActivity chat;

    @Before
    public void chatWithAMember() throws Exception {
        logIn();
        Intent intent = new Intent().putExtra("userId", "13600136001").putExtra("nickName", "陈晨");
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void aRedPackageAndACouponShowAsTheirRows() throws Exception {
        SendRedPackageActivity send = open(chat, chat.findViewById(R.id.tv_send_red_package), SendRedPackageActivity.class);
        ((TextView) send.findViewById(R.id.edt_redpackage_size)).setText("8.8");
        ((TextView) send.findViewById(R.id.edt_package_message)).setText("开业快乐");
        // A valid amount and message make the send screen finish with a result.
        send.findViewById(R.id.tv_send_package).performClick();
        // The chat adds the packet message only when the result is delivered.
        returnTo(send);
        View packet = lastRow();
        assertEquals("开业快乐", ((TextView) packet.findViewById(R.id.tv_red_package_message)).getText().toString());
        packet.performClick();
        // Tapping the packet row starts its detail screen.
        started(chat, RedpakcageDetailActivity.class);

        CouponListActivity2 coupons = open(chat, chat.findViewById(R.id.tv_send_coupon), CouponListActivity2.class);
        RecyclerView list = coupons.findViewById(R.id.list_coupon_rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The first coupon is kept before the tap, so its amount can be compared with the row
        // shown in the chat.
        CouponListBean.DataBean picked = ((CouponListAdapter2) list.getAdapter()).getItem(0);
        row(list, 0).findViewById(R.id.card_view).performClick();
        returnTo(coupons);
        TextView coupon = lastRow().findViewById(R.id.tv_full_size);
        // The row text is built from the coupon's money, so money 50 reads 优惠券满50元使用.
        assertEquals("优惠券满" + picked.getMoney() + "元使用", coupon.getText().toString());
    }

    @Test
    public void loadingMoreCouponsAfterTheLastAddsNone() throws Exception {
        CouponListActivity2 coupons = open(chat, chat.findViewById(R.id.tv_send_coupon), CouponListActivity2.class);
        RecyclerView list = coupons.findViewById(R.id.list_coupon_rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The first page's count, which a load past the end must leave unchanged.
        int seeded = list.getAdapter().getItemCount();
        ShadowToast.reset();
        ((SmartRefreshLayout) coupons.findViewById(R.id.coupon_refreshLayout)).autoLoadmore();
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(seeded, list.getAdapter().getItemCount());
    }

    @Test
    public void aRedPackageWithoutAnAmountIsNotSent() throws Exception {
        ListView messages = chat.findViewById(R.id.lv_message);
        int before = messages.getAdapter().getCount();
        SendRedPackageActivity send = open(chat, chat.findViewById(R.id.tv_send_red_package), SendRedPackageActivity.class);
        // No amount is typed, so the send is refused.
        send.findViewById(R.id.tv_send_package).performClick();
        assertEquals("红包金额不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        // Nothing is added to the chat.
        assertEquals(before, messages.getAdapter().getCount());
    }

    @Test
    public void aMemberTakingTheRedPackageShowsAsItsNoticeAndOpensTheReceivedDetail() throws Exception {
        // 陈晨's phone tells the merchant that 陈晨 took the red packet, as the chat server hands it on
        Map<String, Object> taken = new HashMap<>();
        // Attributes the chat shows as a taken-packet notice: type 2, and attri_data holding the
        // packet id 88.
        taken.put("attri_type", 2);
        taken.put("attri_data", "{\"id\":\"88\"}");
        taken.put("nickName", "陈晨");
        EMClient.getInstance().chatManager().receiveMessage("13600136001", "[红包]", taken);
        // A new chat with the same intent loads the conversation again, received message included.
        chat = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
        TextView notice = lastRow().findViewById(R.id.red_package_message);
        assertEquals("[陈晨]领取了你的红包", notice.getText().toString());
        // a tap on 红包
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        RedpakcageDetailActivity detail = started(chat, RedpakcageDetailActivity.class);
        // Opened from the notice, the detail shows its received view.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llt_receivew_view).getVisibility());
    }

    /** Hands the finished screen's result to the chat that started it for one. */
    private void returnTo(Activity finished) {
        assertTrue(finished.isFinishing());
        // The request the chat made when it started the screen for a result; receiveResult
        // delivers it with the finished screen's code and intent, as onActivityResult would.
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The newest message's row. */
    private View lastRow() {
        ListView messages = chat.findViewById(R.id.lv_message);
        int last = messages.getAdapter().getCount() - 1;
        // A null convertView makes the adapter build a fresh row for the last position.
        return messages.getAdapter().getView(last, null, messages);
    }
}
