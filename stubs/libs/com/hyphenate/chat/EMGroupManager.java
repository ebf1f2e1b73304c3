// Stands in for the chat SDK: the chat server's groups and this device's copy of the user's, kept in this process;
// every change applies at once.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {

    // on the chat server
    private final Map<String, EMGroup> serverGroups = new ConcurrentHashMap<>();
    // on this device: the signed-in user's groups, as loadAllGroups and getGroupFromServer bring them
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();
    // Group changes come from other members through the server; none arrive here, so listeners are only kept.
    private final List<EMGroupChangeListener> groupChangeListeners = new CopyOnWriteArrayList<>();

    // Stand-in only: the app's own server makes groups on the chat server; this makes one there (or makes it anew).
    // The device has it once loadAllGroups or getGroupFromServer brings it.
    public EMGroup putGroup(String groupId, String groupName, String owner, List<String> members) {
        EMGroup group = new EMGroup(groupId, groupName, owner);
        group.addMember(owner);
        for (String member : members) {
            group.addMember(member);
        }
        serverGroups.put(groupId, group);
        groups.remove(groupId);
        return group;
    }

    public EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    // A group the signed-in user is in; kept on the device.
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = groupId == null ? null : serverGroups.get(groupId);
        if (group == null || !group.getMembers().contains(EMClient.getInstance().getCurrentUser())) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
        }
        groups.put(groupId, group);
        return group;
    }

    // The device's store is kept in step with the chat server: it holds the signed-in user's groups.
    public void loadAllGroups() {
        groups.clear();
        String user = EMClient.getInstance().getCurrentUser();
        for (EMGroup group : serverGroups.values()) {
            if (group.getMembers().contains(user)) {
                groups.put(group.getGroupId(), group);
            }
        }
    }

    public void changeGroupName(String groupId, String groupName) throws HyphenateException {
        group(groupId).setGroupName(groupName);
    }

    public void changeGroupDescription(String groupId, String description) throws HyphenateException {
        group(groupId).setDescription(description);
    }

    public void updateGroupExtension(String groupId, String extension) throws HyphenateException {
        group(groupId).setExtension(extension);
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        groups.remove(group(groupId).getGroupId());
        serverGroups.remove(groupId);
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        group(groupId).removeMember(EMClient.getInstance().getCurrentUser());
        groups.remove(groupId);
    }

    public void addUsersToGroup(String groupId, String[] newmembers) throws HyphenateException {
        EMGroup group = group(groupId);
        for (String member : newmembers) {
            group.addMember(member);
        }
    }

    // The invited users count as having accepted.
    public void inviteUser(String groupId, String[] beInvitedUsernames, String reason) throws HyphenateException {
        addUsersToGroup(groupId, beInvitedUsernames);
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        group(groupId).removeMember(username);
    }

    // The owner counts as having approved.
    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        group(groupId).addMember(user);
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        group(groupId).setMsgBlocked(true);
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        group(groupId).setMsgBlocked(false);
    }

    public String fetchGroupAnnouncement(String groupId) throws HyphenateException {
        return group(groupId).getAnnouncement();
    }

    public void asyncUpdateGroupAnnouncement(String groupId, String announcement, EMCallBack callback) {
        try {
            group(groupId).setAnnouncement(announcement);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getMessage());
            return;
        }
        callback.onSuccess();
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        groupChangeListeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        groupChangeListeners.remove(listener);
    }

    private EMGroup group(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
        }
        return group;
    }
}
