/*
 * Reports the outcome of a delete or edit, tagged with its type string.
 */
package com.renvitra.newshop.home.view;

public interface ShopManagerAddView {
    void deleteAndEditSuccess(String strTenantId,String type);
    void deleteAndEditFailed(String message,String type);
}
