/*
 * Loads and saves a store's detail through ShopDetailModelIml and relays the results to the
 * attached IShopDetailView. Each call creates its own callback, so a fetch and an edit report
 * success to separate view methods. Failures of both calls go to getShopDetailFailed, so the view
 * cannot tell from the method alone which request failed.
 */
package com.renvitra.newshop.shops.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.shops.model.IShopDetailModel;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;
import com.renvitra.newshop.shops.model.iml.ShopDetailModelIml;
import com.renvitra.newshop.shops.view.IShopDetailView;

public class ShopDetailPresenter extends BasePresenter<IShopDetailView> {
    private IShopDetailModel mShopModel;

    public ShopDetailPresenter() {
        mShopModel = new ShopDetailModelIml();
    }

    public void getShopDetail(String storeId) {
        // The DataBean is handed to the view as delivered; when no view is attached the result is
        // dropped.
        mShopModel.getShopDetail(storeId, new OnBaseCallBack<ShopDetailBean.DataBean>() {
            @Override
            public void onSuccess(ShopDetailBean.DataBean dataBean) {
                if (getAttachView() != null) {
                    getAttachView().getShopDetail(dataBean);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getAttachView() != null) {
                    getAttachView().getShopDetailFailed(msg);
                }
            }
        });
    }

    public void editShopDetail(String store_nickname, String store_id, String store_tag, String store_environment, String store_description, String store_workingtime, String adressDetail, String phone, String store_logo, String store_adress) {
        // The ten store fields go to the model in this order; the success content string is
        // forwarded untouched to editShopDetailSuccessed.
        mShopModel.editShopDetial(store_nickname, store_id, store_tag, store_environment, store_description, store_workingtime, adressDetail, phone, store_logo, store_adress, new OnBaseCallBack<String>() {
            @Override
            public void onSuccess(String content) {
                if (getAttachView() != null) {
                    getAttachView().editShopDetailSuccessed(content);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getAttachView() != null) {
                    getAttachView().getShopDetailFailed(msg);
                }
            }
        });
    }
}
