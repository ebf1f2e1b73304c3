/*
 * Presenter for the store-choice screen that requests either the plain store list or the manager
 * store list from ChoiceShopModelmpl and forwards the result to ChoiceShopView. The presenter
 * itself is the callback for the plain list. The manager list uses an anonymous callback, so its
 * success reaches a different view method. Both failures go to getShopListFailed.
 */
package com.renvitra.newshop.home.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.bean.ChoiceShopBean;
import com.renvitra.newshop.bean.ChoiceShopManagerBean;
import com.renvitra.newshop.home.model.IChoiceShopModel;
import com.renvitra.newshop.home.model.iml.ChoiceShopModelmpl;
import com.renvitra.newshop.home.view.ChoiceShopView;

import java.util.List;

public class ChoicShopPresenter extends BasePresenter<ChoiceShopView> implements OnBaseCallBack<List<ChoiceShopBean.DataBean>> {
    private IChoiceShopModel mChoiceShopModel;

    public ChoicShopPresenter() {
        mChoiceShopModel = new ChoiceShopModelmpl();
    }

    public void getChoiceShopList() {
        // mChoiceShopModel is set only in the constructor, so it is non-null here.
        mChoiceShopModel.getShopDetail(this);
    }

    public void getShopManagerList() {
        // A separate callback object is needed because the element type differs, and a class can
        // implement OnBaseCallBack with only one type argument.
        mChoiceShopModel.getShopManagerDetail(new OnBaseCallBack<List<ChoiceShopManagerBean.DataBean>>() {
            @Override
            public void onSuccess(List<ChoiceShopManagerBean.DataBean> dataBeans) {
                if (getAttachView() != null) {
                    getAttachView().getShopListManagerSuccessed(dataBeans);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getAttachView() != null) {
                    getAttachView().getShopListFailed(msg);
                }
            }
        });
    }

    @Override
    public void onSuccess(List<ChoiceShopBean.DataBean> dataBeans) {
        if (getAttachView() != null) {
            getAttachView().getShopListSuccessed(dataBeans);
        }
    }

    @Override
    public void onFailed(String msg) {
        if (getAttachView() != null) {
            getAttachView().getShopListFailed(msg);
        }
    }
}
