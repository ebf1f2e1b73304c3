/*
 * Serves a store's profile screen by combining two models: MyFragmentModel for store info and the
 * head-image upload, and ShopDetailModelIml for shop details. Each method starts an asynchronous
 * request and forwards the result to the view only if one is attached when the reply arrives.
 * refresh delivers a MyUserBean to dataList or a message to error, and loadHoad reports to
 * upsuccess or uperror. getShopDetial delivers details to getShopDetailSuccess and reports nothing
 * on failure.
 */
package com.renvitra.newshop.me.persenter;

import android.content.Context;

import com.renvitra.base.BasePresenter;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.me.model.IFragmentModel;
import com.renvitra.newshop.me.model.MyFragmentModel;
import com.renvitra.newshop.me.model.bean.MyUserBean;
import com.renvitra.newshop.me.view.INewMyFragment;
import com.renvitra.newshop.shops.model.IShopDetailModel;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;
import com.renvitra.newshop.shops.model.iml.ShopDetailModelIml;

public class MyFragmentPersenter extends BasePresenter<INewMyFragment> implements IMyFtagmentPersenter {
    private IShopDetailModel mShopDetailModel;
    private IFragmentModel mIMyFragmentmodel;

    /**
     * The fragment argument is not stored; results reach whichever view is attached through
     * BasePresenter.
     */
    public MyFragmentPersenter(INewMyFragment mFragment) {
        mShopDetailModel = new ShopDetailModelIml();
        mIMyFragmentmodel = new MyFragmentModel();
    }

/**
     * 商家信息
     */
    @Override
    public void refresh(String store_id) {
        mIMyFragmentmodel.chekUserRight(store_id,new IFragmentModel.ManagementList<MyUserBean>(){

            // Left empty: for refresh, data reaches the view only through onsetData.
            @Override
            public void onSuccess() {

            }

            @Override
            public void onsetData(MyUserBean myUserBean) {
                if (getAttachView() != null) {
                    getAttachView().dataList(myUserBean);
                }
            }

            @Override
            public void onFail(String msm) {

                if (getAttachView() != null) {
                    getAttachView().error(msm);
                }
            }
        });
    }


    /**
     * 商家头像
     */
    @Override
    public void loadHoad(Context context, String s, String sto_id) {
        // context, s and sto_id are passed to uploadHode exactly as given.
        mIMyFragmentmodel.uploadHode(context, s, sto_id, new IFragmentModel.IUpdataList() {
            @Override
            public void onSuccess(String msm) {
                if (getAttachView() != null) {
                    getAttachView().upsuccess(msm);
                }
            }

            @Override
            public void onFail(String msm) {
                if (getAttachView() != null) {
                    getAttachView().uperror(msm);
                }
            }
        });
    }


    /**
     * 店铺详情
     */
    public void getShopDetial(String storId) {
        mShopDetailModel.getShopDetail(storId, new OnBaseCallBack<ShopDetailBean.DataBean>() {
            @Override
            public void onSuccess(ShopDetailBean.DataBean dataBean) {
                if (getAttachView() != null) {
                    getAttachView().getShopDetailSuccess(dataBean);
                }
            }

            // Failures are dropped, so the view gets no call when the shop detail request fails.
            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
