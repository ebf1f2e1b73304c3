/*
 * Presenter for a shop-manager list. getChoiceShopList loads the shop list through
 * ChoiceShopModelmpl with this presenter as the callback, so onSuccess and onFailed receive only
 * that list request's outcome and pass it to the view. Manager changes use their own anonymous
 * callback, which keeps their results apart from the list callbacks.
 */
package com.renvitra.newshop.home.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.bean.ChoiceShopManagerBean;
import com.renvitra.newshop.home.model.IChoiceShopModel;
import com.renvitra.newshop.home.model.iml.ChoiceShopModelmpl;
import com.renvitra.newshop.home.view.ShopManagerView;

import java.util.List;

/**
 * Implementing OnBaseCallBack lets getChoiceShopList pass this presenter directly as the list
 * callback.
 */
public class ShopManagerPresenter extends BasePresenter<ShopManagerView> implements OnBaseCallBack< List<ChoiceShopManagerBean.DataBean>> {
    private IChoiceShopModel mChoiceShopModel=new ChoiceShopModelmpl();
    public void getChoiceShopList() {
        mChoiceShopModel.getShopManagerDetail(this);
    }

    @Override
    public void onSuccess( List<ChoiceShopManagerBean.DataBean> dataBeans) {
        // Each forward is skipped when getAttachView() returns null.
        if(getAttachView()!=null) {
            getAttachView().getShopListSuccessed(dataBeans);
        }
    }
    @Override
    public void onFailed(String msg) {
        if(getAttachView()!=null) {
            getAttachView().getShopListFailed(msg);
        }
    }

    /**
     * Same request and reporting as ShopManagerAddPresenter.deleteGroupManager; type is echoed to
     * the view with the result or message.
     */
    public void deleteGroupManager(final String type,String deleUserid,String storeID,String mobile,String name,String password) {
        mChoiceShopModel.deteleShopManager(type,deleUserid,storeID,mobile,name,password, new OnBaseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(getAttachView()!=null) {
                    getAttachView().deleteAndEditSuccess(s,type);
                }
            }
            @Override
            public void onFailed(String msg) {
                if(getAttachView()!=null) {
                    getAttachView().deleteAndEditFailed(type,msg);
                }
            }
        });
    }
}
