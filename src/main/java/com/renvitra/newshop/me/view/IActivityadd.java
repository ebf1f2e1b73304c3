/*
 * Screen callbacks receiving a bean list and success or error messages.
 */
package com.renvitra.newshop.me.view;

import java.util.List;

public interface IActivityadd<T> {
    public void setData(List<T> beanList);

    void success(String msg);
    void error(String msg);
}
