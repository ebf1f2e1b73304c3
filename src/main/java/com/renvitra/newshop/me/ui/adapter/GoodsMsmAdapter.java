/*
 * RecyclerView adapter listing promotion activities. Each row shows the date range, a rule text
 * chosen by the activity type, a new- or old-customer badge, and a checkbox. setData replaces the
 * list, leaves management mode and resets the isSelected map through init. setManagement shows or
 * hides every row's checkbox. Only when type is 0 are rows bound to their isSelected value and
 * clicks passed to the listener with the row's adapter position.
 */
package com.renvitra.newshop.me.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvitra.newshop.me.model.bean.ManagementBean;
import com.renvitra.newshop.me.ui.GoodsMsmFragment;
import com.renvitra.newshop.me.view.OnItemClickLitener;
import com.renvitra.shop.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 满减活动的的分类
 */

public class GoodsMsmAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ManagementBean.DataBean.ListBean> mList;
    /**
     * Fixed at construction. Only 0 enables checkbox state binding and click forwarding in
     * onBindViewHolder.
     */
    private int type;
    /**
     * One map per adapter, so each tab keeps its own ticks; init() resets it. Keys are row
     * positions 0 to size-1.
     */
    public HashMap<Integer, Boolean> isSelected;

    /**
     * Management mode, which controls whether the checkbox is visible. setManagement sets it, and
     * setData resets it to false.
     */
    private boolean tag = false;
    private GoodsMsmFragment mGmf = null;

    public GoodsMsmAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.goods_msm_adapter_item, parent, false);
        Holder holder = new Holder(mView);
        return holder;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every visible field is set on each bind because holders are recycled. Type "1" shows an
        // amount off, and type "2" shows a discount, with the stored fraction multiplied by ten.
        // For example, "0.85" gives 8.5 折. Member_type 1 and 2 pick the new- or old-customer
        // badge. type, member_type and discount must be numeric strings, because parseInt and
        // parseDouble throw on anything else.
        if (tag) {
            ((Holder) holder).iv_item_shopcart_shopselect.setVisibility(View.VISIBLE);
        } else if (!tag) {
            ((Holder) holder).iv_item_shopcart_shopselect.setVisibility(View.GONE);
        }
        ((Holder) holder).mTvData.setText(mList.get(position).getStart_time() + "至" + mList.get(position).getEnd_time());
        //满减
        if (Integer.parseInt(mList.get(position).getType()) == 1) {
            ((Holder) holder).mTvMsm.setText("满" + mList.get(position).getTerm() + "元立减" + mList.get(position).getAmount() + "元");
            ((Holder) holder).mTv_jian.setText("满立减");
        }
        //满折
        if (Integer.parseInt(mList.get(position).getType()) == 2) {
            ((Holder) holder).mTvMsm.setText("满" + mList.get(position).getTerm() + "元立享" + BigDecimal.valueOf(Double.parseDouble(mList.get(position).getDiscount())).multiply(BigDecimal.TEN).doubleValue() + "折");
            ((Holder) holder).mTv_jian.setText("满享折");
        }


        //是否是老客或者是新客  1：新客 2：老客
        if (Integer.parseInt(mList.get(position).getMember_type()) == 1) {
            ((Holder) holder).mTv_ke.setText("新客专享");
            ((Holder) holder).mTv_ke.setBackground(mContext.getResources().getDrawable(R.drawable.butt_new_backage_ke));
        }
        //是否是老客或者是新客  1：新客 2：老客
        if (Integer.parseInt(mList.get(position).getMember_type()) == 2) {
            ((Holder) holder).mTv_ke.setText("老客专享");
            ((Holder) holder).mTv_ke.setBackground(mContext.getResources().getDrawable(R.drawable.butt_new_backage));
        }
        // For other adapter types the checkbox state and the click listener are not bound here.
        if (type == 0) {
            // isSelected stays null until init runs. After setData its keys cover every position,
            // so the lookup below finds a value.
            if (isSelected != null) {
                ((Holder) holder).iv_item_shopcart_shopselect.setChecked(isSelected.get(position));
                if (mOnItemClickLitener != null) {
                    ((Holder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getAdapterPosition gives the row's current index rather than the one
                            // captured at bind time. It returns NO_POSITION (-1) while the adapter
                            // is being updated.
                            mOnItemClickLitener.onItemClick(((Holder) holder).itemView, ((Holder) holder).getAdapterPosition());
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Replaces the rows in place. The order matters: the list is filled first, then init sizes the
     * map to it, then the view redraws.
     */
    public void setData(GoodsMsmFragment gmf, List<ManagementBean.DataBean.ListBean> refresh) {
        tag = false;
        if (mList != null) {
            mList.clear();
            mList.addAll(refresh);
            // For example, three new rows give the map keys 0, 1 and 2, all set to false, which
            // clears any earlier ticks.
            init();
            notifyDataSetChanged();
        }
    }

    /**
     * Public, so callers can also clear every tick without replacing the data.
     */
    public void init() {
        if (isSelected == null) {
            isSelected = new HashMap<Integer, Boolean>();
        } else {
            isSelected.clear();
        }
        for (int i = 0; i < mList.size(); i++) {
            isSelected.put(i, false);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        private TextView     mTvMsm, mTvData, mTv_ke;
        private CheckBox     iv_item_shopcart_shopselect;
        private TextView     mTv_jian;

        public Holder(View itemView) {
            super(itemView);
            mTvMsm = (TextView) itemView.findViewById(R.id.tv_msm);
            mTvData = (TextView) itemView.findViewById(R.id.tv_data);
            mTv_ke = (TextView) itemView.findViewById(R.id.tv_ke);
            iv_item_shopcart_shopselect = (CheckBox) itemView.findViewById(R.id.iv_item_shopcart_shopselect);
            mTv_jian = (TextView) itemView.findViewById(R.id.tv_jian);
        }
    }

    /**
     * Shows or hides the checkbox on every row; notifyDataSetChanged rebinds all visible rows so
     * the change applies at once.
     */
    public void setManagement(boolean management) {
        this.tag = management;
        notifyDataSetChanged();
    }
}
