// Stand-in for AndroidUtilCode 1.x util.LogUtils: only its Builder's log switch is used.
package com.blankj.utilcode.util;

public final class LogUtils {
    private static boolean logSwitch = true;

    private LogUtils() {
    }

    public static class Builder {

        public Builder setLogSwitch(boolean logSwitch) {
            LogUtils.logSwitch = logSwitch;
            return this;
        }
    }
}
