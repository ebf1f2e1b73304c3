/*
 * Presenter for a history-profit request. It forwards the call to a HistoryProfitModelmpl and,
 * registered as that model's OnHistoryProfitBack, passes the resulting bean or error string on to
 * the attached HistoryProfitView. The Context, Activity, RefreshLayout and isHeadRefresh flag go
 * through both steps unchanged, so the view can finish the matching refresh.
 */
package com.renvitra.newshop.login.persenter;

import android.app.Activity;
import android.content.Context;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.bean.HistoryProfitBean;
import com.renvitra.newshop.login.model.HistoryProfitModel;
import com.renvitra.newshop.login.model.HistoryProfitModelmpl;
import com.renvitra.newshop.login.model.OnHistoryProfitBack;
import com.renvitra.newshop.login.view.HistoryProfitView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public class HistoryProfitImpl extends BasePresenter<HistoryProfitView> implements OnHistoryProfitBack {

    /**
     * Created along with the presenter and never reassigned here, so every request goes through
     * this one model instance.
     */
    private HistoryProfitModel mHistoryProfitModel = new HistoryProfitModelmpl();
    /**
     * 交易历史记录
     * @param url
     * @param maps
     * @param drawableId
     * @param load_mess
     */
    public void getHistoryProfit(Context contexts, Activity act, String url, Map<String,String> maps, int drawableId, String load_mess, RefreshLayout mRefreshLayout, boolean isHeadRefresh) {
        // Passing this as the callback makes the model's result come back in onSuccess or onFailed
        // below.
        mHistoryProfitModel.getistoryProfit(contexts,act,url,maps,drawableId,load_mess,mRefreshLayout,isHeadRefresh,this);
    }

    @Override
    public void onSuccess(Context contexts, Activity act, RefreshLayout mRefreshLayout, boolean isHeadRefresh, HistoryProfitBean mtransactionHistoryBean) {
        // When getAttachView returns null the result is dropped, so the view is never called while
        // none is attached.
        if (getAttachView() != null){
            getAttachView().successHistoryProfit(contexts,act,mRefreshLayout,isHeadRefresh,mtransactionHistoryBean);
        }
    }

    @Override
    public void onFailed(Context contexts, Activity act, RefreshLayout mRefreshLayout, boolean isHeadRefresh, String error) {
        if (getAttachView() != null){
            getAttachView().loseHistoryProfit(contexts,act,mRefreshLayout,isHeadRefresh,error);
        }
    }
}
