// Stands in for the chat SDK: a group, kept in this process.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroup {

    private final String groupId;
    private final String owner;
    private final CopyOnWriteArrayList<String> members = new CopyOnWriteArrayList<>();
    private volatile String groupName;
    private volatile String description = "";
    private volatile String extension = "";
    private volatile String announcement = "";
    private volatile boolean msgBlocked;

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOwner() {
        return owner;
    }

    public String getDescription() {
        return description;
    }

    void setDescription(String description) {
        this.description = description;
    }

    public String getExtension() {
        return extension;
    }

    void setExtension(String extension) {
        this.extension = extension;
    }

    public String getAnnouncement() {
        return announcement;
    }

    void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    // The owner counts as a member.
    public List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public int getMemberCount() {
        return members.size();
    }

    void addMember(String member) {
        members.addIfAbsent(member);
    }

    void removeMember(String member) {
        members.remove(member);
    }

    // No admins are ever named here.
    public List<String> getAdminList() {
        return new ArrayList<>();
    }

    /**
     * Always true in this stub, whereas the SDK's EMGroup reports the group's own invite setting.
     */
    public boolean isMemberAllowToInvite() {
        return true;
    }

    public boolean isMsgBlocked() {
        return msgBlocked;
    }

    void setMsgBlocked(boolean msgBlocked) {
        this.msgBlocked = msgBlocked;
    }
}
