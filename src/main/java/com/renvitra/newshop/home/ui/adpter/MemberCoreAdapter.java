/*
 * Supplies member rows to an AdapterView such as a ListView from a list of member beans, without
 * BaseQuickAdapter. getView inflates a row once, caches its views in a ViewHolder stored as the
 * row's tag, and reuses both on later calls. It then fills the name, phone, points, a pay-type
 * icon and a round avatar loaded by Glide.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvitra.newshop.bean.MemberManageBean;
import com.renvitra.shop.R;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.GlideCircleTransform;

import java.util.List;

public class MemberCoreAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The adapter reads the caller's list itself and keeps no copy of its own.
     */
    private List<MemberManageBean.DataBeanX.DataBean> mDatas;

    public MemberCoreAdapter(Context context, List<MemberManageBean.DataBeanX.DataBean> data) {
        mContext = context;
        mDatas = data;
    }

    @Override
    public int getCount() {
        // The list is read directly, so the list given to the constructor must be non-null.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_membaerlist, null);
            vh.mNameTv = (TextView) convertView.findViewById(R.id.tv_membaer_name);
            vh.mPhoneTv = (TextView) convertView.findViewById(R.id.tv_membaer_phone);
            vh.mEmilTv = (TextView) convertView.findViewById(R.id.tv_integral);
            vh.mHeadImg = (ImageView) convertView.findViewById(R.id.image_headviewavatar);
            vh.paytype = (ImageView) convertView.findViewById(R.id.image_weixin);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        MemberManageBean.DataBeanX.DataBean bean = (MemberManageBean.DataBeanX.DataBean) getItem(position);
        if (bean != null) {
            vh.mNameTv.setText(bean.getMember_name());
            String member_mobile = bean.getMember_mobile();
            String pay_type = bean.getPay_type();
            // Code "1" or "2" shows the matching icon, and "0" hides it. An empty or other code
            // hides it as well.
            if (!StringUtil.isEmpty(pay_type) && pay_type.equals("1")) {
                vh.paytype.setVisibility(View.VISIBLE);
                vh.paytype.setImageResource(R.mipmap.ic_weixin);
            } else if (!StringUtil.isEmpty(pay_type) && pay_type.equals("2")) {
                vh.paytype.setVisibility(View.VISIBLE);
                vh.paytype.setImageResource(R.mipmap.ic_zhifubao);
            } else {
                vh.paytype.setVisibility(View.GONE);
            }


            // A null mobile number is joined as text and shows as 手机号:null.
            vh.mPhoneTv.setText("手机号:" + member_mobile);
            String pay_points = bean.getPay_points();
            vh.mEmilTv.setText(pay_points + "积分");
            // A null avatar passes null to Glide. A value containing http is used as is, and any
            // other value, such as avatar/7.png, is appended to the fixed image host.
            Glide.with(mContext)
                    .load(bean.getMember_avatar() == null ? null : (bean.getMember_avatar().contains("http") ? bean.getMember_avatar() : "http://img.shop.example/" + bean.getMember_avatar()))
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.ic_default)
                    .transform(new GlideCircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vh.mHeadImg);


        }
        return convertView;
    }

    /**
     * Caches the row's views so getView looks each one up only when it inflates a new row.
     */
    class ViewHolder {
        TextView mNameTv;
        TextView mPhoneTv;
        TextView mEmilTv;
        ImageView mHeadImg, paytype;
    }
}
