/*
 * Contract for requesting a QR code string for one store.
 */
package com.renvitra.newshop.me.persenter;

public interface IQoCodePersenter {
    void getQrCode(String store);

}
