/*
 * Asks AgreementModel for data at a given url and forwards the outcome to the attached view:
 * messages go to success or error, and the activity list goes to setData. Each callback checks
 * getAttachView() first, so a reply that arrives with no view attached is dropped.
 */
package com.renvitra.newshop.me.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.me.model.AgreementModel;
import com.renvitra.newshop.me.model.IManagementModer;
import com.renvitra.newshop.me.model.bean.AgreementBean;
import com.renvitra.newshop.me.ui.AgreementActivity;
import com.renvitra.newshop.me.view.IActivityadd;

import java.util.List;

public class AgreementPersenter extends BasePresenter<IActivityadd> {
    private IManagementModer mAgreementModel;

    /**
     * The activity argument is not kept. Results reach only the view attached through
     * BasePresenter.
     */
    public AgreementPersenter(AgreementActivity agreementActivity) {
        mAgreementModel = new AgreementModel();
    }

    public void http(String url) {
        // The url fills the first string slot and the other two are empty strings, matching the
        // three-string chekUserRight shape also used for feedback.
        mAgreementModel.chekUserRight(url, "", "", new IManagementModer.ManagementList<AgreementBean.DataBean.ActivityBean>() {
            @Override
            public void onSuccess(String msm) {
                if (getAttachView() != null) {
                    getAttachView().success(msm);
                }
            }

            @Override
            public void onData(List<AgreementBean.DataBean.ActivityBean> list) {
                if (getAttachView() != null) {
                    getAttachView().setData(list);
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
}
