/*
 * Shows one of two QR codes for a store, chosen by the int "tag" extra. Tag 1 loads a fixed store
 * image with Glide and offers sharing. Tag 2 is a payment code: setup starts a POST that fills the
 * taima caption and asks the presenter for the code text. That text comes back through success and
 * is drawn as a ZXing bitmap. The title's right-hand button reuses intExtra to choose between
 * sharing (tag 1) and checking whether a taima is bound (tag 2).
 */
package com.renvitra.newshop.me.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.TaiMaCode;
import com.renvitra.newshop.me.persenter.QoCodePeresenter;
import com.renvitra.newshop.me.view.ISetUi;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.BindingCodeActivity;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.CommomDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Map;

public class QrCodeWitActivity extends RequestBaseActivity<ISetUi, QoCodePeresenter> implements ISetUi {


    private LinearLayout mLine_back;
    private TextView mTv_ack;
    private QoCodePeresenter mQoCodePeresenter;
    private String mStore_id;
    private ImageView iv_qr_codes;
    /**
     * Fallback image for the store code display and for every share channel; Wechat uses it only
     * when no store image is stored.
     */
    private String urlImg = "http://m2.shop.example/images/miniappewm.png";
    /**
     * Holds the "tag" extra. A value other than 1 or 2 leaves the layout as inflated and makes the
     * tv_other button do nothing.
     */
    private int intExtra;
    private LinearLayout line_gone;
    private RelativeLayout relative_gone;
    private RelativeLayout relatives;
    private TextView tv_instructionss;
    private ImageView mIvQrCode;
    private TextView shounm;
    private LinearLayout imageView;
    private TextView mTvOther;
    private TextView mTvInstructions;
    private RelativeLayout relat_back;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mTvOther = (TextView) findViewById(R.id.tv_other);
        mIvQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        mTvInstructions = (TextView) findViewById(R.id.tv_instructions);
        shounm = (TextView) findView(R.id.tv_shuom);
        imageView = (LinearLayout) findView(R.id.ll_image_view);
        mTv_ack = (TextView) findView(R.id.tv_ack);
        mLine_back = (LinearLayout) findView(R.id.line_back);
        relat_back = (RelativeLayout) findView(R.id.relat_back);
        line_gone = (LinearLayout) findView(R.id.line_gone);
        relative_gone = (RelativeLayout) findView(R.id.relative_gone);
        relatives = (RelativeLayout) findView(R.id.relatives);
        iv_qr_codes = (ImageView) findView(R.id.iv_qr_codes);
        tv_instructionss = (TextView) findView(R.id.tv_instructionss);
        initSet();
    }

    /**
     * Each branch hides one set of containers and shows the other, sets the title and caption, and
     * colors the status bar: blue for the store code, red for the payment code. The red bar
     * matches the red gradient set on the header.
     */
    private void initSet() {
        Bundle bundle = getIntent().getExtras();
        intExtra = bundle.getInt("tag");
        mStore_id = getIntent().getStringExtra("store_id");
        if (intExtra == 1) {
            imageView.setVisibility(View.GONE);
            line_gone.setVisibility(View.VISIBLE);
            relative_gone.setVisibility(View.VISIBLE);
            relatives.setVisibility(View.GONE);
            // Status bar styling is done here, not in the empty setCurrentStatusBarColor, because
            // its color depends on the tag.
            mImmersionBar.fitsSystemWindows(true).
                    statusBarColor(R.color.main_blue).
                    statusBarDarkFont(true, 0.2f).
                    flymeOSStatusBarFontColor(R.color.transparent).
                    init();
            mTvOther.setVisibility(View.VISIBLE);
            mTv_ack.setText("店铺二维码");
            shounm.setText("扫码关注店铺二维码");
            Glide.with(this).load(urlImg).placeholder(R.drawable.load_the).error(R.drawable.load_erron).into(mIvQrCode);
        } else if (intExtra == 2) {
            imageView.setVisibility(View.GONE);
            line_gone.setVisibility(View.GONE);
            relative_gone.setVisibility(View.GONE);
            mTvOther.setVisibility(View.VISIBLE);
            relatives.setVisibility(View.VISIBLE);
            mTvOther.setText("绑定台码");
            shounm.setText("请扫码付款");
            mTv_ack.setText("店铺收款二维码");
            relat_back.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gradient_hong));
            mImmersionBar.fitsSystemWindows(true).
                    statusBarColor(R.color.red_main_color).
                    statusBarDarkFont(true, 0.2f).
                    flymeOSStatusBarFontColor(R.color.transparent).
                    init();
            // looCode fills the taima caption when its response arrives, and setCodeImage asks the
            // presenter for the code text, which is delivered later to success.
            looCode();
            setCodeImage();
        }
    }

    /**
     * Does nothing if createPresenter has not yet produced mQoCodePeresenter, in which case no
     * code is drawn.
     */
    private void setCodeImage() {
        if (mQoCodePeresenter != null) {
            mQoCodePeresenter.getQrCode(mStore_id);
        }
    }

    /**
     * Builds the presenter once and caches it in mQoCodePeresenter so setCodeImage can reach it;
     * later calls return the same instance.
     */
    @Override
    protected QoCodePeresenter createPresenter() {
        if (null == mQoCodePeresenter) {
            mQoCodePeresenter = new QoCodePeresenter(this);
        }
        return mQoCodePeresenter;
    }

    @Override
    public void setComponentListener() {
        mLine_back.setOnClickListener(this);
        mTvOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                onBackPressed();
                finish();
                break;
            // The same button shares for tag 1 and checks taima binding for tag 2. Its text is
            // changed to the bind label only in the tag 2 branch of initSet.
            case R.id.tv_other:
                if (intExtra == 1) {
                    showShare();
                } else if (intExtra == 2) {
                    lookCode();
                }
                break;
        }
    }


    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void setCurrentStatusBarColor() {

    }

    /**
     * Receives the text to encode. After a 600 ms delay posted on the image view, it builds a 600
     * by 600 QR bitmap, passing the app logo to CodeUtils as the logo, and shows it. Nothing is
     * drawn when mStore_id is null or empty.
     */
    @Override
    public void success(final String msm) {
        Log.i("520it", "111");
        iv_qr_codes.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mStore_id)) {
                    Bitmap mBitmap = CodeUtils.createImage(msm, 600,
                            600, BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.app_log));
                    iv_qr_codes.setImageBitmap(mBitmap);
                }
            }
        }, 600);
    }

    /**
     * Shows the error message as a short toast.
     */
    @Override
    public void error(String msm) {
        Toast.makeText(this, msm, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the server whether a taima is bound, with a loading dialog shown meanwhile. A true
     * status only toasts that it is already bound, and false opens the NoCode prompt. A null body
     * is ignored, while error and empty responses toast a network error.
     */
    private void lookCode() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("store_id", getUserId_2());
        OkHttpGoUtil.getInstance().postRequestAndLoadDialog("http://pd.shop.example/?r=business/store-taima"
                , hashMap, this, R.mipmap.icon_load, getString(R.string.load_login_message),
                StateBean.class, new OkHttpCallBack<StateBean>() {
                    @Override
                    public void onResponse(StateBean stateBean) {
                        if (stateBean != null) {
                            if (stateBean.isStatus()) {
                                ToastUtils.showLong("已经绑定过台码!");
                            } else {
                                NoCode();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        ToastUtils.showShort("网络错误!");
                    }

                    @Override
                    public void onResponseNull(String error) {
                        ToastUtils.showShort("网络错误!");
                    }
                });
    }

    /**
     * Uses the same endpoint and parameters as lookCode, but with no loading dialog, and parses
     * the reply as TaiMaCode. Only a true status with a non-empty taima changes the caption, which
     * becomes the number label followed by the taima.
     */
    private void looCode() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("store_id", getUserId_2());
        OkHttpGoUtil.getInstance().postRequest("http://pd.shop.example/?r=business/store-taima"
                , hashMap, this, TaiMaCode.class, new OkHttpCallBack<TaiMaCode>() {
            @Override
            public void onResponse(TaiMaCode stateBean) {
                if (stateBean != null) {
                    if (stateBean.isStatus()) {
                        String taima = stateBean.getData().getTaima();
                        if (!StringUtil.isEmpty(taima)) {
                            tv_instructionss.setText("台码编号:" + taima);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                ToastUtils.showShort("网络错误!");
            }

            @Override
            public void onResponseNull(String error) {
                ToastUtils.showShort("网络错误!");
            }
        });
    }

    /**
     * Prompts the user to bind a payment code. On confirm it opens BindingCodeActivity, then
     * dismisses the dialog even if starting that screen threw.
     */
    private void NoCode() {
        new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    try {
                        nextActivity(BindingCodeActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            }
        }).setTitle("你还未绑定收款,是否去绑定").show();
    }

    /**
     * Builds a ShareSDK one-key share panel. Its callback fills the share parameters per platform,
     * keyed on the platform name, just before sending. Platforms other than the four named get no
     * parameters from this callback.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // The store's saved id, name and image are read from preferences. An empty image
                // falls back to urlImg. A stored value without "http", such as "a.png", gets the
                // image host prefixed. An empty name falls back to the fixed app title. The id is
                // appended to the mini program path, so id 42 gives
                // "pages/Business/Business?id=42".
                if ("Wechat".equals(platform.getName())) {
                    String storeID = SharedPreferenceUtil.getInstance(BaseApplication.getContext())
                            .getString("login_user_sid", "");
                    String storeName = SharedPreferenceUtil.getInstance(mActivity)
                            .getString("login_usersname", "");
                    String storeAdv = SharedPreferenceUtil.getInstance(getApplicationContext())
                            .getString("login_user_imager", "");
                    if (TextUtils.isEmpty(storeAdv)) {
                        storeAdv = urlImg;
                    } else {
                        if (!storeAdv.contains("http"))
                            storeAdv = "http://img.shop.example/" + storeAdv;
                    }
                    paramsToShare.setTitle(TextUtils
                            .isEmpty(storeName) ? "品兑商户版" : storeName);
                    paramsToShare.setUrl(storeAdv);
                    paramsToShare.setImageUrl(storeAdv);
                    paramsToShare.setText(TextUtils
                            .isEmpty(storeName) ? "品兑商户版" : storeName);
                    paramsToShare.setShareType(11);
                    paramsToShare.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
                    paramsToShare.setWxPath("pages/Business/Business?id=" + storeID);
                }
                // Moments, QQ and QZone share only the fixed title, text and urlImg. Moments sends
                // it as a web page, while QQ and QZone send it as an image.
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("品兑商户版");
                    paramsToShare.setUrl(urlImg);
                    paramsToShare.setText("扫码关注小程序");
                    paramsToShare.setImageUrl(urlImg);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle("品兑商户版");
                    paramsToShare.setTitleUrl(urlImg);
                    paramsToShare.setText("扫码关注小程序");
                    paramsToShare.setImageUrl(urlImg);
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
                if ("QZone".equals(platform.getName())) {
                    paramsToShare.setTitle("品兑商户版");// 标题
                    paramsToShare.setTitleUrl(urlImg); // 标题的超链接
                    paramsToShare.setText("扫码关注小程序");
                    paramsToShare.setImageUrl(urlImg);
                    paramsToShare.setSite("品兑商户版");// 网站名称
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
            }
        });
        // Opens the share panel over this activity; the callback above runs once a platform is
        // picked.
        oks.show(this);
    }

}
