/*
 * Contract for the IicenceUpload request, whose results go directly to an IicenceUploadView
 * instead of a separate callback interface.
 */
package com.renvitra.newshop.login.model;

import android.app.Activity;

import com.renvitra.newshop.login.view.IicenceUploadView;

import java.util.Map;

public interface IicenceUploadModel {
    void getIicenceUploadModel( Activity mActivity, String RequestUrl, Map<String, String> map,
                         int moudle, String Stringmoudle,  IicenceUploadView onRequestStateListener);
}
