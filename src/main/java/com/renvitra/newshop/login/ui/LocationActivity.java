/*
 * Shows a web map page in a WebView and returns the point the user chooses to the caller.
 * initializeComponent builds the WebView, adds it to a frame layout and loads the page, and
 * onDestroy destroys it. When the page navigates to a URL made of a fixed prefix followed by two
 * slash-separated parts, those parts are returned as the "lat" and "lng" extras with result code
 * 5, and the activity closes. Any other URL is loaded in the same WebView, and the back image
 * closes the screen without setting a result.
 */
package com.renvitra.newshop.login.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;

public class LocationActivity extends SuperBaseActivity{

    private WebView webView;
    private WebSettings webSettings;
    private LinearLayout main;
    private FrameLayout frameLayout;
    private ImageView imageView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_location;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        imageView = (ImageView) findView(R.id.image_back);
        main = (LinearLayout) findView(R.id.mainll);
        frameLayout= (FrameLayout) findView(R.id.fragment_layout);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String requesturl="https://sp.storefront.example/amap.html";
        // Built from the application context, so the WebView's context is the application and not
        // this activity.
        webView = new WebView(getApplicationContext());
        webSettings =  webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        frameLayout.addView(webView);
        webView.loadUrl(requesturl);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Grants location only to the map page's own origin. Because retain is false, the
                // grant is not remembered and the page is asked again next time.
                Uri page = Uri.parse(requesturl);
                Uri asking = Uri.parse(origin);
                // Only scheme and host are compared, so an origin that differs only by port or
                // path is allowed, while an http origin for an https page is denied.
                boolean allow = page.getScheme().equals(asking.getScheme())
                        && page.getHost().equals(asking.getHost());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // 设置WebView的客户端；地图页通过跳转 "<host>/纬度/经度" 回传选中的位置
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: prefix followed by "31.2/121.4" gives wy "31.2/121.4", which splits
                // into two parts and is returned. With a trailing slash, "31.2/121.4/" still
                // splits into two parts because split drops trailing empty strings. Three parts,
                // such as "a/b/c", return nothing and load nothing.
                if(url.contains("http://storefront.example/") && url.length()>"http://storefront.example/".length()+1){
                    int pos= "http://storefront.example/".length();
                    final String wy=url.substring(pos);
                    Log.e("sdsdsd",wy);
                    if (wy.length()>1 && wy.contains("/")){
                        String [] info=wy.split("/");
                        if (info!=null && info.length==2){
                            String lat=info[0];
                            String lng=info[1];
                            Log.e("经纬度",lat+"==="+lng);
                            Intent intent=new Intent();
                            intent.putExtra("lat",lat);
                            intent.putExtra("lng",lng);
                            // The caller has to check for result code 5 and read the two extras as
                            // strings. They are passed on exactly as they appeared in the URL.
                            setResult(5,intent);
                            finish();
                        }
                    }
                }else{
                    view.loadUrl(url);
                }
                // Returning true for every URL stops the WebView from navigating by itself. URLs
                // outside the prefix are loaded explicitly in the else branch instead.
                return true;
            }
        });

    }
    @Override
    protected void setCurrentStatusBarColor() {
        // Sets a white status bar with dark icons and fits the content below the system bars.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Relies on initializeComponent having created webView. Child views are removed before
        // destroy, and the WebView is torn down before the base class's own teardown.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
