/*
 * Callback reporting the clicked view and its position in a list.
 */
package com.renvitra.newshop.me.view;

import android.view.View;

public interface OnItemClickLitener {
    void onItemClick(View view, int position);

}
