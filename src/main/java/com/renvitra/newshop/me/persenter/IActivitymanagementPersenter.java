/*
 * Contract for refreshing a store's list by status and for passing one entry's is_delete flag.
 */
package com.renvitra.newshop.me.persenter;

public interface IActivitymanagementPersenter {
    void refresh(int sta, String store_id);

    void underThe(String list_id, String store_id, int is_delete);
}
