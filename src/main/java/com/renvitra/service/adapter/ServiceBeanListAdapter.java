/*
 * Plain RecyclerView adapter listing bank cards from a list given at construction, with each row
 * showing logo, bank name and card number. Tapping a row's relat_chck area hands that card's
 * bank_id and bank_no back to the hosting screen through setResult with code 1 and closes it. The
 * context passed in must therefore be a ServiceBankList activity, or the cast in the click handler
 * throws ClassCastException.
 */
package com.renvitra.service.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvitra.service.activity.ServiceBankList;
import com.renvitra.service.bean.ServiceBeanListBean;
import com.renvitra.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ServiceBeanListAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, not copied; getItemCount treats null as empty.
     */
    private List<ServiceBeanListBean.DataBean> mData;
    private Context mContext;


    /**
     * Caches the row's views once per inflation so each bind avoids repeated findViewById lookups.
     */
    class Houdler extends RecyclerView.ViewHolder {
        private final CircleImageView mBankCardCivLogo;
        private final TextView mBankCardTvBankName;
        private final TextView mBankCardTvType;
        private final TextView mBankCardTvNumber;
        private final RelativeLayout mRelat_chck;

        public Houdler(View itemView) {
            super(itemView);
            mBankCardCivLogo = (CircleImageView) itemView.findViewById(R.id.bankCard_civ_logo);
            mBankCardTvBankName = (TextView) itemView.findViewById(R.id.bankCard_tv_bankName);
            mBankCardTvType = (TextView) itemView.findViewById(R.id.bankCard_tv_type);
            mBankCardTvNumber = (TextView) itemView.findViewById(R.id.bankCard_tv_number);
            mRelat_chck = (RelativeLayout) itemView.findViewById(R.id.relat_chck);
        }
    }

    public ServiceBeanListAdapter(Context context, List<ServiceBeanListBean.DataBean> data) {

        mData = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params are still applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_bank_card, parent, false);
        Houdler houdler = new Houdler(view);
        return houdler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The logo is loaded only when present. Otherwise the recycled image is cleared.
        if (!TextUtils.isEmpty(mData.get(position).getBank_logo()))
            Glide.with(mContext).load(mData.get(position).getBank_logo()).into(((Houdler) holder).mBankCardCivLogo);
        else
            Glide.with(mContext).load((String) null).into(((Houdler) holder).mBankCardCivLogo);
        ((Houdler) holder).mBankCardTvBankName.setText(mData.get(position).getBank_name());
        ((Houdler) holder).mBankCardTvNumber.setText(mData.get(position).getBank_no());
        ((Houdler) holder).mRelat_chck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The click reads mData at the position captured when the row was bound, and the
                // caller receives these two extras with result code 1 in onActivityResult.
                intent.putExtra("bank_id", mData.get(position).getBank_id());
                intent.putExtra("bank_no", mData.get(position).getBank_no());
                ((ServiceBankList) mContext).setResult(1, intent);
                ((ServiceBankList) mContext).finish();

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can exist before data arrives.
        return mData != null ? mData.size() : 0;
    }

}
