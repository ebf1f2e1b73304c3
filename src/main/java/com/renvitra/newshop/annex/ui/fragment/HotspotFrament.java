/*
 * Shows a web map page inside the fragment by creating a WebView at runtime and adding it to a
 * FrameLayout from the layout. A loading dialog is shown while the page loads and is dismissed by
 * whichever comes first: the page finishing, a load error, or a two-second timer. The
 * WebViewClient keeps navigation inside the WebView and reads links under one fixed prefix as a
 * longitude/latitude pair, which it only logs. Geolocation is granted only to HTTPS pages from one
 * host, and onDestroy tears the WebView down and drops the reference.
 */
package com.renvitra.newshop.annex.ui.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.renvitra.base.BaseFragment;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.PromptDialog;

/**
 * 加载热点地图的
 */
public class HotspotFrament extends BaseFragment {
    private FrameLayout mfragment;
    private WebView webView;
    private WebSettings webSettings;
    private PromptDialog mPromptDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_hotspot;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        setLoadContentView(mActivity, container);
        mfragment = mContentView.findViewById(R.id.hotspot_fragment);
        // The WebView is created in code with the activity context and added to the FrameLayout,
        // so onDestroy has to remove it from that parent itself.
        webView = new WebView(mActivity);
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(mActivity);
        }
        webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mfragment.addView(webView);
        webView.loadUrl("https://sp.store.example/amap2/amap.html");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The dialog is created once per instance by the null check above; the error and finish
        // callbacks and the timer below all dismiss it.
        mPromptDialog.showLoading(R.mipmap.icon_load, getString(R.string.load_login_message));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // A null origin yields no grant, and so does an origin whose scheme is not https
                // or whose host differs, for example an http page gives allow false; the third
                // argument false means the decision is not retained, so the prompt comes again
                // next time.
                Uri originUri = origin == null ? null : Uri.parse(origin);
                boolean allow = originUri != null && "https".equals(originUri.getScheme())
                        && "sp.store.example".equals(originUri.getHost());
                callback.invoke(origin, allow, false);  //注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL under the prefix with at least two characters after it is read as
                // coordinates; for example a suffix "120.1/30.2" splits into two parts logged as
                // longitude and latitude, and any other part count is ignored.
                if (url.contains("http://store.example/") && url.length() > "http://store.example/".length() + 1) {
                    int num = "http://store.example/".length();
                    String message = url.substring(num);
                    Log.e("sdsdsd", message);
                    if (message.length() > 1 && message.contains("/")) {
                        String[] split = message.split("/");
                        if (split != null && split.length == 2) {
                            String longitude = split[0];
                            String latitude = split[1];
                            Log.e("经纬度", longitude + "===" + latitude);
                        }
                    }
                } else {
                    // Other URLs load into the same WebView; returning true in both branches tells
                    // the WebView the app handled the navigation.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                mPromptDialog.dismiss();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPromptDialog.dismiss();
                // The map container is made visible once a page has finished loading.
                mfragment.setVisibility(View.VISIBLE);
            }
        });
        // Fallback that dismisses the dialog 2000 ms after setup even if neither page callback has
        // fired yet.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPromptDialog != null) {
                    mPromptDialog.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            // From API 21 the WebView is detached from its parent before destroy; below that it is
            // destroyed first and detached afterwards, and both paths first clear its cache
            // including disk files.
            if (Build.VERSION.SDK_INT >= 21) {
                if (mfragment != null) {
                    mfragment.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } else {
                webView.removeAllViews();
                webView.destroy();
                if (mfragment != null) {
                    mfragment.removeView(webView);
                }
            }
            // Nulling the field makes a repeated onDestroy skip this whole block.
            webView = null;
        }
    }
}
