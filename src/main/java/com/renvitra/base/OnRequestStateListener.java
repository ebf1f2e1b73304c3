/*
 * Reports a request's outcome along with the caller's context and activity: a BaseEntity subtype
 * on success, an error message on failure.
 */
package com.renvitra.base;

import android.app.Activity;
import android.content.Context;

public interface OnRequestStateListener<T extends BaseEntity> {

    void onSuccess(Context context, Activity activity, T entity);

    void onFailure(Context context, Activity activity, String errorMessage);

}
