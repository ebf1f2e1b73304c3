/*
 * Sends a feedback submission through FeedbankModel and reports the outcome message to the
 * attached view's success or error, only if a view is attached at reply time.
 */
package com.renvitra.newshop.me.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.me.model.FeedbankModel;
import com.renvitra.newshop.me.model.IManagementModer;
import com.renvitra.newshop.me.view.ISetUi;

import java.util.List;

public class FeedbackPersenter extends BasePresenter<ISetUi> implements IFeedbackPersenter {
    private IManagementModer mIFeedbackm;

    /**
     * The view argument is not stored; replies go through getAttachView().
     */
    public FeedbackPersenter(ISetUi feedbackActivity) {
        mIFeedbackm = new FeedbankModel();
    }

    @Override
    public void submitopinions(String name, String mobile, String info) {
        // name, mobile and info are passed in this order, with no checks for empty values.
        mIFeedbackm.chekUserRight(name, mobile, info, new IManagementModer.ManagementList<String>() {
            @Override
            public void onSuccess(String msm) {
                if (getAttachView() != null) {
                    getAttachView().success(msm);
                }
            }

            @Override
            public void onData(List<String> list) {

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
