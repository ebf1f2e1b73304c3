/*
 * Contract for refreshing a store's data and for loadHoad with a Context, a string and a store id.
 */
package com.renvitra.newshop.me.persenter;

import android.content.Context;

public interface IMyFtagmentPersenter {
    void refresh(String store_id);

    void loadHoad(Context context, String s, String sto_id);
}
