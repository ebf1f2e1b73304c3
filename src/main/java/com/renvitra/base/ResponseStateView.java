/*
 * View-side callbacks for a finished request: one receives the typed BaseEntity result, the other
 * the error message, each with context and activity.
 */
package com.renvitra.base;

import android.app.Activity;
import android.content.Context;

/**
 * 请求状态回调显示加载
 */

public interface ResponseStateView<T extends BaseEntity> {

   void loadSucceedStateOperation(Context context, Activity activity, T entity);
   void loadFailureStateOperation(Context context, Activity activity, String errorMessage);
}
