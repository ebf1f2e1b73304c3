// Stands in for the chat SDK: push settings; nothing is pushed here.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMPushManager {

    private final EMPushConfigs pushConfigs = new EMPushConfigs();

    public EMPushConfigs getPushConfigs() {
        return pushConfigs;
    }

    public EMPushConfigs getPushConfigsFromServer() {
        return pushConfigs;
    }

    // No group has offline push turned off.
    public List<String> getNoPushGroups() {
        return new ArrayList<>();
    }

    public boolean updatePushNickname(String nickname) {
        return true;
    }
}
