/*
 * Presenter that asks ChoiceTagModeIml for the tags of a store classification and passes the list,
 * or the failure message, to IChoiceTagView.
 */
package com.renvitra.newshop.home.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.bean.TagListBean;
import com.renvitra.newshop.home.model.IChoiceTagMode;
import com.renvitra.newshop.home.model.iml.ChoiceTagModeIml;
import com.renvitra.newshop.home.view.IChoiceTagView;

import java.util.List;

public class ChoiceTagPersenrer extends BasePresenter<IChoiceTagView> {

    private IChoiceTagMode mModel ;

    public ChoiceTagPersenrer() {
        mModel = new ChoiceTagModeIml();
    }


    public void choiceTagList(String store_classify_id){
        // The callback is created per call and looks up the attached view only when the response
        // arrives, so a view detached in the meantime is skipped; an empty id is left to the
        // model's default.
        mModel.getTagList(new OnBaseCallBack<List<TagListBean.DataBean.ClassifyTagsBean>>() {
            @Override
            public void onSuccess(List<TagListBean.DataBean.ClassifyTagsBean> dataBeans) {
                IChoiceTagView view = getAttachView();
                if (view != null) {
                    view.getChoiceTagList(dataBeans);
                }
            }

            @Override
            public void onFailed(String mes) {
                IChoiceTagView view = getAttachView();
                if (view != null) {
                    view.getChoiceTagFailed(mes);
                }

            }
        },store_classify_id);
    }

}
