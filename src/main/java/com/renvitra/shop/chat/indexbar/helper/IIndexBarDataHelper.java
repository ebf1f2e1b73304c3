/*
 * Contract for preparing pinyin index beans; each method returns a helper, so steps such as
 * convert, fillInexTag and sortSourceDatas can be written as one chained call.
 */
package com.renvitra.shop.chat.indexbar.helper;

import com.renvitra.shop.chat.indexbar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {
  IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> data);

  IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas , List<String> mSourceHeaderDatas);

  IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> data);

  IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);
}
