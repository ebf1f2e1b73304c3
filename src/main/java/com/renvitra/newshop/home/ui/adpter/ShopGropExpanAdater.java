/*
 * Drives an expandable list of shops, where each group is a store and each child is one of its
 * users. Group rows show the store name and an expand arrow. Child rows show the name, the phone,
 * a fixed manager label, and edit and delete buttons. Taps are not handled here: each one is
 * passed with its positions to the OnExplandListener set through setOnexxplandListener, and
 * nothing happens if none is set. Both kinds of row cache their views in a holder stored under a
 * keyed tag.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvitra.newshop.bean.ChoiceShopManagerBean;
import com.renvitra.shop.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/*
 * 用户管理数据适配器
 *
 */

public class ShopGropExpanAdater extends BaseExpandableListAdapter {
    /**
     * Held by reference and may be null, which getGroupCount treats as no groups, though the other
     * lookups index it directly.
     */
    private List<ChoiceShopManagerBean.DataBean> mData;
    public OnExplandListener mOnExplandListener;

    public ShopGropExpanAdater(List<ChoiceShopManagerBean.DataBean> data) {
        mData = data;
    }


    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group or a null users list counts as zero children, so such a group expands to
        // nothing.
        ChoiceShopManagerBean.DataBean shopGroupmanagerBean = mData.get(groupPosition);
        return shopGroupmanagerBean == null || shopGroupmanagerBean.getUsers() == null ? 0 : shopGroupmanagerBean.getUsers().size();
    }

    @Override
    public ChoiceShopManagerBean.DataBean getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public ChoiceShopManagerBean.DataBean.UsersBean getChild(int groupPosition, int childPosition) {
        // Indexes users directly; only positions below getChildrenCount are valid.
        return mData.get(groupPosition).getUsers().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child shares id 0, and hasStableIds returns false, so the widget is told not to
        // rely on ids.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup viewGroup) {
        final ChoiceShopManagerBean.DataBean dataBean = mData.get(groupPosition);
        GroupViewHolder groupViewHolder;
        // The holder is stored with setTag under a resource-id key, which Android requires for
        // keyed tags, and it is read back with the same key when the row is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_shop_expan_group, viewGroup, false);
            // The autolayout scaling runs once on the new view; reused views were scaled when they
            // were created.
            AutoUtils.auto(convertView);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(com.gxz.R.string.app_name, groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag(com.gxz.R.string.app_name);
        }
        final GroupViewHolder finalGroupViewHolder = groupViewHolder;
        // The arrow is reset from isExpanded on every bind, so a reused row never shows another
        // group's state.
        groupViewHolder.mIvExpend.setBackgroundResource(isExpanded ? R.mipmap.icon_expend : R.mipmap.icon_next);
        groupViewHolder.rltExpend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click flips the arrow at once and reports the state from before the tap.
                // Tapping a collapsed group sets icon_expend and calls onExpland(false,
                // groupPosition).
                if (isExpanded)
                    finalGroupViewHolder.mIvExpend.setBackgroundResource(R.mipmap.icon_next);
                else
                    finalGroupViewHolder.mIvExpend.setBackgroundResource(R.mipmap.icon_expend);
                if (mOnExplandListener != null)
                    mOnExplandListener.onExpland(isExpanded, groupPosition);
            }
        });
        groupViewHolder.mTvStoreName.setText(TextUtils.isEmpty(dataBean.getStore_name()) ? "" : dataBean.getStore_name());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        final ChoiceShopManagerBean.DataBean.UsersBean usersBean = mData.get(groupPosition).getUsers().get(childPosition);
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_shop_expan_child_item, viewGroup, false);
            AutoUtils.auto(convertView);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(com.gxz.R.string.app_name, childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag(com.gxz.R.string.app_name);
        }
        // Listeners are replaced on each bind, so a reused row reports its current group and child
        // positions and not those of the row it last showed.
        childViewHolder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnExplandListener != null)
                    mOnExplandListener.onClickEdit(groupPosition, childPosition);
            }
        });
        childViewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnExplandListener != null)
                    mOnExplandListener.onClickDelete(groupPosition, childPosition);
            }
        });
        // The role label is the fixed text 店长 for every child.
        childViewHolder.mTvManagerName.setText("店长");
        childViewHolder.mTvPhone.setText(TextUtils.isEmpty(usersBean.getMobile()) ? "" : usersBean.getMobile());
        childViewHolder.mTvName.setText(TextUtils.isEmpty(usersBean.getUsername()) ? "" : usersBean.getUsername());
        // Only the first child of a group shows mTopLine.
        if (childPosition == 0)
            childViewHolder.mTopLine.setVisibility(View.VISIBLE);
        else
            childViewHolder.mTopLine.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so child taps reach the listener only through the edit and
        // delete buttons.
        return false;
    }

    public class GroupViewHolder {
        public RelativeLayout rltExpend;
        public TextView mTvStoreName;
        public ImageView mIvExpend;

        public GroupViewHolder(View view) {
            rltExpend = view.findViewById(R.id.rlt_expend);
            mTvStoreName = view.findViewById(R.id.tv_store_name);
            mIvExpend = view.findViewById(R.id.iv_expend);
        }
    }

    public class ChildViewHolder {
        public TextView mTvName;
        private TextView mTvEdit;
        private TextView mTvDelete;
        public TextView mTvManagerName;
        private TextView mTvPhone;
        private View mTopLine;

        public ChildViewHolder(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mTvManagerName = view.findViewById(R.id.tv_manager_name);
            mTvPhone = view.findViewById(R.id.tv_phone);
            mTvEdit = view.findViewById(R.id.tv_edit);
            mTvDelete = view.findViewById(R.id.tv_delete);
            mTopLine = view.findViewById(R.id.view_top_line);
        }
    }

    /**
     * Callbacks for taps on group rows and on child buttons. Positions index mData and each
     * group's users list.
     */
    public interface OnExplandListener {
        void onExpland(boolean isExpand, int groupPosition);

        void onCliickChidld();

        void onClickEdit(int groupPosition, int childPosition);

        void onClickDelete(int groupPosition, int childPosition);
    }

    /**
     * Replaces any earlier listener. Null is accepted, since every call site checks for it.
     */
    public void setOnexxplandListener(OnExplandListener onExplandListener) {
        mOnExplandListener = onExplandListener;
    }
}
