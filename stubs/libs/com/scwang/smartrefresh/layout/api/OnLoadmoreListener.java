// Stand-in for SmartRefreshLayout 1.0.x api.OnLoadmoreListener.
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
