/*
 * View callbacks for a goods list and per-item edits; edit results carry the item position, and
 * success also an int type.
 */
package com.renvitra.newshop.shops.view;

import com.renvitra.newshop.shops.model.bean.GoodsListBeans;
import com.renvitra.shop.bean.BaseBean;

public interface IShopItemView {
    void loadSuccessed(GoodsListBeans.DataBean data);/*成功回调*/

    void loadFaied(String msg);/*失败回调*/


    void editGoodsSuccessed(BaseBean data, int position, int type);/*商品编辑*/

    void editGoodsFailed(String erro, int position);
}
