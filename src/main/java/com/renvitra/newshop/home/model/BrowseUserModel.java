/*
 * Declares the contract for fetching browse-user data and reporting the outcome to a
 * BrowseUserView listener.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.renvitra.newshop.home.view.BrowseUserView;

import java.util.Map;

public interface BrowseUserModel {
    void getBrowseUserModel(Activity context, String url, Map<String, String> map, int loadproperty, String loadtext, int pos, BrowseUserView onRequestStateListener);
}
