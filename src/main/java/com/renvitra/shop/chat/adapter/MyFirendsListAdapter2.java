/*
 * Binds a contact list in which every row inflates the same layout holding both a fixed-entry view
 * and a friend view, and shows one of the two according to isTop. Fixed entries get the group
 * icon, their name, and an unread marker driven by isSeleced. Friend rows get an avatar and a
 * name. Clicks go to an optional OnItemClickListener: a fixed entry reports OnCLickHeadItem, and a
 * friend reports OnCLickItem, or onLongClickItem on a long press. Each call carries the row's
 * current adapter position.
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

/**
 * Contact list whose top rows (isTop) are fixed entries drawn with ContactItemView; the other rows are friends.
 */
public class MyFirendsListAdapter2 extends RecyclerView.Adapter<MyFirendsListAdapter2.ViewHolder> {

    protected LayoutInflater mInflater;
    protected List<AdressListBean> mDatas;
    protected Context mContext;
    private OnItemClickListener mListener;

    public MyFirendsListAdapter2(Context mContext, List<AdressListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps the backing list without notifying the view. The caller must call a notify method
     * afterwards for the change to show.
     */
    public MyFirendsListAdapter2 setDatas(List<AdressListBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_my_firends, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AdressListBean adressListBean = mDatas.get(position);
        // Rows are recycled, so each bind sets every visibility again. The spacer and divider are
        // always hidden in this adapter.
        holder.spaceview.setVisibility(View.GONE);
        holder.viewLine.setVisibility(View.GONE);
        if (adressListBean.isTop()) {
            holder.mRltItem.setVisibility(View.GONE);
            holder.mHeadContactItemView.setVisibility(View.VISIBLE);
            holder.mHeadContactItemView.setTextName(adressListBean.getName());
            holder.mHeadContactItemView.setImage(R.mipmap.icon_group);
            // Here isSeleced shows or hides the unread marker; it is not a selection mark.
            if (adressListBean.isSeleced()) {
                holder.mHeadContactItemView.showUnreadMsgView();
            } else {
                holder.mHeadContactItemView.hideUnreadMsgView();
            }
            holder.mHeadContactItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps do nothing.
                    if (mListener != null) {
                        // The position is read at click time, so it stays correct after inserts or
                        // removals. It can be -1 (NO_POSITION) while the row is being removed.
                        mListener.OnCLickHeadItem(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            holder.mRltItem.setVisibility(View.VISIBLE);
            holder.mHeadContactItemView.setVisibility(View.GONE);
            holder.mRltItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.OnCLickItem(holder.getAdapterPosition());
                    }
                }
            });
            holder.mRltItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.onLongClickItem(holder.getAdapterPosition());
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
            String avatar = adressListBean.getAvatar();
            // An empty avatar shows the default icon without any request. Otherwise a value
            // without "http" gets the fixed image host prepended, and a failed load also shows the
            // default icon.
            if (TextUtils.isEmpty(avatar)) {
                holder.avatar.setImageResource(R.mipmap.icon_user_defaut);
            } else {
                Glide.with(mContext).load(avatar.contains("http") ? avatar : "http://img.pictures.example/" + avatar)
                        .error(R.mipmap.icon_user_defaut)
                        .into(holder.avatar);
            }
            holder.tvName.setText(adressListBean.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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

    public void setOnIntemClickListern(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Every position passed in is an adapter position and indexes mDatas directly, with the top
     * rows counted.
     */
    public interface OnItemClickListener {
        void OnCLickItem(int position);

        void OnCLickHeadItem(int position);

        void onLongClickItem(int position);
    }
}
