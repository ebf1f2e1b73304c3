/*
 * Abstract EaseUser that supplies the sticky header tag for index lists: the value stored through
 * the chaining setBaseIndexTag is what getSuspensionTag returns, and every item reports that its
 * header should be shown.
 */
package com.renvitra.shop.chat.indexbar.bean;

import com.hyphenate.easeui.domain.EaseUser;
import com.renvitra.shop.chat.indexbar.ISuspensionInterface;

public abstract class BaseIndexBean extends EaseUser implements ISuspensionInterface {
  private String baseIndexTag;

  public BaseIndexBean(String username) {
    super(username);
  }

  public String getBaseIndexTag() {
    return baseIndexTag;
  }

  public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
    this.baseIndexTag = baseIndexTag;
    return this;
  }

  public BaseIndexBean(){
    super();
  }

  @Override
  public String getSuspensionTag() {
    return baseIndexTag;
  }

  @Override
  public boolean isShowSuspension() {
    return true;
  }

}
