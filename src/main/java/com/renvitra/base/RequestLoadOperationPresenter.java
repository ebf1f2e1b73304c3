/*
 * Presenter-side request trigger that takes the same action, parameters, request type and tag as
 * the model, but no listener.
 */
package com.renvitra.base;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * 加载请求操作
 */

public interface RequestLoadOperationPresenter {

    void loadRequestOperation(Context context, Activity activity, String action,
                              Map<String, String> params, int requestType, String tag);

}
