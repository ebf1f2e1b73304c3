/*
 * Presenter for red-packet message rows: it builds an EaseChatRedPackMessage row for each message
 * and passes in the nickname and click listener given at construction when they are set.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRedPackMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRedPackageMessagePresenter extends EaseChatTextPresenter {

  private String heNicName;
  private EaseChatRedPackMessage.OnRedpackClickLinstener mListener;

  /**
   * Leaves nickname and listener null, so every row is built without a nickname and without a
   * click listener.
   */
  public EaseChatRedPackageMessagePresenter() {
  }

  public EaseChatRedPackageMessagePresenter(String heNicName,
                                            EaseChatRedPackMessage.OnRedpackClickLinstener listener) {
    this.heNicName = heNicName;
    this.mListener = listener;
  }

  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position,
                                        BaseAdapter adapter) {
    // A null or empty nickname selects the four-argument row constructor; otherwise the nickname
    // goes in as a fifth argument. In both branches the listener is attached only when it is
    // non-null.
    if (TextUtils.isEmpty(heNicName)) {
      EaseChatRedPackMessage easeChatRedPackMessage =
          new EaseChatRedPackMessage(cxt, message, position, adapter);
      if (mListener != null) {
        easeChatRedPackMessage.setOnRedpackClickLinstener(mListener);
      }
      return easeChatRedPackMessage;
    }
    EaseChatRedPackMessage easeChatRedPackMessage =
        new EaseChatRedPackMessage(cxt, message, position, adapter, heNicName);
    if (mListener != null) {
      easeChatRedPackMessage.setOnRedpackClickLinstener(mListener);
    }
    return easeChatRedPackMessage;
  }

  /**
   * Empty, so received messages get no handling in this presenter.
   */
  @Override
  protected void handleReceiveMessage(EMMessage message) {

  }
}
