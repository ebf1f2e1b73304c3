// Stand-in for banner 1.4's OnBannerListener: told which banner page was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
