/*
 * Fills one member entry row with the name, the time part of the creation timestamp, the points
 * rounded to two decimals, an avatar with a placeholder, a pay-type badge and a gender badge.
 * BaseQuickAdapter recycles row views, so the badge branches set visibility explicitly and the
 * avatar branch always issues a Glide load, which keeps a previous entry's state from carrying
 * over. Glide uses the mContext inherited from BaseQuickAdapter.
 */
package com.renvitra.service.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.service.bean.MembersBean;
import com.renvitra.shop.R;

import java.math.BigDecimal;

public class MembersAdapterItem extends BaseQuickAdapter<MembersBean.DataBeanX.ListBean.DataBean, BaseViewHolder> {
    public MembersAdapterItem(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembersBean.DataBeanX.ListBean.DataBean itens) {


        helper.setText(R.id.tv_name, itens.getMember_name());

        if (!TextUtils.isEmpty(itens.getCreate_time())){

            // Splitting on a single space keeps the second token, so "date 10:15" shows "10:15". A
            // value with no space yields one token and shows an empty time.
            String[] strTime = itens.getCreate_time().split(" ");
            helper.setText(R.id.tv_time, strTime.length < 2 || TextUtils.isEmpty(strTime[1]) ? "" : strTime[1]);
        }
        // getPoint must hold numeric text, because Double.parseDouble throws on null or
        // non-numeric input.
        BigDecimal big = new BigDecimal(Double.parseDouble(itens.getPoint()));
        // HALF_UP at scale 2 turns 2.71828 into 2.72. The result goes back to a double, so a value
        // of 7 prints as "7.0" before the points suffix.
        double value = big.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        helper.setText(R.id.tv_jifen,value+"积分");
        ((TextView)helper.getView(R.id.tv_jifen)).setVisibility(View.VISIBLE);
        // With no avatar the placeholder is shown in place of the previous image.
        if (!TextUtils.isEmpty(itens.getMember_avatar())){

            Glide.with(mContext).load(itens.getMember_avatar()).placeholder(R.drawable.ic_touxiang).into((ImageView) helper.getView(R.id.img));
        } else {
            Glide.with(mContext).load((String) null).placeholder(R.drawable.ic_touxiang).into((ImageView) helper.getView(R.id.img));
        }
        //支付方式
        switch (itens.getPay_type()) {
            // Pay types other than 1 and 2 hide img_tag_one.
            case 0:
            default:
                helper.getView(R.id.img_tag_one).setVisibility(View.GONE);
                break;
            case 1:
                //微信
                helper.getView(R.id.img_tag_one).setVisibility(View.VISIBLE);
                // Cases 1 and 2 make the badge visible again, because a recycled row may have
                // hidden it, and then load a local drawable into it.
                Glide.with(mContext).load(R.drawable.ic_share_wechat).into((ImageView) helper.getView(R.id.img_tag_one));
                break;
            case 2:
                //支付宝
                helper.getView(R.id.img_tag_one).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.ic_alipay).into((ImageView) helper.getView(R.id.img_tag_one));

                break;
        }
        //是否是男女

        if (!TextUtils.isEmpty(itens.getMember_sex())) {

            // A String switch compares with equals and throws on null, so the emptiness check
            // above keeps null out of it.
            switch (itens.getMember_sex()) {
                case "0":
                    helper.getView(R.id.img_tag_two).setVisibility(View.GONE);
                    break;
                case "1":
                    helper.getView(R.id.img_tag_two).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.img_male).into((ImageView) helper.getView(R.id.img_tag_two));
                    break;
                case "2":
                    helper.getView(R.id.img_tag_two).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.img_female).into((ImageView) helper.getView(R.id.img_tag_two));
                    break;
            }
        }else {
            helper.getView(R.id.img_tag_two).setVisibility(View.GONE);
        }

    }


}
