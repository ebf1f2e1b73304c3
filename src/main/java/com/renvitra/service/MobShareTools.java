/*
 * Opens the share sheet limited to one platform (QQ, WeChat friends or WeChat Moments) with the
 * same fixed title, text and image link plus a link from the caller. The methods share no state,
 * and each call builds its own OnekeyShare.
 */
package com.renvitra.service;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class MobShareTools {
    /**
     * mUrl is used only as the title link, and no page URL is set for QQ.
     */
    public static void shareQQ(Context mContext,String mUrl) {
        Log.i("520it","我在QQ这个地方"+mUrl);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("送你百元红包，快来领取吧");
        oks.setText("注册既领百元红包，更多好礼等你拿，让生意更容易！");
        oks.setTitleUrl(mUrl);
        oks.setPlatform(QQ.NAME);
        oks.setImageUrl("http://service.example/icon/mentou.png");
        oks.show(mContext);// 打开分享列表
    }

    /**
     * msg becomes the title link and the page URL. The shared text is the fixed string set later,
     * because the second setText replaces the first.
     */
    public static void shareWxFriend(Context mContext,String msg) {
        Log.i("520it","我在微信好友这个地方msg是："+"msg"+msg);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitleUrl(msg);
        oks.setText(msg);
        oks.setPlatform(Wechat.NAME);
        oks.setTitle("送你百元红包，快来领取吧");
        oks.setText("注册既领百元红包，更多好礼等你拿，让生意更容易！");
        oks.setUrl(msg);
        oks.setImageUrl("http://service.example/icon/mentou.png");
        oks.show(mContext);
    }

    /**
     * msg becomes the page URL, and the image is the same fixed link used by the other two
     * methods.
     */
    public static void shareWx(final Context mContext,final String msg,final String imgUrl) {
        Log.i("520it","我在朋友圈这个地方msg是："+msg+"   imgUrl是："+imgUrl);

        OnekeyShare oks = new OnekeyShare();
        oks.setUrl(msg);
        oks.setTitle("送你百元红包，快来领取吧");
        oks.setText("注册既领百元红包，更多好礼等你拿，让生意更容易！");
        oks.setImageUrl("http://service.example/icon/mentou.png");

        oks.setPlatform(WechatMoments.NAME);
        oks.show(mContext);
    }

}
