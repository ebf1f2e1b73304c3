/*
 * Invitation screen: it requests the logged-in partner's invite URL and shows it as a QR code,
 * then shares that same URL to QQ, to a WeChat friend or to WeChat Moments. The request starts at
 * the end of setComponentListener. The url field connects the response callback to the share
 * buttons.
 */
package com.renvitra.service.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.MobShareTools;
import com.renvitra.service.bean.InvitationServiceBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 邀请好友，生成并分享邀请二维码
 */

public class InvitationShopActivity extends SuperBaseActivity {
    private LinearLayout line_back;
    private ImageView ivCode;
    /**
     * Invite URL from the last successful load. It stays null until one arrives, and the share
     * handlers pass whatever it holds at click time.
     */
    private String url;
    private TextView tv_ack;
    private TextView invite_tv_qq;
    private TextView invite_tv_wx;
    private TextView invite_tv_friends;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invitation_shop;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        ivCode = (ImageView) findView(R.id.friend_invited_iv_pic);
        tv_ack = (TextView) findView(R.id.tv_ack);
        tv_ack.setText("邀请好友");
        // White title text on the blue status bar colour set below.
        tv_ack.setTextColor(Color.parseColor("#FFFFFF"));
        invite_tv_qq = (TextView) findView(R.id.invite_tv_qq);
        invite_tv_wx = (TextView) findView(R.id.invite_tv_wx);
        invite_tv_friends = (TextView) findView(R.id.invite_tv_friends);
        ImageView mImageView= (ImageView) findView(R.id.img_back);
        mImageView.setImageResource(R.mipmap.ic_fanhui);

    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        ivCode.setOnClickListener(this);
        invite_tv_qq.setOnClickListener(this);
        invite_tv_wx.setOnClickListener(this);
        invite_tv_friends.setOnClickListener(this);
        // Starts the QR request as soon as listeners are in place. There is no retry or refresh on
        // this screen.
        loadQrcode();
    }

    /**
     * 加载二维码
     */
    private void loadQrcode() {
        // Without a token, only a login prompt is shown and no request is made.
        String token = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("token", "");
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(getApplicationContext(), "请先登录！", Toast.LENGTH_SHORT).show();
        } else {
            OkGo.<InvitationServiceBean>get("https://api.example/?r=manage/code1")
                    .params("token", token)
                    .execute(new DialogCallback<InvitationServiceBean>(this, InvitationServiceBean.class) {
                        @Override
                        public void onSuccess(Response<InvitationServiceBean> response) {
                            if (response != null) {
                                InvitationServiceBean data = response.body();
                                if (data != null) {
                                    if (data.isStatus()) {
                                        // Stores the URL before drawing the code, so the share
                                        // buttons and the QR image use the same value.
                                        url = data.getData().getUrl();

                                        // Encodes the URL into a 400 by 400 bitmap with the
                                        // bundled logo overlaid, then shows it.
                                        Bitmap mBitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.logo1));
                                        ivCode.setImageBitmap(mBitmap);

                                    } else {
                                        Toast.makeText(InvitationShopActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Shown when the response or its body is missing. A false
                                    // status shows the server's msg instead.
                                    Toast.makeText(InvitationShopActivity.this, "分享二维码获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(InvitationShopActivity.this, "分享二维码获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                //返回
                finish();
                break;

            case R.id.invite_tv_qq:
                //分享QQ
                MobShareTools.shareQQ(InvitationShopActivity.this, url);
                break;

            case R.id.invite_tv_wx:
                //分享微信好友
                MobShareTools.shareWxFriend(InvitationShopActivity.this, url);
                break;

            case R.id.invite_tv_friends:
                //分享微信朋友圈
                MobShareTools.shareWx(InvitationShopActivity.this, url, "https://www.baidu.com/img/superlogo_c4d7df0a003d3db9b65e9ef0fe6da1ec.png");
                break;
        }

    }


    @Override
    protected void setCurrentStatusBarColor() {
        // Blue status bar, with the content kept clear of the system bars.
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }
}
