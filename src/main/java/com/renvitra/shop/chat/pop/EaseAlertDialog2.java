/*
 * Dialog that previews a chat message: sender avatar and name, message text with smileys rendered,
 * and either one image or a nine-grid of avatars. Constructors only store values; onCreate
 * inflates ease_alert_dialog2 and binds them, choosing single mode when type is 0 and grid mode
 * otherwise. Both buttons dismiss and then report confirmed true or false, together with the
 * stored bundle, to the optional AlertDialogUser.
 */
package com.renvitra.shop.chat.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageView;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageViewAdapter;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.renvitra.shop.R;

import java.util.ArrayList;
import java.util.List;

public class EaseAlertDialog2 extends Dialog {
  private String title;
  private String msg;
  private boolean showCancel = false;

  private AlertDialogUser user;
  private Bundle bundle;

  private String headImgstr;
  private String nickName;
    private String imagstr;

  /**
   * dialog button 事件
   */
  public interface AlertDialogUser {
    /**
     * @param confirmed 是否确定
     */
    void onResult(boolean confirmed, Bundle bundle);
  }

  /**
   * Title and message come from string resources; headImgstr, nickName, strMessage, imagstr and
   * mContext stay null, so onCreate shows the default avatar, an empty name and no message text.
   */
  public EaseAlertDialog2(Context context, int resTitle, int resMsg, Bundle bundle,
        final AlertDialogUser user, boolean showCancel) {
    super(context);
    this.title = context.getResources().getString(resTitle);
    this.msg = context.getResources().getString(resMsg);
    this.user = user;
    this.bundle = bundle;
    this.showCancel = showCancel;
    // Outside touches go through Dialog's own cancel, not the onCancel(View) method below, so
    // AlertDialogUser gets no result in that case.
    this.setCanceledOnTouchOutside(true);
  }

  /**
   * Displayed text is taken from strmessage into strMessage; type is fixed at 0, which selects the
   * single-avatar layout.
   */
  public EaseAlertDialog2(Context context, String title, String msg, Bundle bundle,
        final AlertDialogUser user, boolean showCancel,String headImgstr, String nickName, String strmessage, String iamges) {
    super(context);
    this.title = title;
    this.msg = msg;
    this.user = user;
    this.bundle = bundle;
    this.showCancel = showCancel;
    this.headImgstr = headImgstr;
    this.msg = strmessage;
    this.strMessage = strmessage;
    this.nickName = nickName;
      this.imagstr = iamges;
      this.mContext = context;
    this.setCanceledOnTouchOutside(true);
      this.type = 0;

  }

    /**
     * Like the previous constructor, but the caller picks type; any value other than 0 selects
     * grid mode, where headImgstr is read as comma-separated image paths.
     */
    public EaseAlertDialog2(Context context, String title, String msg, Bundle bundle,
                            final AlertDialogUser user, boolean showCancel,String headImgstr, String nickName, String strmessage, String iamges,int type) {
        super(context);
        this.title = title;
        this.msg = msg;
        this.user = user;
        this.bundle = bundle;
        this.showCancel = showCancel;
        this.headImgstr = headImgstr;
        this.msg = strmessage;
        this.strMessage = strmessage;
        this.nickName = nickName;
        this.imagstr = iamges;
        this.mContext = context;
        this.setCanceledOnTouchOutside(true);
        this.type = type;
    }

  /**
   * The title always comes from the prompt string resource, and the given resource id supplies the
   * message.
   */
  public EaseAlertDialog2(Context context, int titleAndMessageid) {
    super(context);
    title = context.getResources().getString(R.string.prompt);
    msg = context.getResources().getString(titleAndMessageid);
    this.setCanceledOnTouchOutside(true);
  }

  public EaseAlertDialog2(Context context, int titleId, int msgId) {
    super(context);
    title = context.getResources().getString(titleId);
    msg = context.getResources().getString(msgId);
    this.setCanceledOnTouchOutside(true);
  }

  public EaseAlertDialog2(Context context, String titleAndMessage) {
    super(context);
    title = context.getResources().getString(R.string.prompt);
    msg = titleAndMessage;
    this.setCanceledOnTouchOutside(true);
  }

    private String strMessage;
    private List<String> mList;
    private int type;

    private Context mContext;

