// Stands in for the chat SDK: the listener told of changes to a group.
package com.hyphenate;

import com.hyphenate.chat.EMMucSharedFile;

import java.util.List;

/**
 * Declares only some of the SDK's group callbacks; the library's listener also has others, such as
 * onInvitationReceived.
 */
public interface EMGroupChangeListener {

    void onInvitationAccepted(String groupId, String invitee, String reason);

    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroyed(String groupId, String groupName);

    void onMuteListAdded(String groupId, List<String> mutes, long muteExpire);

    void onMuteListRemoved(String groupId, List<String> mutes);

    void onAdminAdded(String groupId, String administrator);

    void onAdminRemoved(String groupId, String administrator);

    void onOwnerChanged(String groupId, String newOwner, String oldOwner);

    void onMemberJoined(String groupId, String member);

    void onMemberExited(String groupId, String member);

    void onAnnouncementChanged(String groupId, String announcement);

    void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile);

    void onSharedFileDeleted(String groupId, String fileId);
}
