/*
 * Contract for creating an activity from a store, type, member type, term, numeric value and time
 * range, answered through ResponseAdd.
 */
package com.renvitra.newshop.me.model;

public interface IActivitySetModel<T> {
    void chekUserRight(String store_id, int type, int member_type, double term, double types, String start_time, String end_time, ResponseAdd add);

    interface ResponseAdd {
        void onSuccess(String message);

        void onFail(String err);
    }
}
