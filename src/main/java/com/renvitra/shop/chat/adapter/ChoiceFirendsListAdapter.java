/*
 * Renders the friend picker's list with a RecyclerView: the first data item is drawn as a header
 * row and every later item as a selectable contact with a checkbox. Tapping the header forwards to
 * the listener set through setOnIntemClickListern, if one is set. Tapping a contact flips its
 * selected flag and adds it to or removes it from the hosting activity's map keyed by username.
 * Each toggle rebinds the whole list so the checkboxes follow the beans.
 */
package com.renvitra.shop.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvitra.shop.R;
import com.renvitra.shop.chat.ChoiceFirendsListActivity;
import com.renvitra.shop.chat.bean.AdressListBean;

import java.util.List;

public class ChoiceFirendsListAdapter extends RecyclerView.Adapter<ChoiceFirendsListAdapter.ViewHolder> {

    protected LayoutInflater mInflater;
    protected List<AdressListBean> mDatas;
    protected ChoiceFirendsListActivity mContext;
    private OnHeadClickListener mListener;


    public ChoiceFirendsListAdapter(Context mContext, List<AdressListBean> mDatas){
        // The context must be a ChoiceFirendsListActivity, or the cast throws ClassCastException;
        // the adapter writes selections into that activity's map.
        this.mContext = (ChoiceFirendsListActivity) mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<AdressListBean> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must refresh
     * afterwards; returns this for chaining.
     */
    public ChoiceFirendsListAdapter setDatas(List<AdressListBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_choice_firends,parent,false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AdressListBean adressListBean = mDatas.get(position);
        // Index 0 of the data is always shown as the header, so a contact placed there can't be
        // toggled.
        if (position==0){
            holder.mRltHeadItem.setVisibility(View.VISIBLE);
            holder.mRltItem.setVisibility(View.GONE);
            holder.mRltHeadItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional; without one a header tap does nothing.
                    if (mListener!=null){
                        mListener.onClick();
                    }
                }
            });
            // The header row still takes its text from the first bean's name.
            holder.tvName.setText(adressListBean.getName());
        }else {
            holder.mRltHeadItem.setVisibility(View.GONE);
            holder.mRltItem.setVisibility(View.VISIBLE);
            holder.mCbx.setChecked(adressListBean.isSeleced());
            holder.tvName.setText(adressListBean.getName());
            holder.mRltItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped before the check, so a bean that was unselected is now
                    // selected and gets added to the map.
                    adressListBean.setSeleced(!adressListBean.isSeleced());

                    if (adressListBean.isSeleced()){
                        addSelectedBean(adressListBean);
                    }else {
                        delectedBean(adressListBean);
                    }

                    // All rows are rebound so every checkbox is redrawn from its bean's flag.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mDatas!=null ? mDatas.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView avatar;
        View spaceview;
        View viewLine;
        RelativeLayout mRltItem;
        CheckBox mCbx;
        RelativeLayout mRltHeadItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_headimg);
            spaceview = itemView.findViewById(R.id.view_space);
            viewLine = itemView.findViewById(R.id.view_line);
            mRltItem = (RelativeLayout) itemView.findViewById(R.id.rlt_item);
            mCbx = (CheckBox) itemView.findViewById(R.id.cbx_select);
            mRltHeadItem = (RelativeLayout) itemView.findViewById(R.id.rlt_item_head);
        }
    }

    public void setOnIntemClickListern(OnHeadClickListener listener){
        this.mListener = listener;
    }
    public interface OnHeadClickListener {
        void onClick();
    }

    public void addSelectedBean(AdressListBean bean){
        String username = bean.getUsername();
        // Keyed by username, so a duplicate username replaces the earlier bean.
        mContext.map.put(bean.getUsername(), bean);

    }
    public void delectedBean(AdressListBean bean){
        // Removes by the same username key that addSelectedBean stores under.
        mContext.map.remove(bean.getUsername());
        Log.e("sdsd","kkkk");
    }


}
