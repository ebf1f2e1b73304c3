/*
 * Draws a one-line notice that a red packet or coupon was claimed, chosen by the message's
 * attri_type: 2 means a red packet and 4 a coupon. Any other value leaves the text view untouched.
 * The message direction picks the wording and a type code for setTextSpanable: 0 and 1 for a red
 * packet received or sent, 2 and 3 for a coupon. setTextSpanable adds the matching icon and colors
 * and underlines the text from the last keyword to the end. When attri_data holds JSON, it also
 * makes that tail clickable, and the registered listener gets the parsed id and the type code.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.HintRecallBean;

public class EaseChatRedPackMessage extends EaseChatRowText{
  private TextView mTvRedpackageMessage;
  private String heNickName;
  private OnRedpackClickLinstener mListener;

  public EaseChatRedPackMessage(Context context, EMMessage message, int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

  /**
   * heNickName is set only through this constructor. With the other constructor, the sent-side
   * wording falls back to the generic text.
   */
  public EaseChatRedPackMessage(Context context, EMMessage message, int position, BaseAdapter adapter, String heNickName) {
    super(context, message, position, adapter);
    this.heNickName = heNickName;
  }

  @Override
  protected void onInflateView() {
    inflater.inflate(R.layout.ease_row_redpackage_message,
      this);
  }

  @Override
  protected void onFindViewById() {
    mTvRedpackageMessage = (TextView) findViewById(R.id.red_package_message);
  }

  @Override
  public void onSetUpView() {
    //设置不同的消息内容
    int msgType = message.getIntAttribute("attri_type",0);

    if(msgType == 2){
      //领取 红包
      if(message.direct() == EMMessage.Direct.RECEIVE){
        //说明是别人领取了你的红包
        String nickName =  message.getStringAttribute("nickName", "");
        String str = "";
        if(!TextUtils.isEmpty(nickName)){
          str = "["+ nickName +"]领取了你的红包";
        }else{
          String from = message.getFrom();
          str = "["+from+"]领取了你的红包";
        }
        setTextSpanable(str,0);
      }else{
        //自己领取了别人的红包
        String str = "";
        if(!TextUtils.isEmpty(heNickName)){
          str = "你领取了["+heNickName+"]的红包";
        }else{
          str = "你领取了对方的红包";
        }
        setTextSpanable(str,1);

      }
    }else if(msgType == 4){
      //如果是优惠劵
      if(message.direct() == EMMessage.Direct.RECEIVE){
        String nickName =  message.getStringAttribute("nickName", "");
        String str = "";
        if(!TextUtils.isEmpty(nickName)){
          str = "["+ nickName +"]领取了你的优惠劵";
        }else{
          String from = message.getFrom();
          str = "["+from+"]领取了你的优惠劵";
        }
        setTextSpanable(str,2);
      }else{
        //自己领取了别人的优惠劵
        String str = "";
        if(!TextUtils.isEmpty(heNickName)){
          str = "你领取了["+heNickName+"]的优惠劵";
        }else{
          str = "你领取了对方的优惠劵";
        }
        setTextSpanable(str,3);

      }
    }


  }

  /**
   * 设置提示信息
   * @param str 提示信息
   */
  public void setTextSpanable(String str,int type){
    String attri_data = message.getStringAttribute("attri_data", "");

    // Codes outside 0 to 3 keep position 0, so the whole string is styled and no icon is set.
    int updataPositon = 0;
    if(type == 0 || type == 1){
      Drawable drawable = getResources().getDrawable(R.drawable.icon_small_red);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      mTvRedpackageMessage.setCompoundDrawables(drawable,null,null,null);
      // lastIndexOf finds the keyword, which ends the string. For example, "你领取了[A]的红包" is ten
      // characters long, so it returns 8 and characters 8 to 10 are styled.
      updataPositon = str.lastIndexOf("红包");
    }else if(type == 2 || type == 3){
      updataPositon = str.lastIndexOf("优惠劵");
      Drawable drawable = getResources().getDrawable(R.drawable.icon_small_coupon);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      mTvRedpackageMessage.setCompoundDrawables(drawable,null,null,null);
    }
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);

    final HintRecallBean hintRecallBean;
    // The clickable part exists only when attri_data is non-empty. Taps are ignored until mListener
    // is set through setOnRedpackClickLinstener.
    if(!TextUtils.isEmpty(attri_data)){
      Gson gson = new Gson();
       hintRecallBean = gson.fromJson(attri_data, HintRecallBean.class);
      stringBuilder.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          if(mListener != null){
            // type is the code passed in, 0 to 3, so the listener can tell a red packet from a
            // coupon and one direction from the other.
            mListener.OnRedpackClick(hintRecallBean.getId(),type);
          }
        }
      },updataPositon,str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF0000);//设置颜色

    UnderlineSpan u=new UnderlineSpan();
    stringBuilder.setSpan(u,updataPositon,str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    stringBuilder.setSpan(span,updataPositon,str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span is only
    // drawn.
    mTvRedpackageMessage.setMovementMethod(LinkMovementMethod.getInstance());

    mTvRedpackageMessage.setText(stringBuilder);
  }

  public interface OnRedpackClickLinstener{
    void OnRedpackClick(String id,int type);
  }

  public void setOnRedpackClickLinstener(OnRedpackClickLinstener linstener){
    this.mListener = linstener;
  }
}
