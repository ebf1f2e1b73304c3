/*
 * Screen callbacks for a ManagementBean list item list, general success or error messages, and
 * separate underSto success and error messages.
 */
package com.renvitra.newshop.me.view;

import com.renvitra.newshop.me.model.bean.ManagementBean;

import java.util.List;

public interface IFragmentanagement {
    void dataList(List<ManagementBean.DataBean.ListBean> dataBeanList);

    void success(String msg);

    void error(String msg);
    void underStoSuccess(String msg);
    void underStoError(String msg);

}
