/*
 * Presenter that sends one shop-manager change through ChoiceShopModelmpl and reports the outcome
 * to the attached view. The operation type is echoed back, so one pair of view callbacks serves
 * every type.
 */
package com.renvitra.newshop.home.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.home.model.IChoiceShopModel;
import com.renvitra.newshop.home.model.iml.ChoiceShopModelmpl;
import com.renvitra.newshop.home.view.ShopManagerAddView;

public class ShopManagerAddPresenter extends BasePresenter<ShopManagerAddView> {
    private IChoiceShopModel mChoiceShopModel = new ChoiceShopModelmpl();

    /**
     * type is captured by the anonymous callback below; AddManagerActivity passes "add" with an
     * empty user id.
     */
    public void deleteGroupManager(final String type, String deleUserid, String storeID, String mobile, String name, String password) {
        mChoiceShopModel.deteleShopManager(type,deleUserid,storeID,mobile,name,password, new OnBaseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // A result that arrives when getAttachView() returns null is dropped.
                if(getAttachView()!=null) {
                    getAttachView().deleteAndEditSuccess(result,type);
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
