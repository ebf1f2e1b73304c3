/*
 * Contract for fetching a URL for the given stort, answered with either the URL or an error.
 */
package com.renvitra.newshop.me.model;

public interface IQoCodeModel {
    void getQrCode(String stort, IQrCode qrCode);

    interface IQrCode {

        void onSuccess(String url);

        void onFail(String erro);
    }
}
