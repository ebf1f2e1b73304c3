/*
 * Lists shops in a plain RecyclerView adapter whose data arrives later through setDataList, which
 * swaps the list and redraws every row. Each row shows a header image, creation time, name, daily
 * and total user counts, and an address. A long press on the address area shows the address in a
 * toast. Until setDataList runs the list is null and the adapter reports zero rows.
 */
package com.renvitra.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renvitra.service.bean.ShopDetailsBean;
import com.renvitra.shop.R;

import java.util.List;

public class ShopDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; null means no rows.
     */
    private List<ShopDetailsBean.DataBean> dataList;
    private Context context;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    class ViewHolder extends RecyclerView.ViewHolder {


        private final ImageView mShopDetailsIvHead;
        private final TextView mShopDetailsTvTime;
        private final TextView mShopDetailsTvName;
        private final TextView mShopDetailsTvTotalUser;
        private final TextView mShopDetailsTvDayUser;
        private final TextView mTvAddress;
        private final RelativeLayout relative_address;


        ViewHolder(View view) {
            super(view);
            // itemView is the field set by super(view), so these lookups search the view passed to
            // the constructor.
            mShopDetailsIvHead = (ImageView) itemView.findViewById(R.id.shop_details_iv_head);
            mShopDetailsTvName = (TextView) itemView.findViewById(R.id.shop_details_tv_name);
            mShopDetailsTvTime = (TextView) itemView.findViewById(R.id.shop_details_tv_time);
            mShopDetailsTvTotalUser = (TextView) itemView.findViewById(R.id.shop_details_tv_total_user);
            mShopDetailsTvDayUser = (TextView) itemView.findViewById(R.id.shop_details_tv_day_user);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            relative_address = (RelativeLayout) itemView.findViewById(R.id.relative_address);

        }


    }

    public ShopDetailsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDataList(List<ShopDetailsBean.DataBean> dataList) {
        this.dataList = dataList;
        // notifyDataSetChanged rebinds every row, because no per-item change is known.
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_details, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // A non-empty store_heard is a path appended to a fixed image host. Otherwise the local
        // default drawable is loaded, so a recycled row does not keep another shop's image.
        if (!TextUtils.isEmpty(dataList.get(position).getStore_heard())) {
            Glide.with(context).load("http://img.shop.example/" + dataList.get(position).getStore_heard()).into(((ViewHolder) holder).mShopDetailsIvHead);
        } else {
            Glide.with(context).load(R.drawable.ic_default).into(((ViewHolder) holder).mShopDetailsIvHead);
        }


        ((ViewHolder) holder).mShopDetailsTvTime.setText(dataList.get(position).getStore_creat_time());
        ((ViewHolder) holder).mShopDetailsTvName.setText(dataList.get(position).getStore_name());
        ((ViewHolder) holder).mShopDetailsTvDayUser.setText(dataList.get(position).getStore_today() + "人");
        ((ViewHolder) holder).mShopDetailsTvTotalUser.setText(dataList.get(position).getStore_total() + "人");
        ((ViewHolder) holder).mTvAddress.setText(dataList.get(position).getAddress());

        ((ViewHolder) holder).relative_address.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(context, dataList.get(position).getAddress(), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so a click listener on the
                // same view could also run when the press is released.
                return false;
            }
        });


    }

    @Override
    public int getItemCount() {
        // Zero rows while setDataList has not been called.
        return dataList == null ? 0 : dataList.size();
    }
}
