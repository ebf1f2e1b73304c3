package com.renvitra.shop.chat.indexbar.bean;

/**
 * A contact that the index bar sorts: getTarget is the text turned into pinyin, unless
 * isNeedToPinyin says no.
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

  private String baseIndexPinyin;

  public BaseIndexPinyinBean() {
  }

  public BaseIndexPinyinBean(String username) {
    super(username);
  }

  public String getBaseIndexPinyin() {
    return baseIndexPinyin;
  }

  public void setBaseIndexPinyin(String baseIndexPinyin) {
    this.baseIndexPinyin = baseIndexPinyin;
  }

  public boolean isNeedToPinyin() {
    return true;
  }

  public abstract String getTarget();
}
