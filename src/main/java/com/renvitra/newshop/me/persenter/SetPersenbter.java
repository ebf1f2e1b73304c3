/*
 * Sends a store's activity settings to SetModel in one request and reports the outcome message to
 * the view given at construction.
 */
package com.renvitra.newshop.me.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.me.model.IActivitySetModel;
import com.renvitra.newshop.me.model.SetModel;
import com.renvitra.newshop.me.view.IActivityadd;

public class SetPersenbter extends BasePresenter<IActivityadd> implements ISETpersenbter {
    /**
     * View held directly from the constructor. The callbacks use it instead of getAttachView(),
     * guarded only by a null check.
     */
    private IActivityadd mSetui;
    private IActivitySetModel mISetModel;

    public SetPersenbter(IActivityadd iSetUi) {
        mISetModel = new SetModel();
        mSetui = iSetUi;
    }

    @Override
    public void onClick(String store_id, int activity_num, int timing, double long_distance, double short_distance, String how_long, String end_name) {
        // All seven values pass through in order with no range checks: the distances stay double,
        // and how_long and end_name stay strings.
        mISetModel.chekUserRight(store_id, activity_num, timing, long_distance, short_distance, how_long, end_name, new IActivitySetModel.ResponseAdd() {
            @Override
            public void onSuccess(String msm) {
                if (mSetui != null) {
                    mSetui.success(msm);
                }
            }

            @Override
            public void onFail(String msm) {
                if (mSetui != null) {
                    mSetui.error(msm);
                }
            }
        });
    }
}
