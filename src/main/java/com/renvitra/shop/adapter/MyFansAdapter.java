/*
 * RecyclerView adapter for the "my fans" list. The host passes a context, then a list through
 * setMyFansList, and getItemCount reports zero until a list is set. onCreateViewHolder inflates
 * item_my_fans, caches its views in ViewHolder and registers the adapter as the click listener.
 * onBindViewHolder tags the row with its position and fills in the avatar, name and first time.
 * setMyFansList only swaps the reference, so the caller must notify the adapter before a change
 * shows.
 */
package com.renvitra.shop.adapter;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.MyFansBean;
import com.renvitra.view.GlideCircleTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 推广的-我的粉丝适配器
 */

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Used both to build the inflater and as the Glide context for avatar loads.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<MyFansBean.DataBeanX.DataBean> dataList;

    public MyFansAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the reference without copying it or notifying; a null list makes the adapter report
     * zero rows.
     */
    public void setMyFansList(List<MyFansBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_my_fans, viewGroup, false);
        MyFansAdapter.ViewHolder viewHolder = new MyFansAdapter.ViewHolder(view);

        // Views are looked up once for each created holder, so binding only touches the cached
        // fields.
        viewHolder.ivHead = view.findViewById(R.id.my_fans_iv_head);
        viewHolder.ivLevel = view.findViewById(R.id.my_fans_iv_level);
        viewHolder.tvName = view.findViewById(R.id.my_fans_tv_name);
        viewHolder.tvTime = view.findViewById(R.id.my_fans_tv_time);

        view.setOnClickListener(this);
        return viewHolder;
    }

    @RequiresApi(api = 16)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position tag lets the single shared listener tell rows apart; it is rewritten on
        // every bind because holders are reused for other positions.
        holder.itemView.setTag(position);

        // An avatar containing "http" loads directly, and any other value gets the image host
        // prefix; the value must not be null.
        Glide.with(context)
                .load(dataList.get(position).getMember_avatar().contains("http")?dataList.get(position).getMember_avatar():"http://img.imagehost.example/" + dataList.get(position).getMember_avatar())
                .placeholder(R.mipmap.ic_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context))
                .into(holder.ivHead);
        holder.tvName.setText(dataList.get(position).getMember_name());
        holder.tvTime.setText(dataList.get(position).getFirst_time());
        dataList.get(position).getLevel();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        // Matches setMyFansList: before a list is set, or after a null one, there are no rows.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        ImageView ivLevel;
        TextView tvName;
        TextView tvTime;

        /**
         * AutoUtils.autoSize adjusts the row's sizes once, when the holder is created, not on
         * every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
        }

    }
}
