/*
 * Callback contract that receives the view id of a clicked item.
 */
package com.renvitra.view;

public interface IButtitemClickListener {
    void setItemClicked(int itemId);
}
