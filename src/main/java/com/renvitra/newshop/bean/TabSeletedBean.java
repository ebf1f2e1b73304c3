/*
 * Holds one tab's name and whether it is selected. It is Serializable so it can be stored in a
 * Bundle, and isSelected starts false.
 */
package com.renvitra.newshop.bean;

import java.io.Serializable;

public class TabSeletedBean implements Serializable {
    private String tabname;

    public String getTabname() {
        return tabname;
    }

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected;
}
