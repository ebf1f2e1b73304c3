/*
 * Declares the member-details request, with its loading options, whose result is delivered to a
 * MemberDetailsView listener.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.renvitra.newshop.home.view.MemberDetailsView;

import java.util.Map;

public interface MemberDetailsModel {
    void geMemberDetailsModel(Activity activity, String url, Map<String, String> map,int loadproperty, String loadtext, MemberDetailsView onRequestStateListener);


}
