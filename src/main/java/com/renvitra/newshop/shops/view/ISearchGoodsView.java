/*
 * View callbacks for a goods search, delivering a GoodsListBeans.DataBean or an error message.
 */
package com.renvitra.newshop.shops.view;

import com.renvitra.newshop.shops.model.bean.GoodsListBeans;

public interface ISearchGoodsView {
    void loadSuccessed(GoodsListBeans.DataBean data);/*成功回调*/

    void loadFaied(String msg);/*失败回调*/
}
