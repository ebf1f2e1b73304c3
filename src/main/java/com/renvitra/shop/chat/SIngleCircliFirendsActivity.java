/*
 * Reuses the parent moments screen to show a single post opened from a moments notification. It
 * hides the header view and the right button and turns off load-more.
 */
package com.renvitra.shop.chat;

import android.view.View;

import com.renvitra.shop.activity.MyCircliFirendsActivity2;
import com.renvitra.shop.bean.db.CIrcleNotifationBeanDb;

/**
 * 一条朋友圈动态的详情：从朋友圈消息（"bean"）进入，可评论
 */
public class SIngleCircliFirendsActivity extends MyCircliFirendsActivity2 {

    private CIrcleNotifationBeanDb bean;

    @Override
    public void initViews() {
        // Read before super.initViews() so that bean is already set if the parent requests data
        // during setup.
        bean = (CIrcleNotifationBeanDb) getIntent().getSerializableExtra("bean");
        super.initViews();
        mTvTitle.setText("详情");
        mTvRight.setVisibility(View.GONE);
        mHeadView.setVisibility(View.GONE);
        mSmartRefresh.setEnableLoadMore(false);
    }

    @Override
    protected void requestData(int loadType, int pageIndex) {
        // pageIndex is ignored; the single post is loaded by its circle id and poster id.
        presenter.loadDataSingle(loadType, bean.getCircleId(), bean.getCircleUerId());
    }
}
