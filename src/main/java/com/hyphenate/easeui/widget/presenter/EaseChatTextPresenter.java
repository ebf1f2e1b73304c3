/*
 * createChatRow builds a row through the overridable onCreateChatRow and fills it with setUpView.
 * It then routes taps on the row to onBubbleClick and, for received messages only, calls
 * handleReceiveMessage. Both hooks do nothing here.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * Makes the row of a text message for a chat list, fills it, and passes taps on it to onBubbleClick.
 * Subclasses make their own rows.
 */
public class EaseChatTextPresenter {

    /**
     * Set by each createChatRow call; null until the first one.
     */
    private Context context;

    public EaseChatRow createChatRow(Context cxt, final EMMessage message, int position, BaseAdapter adapter) {
        context = cxt;
        // Subclasses return their own row type here.
        EaseChatRow chatRow = onCreateChatRow(cxt, message, position, adapter);
        // Filled only after construction, since the row's views are made by its constructor.
        chatRow.setUpView(message, position);
        chatRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick(message);
            }
        });
        // Sent messages are never passed to handleReceiveMessage.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            handleReceiveMessage(message);
        }
        return chatRow;
    }

    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowText(cxt, message, position, adapter);
    }

    protected void handleReceiveMessage(EMMessage message) {
    }

    public void onBubbleClick(EMMessage message) {
    }

    public Context getContext() {
        return context;
    }
}
