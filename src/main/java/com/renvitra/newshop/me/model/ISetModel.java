/*
 * Contract for a request whose listener learns only success or failure, with no payload.
 */
package com.renvitra.newshop.me.model;

public interface ISetModel {
    void chekUserRight(ResponseAdd responseAdd);

    interface ResponseAdd {

        void onSuccess();

        void onFail();
    }
}
