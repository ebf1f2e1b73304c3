/*
 * Presenter for the home screen that issues two separate requests through HomeFragModelImpl, one
 * for the banner and one for the home data. It relays each outcome to the attached
 * HomeFragmentView. It implements HomeFragmentView so it can serve as the model's listener for
 * both requests. Each callback checks attachment on its own before forwarding.
 */
package com.renvitra.newshop.home.persenter;

import android.app.Activity;
import android.content.Context;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.bean.BrowseUserBean;
import com.renvitra.newshop.bean.HomeBean;
import com.renvitra.newshop.home.model.HomeFragModel;
import com.renvitra.newshop.home.model.HomeFragModelImpl;
import com.renvitra.newshop.home.view.HomeFragmentView;

import java.util.Map;

public class HomeFraPersenterImpl extends BasePresenter<HomeFragmentView> implements HomeFraPersenterModel, HomeFragmentView {
    private HomeFragModel mHomeFragModel;
    private HomeFragmentView mHomeFragmentView;

    public HomeFraPersenterImpl() {
        mHomeFragModel = new HomeFragModelImpl();
    }

    @Override
    public void getHomeBanner(Context context, Activity activity, String requestUrl, Map<String, String> hashMapurl) {
        if (mHomeFragModel != null) {
            // Unlike the other presenters, this one takes context and activity from the caller, so
            // no cast of the attached view is needed.
            mHomeFragModel.getHomeBanner(context, activity, requestUrl, hashMapurl, this);
        }
    }

    @Override
    public void getHomeDate(Context context, Activity activity, String requestUrl, Map<String,String> hashMap){
        if (mHomeFragModel != null){
            mHomeFragModel.getHomeDate(context, activity, requestUrl, hashMap,this);
        }
    }

    @Override
    public void successBanner(Context context, Activity activity, BrowseUserBean mBannerBean) {
        if (getAttachView() != null) {
            getAttachView().successBanner(context, activity, mBannerBean);
        }

    }

    @Override
    public void loseBanner(Context context, Activity activity, String mes) {
        if (getAttachView() != null) {
            getAttachView().loseBanner(context, activity, mes);
        }

    }

    @Override
    public void successHome(Context context, Activity activity, HomeBean homeBean) {
        if (getAttachView() != null) {
            getAttachView().successHome(context, activity, homeBean);
        }
    }

    @Override
    public void loseHome(String mes) {
        if (getAttachView() != null){
            getAttachView().loseHome(mes);
        }
    }

}
