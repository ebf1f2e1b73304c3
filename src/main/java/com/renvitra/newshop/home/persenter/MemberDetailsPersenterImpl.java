/*
 * Presenter that asks MemberDetailsModelmpl for member details and hands the bean or the failure
 * message to the attached MemberDetailsView. When no view is attached, the result is dropped. It
 * implements MemberDetailsView so the model can report straight back to it.
 */
package com.renvitra.newshop.home.persenter;

import android.app.Activity;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.bean.MemberDetailsBean;
import com.renvitra.newshop.home.model.MemberDetailsModel;
import com.renvitra.newshop.home.model.MemberDetailsModelmpl;
import com.renvitra.newshop.home.view.MemberDetailsView;

import java.util.Map;

public class MemberDetailsPersenterImpl extends BasePresenter<MemberDetailsView> implements MemberDetailsPersenterModel, MemberDetailsView {

    private MemberDetailsModel memberDetailsModel;

    public MemberDetailsPersenterImpl() {
        memberDetailsModel = new MemberDetailsModelmpl();
    }

    @Override
    public void getMemberManage(final String requestUrl, Map<String, String> hashMapurl, int resId, String message) {
        if (memberDetailsModel != null) {
            // The entry point getMemberManage calls the model's geMemberDetailsModel with the
            // attached view cast to Activity; a view that is not an Activity makes the cast throw.
            memberDetailsModel.geMemberDetailsModel((Activity) getAttachView(), requestUrl, hashMapurl, resId, message, this);
        }
    }

    @Override
    public void successMemberDetails(MemberDetailsBean mMemberDetailsBean) {
        if (getAttachView() != null) {
            getAttachView().successMemberDetails(mMemberDetailsBean);
        }
    }

    @Override
    public void loseMemberDetails(String mes) {
        if (getAttachView() != null) {
            getAttachView().loseMemberDetails(mes);
        }
    }
}
