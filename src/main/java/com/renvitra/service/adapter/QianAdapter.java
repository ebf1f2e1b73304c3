/*
 * Binds one money record row. convert resets the text colours and the focus marker, then copies
 * the source and time text when present. It then picks a layout by type: type "1000" shows a
 * single amount in tv_tixian, and every other type shows amount and order amount in tv_qian and
 * tv_jiaqian. Both helpers set the visibility of all three amount views each time, so a recycled
 * row never keeps the other layout's views.
 */
package com.renvitra.service.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.service.bean.NewGLJBean;
import com.renvitra.shop.R;

public class QianAdapter extends BaseQuickAdapter<NewGLJBean.DataBean.DetailBean.ListBean, BaseViewHolder> {
    public QianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGLJBean.DataBean.DetailBean.ListBean item) {

        ((TextView)helper.getView(R.id.tv_sm)).setTextColor(Color.parseColor("#333333"));
        ((TextView)helper.getView(R.id.tv_jiaqian)).setTextColor(Color.parseColor("#333333"));
        ((TextView)helper.getView(R.id.tv_qian)).setTextColor(Color.parseColor("#333333"));
        ((TextView)helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#666666"));
        // img_focus_on shows only when fromtype equals "1"; null, empty and any other value hide
        // it.
        if (!TextUtils.isEmpty(item.getFromtype())){
            if (item.getFromtype().equals("1")){
                helper.getView(R.id.img_focus_on).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.img_focus_on).setVisibility(View.GONE);
            }
        }else {

            helper.getView(R.id.img_focus_on).setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(item.getFrom())){
            helper.setText(R.id.tv_sm, item.getFrom());
        }
        if (!TextUtils.isEmpty(item.getAdd_time())){
            helper.setText(R.id.tv_time, item.getAdd_time());
        }



        // getType must not be null, since switching on a null String throws NullPointerException.
        switch (item.getType()){

            case "1000":
                setDatatixian(helper,item);
                break;
            default:
                setData(helper,item);
                break;
        }
    }

    /**
     * Withdrawal layout: an amount of "50" shows "50元" in tv_tixian and hides the other two views.
     * An empty amount leaves the text as it was.
     */
    private void setDatatixian(BaseViewHolder helper,NewGLJBean.DataBean.DetailBean.ListBean item) {

        helper.getView(R.id.tv_qian).setVisibility(View.GONE);
        helper.getView(R.id.tv_jiaqian).setVisibility(View.GONE);
        helper.getView(R.id.tv_tixian).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getAmount())){

            helper.setText(R.id.tv_tixian, item.getAmount()+"元");

        }
    }

    /**
     * Default layout: both amount views are visible and the withdrawal view is hidden. Each amount
     * is written only when it is non-empty.
     */
    private void setData(BaseViewHolder helper, NewGLJBean.DataBean.DetailBean.ListBean item) {
        helper.getView(R.id.tv_qian).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_jiaqian).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_tixian).setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getAmount())){

            helper.setText(R.id.tv_qian, item.getAmount()+"元");

        }
        if (!TextUtils.isEmpty(item.getOrder_amount())){

            helper.setText(R.id.tv_jiaqian, item.getOrder_amount()+"元");

        }
    }
}
