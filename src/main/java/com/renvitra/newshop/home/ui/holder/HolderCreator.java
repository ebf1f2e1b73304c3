/*
 * Factory contract whose single method returns a ViewHolder of the bound type.
 */
package com.renvitra.newshop.home.ui.holder;

/**
 * 创建ViewHolder
 */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
