/*
 * Renders the invite picker's contact list with a RecyclerView, each row showing a name, a
 * Glide-loaded avatar and a selection checkbox. Group entries show a cannot-select indicator and
 * get no toggle listener. Other rows flip the bean's selected flag on tap and add it to or remove
 * it from the hosting activity's map keyed by username. After each toggle the whole list is
 * rebound, so every checkbox follows its bean's flag.
 */
package com.renvitra.shop.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.ChoiceFirendsInvateActivity;
import com.renvitra.shop.chat.bean.AdressListBean;

import java.util.List;

public class ChoiceFirendsInvateAdapter extends RecyclerView.Adapter<ChoiceFirendsInvateAdapter.ViewHolder> {

    protected LayoutInflater mInflater;
    protected List<AdressListBean> mDatas;
    protected ChoiceFirendsInvateActivity mContext;
    private OnHeadClickListener mListener;


    /**
     * The context must be a ChoiceFirendsInvateActivity, or the cast throws ClassCastException;
     * the inflater is built from the same context.
     */
    public ChoiceFirendsInvateAdapter(Context mContext, List<AdressListBean> mDatas){
        this.mContext = (ChoiceFirendsInvateActivity) mContext;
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
    public ChoiceFirendsInvateAdapter setDatas(List<AdressListBean> datas) {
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

        // Every row here is a contact row, so the header part of the shared item layout stays
        // hidden.
        holder.mRltHeadItem.setVisibility(View.GONE);
        holder.mRltItem.setVisibility(View.VISIBLE);
        holder.mCbx.setChecked(adressListBean.isSeleced());
        holder.tvName.setText(adressListBean.getName());
        if (!TextUtils.isEmpty(adressListBean.getAvatar())) {
            // An avatar containing "http" is used as a full URL; any other value is treated as a
            // path and prefixed with the fixed image host.
            Glide.with(mContext).load(adressListBean.getAvatar().contains("http")?adressListBean.getAvatar():"http://img.pictures.example/"+adressListBean.getAvatar()).into(holder.avatar);
        } else {
            // Loading a null model still issues a request into the view, which replaces whatever
            // request a recycled holder had for an earlier row.
            Glide.with(mContext).load((String) null).into(holder.avatar);
        }

        //是否是群聊
        if (adressListBean.isGroup()){
            // Group rows are shown with the cannot-select background and made non-clickable.
            holder.mRltItem.setClickable(false);
            holder.mCbxIsGroup.setVisibility(View.VISIBLE);
            holder.mCbxIsGroup.setBackgroundResource(R.mipmap.icon_cbx_cant_sele);
        }else {
            holder.mRltItem.setClickable(true);
            holder.mCbxIsGroup.setVisibility(View.GONE);
            holder.mRltItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped first, so the check below sees the new state: a bean
                    // that was unselected becomes selected and is added to the map.
                    adressListBean.setSeleced(!adressListBean.isSeleced());
                    if (adressListBean.isSeleced()){
                        addSelectedBean(adressListBean);
                    }else {
                        delectedBean(adressListBean);
                    }
                    // All rows are rebound rather than one, so each checkbox is redrawn from its
                    // bean's flag.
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
        CheckBox mCbxIsGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_headimg);
            spaceview = itemView.findViewById(R.id.view_space);
            viewLine = itemView.findViewById(R.id.view_line);
            mRltItem = (RelativeLayout) itemView.findViewById(R.id.rlt_item);
            mCbx = (CheckBox) itemView.findViewById(R.id.cbx_select);
            mRltHeadItem = (RelativeLayout) itemView.findViewById(R.id.rlt_item_head);
            mCbxIsGroup = (CheckBox) itemView.findViewById(R.id.cbx_is_group);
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
        // Removes by the same username key that addSelectedBean stores under, so deselecting
        // leaves no entry for that bean.
        mContext.map.remove(bean.getUsername());
        Log.e("sdsd","kkkk");
    }


}
