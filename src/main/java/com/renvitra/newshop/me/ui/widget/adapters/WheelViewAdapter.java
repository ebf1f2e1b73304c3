package com.renvitra.newshop.me.ui.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 控件adapter
 * Wheel view adapter interface.
 */
public interface WheelViewAdapter {
    /**
     * 获取view
     * Gets view for specified item
     * @param index
     *          the item index
     * @param convertView
     *          the old view
     * @param parent
     *          the parent view
     * @return
     *          the view for specified item
     */
    public abstract View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * 获取序列项数
     * Gets items count
     * @return
     *          the count of wheel items 
     */
    public abstract int getItemsCount();
    
    /**
     * 输出空的view项
     * Gets a view that will be shown in the case of there no more items
     * @param convertView
     *          the old view
     * @param parent
     *          the parent view
     * @return
     *          the empty view
     */
    public abstract View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册Observer
     * Registers an observer on the adapter
     * @param observer
     *          the object that gets notifications
     */
    public abstract void registerDataSetObserver(DataSetObserver observer);
    /**
     * 反注册
     * Unregisters an observer on the adapter
     * @param observer
     *          the object to unregister
     */
    public abstract void unregisterDataSetObserver(DataSetObserver observer);
}
