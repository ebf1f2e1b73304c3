/*
 * Forwards new goods to an add-goods model and goods edits to a goods-list model, then reports
 * each outcome to the attached IAddGoodsView. The presenter itself is the callback for creation,
 * so onSuccess and onFailed below answer addGoods only, while editGoods uses its own anonymous
 * callback. Each callback checks getAttachView for null first, so a reply that arrives after the
 * view is detached is dropped.
 */
package com.renvitra.newshop.shops.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.shops.model.AddGoodBean;
import com.renvitra.newshop.shops.model.IAddGoodsModel;
import com.renvitra.newshop.shops.model.IGoodsListModel;
import com.renvitra.newshop.shops.model.iml.AddGoodsModelIml;
import com.renvitra.newshop.shops.model.iml.GoodsListModelIml;
import com.renvitra.newshop.shops.view.IAddGoodsView;
import com.renvitra.shop.bean.BaseBean;

public class AddGoodssPresenter extends BasePresenter<IAddGoodsView> implements OnBaseCallBack<AddGoodBean> {
    private IAddGoodsModel model;
    private IGoodsListModel listModel;

    public AddGoodssPresenter() {
        model = new AddGoodsModelIml();
        listModel = new GoodsListModelIml();
    }

    public void addGoods(String user_id, String user_name, String store_id, String store_name, String goods_title, String goods_price, String unit, String goods_num, String goods_image) {
        // All nine fields go to the model as strings, unchanged; the result comes back through
        // this class's onSuccess or onFailed.
        model.addGoods(user_id, user_name, store_id, store_name, goods_title, goods_price, unit, goods_num, goods_image, this);
    }

    public void editGoods(String goods_id, String goods_title, String goods_price, String unit, String goods_num, String goods_image, String is_on_sale, String isDelete) {
        // Success and failure both send a fixed text to the view; the BaseBean and the model's
        // failure msg are not passed on.
        listModel.editGoods(goods_id, goods_title, goods_price, unit, goods_num, goods_image, is_on_sale, isDelete, new OnBaseCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (getAttachView() != null) {
                    getAttachView().editSuccessed("添加成功");
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getAttachView() != null) {
                    getAttachView().editFailed("添加失败");
                }
            }
        });
    }

    @Override
    public void onSuccess(AddGoodBean addGoodBean) {
        // The returned AddGoodBean is not read; the view only gets the fixed success text, while
        // failures below forward the model's own message.
        if (getAttachView() != null) {
            getAttachView().loadSuccessed("添加成功");
        }
    }

    @Override
    public void onFailed(String msg) {
        if (getAttachView() != null) {
            getAttachView().loadFaied(msg);
        }
    }
}
