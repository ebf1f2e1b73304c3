/*
 * Contract for listing activities by a status tag and for editing one activity by id with an
 * is_delete flag; both methods answer through ManagementList.
 */
package com.renvitra.newshop.me.model;

import java.util.List;

public interface IActivitymanagementModer<T> {
    void chekUserRight(int tag, String store_id, ManagementList managementList);

    void underThe(String id, String store_id, int is_delete, ManagementList managementList);

    interface ManagementList<T> {
        void onSuccess(String message);

        void onFail(String err);

        void onSetData(List<T> data);

    }
}
