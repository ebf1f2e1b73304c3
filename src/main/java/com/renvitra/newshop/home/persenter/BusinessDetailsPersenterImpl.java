/*
 * Presenter that forwards a business-details request to BusinessDetailsModelImpl and passes the
 * outcome to the attached BusinessDetailsView. It registers itself as the model's listener by
 * implementing BusinessDetailsView. Both callbacks drop the result without any call when no view
 * is attached.
 */
package com.renvitra.newshop.home.persenter;

import android.app.Activity;
import android.content.Context;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.bean.BusinessBean;
import com.renvitra.newshop.home.model.BusinessDetailsModel;
import com.renvitra.newshop.home.model.BusinessDetailsModelImpl;
import com.renvitra.newshop.home.view.BusinessDetailsView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public class BusinessDetailsPersenterImpl extends BasePresenter<BusinessDetailsView> implements BusinessPersenterModel, BusinessDetailsView {
    private BusinessDetailsModel mBusinessDetailsModel;

    public BusinessDetailsPersenterImpl() {
        mBusinessDetailsModel = new BusinessDetailsModelImpl();
    }

    @Override
    public void getBusiness(Context context, Activity activity, String requestUrl, Map<String, String> hashMapurl, int resId, String message, RefreshLayout refreshLayout, boolean isRefresh, int mes) {
        if (mBusinessDetailsModel != null) {
            // The model's getHomeBanner receives the full argument list, including the refresh
            // layout, the refresh flag and mes, with this presenter as the listener.
            mBusinessDetailsModel.getHomeBanner(context, activity, requestUrl, hashMapurl, resId, message, refreshLayout, isRefresh, mes, this);
        }
    }

    @Override
    public void successBusinessr(Context context, Activity activity, BusinessBean mBannerBean, RefreshLayout refreshLayout, boolean isRefresh, int mes) {
        if (getAttachView() != null) {
            getAttachView().successBusinessr(context, activity, mBannerBean, refreshLayout, isRefresh, mes);
        }
    }

    @Override
    public void loseBusinessr(Context context, Activity activity, String mes) {
        if (getAttachView() != null) {
            getAttachView().loseBusinessr(context, activity, mes);
        }
    }
}
