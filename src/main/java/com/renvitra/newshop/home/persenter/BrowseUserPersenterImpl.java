/*
 * Presenter that starts the browse-user request in BrowseUserModelmpl and relays the result to the
 * attached view. It implements BrowseUserView and passes itself to the model as the listener. Each
 * callback checks that a view is still attached before forwarding. The pos argument goes to the
 * model, and successBrowseUser forwards whatever pos it receives.
 */
package com.renvitra.newshop.home.persenter;

import android.app.Activity;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.bean.BrowseUserBean;
import com.renvitra.newshop.home.model.BrowseUserModel;
import com.renvitra.newshop.home.model.BrowseUserModelmpl;
import com.renvitra.newshop.home.view.BrowseUserView;

import java.util.Map;

public class BrowseUserPersenterImpl extends BasePresenter<BrowseUserView> implements BrowseUserPersenterModel, BrowseUserView {
    private BrowseUserModel mBrowseUserModel;

    public BrowseUserPersenterImpl() {
        mBrowseUserModel = new BrowseUserModelmpl();
    }

    @Override
    public void getBrowseUser(String url, Map<String, String> hashMapurl, int resId, String message, int pos) {
        if (mBrowseUserModel != null) {
            // The attached view is cast to Activity, so it must be an Activity or the cast throws;
            // a detached, null view passes through the cast as null.
            mBrowseUserModel.getBrowseUserModel((Activity) getAttachView(), url, hashMapurl, resId, message, pos, this);
        }
    }

    @Override
    public void successBrowseUser(BrowseUserBean mBrowseUserBean, int pos) {
        if (getAttachView() != null) {
            getAttachView().successBrowseUser(mBrowseUserBean, pos);
        }
    }

    @Override
    public void loseBrowseUser(String mes) {
        if (getAttachView() != null) {
            getAttachView().loseBrowseUser(mes);
        }
    }
}
