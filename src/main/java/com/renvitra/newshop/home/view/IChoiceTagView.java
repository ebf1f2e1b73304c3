/*
 * Receives the classify tag list for tag selection, or a failure message.
 */
package com.renvitra.newshop.home.view;

import com.renvitra.newshop.bean.TagListBean;

import java.util.List;

public interface IChoiceTagView {
    void getChoiceTagList(List<TagListBean.DataBean.ClassifyTagsBean> dataBean);
    void getChoiceTagFailed(String message);
}
