/*
 * Declares the encouraging-gold request, with its loading options, whose result is delivered to an
 * EncouragingGoldView.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.renvitra.newshop.home.view.EncouragingGoldView;

import java.util.Map;

public interface EncouragingGoldModel {
    void getEncouragingGold(String url, Map<String, String> map, Activity context, int loadproperty, String loadtext, EncouragingGoldView onRequestStateListener);
}
