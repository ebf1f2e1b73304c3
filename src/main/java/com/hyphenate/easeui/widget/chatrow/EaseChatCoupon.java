/*
 * Renders a coupon chat message in a sent or received layout. Its text views are filled from the
 * message's attri_data JSON, parsed with Gson into a CouponListBean.DataBean, and from its
 * nickName attribute. Any exception during parsing or filling is caught and only logged, so a bad
 * payload leaves the row partly or wholly unfilled instead of crashing the list.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.CouponListBean;

public class EaseChatCoupon extends EaseChatRowText{

  private TextView
    mTvSize,mTvFullSize,mTvDate,mTvShopName;
  public EaseChatCoupon(Context context, EMMessage message, int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }
  /**
   * return unique layout id for the chat row, the layout will be automatically inflated
   */
  @Override
  protected void onInflateView() {
    inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
      R.layout.ease_row_received_coupon : R.layout.ease_row_sent_coupon, this);
  }

  /**
   * find view by id<br>
   * not necessary
   */
  @Override
  protected void onFindViewById() {
    mTvSize = (TextView) findViewById(R.id.tv_size);
    mTvFullSize = (TextView) findViewById(R.id.tv_full_size);
    mTvDate = (TextView) findViewById(R.id.tv_data);
    mTvShopName = (TextView) findViewById(R.id.tv_shop_name);
  }

  /**
   * refresh list view when message status change
   */
  @Override
  public void onSetUpView() {
      // A missing attribute gives an empty string, which Gson turns into a null bean, so no view
      // is set.
      String couponData = message.getStringAttribute("attri_data","");
      Gson gson = new Gson();
    try {
      CouponListBean.DataBean dataBean = gson.fromJson(couponData,CouponListBean.DataBean.class);
      if(dataBean!=null){
          String discount = dataBean.getDiscount();
          mTvSize.setText("赠送了"+discount+"元优惠劵");
          // Type "2" shows a fixed 30-day validity, and "1" shows start and end joined by a
          // hyphen. Any other value leaves tv_data as it was. A null type throws after the amount
          // text is set, and the throw is caught below.
          if(dataBean.getType().equals("2")){
              mTvDate.setText("有效期为30天");
          }else if(dataBean.getType().equals("1")){
              mTvDate.setText(dataBean.getStart_time()+"-"+dataBean.getEnd_time());
          }
          mTvFullSize.setText("优惠券满"+dataBean.getMoney()+"元使用");
          String nickName = message.getStringAttribute("nickName","");
          mTvShopName.setText(""+nickName);
      }
    }catch (Exception e){
        Log.e("聊天","优惠劵数据解析异常");
    }


  }
}