    public EaseAlertDialog2(Context context, String title, String message) {
    super(context);
    this.title = title;
    msg = message;
    this.setCanceledOnTouchOutside(true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to run before setContentView, because Android throws once content
    // has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.ease_alert_dialog2);
    ImageView mIvHead = (ImageView) findViewById(R.id.iv_head);
    TextView mTvName = (TextView) findViewById(R.id.tv_name);
      RelativeLayout rltText = (RelativeLayout) findViewById(R.id.rlt_text);

      if (!TextUtils.isEmpty(headImgstr)){
          // Paths without "http" are prefixed with the image host base, so "a/1.png" becomes that
          // base followed by "a/1.png"; full URLs pass through unchanged.
          String s1 = headImgstr.contains("http") ? headImgstr: "http://img.shop.example/" + headImgstr;
          Glide.with(getContext()).load(s1).
                  error(R.drawable.icon_avatar_default).into(mIvHead);
      }else {
          Glide.with(getContext()).load(R.drawable.icon_avatar_default).into(mIvHead);
      }

      mTvName.setText(TextUtils.isEmpty(nickName) ? "" :nickName);

      TextView mTvMessage = (TextView) findViewById(R.id.alert_message);

      // EaseSmileUtils turns smiley codes in the text into spans; null or empty text hides the
      // view instead.
      if (!TextUtils.isEmpty(strMessage)){
          mTvMessage.setVisibility(View.VISIBLE);
          Spannable span = null;
          span =  EaseSmileUtils.getSmiledText(getContext(), strMessage);
          mTvMessage.setText(span, TextView.BufferType.SPANNABLE);

      }else {
          mTvMessage.setVisibility(View.GONE);
      }

      ImageView mIvImage = (ImageView) findViewById(R.id.iv_message);
      LQRNineGridImageView nineImag = (LQRNineGridImageView) findViewById(R.id.nine_imageview);
      // In single mode the avatar shows and the grid hides; when imagstr is set, the text block is
      // swapped for the image.
      if (type == 0){
          if (!TextUtils.isEmpty(imagstr)){
              rltText.setVisibility(View.GONE);
              mIvImage.setVisibility(View.VISIBLE);
              // mContext is non-null here because imagstr is only ever set by the constructors
              // that also set mContext.
              Glide.with(mContext).load(imagstr).into(mIvImage);
          }
          nineImag.setVisibility(View.GONE);
          mIvHead.setVisibility(View.VISIBLE);
      }else {
          nineImag.setVisibility(View.VISIBLE);
          mIvHead.setVisibility(View.GONE);
          if (!TextUtils.isEmpty(headImgstr)){
              // "a.png,b.png" yields two cells; String.split drops trailing empty strings, so
              // "a.png," still yields one.
              String[] split = headImgstr.split(",");
              mList = new ArrayList<>();
              for (int i=0;i<split.length;i++){
                  mList.add(split[i]);
              }
              // The size check matters for input such as ",", which split turns into an empty
              // array, so no adapter is set.
              if (mList!=null && mList.size()>0){
                  nineImag.setAdapter(new LQRNineGridImageViewAdapter<String>() {
                      @Override
                      protected void onDisplayImage(Context context, ImageView imageViews, String s, int position) {
                          if (mList!=null && mList.size() > 0){
                              try {
                                  // Each cell uses the same http-prefix rule as the avatar; if the
                                  // load throws, the default user icon is shown instead.
                                  Glide.with(context).load(!s.contains("http") ? "http://img.shop.example/" + s : s)
                                          .diskCacheStrategy(DiskCacheStrategy.ALL)
                                          .placeholder(R.drawable.icon_avatar_default)
                                          .error(R.drawable.icon_avatar_default)
                                          .into(imageViews);
                              }catch (Exception e){
                                  Glide.with(context).load(R.mipmap.icon_user_defaut).into(imageViews);
                              }
                          }else {
                              Glide.with(context).load(R.mipmap.icon_user_defaut).into(imageViews);
                          }
                      }
                  });
                  nineImag.setImagesData(mList);
              }
          }
      }

      Button cancel = (Button) findViewById(R.id.btn_cancel);
    Button ok = (Button) findViewById(R.id.btn_ok);

      // One shared listener tells the two buttons apart by view id.
      View.OnClickListener listener = new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
          onOk(view);
        } else if (view.getId() == R.id.btn_cancel) {
          onCancel(view);
        }
      }
    };
    cancel.setOnClickListener(listener);
    ok.setOnClickListener(listener);

    // Cancel is made visible only when requested; otherwise it keeps the visibility declared in
    // the layout.
    if (showCancel) {
      cancel.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Dismisses first, then passes confirmed true and the bundle, which is null for constructors
   * that take none.
   */
  public void onOk(View view) {
    dismiss();
    if (user != null) {
      user.onResult(true, bundle);
    }
  }

  /**
   * Same order as onOk, but reports confirmed false.
   */
  public void onCancel(View view) {
    dismiss();
    if (user != null) {
      user.onResult(false, bundle);
    }
  }
}
