/*
 * Receives a click on one item view of a FlowTagLayout, together with its position.
 */
package com.renvitra.newshop.me.libraryflow;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
