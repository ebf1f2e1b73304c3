/*
 * Renders a red packet chat message in a sent or received layout. The greeting comes from the
 * attri_data JSON, parsed into a RedpackageBean, and is shown only when non-empty; otherwise
 * tv_red_package_message keeps whatever the layout set. On received rows, the
 * HAS_RECEIVE_REDPACKAGE attribute, false when missing, switches the action label between the
 * claimed and unclaimed texts. Sent rows keep the layout's label.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.RedpackageBean;

public class EaseChatRedPackage extends EaseChatRowText {
  private TextView
    mTvGgetPackage,mTvMessage;

  public EaseChatRedPackage(Context context, EMMessage message, int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }
  /**
   * return unique layout id for the chat row, the layout will be automatically inflated
   */
  @Override
  protected void onInflateView() {
    inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
      R.layout.ease_row_received_redpackage : R.layout.ease_row_sent_redpackage, this);
  }

  /**
   * find view by id<br>
   * not necessary
   */
  @Override
  protected void onFindViewById() {
    // percentageView is not declared in this class; it is inherited and is filled here from this
    // layout's percentage view.
    percentageView = (TextView) findViewById(R.id.percentage);
    mTvGgetPackage = (TextView) findViewById(R.id.tv_get_package);
    mTvMessage = (TextView) findViewById(R.id.tv_red_package_message);
  }

  /**
   * refresh list view when message status change
   */
  @Override
  public void onSetUpView() {
      String attri_data = message.getStringAttribute("attri_data", "");
    if(!TextUtils.isEmpty(attri_data)){
        Gson gson = new Gson();
        RedpackageBean redpackageBean = gson.fromJson(attri_data,RedpackageBean.class);
        if(!TextUtils.isEmpty(redpackageBean.getMessage())){
            mTvMessage.setText(redpackageBean.getMessage());
        }
    }
    boolean hasGetId = message.getBooleanAttribute("HAS_RECEIVE_REDPACKAGE",false);
    if(message.direct() == EMMessage.Direct.RECEIVE){
      if(hasGetId){
        mTvGgetPackage.setText("已领取,点击查看");
      }else{
        mTvGgetPackage.setText("领取红包");
      }
    }
  }

}
