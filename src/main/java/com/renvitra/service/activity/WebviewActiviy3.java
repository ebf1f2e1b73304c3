/*
 * Shows a rich-text agreement page. On start it requests the info record with info_type 1, takes
 * the HTML content of the first returned item, widens its images and loads the result into the
 * WebView. rlt_progress is shown before the request and hidden once the callback reports success
 * or error. A false status shows the server's message in a toast, while missing items or a null
 * body show a generic network toast.
 */
package com.renvitra.service.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.bean.WebBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebviewActiviy3 extends SuperBaseActivity {

    private LinearLayout line_back;
    private WebView mWebView;
    private RelativeLayout rlt_progress;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        TextView tv_ack = (TextView) findView(R.id.tv_ack);
        tv_ack.setText("用户许可协议");
        mWebView = (WebView) findViewById(R.id.webview);
        rlt_progress = findView(R.id.rlt_progress);

    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        // The request is sent from here, after initializeComponent has bound mWebView and
        // rlt_progress, which the callback uses.
        getNetData();

    }

    public void getNetData() {
        rlt_progress.setVisibility(View.VISIBLE);
        OkGo.<WebBean>get("http://api.service.example/?r=appinfo/get-one")
                .params("info_type", "1")
                .execute(new DialogCallback<WebBean>(this, WebBean.class) {
                    @Override
                    public void onSuccess(Response<WebBean> response) {
                        rlt_progress.setVisibility(View.GONE);
                        if (response != null) {
                            WebBean body = response.body();
                            if (body != null) {
                                if (body.isStatus()) {
                                    List<WebBean.Data> data = body.getData();
                                    // Only the first item is used. An empty or null list, or a
                                    // null first item, ends in a toast instead of a page.
                                    if (data != null && data.size() > 0 && data.get(0) != null) {
                                        String content = data.get(0).getContent();
                                        //相应的HTML的字符串编码就修改成utf-8就可以
                                        String s = getNewContent(content);
                                        // The charset is given inside the MIME type and the
                                        // encoding argument is null, so the HTML string is read as
                                        // UTF-8 without a separate encoding name.
                                        mWebView.loadData(s, "text/html; charset=UTF-8", null);
                                    } else {
                                        Toast.makeText(WebviewActiviy3.this, "网络异常", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(WebviewActiviy3.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(WebviewActiviy3.this, "网络异常", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<WebBean> response) {
                        super.onError(response);
                        rlt_progress.setVisibility(View.GONE);
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView is torn down empty; the null check
        // covers a view that was never bound.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }

    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#000000").fitsSystemWindows(true).init();
    }

    private String getNewContent(String htmltext){

        // Jsoup parses the fragment into a full document, so the returned string wraps the
        // original markup in html, head and body elements.
        org.jsoup.nodes.Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");

        for (Element element : elements) {
            // Overwrites any existing size: an img with width 640 and height 480 ends up with
            // width 100% and height auto, so each image is asked to span the page width.
            element.attr("width","100%").attr("height","auto");
        }

        return doc.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                finish();
                break;
        }
    }
}
