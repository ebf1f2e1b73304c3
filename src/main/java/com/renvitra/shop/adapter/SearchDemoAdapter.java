package com.renvitra.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.FansBean;
import com.renvitra.view.GlideCircleTransform;

import java.util.List;

/**
 * ListView adapter that shows fans records in item_expandable_user, with the same fields and
 * formats as GchatAdapter: name, mobile number, a spending summary and a circular avatar. getView
 * reuses the convertView it is given, taking the cached views from the ViewHolder stored in its
 * tag, and inflates and caches views only when no view is passed in. The list given to the
 * constructor must not be null, because getCount reads its size directly.
 */
public class SearchDemoAdapter extends BaseAdapter {

    private Context mContext;
    private List<FansBean.DataBean.AllBean> mDatas;

    public SearchDemoAdapter(Context context, List<FansBean.DataBean.AllBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // Reports the list's current size on each call, so changes to the shared list show once
        // the host refreshes the view.
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows the slot, not the record, when the list
        // changes order.
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder vh;
        if (v == null) {
            vh = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.item_expandable_user,null);
            vh.mNameTv = (TextView) v.findViewById(R.id.my_fans_tv_name);
            vh.mPhoneTv = (TextView) v.findViewById(R.id.tv_tv_mobile);
            vh.mEmilTv = (TextView) v.findViewById(R.id.arrview);
            vh.mHeadImg = v.findViewById(R.id.people_nearby_iv_head);
            // Storing the holder in the tag is what lets the else branch recover the views of a
            // reused row.
            v.setTag(vh);
        } else {
            vh = (ViewHolder) v.getTag();
        }

        FansBean.DataBean.AllBean gb = (FansBean.DataBean.AllBean) getItem(position);
        // A null entry skips every write, leaving the reused row's old content on screen.
        if (gb != null) {
            vh.mNameTv.setText(gb.getMember_name());
            vh.mPhoneTv.setText(gb.getMember_mobile());
            // Amount and count are joined as given, so 12.5 and 3 give "消费金额:12.5元,消费笔数:3笔".
            vh.mEmilTv.setText("消费金额:" + gb.getTotal_money() + "元,消费笔数:" + gb.getPaynum() + "笔" );
            // An avatar containing "http" is loaded directly, and any other value gets the image
            // host prefix; the value must not be null.
            Glide.with(mContext)
                    .load(gb.getMember_avatar().contains("http")?gb.getMember_avatar():"http://img.imagehost.example/" + gb.getMember_avatar())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.ic_default)
                    .transform(new GlideCircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vh.mHeadImg);

        }

        return v;
    }

    /**
     * Caches the row's three text views and avatar view, built once for each inflated row.
     */
    class ViewHolder {
        TextView mNameTv,mPhoneTv,mEmilTv ;
        ImageView mHeadImg ;
    }
}
