// Stand-in for ShareSDK's OnekeyShare: collects the share content; show shares nothing, it keeps the last share.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    // the last share shown (package-visible, for a test in this package)
    static OnekeyShare lastShown;

    String title;
    String titleUrl;
    String text;
    String url;
    String imageUrl;
    String platform;
    boolean disableSSO;
    ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
        lastShown = this;
    }
}
