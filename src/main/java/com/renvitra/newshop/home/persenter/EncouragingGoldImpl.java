/*
 * Presenter that starts the encouraging-gold request in EncouragingGoldModelImpl and relays
 * successEncouraging or loseEncouraging to the attached view, checking that it is attached first.
 * It implements EncouragingGoldView so it can hand itself to the model as the listener.
 */
package com.renvitra.newshop.home.persenter;

import android.app.Activity;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.bean.EncouragingGoldBean;
import com.renvitra.newshop.home.model.EncouragingGoldModel;
import com.renvitra.newshop.home.model.EncouragingGoldModelImpl;
import com.renvitra.newshop.home.view.EncouragingGoldView;

import java.util.Map;

public class EncouragingGoldImpl extends BasePresenter<EncouragingGoldView> implements EncouragingGoldView, EncouragingGoldPersenterModel {
    private EncouragingGoldModel mEncouragingGold;
    public EncouragingGoldImpl() {
        mEncouragingGold = new EncouragingGoldModelImpl();
    }

    @Override
    public void getEncouragingManage(String requestUrl, Map<String, String> hashMapurl, int resId, String message) {
        if (mEncouragingGold != null) {
            // Here the URL and map come before the activity. The attached view must be an Activity
            // for the cast to succeed, and a null view is passed as null.
            mEncouragingGold.getEncouragingGold(requestUrl, hashMapurl, (Activity) getAttachView(), resId, message, this);
        }
    }

    @Override
    public void successEncouraging(EncouragingGoldBean mHistoryProfitBean) {
        if (getAttachView() != null) {
            getAttachView().successEncouraging(mHistoryProfitBean);
        }
    }

    @Override
    public void loseEncouraging(String mes) {
        if (getAttachView() != null) {
            getAttachView().loseEncouraging(mes);
        }
    }
}
