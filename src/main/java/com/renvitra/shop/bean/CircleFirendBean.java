/*
 * Response holder extending BaseBean, whose status flag and message CircleModel checks, adding a
 * background string and a list of CircleItem entries.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class CircleFirendBean extends BaseBean{

    private String background;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Null until setData is called; the setter keeps the caller's list reference.
     */
    private List<CircleItem> data;




    public List<CircleItem> getData() {
        return data;
    }

    public void setData(List<CircleItem> data) {
        this.data = data;
    }

}
