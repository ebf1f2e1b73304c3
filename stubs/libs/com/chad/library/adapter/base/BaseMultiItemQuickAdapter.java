// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseMultiItemQuickAdapter: one layout per item type, expandable items.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Expand and collapse handle one level: expand inserts the group's sub-items right after it,
 * collapse removes each sub-item that is, in turn, the very object in the row after the group, and
 * both return the count and refresh the whole list.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(layouts.get(viewType), parent, false));
    }

    /** Shows the sub-items of the expandable item at adapter position; returns how many. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<T> group = (AbstractExpandableItem<T>) item;
        if (group.isExpanded()) {
            return 0;
        }
        group.setExpanded(true);
        List<T> subItems = group.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            mData.addAll(index + 1, subItems);
        }
        notifyDataSetChanged();
        return count;
    }

    /** Hides the sub-items of the expandable item at adapter position; returns how many. */
    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<T> group = (AbstractExpandableItem<T>) item;
        if (!group.isExpanded()) {
            return 0;
        }
        group.setExpanded(false);
        List<T> subItems = group.getSubItems();
        int count = 0;
        if (subItems != null) {
            for (T sub : subItems) {
                if (index + 1 < mData.size() && mData.get(index + 1) == sub) {
                    mData.remove(index + 1);
                    count++;
                }
            }
        }
        notifyDataSetChanged();
        return count;
    }
}
