/*
 * Plain holder for an int refresh type; no range is enforced on its value here.
 */
package com.renvitra.newshop.shops.model.Event;

public class EditGoodListEvent {
    private int refreshType;

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }
}
