/*
 * Plugs EaseChatCoupon rows into the text-message presenter, and the empty handleReceiveMessage
 * means receiving such a message triggers no extra handling here.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

public class EaseChatCouponPresenter extends EaseChatTextPresenter {
  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
    return new EaseChatCoupon(cxt, message, position, adapter);
  }

  @Override
  protected void handleReceiveMessage(EMMessage message) {
  }

}
