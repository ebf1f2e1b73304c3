/*
 * Robolectric tests of a group chat: opening it from the group list, its details, renaming,
 * forwarding to it, dissolving it and a group unknown on the device. Before each test the group
 * g1001, owned by the merchant with two members, is placed on the chat server and the merchant
 * logs in, which loads the group onto the device. groupChat() builds a group chat as the group
 * lists start it, and details() opens its details screen and waits until the members adapter is
 * set. Popups are read through the latest popup window and dialogs through the latest dialog.
 */
package com.renvitra.shop.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.ChatActivity;
import com.renvitra.shop.chat.GroupDetailsActivity;
import com.renvitra.shop.chat.SelectedGroupActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GroupChatTest extends ChatScreens {

    /** The seeded group, as the app's server made it on the chat server; the login brings it to the device. */
    @Before
    public void groupOnTheChatServer() throws Exception {
        // Owner plus two members makes the three people the details title counts.
        EMClient.getInstance().groupManager().putGroup("g1001", "好味会员群", MERCHANT, Arrays.asList("13600136001", "13600136002"));
        // The login must follow putGroup, since the login is what brings the group onto the
        // device.
        logIn();
    }

    @Test
    public void aListedGroupOpensItsChatAndDetailsWhereMyNicknameChanges() throws Exception {
        SelectedGroupActivity groups = Robolectric.buildActivity(SelectedGroupActivity.class).setup().get();
        // The count text reaches 1个群聊 once g1001, the only group, has loaded.
        waitFor(() -> text(groups, R.id.tv_group_size).equals("1个群聊"));
        // row lays the list out at 1080×1920 before taking position 0, which a fresh list has not
        // done.
        ChatActivity chat = open(groups, row(groups.findViewById(R.id.recycleview), 0), ChatActivity.class);
        assertEquals("好味会员群", text(chat, R.id.tv_title));
        GroupDetailsActivity details = details(chat);
        assertEquals("好味会员群(3人)", text(details, R.id.tv_title));
        // Before any change the owner's group nickname reads 店长.
        assertEquals("店长", text(details, R.id.tv_my_group_nick));
        // three members, then the add and remove cells of the owner
        assertEquals(5, ((RecyclerView) details.findViewById(R.id.recycleview)).getAdapter().getItemCount());

        details.findViewById(R.id.rlt_my_nickname).performClick();
        ((TextView) popup().getContentView().findViewById(R.id.edt_content)).setText("王店长");
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "修改群昵称成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh details screen, opened again from the chat, shows the saved nickname rather than
        // the edited field.
        assertEquals("王店长", text(details(chat), R.id.tv_my_group_nick));
    }

    @Test
    public void aMessageForwardedToAGroupIsSent() throws Exception {
        EMMessage text = EMMessage.createTxtSendMessage("周末八折", "13600136001");
        EMClient.getInstance().chatManager().sendMessage(text);
        // as the friend list's 群聊 entry opens the group list
        Intent intent = new Intent().putExtra("comeChatFrom", 1).putExtra("forward_msg_id", text.getMsgId());
        SelectedGroupActivity groups = Robolectric.buildActivity(SelectedGroupActivity.class, intent).setup().get();
        waitFor(() -> text(groups, R.id.tv_group_size).equals("1个群聊"));
        // Tapping the group asks for confirmation before forwarding.
        row(groups.findViewById(R.id.recycleview), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(groups.isFinishing());
        List<EMMessage> inGroup = EMClient.getInstance().chatManager().getConversation("g1001", null).getAllMessages();
        // The group held no messages before, so its first message is the forwarded copy.
        assertEquals("周末八折", ((EMTextMessageBody) inGroup.get(0).getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, inGroup.get(0).getStatus());
    }

    @Test
    public void aBlankGroupNameIsNotSaved() throws Exception {
        GroupDetailsActivity details = details(groupChat("g1001"));
        details.findViewById(R.id.rl_change_group_name).performClick();
        ((TextView) popup().getContentView().findViewById(R.id.edt_content)).setText("");
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        // After the sleep, idling runs whatever the confirm posted to the main looper, toast
        // included.
        Thread.sleep(300);
        idle();
        // The toast text is checked exactly as the screen shows it.
        assertEquals("群名称不能", ShadowToast.getTextOfLatestToast());
        // The blank name is rejected, so the server keeps the group's original name.
        assertEquals("好味会员群", EMClient.getInstance().groupManager().getGroup("g1001").getGroupName());
    }

    @Test
    public void theOwnerDissolvesTheGroupAndItsChatCloses() throws Exception {
        ChatActivity chat = groupChat("g1001");
        GroupDetailsActivity details = details(chat);
        // Only the owner's button dissolves; a confirmation dialog comes first.
        details.findViewById(R.id.btn_exitdel_grp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(details::isFinishing);
        assertEquals("已解散", ShadowToast.getTextOfLatestToast());
        // Dissolving closes the group's chat as well as its details.
        assertTrue(chat.isFinishing());
        // The group is gone from the device's group list afterwards.
        assertNull(EMClient.getInstance().groupManager().getGroup("g1001"));
    }

    @Test
    public void aGroupNotYetOnThisDeviceClosesItsDetails() throws Exception {
        // g2002 is put after the login, so this device has not loaded it.
        EMClient.getInstance().groupManager().putGroup("g2002", "新群", MERCHANT, Arrays.asList("13600136001"));
        ChatActivity chat = groupChat("g2002");
        chat.findViewById(R.id.tv_right).performClick();
        // Details for an unknown group finish as soon as they start.
        assertTrue(started(chat, GroupDetailsActivity.class).isFinishing());
    }

    /** A group's chat, as the group lists open it. */
    private static ChatActivity groupChat(String groupId) {
        // chatType 2 marks a group chat, with the group id passed under userId.
        Intent intent = new Intent().putExtra("chatType", 2).putExtra("userId", groupId);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** The chat's group details, once the server's answer shows. */
    private static GroupDetailsActivity details(ChatActivity chat) throws Exception {
        GroupDetailsActivity details = open(chat, chat.findViewById(R.id.tv_right), GroupDetailsActivity.class);
        waitFor(() -> ((RecyclerView) details.findViewById(R.id.recycleview)).getAdapter() != null);
        return details;
    }
}
