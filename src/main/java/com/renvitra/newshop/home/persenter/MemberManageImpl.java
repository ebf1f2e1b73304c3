/*
 * Presenter that both starts the member-management request and receives its result.
 * getMemberManage hands the call to MemberManageModelImpl with this presenter as the callback. The
 * model answers through successMemberManage or loseMemberManage, and both forward the result to
 * the attached view.
 */
package com.renvitra.newshop.home.persenter;

import android.app.Activity;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.bean.MemberManageBean;
import com.renvitra.newshop.home.model.MemberManageModel;
import com.renvitra.newshop.home.model.MemberManageModelImpl;
import com.renvitra.newshop.home.view.MemberManageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public class MemberManageImpl extends BasePresenter<MemberManageView> implements MemberManagePersenterModel,MemberManageView {
    /**
     * Created with the presenter, so the null check in getMemberManage never fails in the shown
     * code.
     */
    private MemberManageModel memberManageModel=new MemberManageModelImpl();
    @Override
    public void getMemberManage(String url, Map<String, String> params, int host, String path, RefreshLayout refreshLayout, boolean isFrash, int Mes) {
        if(memberManageModel!=null) {
            // The attached view is cast to Activity for the model, so this presenter needs an
            // Activity as its view; passing this routes the model's answer back into the two
            // methods below.
            memberManageModel.getMemberManageModel((Activity) getAttachView(),url, params, host, path, refreshLayout,isFrash, Mes,this);
        }
    }

    @Override
    public void successMemberManage(MemberManageBean memberManageBean, RefreshLayout refreshLayout,boolean isRefresh, int pot) {
        // Forwarding is skipped when getAttachView() returns null, so a result that arrives with
        // no view attached is dropped.
        if(getAttachView()!=null) {
            getAttachView().successMemberManage(memberManageBean, refreshLayout,isRefresh, pot);
        }
    }

    @Override
    public void loseMemberManage(String mes) {
        if(getAttachView()!=null) {
            getAttachView().loseMemberManage(mes);
        }
    }
}
