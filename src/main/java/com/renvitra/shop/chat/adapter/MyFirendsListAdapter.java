/*
 * Renders the contacts screen with a RecyclerView. The first three positions are fixed entries for
 * new friends, group chats and tags, drawn with a ContactItemView, and every later position is a
 * contact row with an avatar and a name. Data indices 0 to 2 back the fixed entries, so the first
 * contact sits at index 3, and item 0's selected flag drives the new-friends unread badge. Clicks
 * go to one OnItemClickListener, through OnCLickHeadItem for the fixed entries and through
 * OnCLickItem for contacts, both with the raw adapter position.
 */
package com.renvitra.shop.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.bean.AdressListBean;
import com.renvitra.shop.chat.widget.ContactItemView;

import java.util.List;

public class MyFirendsListAdapter extends RecyclerView.Adapter<MyFirendsListAdapter.ViewHolder> {

    protected LayoutInflater mInflater;
    protected List<AdressListBean> mDatas;
    protected Context mContext;
    private OnItemClickListener mListener;


    /**
     * The context is kept for Glide loads and is used to build the inflater.
     */
    public MyFirendsListAdapter(Context mContext, List<AdressListBean> mDatas){
        this.mContext = mContext;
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
    public MyFirendsListAdapter setDatas(List<AdressListBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_my_firends,parent,false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        AdressListBean adressListBean = mDatas.get(position);
        // The test is on position, not data, so the first three beans are drawn as the fixed
        // entries whatever they contain.
        if (position<3){
            holder.mRltItem.setVisibility(View.GONE);
            holder.mHeadContactItemView.setVisibility(View.VISIBLE);

            if (position == 0){
                holder.mHeadContactItemView.setTextName("新的朋友");
                // The first bean's selected flag is used as the new-friends unread marker rather
                // than as a selection.
                if (adressListBean.isSeleced()){
                    holder.mHeadContactItemView.showUnreadMsgView();
                }else {
                    holder.mHeadContactItemView.hideUnreadMsgView();
                }
                holder.mHeadContactItemView.setImage(R.mipmap.icon_new_firends);
                holder.spaceview.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
            }else if (position == 1){
                holder.mHeadContactItemView.setTextName("群聊");
                holder.spaceview.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
                holder.mHeadContactItemView.hideUnreadMsgView();
                holder.mHeadContactItemView.setImage(R.mipmap.icon_group);
            }else {
                holder.mHeadContactItemView.setTextName("标签");
                holder.mHeadContactItemView.hideUnreadMsgView();
                holder.mHeadContactItemView.setImage(R.mipmap.icon_tag);
            }
            holder.mHeadContactItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener!=null){
                        // Reports 0, 1 or 2, which lets the listener tell the three fixed entries
                        // apart.
                        mListener.OnCLickHeadItem(position);
                    }
                }
            });
        }else {
            holder.mRltItem.setVisibility(View.VISIBLE);
            holder.mHeadContactItemView.setVisibility(View.GONE);
            // Contact rows hide both the spacer and the divider line.
            holder.viewLine.setVisibility(View.GONE);
            holder.spaceview.setVisibility(View.GONE);

            holder.mRltItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener!=null){
                        // The position includes the three fixed entries, so the first contact
                        // reports 3, which is also its index in mDatas.
                        mListener.OnCLickItem(position);
                    }
                }
            });
            // An empty avatar shows the default icon without loading.
            if (!TextUtils.isEmpty(adressListBean.getAvatar())) {
                // Values containing "http" load as full URLs and others are prefixed with the
                // fixed image host; both fall back to the default icon on error.
                if (adressListBean.getAvatar().contains("http")){
                    Glide.with(mContext).load(adressListBean.getAvatar()).crossFade()

                            .error(R.mipmap.icon_user_defaut)
                            .into(holder.avatar);
                }else {
                    Glide.with(mContext).load("http://img.pictures.example/"+adressListBean.getAvatar()).crossFade()
                            .error(R.mipmap.icon_user_defaut)
                            .into(holder.avatar);
                }
            } else {
                // Clearing first cancels any load still pending from the row this holder showed
                // before, so that load can't overwrite the default icon set next.
                Glide.clear(holder.avatar);
                holder.avatar.setImageResource(R.mipmap.icon_user_defaut);
            }
            holder.tvName.setText(adressListBean.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mDatas!=null ? mDatas.size() : 0;
    }


    /**
     * Each inflated item holds both a contact row and a fixed-entry view, and binding toggles
     * which of the two is visible.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView avatar;
        View spaceview;
        View viewLine;
        RelativeLayout mRltItem;
        ContactItemView mHeadContactItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_headimg);
            spaceview = itemView.findViewById(R.id.view_space);
            viewLine = itemView.findViewById(R.id.view_line);
            mRltItem = (RelativeLayout) itemView.findViewById(R.id.rlt_item);
            mHeadContactItemView = (ContactItemView) itemView.findViewById(R.id.application_item);
        }
    }

    public void setOnIntemClickListern(OnItemClickListener listener){
        this.mListener = listener;
    }
    public interface OnItemClickListener {
        void OnCLickItem(int postion);
        void OnCLickHeadItem(int position);
    }


}
