// Stand-in for the IM SDK's group (IMManage, the group pages): id, name, description, owner,
// admins and members. getMembers() is everyone in the group, owner first; getMemberCount() counts
// the owner too. isMsgBlocked() tells whether the logged-in user blocked this group's messages.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    final String groupId;
    final String owner;
    final EMGroupOptions options = new EMGroupOptions();
    String groupName;
    String description;
    final Set<String> admins = new LinkedHashSet<>();
    /** everyone but the owner, in joining order */
    final Set<String> members = new LinkedHashSet<>();
    final Set<String> blockedBy = new HashSet<>();

    EMGroup(String groupId, String owner, String groupName, String description, EMGroupOptions options) {
        this.groupId = groupId;
        this.owner = owner;
        this.groupName = groupName;
        this.description = description;
        if (options != null) {
            this.options.maxUsers = options.maxUsers;
            this.options.inviteNeedConfirm = options.inviteNeedConfirm;
            this.options.style = options.style;
            this.options.extField = options.extField;
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        synchronized (EMStore.LOCK) {
            return groupName;
        }
    }

    public String getDescription() {
        synchronized (EMStore.LOCK) {
            return description;
        }
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getAdminList() {
        synchronized (EMStore.LOCK) {
            return new ArrayList<>(admins);
        }
    }

    public List<String> getMembers() {
        synchronized (EMStore.LOCK) {
            List<String> all = new ArrayList<>();
            all.add(owner);
            all.addAll(members);
            return all;
        }
    }

    public int getMemberCount() {
        synchronized (EMStore.LOCK) {
            return members.size() + 1;
        }
    }

    public boolean isMsgBlocked() {
        synchronized (EMStore.LOCK) {
            return blockedBy.contains(EMClient.getInstance().getCurrentUser());
        }
    }

    boolean isMember(String user) {
        return owner.equals(user) || members.contains(user);
    }

    boolean isOwnerOrAdmin(String user) {
        return owner.equals(user) || admins.contains(user);
    }
}
