/*
 * RecyclerView adapter for the membership card list. The caller sets the list through setList.
 * Each bound row shows the shop's logo and name, read from the "shop_service" preferences, plus
 * the card's level and number, and tapping a row opens VipCheckActivity for that card.
 * onBindViewHolder stores the row position in the item view's tag and onClick reads it back to
 * find the card's id, so the two are linked through that tag. setList only swaps the reference,
 * and the caller has to notify the adapter.
 */
package com.renvitra.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.VipCheckActivity;
import com.renvitra.shop.bean.VipListBean;
import com.renvitra.view.GlideCircleTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 会员列表适配器
 */

public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    private List<VipListBean.DataBeanX.DataBean> dataList;

    public VipListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference; a null list gives zero rows through getItemCount.
     */
    public void setList(List<VipListBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_list_vip, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.layout = view.findViewById(R.id.list_vip_layout);
        viewHolder.ivHead = view.findViewById(R.id.list_vip_iv_head);
        viewHolder.tvShopName = view.findViewById(R.id.list_vip_tv_shop_name);
        viewHolder.tvLevel = view.findViewById(R.id.list_vip_tv_level);
        viewHolder.tvCardNo = view.findViewById(R.id.list_vip_tv_card_no);

        // The adapter is the one click listener for all rows; the position tag set while binding
        // tells it which row was tapped.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @RequiresApi(api = 16)
    @Override
    public void onBindViewHolder(VipListAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        // The logo and name come from preferences, not from the row item, so every row shows the
        // same shop; missing keys give empty strings.
        SharedPreferences preferences = context.getSharedPreferences("shop_service", Context.MODE_PRIVATE);
        String sLogo = preferences.getString("shop_logo", "");
        String sName = preferences.getString("shop_name", "");
        // A logo containing "http" is loaded as is, and any other value gets the image host
        // prefix, with a placeholder while it loads.
        Glide.with(context)
                .load(sLogo.contains("http")?sLogo:"http://img.imagehost.example/" + sLogo)
                .placeholder(R.mipmap.ic_default)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivHead);
        holder.tvShopName.setText(sName);
        // Level "1" picks the gold label and background and "2" the diamond ones; any other value
        // falls through to the ordinary label. Because the literal is compared against the level,
        // a null level also takes the last branch instead of throwing.
        if ("1".equals(dataList.get(position).getLevel())) {
            holder.tvLevel.setText("VIP(黄金)");
            holder.layout.setBackgroundResource(R.drawable.item_vip_hj_result_bg);
        }else if ("2".equals(dataList.get(position).getLevel())) {
            holder.tvLevel.setText("VIP(钻石)");
            holder.layout.setBackgroundResource(R.drawable.item_vip_zs_result_bg);
        }else {
            holder.tvLevel.setText("VIP(普通)");
            holder.layout.setBackgroundResource(R.drawable.item_vip_pt_result_bg);
        }

        // The card number is shown as the bean returns it.
        holder.tvCardNo.setText(dataList.get(position).getCard_no());
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position written in onBindViewHolder and is unboxed straight to int,
        // so a row must have been bound before it can be clicked.
        int position = (int) v.getTag();
        Intent intent = new Intent(context, VipCheckActivity.class);
        // The card's id reaches VipCheckActivity under the "vip_id" extra.
        intent.putExtra("vip_id", dataList.get(position).getId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row container whose background drawable is switched by level on each bind.
         */
        public LinearLayout layout;
        ImageView ivHead;
        TextView tvShopName;
        TextView tvLevel;
        TextView tvCardNo;

        ViewHolder(View itemView) {
            super(itemView);
            // Sizes are adjusted once for each created holder, not on every bind.
            AutoUtils.autoSize(itemView);
        }

    }

}
