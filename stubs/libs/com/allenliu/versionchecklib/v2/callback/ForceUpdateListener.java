// Stand-in for versionchecklib v2's ForceUpdateListener: told when the offered update is turned down.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
