/*
 * Binds each friend request to a row showing the sender's display name, note and outcome, with
 * agree and refuse buttons only while the request waits. convert parses the request's reason
 * through invate, and both buttons call answer. answer replies through the chat SDK on a
 * background thread, saves the sender as a contact on agreement, stores the new status and redraws
 * the list on the UI thread.
 */
package com.renvitra.shop.chat.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.bean.InvateBean;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.shop.chat.hxchat.db.InviteMessgeDao;
import com.renvitra.shop.chat.hxchat.domin.InviteMessage;

import java.util.List;

/**
 * 新朋友消息：谁发来的和附言，同意或拒绝
 */
public class MyNewFirendsMsgAdapter extends BaseQuickAdapter<InviteMessage, BaseViewHolder> {

    /**
     * Used from the worker thread to reach the UI thread, to show toasts and to open the
     * invitation DAO.
     */
    private final Activity activity;

    public MyNewFirendsMsgAdapter(int layoutResId, @Nullable List<InviteMessage> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InviteMessage item) {
        // Parsed once per bind and captured by both click listeners, so an agreement saves the
        // same nickname and avatar the row shows.
        final InvateBean invate = invate(item);
        // Falls back to the sender's username whenever no nickname came with the reason, which
        // includes every plain-text reason.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(invate.getNickName()) ? item.getFrom() : invate.getNickName());
        helper.setText(R.id.tv_message, invate.getInvateMessage() == null ? "" : invate.getInvateMessage());
        boolean waiting = item.getStatus() == InviteMessage.WAITING;
        // AGREED shows the agreed label, WAITING shows nothing, and any other value, REFUSED
        // included, shows the refused label.
        helper.setText(R.id.tv_status, item.getStatus() == InviteMessage.AGREED ? "已同意" : waiting ? "" : "已拒绝");
        // Rows are recycled, so visibility is set on every bind, in both directions.
        helper.getView(R.id.btn_agree).setVisibility(waiting ? View.VISIBLE : View.GONE);
        helper.getView(R.id.btn_refuse).setVisibility(waiting ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind, so a recycled view always answers for the item
        // bound last.
        helper.getView(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(item, invate, true);
            }
        });
        helper.getView(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(item, invate, false);
            }
        });
    }

    /**
     * The reason is the sender's InvateBean as JSON; any other text is the message itself.
     */
    private static InvateBean invate(InviteMessage item) {
        // Example: a reason of {"nickName":"Li","invateMessage":"hi"} fills those fields, while
        // plain text such as hi throws JsonSyntaxException and goes to the fallback.
        try {
            InvateBean invate = new Gson().fromJson(item.getReason(), InvateBean.class);
            // Gson returns null for a null or empty reason, which also goes to the fallback.
            if (invate != null) {
                return invate;
            }
        } catch (JsonSyntaxException e) {
            // plain text
        }
        InvateBean invate = new InvateBean();
        invate.setInvateMessage(item.getReason());
        return invate;
    }

    /**
     * Agrees (the sender becomes a contact) or refuses on a worker thread, then keeps the answer.
     */
    private void answer(final InviteMessage item, final InvateBean invate, final boolean agree) {
        // The SDK's accept and decline calls block until the server answers, so they run off the
        // UI thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (agree) {
                        // If this throws, nothing below runs: no contact is saved and the status
                        // stays unchanged.
                        EMClient.getInstance().contactManager().acceptInvitation(item.getFrom());
                        EaseUser user = new EaseUser(item.getFrom());
                        user.setNickname(TextUtils.isEmpty(invate.getNickName()) ? item.getFrom() : invate.getNickName());
                        // Null for a plain-text reason.
                        user.setAvatar(invate.getUrl());
                        DemoHelper.getInstance().saveContact(user);
                    } else {
                        EMClient.getInstance().contactManager().declineInvitation(item.getFrom());
                    }
                    // Set on the bound item itself, so the redraw sees it without reloading the
                    // list.
                    item.setStatus(agree ? InviteMessage.AGREED : InviteMessage.REFUSED);
                    // Matches the stored row by id, so the item must have been read from the
                    // database.
                    new InviteMessgeDao(activity).updateStatus(item.getId(), item.getStatus());
                    // Notifying reruns convert, which hides both buttons and shows the outcome.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                } catch (final HyphenateException e) {
                    // The status stays WAITING, so the buttons remain and the user can answer
                    // again.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(activity, (agree ? "同意失败：" : "拒绝失败：") + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
