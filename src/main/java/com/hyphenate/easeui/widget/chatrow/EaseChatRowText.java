/*
 * Shows a text message in a single TextView that is created in onInflateView, during the base
 * constructor, and filled in onSetUpView. Having no layout file, it has nothing to find in
 * onFindViewById.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * Row of a text message: the text of its body.
 */
public class EaseChatRowText extends EaseChatRow {

    /**
     * No initializer on purpose: the field is set while the base constructor runs, and an
     * initializer would run later and overwrite it.
     */
    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        addView(contentView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        // A body that is not text leaves the view unchanged, so a reused row keeps its old text.
        if (message.getBody() instanceof EMTextMessageBody) {
            contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        }
    }
}
