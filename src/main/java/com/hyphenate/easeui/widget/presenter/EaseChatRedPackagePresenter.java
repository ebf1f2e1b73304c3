/*
 * Presenter that renders messages as EaseChatRedPackage rows. After the parent's bubble-click
 * handling, it opens the acknowledgement user list for messages that EaseDingMessageHelper marks
 * as ding messages.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseDingAckUserListActivity;
import com.hyphenate.easeui.widget.chatrow.EaseChatRedPackage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRedPackagePresenter  extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {

        return new EaseChatRedPackage(cxt, message, position, adapter);
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {

    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // The parent's click handling runs first for every message; the activity launch below
        // applies only to ding messages.
        super.onBubbleClick(message);

        if (EaseDingMessageHelper.get().isDingMessage(message)) {

            Intent intent = new Intent(getContext(), EaseDingAckUserListActivity.class);
            intent.putExtra("msg", message);
            getContext().startActivity(intent);
        }
    }
}
