/*
 * Presenter that starts the member-core request in MemberCoreModelImpl and forwards
 * successMemberManage or loseMemberManage to the attached MemberCoreView, if one is still
 * attached. Being a MemberCoreView itself lets it pass itself to the model as the result listener.
 */
package com.renvitra.newshop.home.persenter;

import android.app.Activity;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.bean.MemberCoreBean;
import com.renvitra.newshop.home.model.MemberCoreModel;
import com.renvitra.newshop.home.model.MemberCoreModelImpl;
import com.renvitra.newshop.home.view.MemberCoreView;

import java.util.Map;

public class MemberCorePersenterImpl extends BasePresenter<MemberCoreView> implements MemberCorePersenterModel, MemberCoreView {
    private MemberCoreModel memberManageModel;

    public MemberCorePersenterImpl() {
        memberManageModel = new MemberCoreModelImpl();
    }

    @Override
    public void getMemberManage(String requestUrl, Map<String, String> hashMapurl, int resId, String message) {
        if (memberManageModel != null) {
            // The cast needs the attached view to be an Activity or it throws; a detached, null
            // view is passed as null.
            memberManageModel.getMemberManageModel((Activity) getAttachView(), requestUrl, hashMapurl, resId, message, this);
        }
    }

    @Override
    public void successMemberManage(MemberCoreBean memberManageBean) {
        if (getAttachView() != null) {
            getAttachView().successMemberManage(memberManageBean);
        }
    }

    @Override
    public void loseMemberManage(String mes) {
        if (getAttachView() != null) {
            getAttachView().loseMemberManage(mes);
        }
    }
}
