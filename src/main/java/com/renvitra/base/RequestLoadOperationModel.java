/*
 * Model-side request entry: runs the named action with string parameters, request type and tag,
 * and reports the result through the given OnRequestStateListener.
 */
package com.renvitra.base;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * 请求加载操作模型
 */

public interface RequestLoadOperationModel {

    void getRequestOperation(Context context, Activity activity, String action, Map<String, String> params,
                             int requestType, String tag, OnRequestStateListener loadRequestState);

}
