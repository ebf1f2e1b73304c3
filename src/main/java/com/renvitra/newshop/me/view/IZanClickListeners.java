/*
 * Single callback reporting which list position was clicked.
 */
package com.renvitra.newshop.me.view;

public interface IZanClickListeners {
    public void setItemClicked(int position);
}
