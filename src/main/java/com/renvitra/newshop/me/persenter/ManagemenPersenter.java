/*
 * Forwards ManagementModel results straight to the fragment given at construction instead of going
 * through BasePresenter. refresh loads a list of ListBean entries, and underThe sends a change to
 * one entry. The callbacks call the fragment with no null check, so the stored reference is used
 * whenever a reply arrives.
 */
package com.renvitra.newshop.me.persenter;

import com.renvitra.newshop.me.model.IActivitymanagementModer;
import com.renvitra.newshop.me.model.ManagementModel;
import com.renvitra.newshop.me.model.bean.ManagementBean;
import com.renvitra.newshop.me.view.IFragmentanagement;

import java.util.List;

public class ManagemenPersenter implements IActivitymanagementPersenter {
    private IActivitymanagementModer mManagementm;
    /**
     * Set once in the constructor; every callback in this class writes to this reference.
     */
    private IFragmentanagement mIManagementFragment;

    public ManagemenPersenter(IFragmentanagement goodsMsmFragment) {
        mIManagementFragment = goodsMsmFragment;
        mManagementm = new ManagementModel();
    }

    @Override
    public void refresh(int sta, String store_id) {

        // sta and store_id pass through unchanged. The reply is split into a message, a list of
        // ListBean entries, or a failure message, each routed to its own fragment method.
        mManagementm.chekUserRight(sta, store_id, new IActivitymanagementModer.ManagementList<ManagementBean.DataBean.ListBean>() {
            @Override
            public void onSuccess(String msm) {
                mIManagementFragment.success(msm);
            }

            @Override
            public void onSetData(List<ManagementBean.DataBean.ListBean> list) {
                mIManagementFragment.dataList(list);
            }

            @Override
            public void onFail(String msg) {
                mIManagementFragment.error(msg);
            }
        });
    }


    @Override
    public void underThe(String list_id, String store_id, int is_delete) {
        // A raw ManagementList is used here, so onSetData receives an untyped List, which this
        // method ignores.
        mManagementm.underThe(list_id, store_id, is_delete, new IActivitymanagementModer.ManagementList() {
            @Override
            public void onSuccess(String msg) {
                // underThe results go to underStoSuccess and underStoError, separate from the
                // success and error methods that refresh uses.
                mIManagementFragment.underStoSuccess(msg);
            }

            @Override
            public void onSetData(List list) {

            }

            @Override
            public void onFail(String msg) {
                mIManagementFragment.underStoError(msg);
            }
        });
    }
}
