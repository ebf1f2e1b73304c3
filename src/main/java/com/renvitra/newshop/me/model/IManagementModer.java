/*
 * Generic contract for a request built from three strings, whose listener gets a success message,
 * a failure message or a data list.
 */
package com.renvitra.newshop.me.model;

import java.util.List;

public interface IManagementModer<T> {
    void chekUserRight(String name, String mobile, String info, ManagementList<T> managementList);

    interface ManagementList<T> {
        void onSuccess(String message);

        void onFail(String err);

        void onData(List<T> data);
    }
}
