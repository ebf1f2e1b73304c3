/*
 * Connects the tag screen to TagModel. getTagList delivers a TagBean to successTAG or a message to
 * error. submitTag reports to the view's submitTag method or to errorTag. Each presenter builds
 * its own TagModel, so its calls share that model's stored listeners.
 */
package com.renvitra.newshop.me.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.me.model.ITagModel;
import com.renvitra.newshop.me.model.TagModel;
import com.renvitra.newshop.me.model.bean.TagBean;
import com.renvitra.newshop.me.view.ITagstate;

public class TagPersenter extends BasePresenter<ITagstate> implements ITagPersenter {
    private ITagModel mITagModel;

    public TagPersenter() {
        // One model per presenter. Because TagModel keeps only the latest listener in a field,
        // overlapping getTagList calls on this presenter share that slot.
        mITagModel = new TagModel();
    }

    /**
     * 获取标签列表
     *
     * @param store_classify_id
     * @param store_id
     */
    @Override
    public void getTagList(String store_classify_id, String store_id) {
        mITagModel.getTagList(store_classify_id, store_id, new ITagModel.TagListening<TagBean>() {
            @Override
            public void okData(TagBean list) {
                if (getAttachView() != null) {
                    // Reached only when TagModel found status true, data non-null and
                    // classify_tags non-null.
                    getAttachView().successTAG(list);
                }
            }

            @Override
            public void onError(String msg) {
                if (getAttachView() != null) {
                    getAttachView().error(msg);
                }
            }
        });
    }

    /**
     * 提交或者修改 标签
     *
     * @param store_id
     * @param store_tag_classify
     */
    @Override
    public void submitTag(String store_id, String store_tag_classify) {

        mITagModel.submitTag(store_id, store_tag_classify, new ITagModel.TagsubmitListening() {
            @Override
            public void onSuccess(String msm) {
                if (getAttachView() != null) {
                    // The message arrives here only when the reply status was true; otherwise
                    // errorTag receives it.
                    getAttachView().submitTag(msm);
                }
            }

            @Override
            public void onFail(String msg) {
                if (getAttachView() != null) {
                    getAttachView().errorTag(msg);
                }
            }
        });
    }
}
