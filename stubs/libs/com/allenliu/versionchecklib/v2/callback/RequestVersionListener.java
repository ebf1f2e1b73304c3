// Stand-in for versionchecklib v2's RequestVersionListener: reads the version reply, returns what to offer (or null).
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {

    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
