/*
 * Declares the member-core request, with its loading options, whose result is delivered to a
 * MemberCoreView listener.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.renvitra.newshop.home.view.MemberCoreView;

import java.util.Map;

public interface MemberCoreModel {
    void getMemberManageModel(Activity activity, String url, Map<String, String> map,int loadproperty, String loadtext, MemberCoreView onRequestStateListener);


}
