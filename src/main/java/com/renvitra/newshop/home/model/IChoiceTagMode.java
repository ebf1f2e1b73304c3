/*
 * Declares loading the classify tag list from a given url and delivering it through an
 * OnBaseCallBack.
 */
package com.renvitra.newshop.home.model;

import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.bean.TagListBean;

import java.util.List;

/**
 * 选择标签的数据处理类
 */
public interface IChoiceTagMode {
    void getTagList(OnBaseCallBack<List<TagListBean.DataBean.ClassifyTagsBean>> callBack,String url);
}
