/*
 * Robolectric tests of the merchant's one-to-one chat and of forwarding a text to a friend from
 * the friend list. Each test opens screens by clicking. Helpers inherited from ChatTestCase wait
 * for the intent a screen started and build the next activity from it. Messages are checked in the
 * chat client's conversation with a user through last(), which reads its newest message. Each test
 * starts signed out of chat, so only tests that log in first can send.
 */
package com.renvitra.shop.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.DetailedInformationActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat with a friend, the friend list with its index bar, forwarding a message. */
public class ChatTest extends ChatTestCase {

    @Test
    public void aTextSentToAMemberCanBeForwardedToAFriend() throws Exception {
        // Logs in, walks 首页 → 会员管理 → 会员, and returns 刘洋's profile only once it shows that name.
        DetailedInformationActivity profile = profile(myMembers(), "刘洋");
        // The message arrives before the chat opens, so the chat's list already holds it; it is
        // the text found below.
        EMClient.getInstance().chatManager().receiveMessage("13600136002", "有包间吗", Collections.emptyMap());
        ChatActivity chat = open(profile, profile.findViewById(R.id.bt_send_mes), ChatActivity.class);
        assertEquals("刘洋", text(chat, R.id.tv_title));
        type(chat, R.id.edt_message, "今晚有位子吗");
        chat.findViewById(R.id.tv_send).performClick();
        // The text just sent is the newest message in the conversation with the member's number.
        EMMessage sent = last("13600136002");
        assertEquals("今晚有位子吗", ((EMTextMessageBody) sent.getBody()).getMessage());
        // The sender is the merchant's chat account, so the login signed in to chat as well as the
        // backend.
        assertEquals(MERCHANT, sent.getFrom());

        // a long press on the message picks a friend to forward it to
        idle();
        // Idling first lets the message list lay out its rows, so the recursive text search can
        // reach them.
        assertNotNull(find(chat, "有包间吗"));
        ListView messages = (ListView) chat.findViewById(R.id.lv_message);
        // The last laid-out child is the newest row, the text just sent; a long press on it starts
        // the friend list.
        messages.getChildAt(messages.getChildCount() - 1).performLongClick();
        final MyFirendsListActivity2 friends = started(chat, MyFirendsListActivity2.class);
        final RecyclerView list = (RecyclerView) friends.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // the index bar shows where a friend's letter starts
        friends.findViewById(R.id.indexBar2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 1000, 0));
        // The touch at x 5, y 1000 on the index bar selects the letter Z, and the hint view shows
        // it.
        assertEquals("Z", text(friends, R.id.tvSideBarHint));

        row(find(friends, "陈晨")).findViewById(R.id.rlt_item).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming sends the forward and closes the friend list.
        confirm.findViewById(R.id.btn_ok).performClick();
        assertTrue(friends.isFinishing());
        // 13600136001 is 陈晨's conversation, where the forwarded copy lands.
        EMMessage forwarded = last("13600136001");
        assertEquals("今晚有位子吗", ((EMTextMessageBody) forwarded.getBody()).getMessage());
        // sent, under the merchant's own name
        assertEquals(EMMessage.Status.SUCCESS, forwarded.getStatus());
        // The copy carries the same nickName attribute as the original, so it goes out under the
        // merchant's name.
        assertEquals(sent.getStringAttribute("nickName", null), forwarded.getStringAttribute("nickName", null));
    }

    @Test
    public void aTextNamingSomeoneIsForwardedToAFriend() throws Exception {
        // Only the login matters here; the 首页 it returns is not used.
        shopHome();
        EMMessage text = EMMessage.createTxtSendMessage("@13600136002 周末八折", "13600136002");
        EMClient.getInstance().chatManager().sendMessage(text);
        Intent intent = new Intent().putExtra("forward_msg_id", text.getMsgId());
        // The friend list is started directly, with the message id under forward_msg_id.
        MyFirendsListActivity2 friends = Robolectric.buildActivity(MyFirendsListActivity2.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) friends.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        row(find(friends, "陈晨")).findViewById(R.id.rlt_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The text, @ mention included, reaches 陈晨 unchanged.
        assertEquals("@13600136002 周末八折", ((EMTextMessageBody) last("13600136001").getBody()).getMessage());
    }

    @Test
    public void withoutTheChatSignInATextIsNotSent() {
        Intent intent = new Intent().putExtra("userId", "13600136003").putExtra("nickName", "周婷");
        // With no login and the chat signed out before the test, the chat has no account to send
        // from.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        type(chat, R.id.edt_message, "在吗");
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        // The failed text is not added to the list, which stays empty.
        assertEquals(0, ((ListView) chat.findViewById(R.id.lv_message)).getAdapter().getCount());
    }

    /**
     * The conversation must already hold a message: on an empty list, get(-1) throws
     * IndexOutOfBoundsException.
     */
    static EMMessage last(String username) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username, EMConversation.EMConversationType.Chat);
        List<EMMessage> messages = conversation.getAllMessages();
        return messages.get(messages.size() - 1);
    }
}
