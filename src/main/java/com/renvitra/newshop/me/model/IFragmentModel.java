/*
 * Contract for loading a store's data and for uploading an image from a local path for a store.
 * The load answers through ManagementList with the parsed data, and the upload answers through
 * IUpdataList with a message.
 */
package com.renvitra.newshop.me.model;

import android.content.Context;

public interface IFragmentModel<T> {
    void chekUserRight(String store_id, ManagementList managementList);

    void uploadHode(Context mContext, String compressPath, String sto_id, IUpdataList iUpdataList);

    interface ManagementList<T> {
        void onSuccess();

        void onFail(String err);

        void onsetData(T myUserdata);
    }

    interface IUpdataList {
        void onSuccess(String message);

        void onFail(String err);
    }
}
