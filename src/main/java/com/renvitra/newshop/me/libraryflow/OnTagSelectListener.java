/*
 * Receives the list of selected positions from a FlowTagLayout.
 */
package com.renvitra.newshop.me.libraryflow;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
