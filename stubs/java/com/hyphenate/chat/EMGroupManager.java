// Stand-in for the IM SDK's group manager (IMManage, CreateGroupFragment, the group pages), acting
// for the logged-in user on the in-process IM's groups. The owner and admins rename, describe, add
// and remove members; members may also invite when the group's style allows it (invitations are
// accepted at once: there is no other client to confirm them). The owner destroys the group; the
// others leave it. Refusals throw HyphenateException.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroupManager {
    public enum EMGroupStyle { EMGroupStylePrivateMemberCanInvite }

    EMGroupManager() {
    }

    private static String user() {
        return EMClient.getInstance().user();
    }

    /** A group the logged-in user is in, or null. */
    public EMGroup getGroup(String groupId) {
        synchronized (EMStore.LOCK) {
            EMGroup g = EMStore.GROUPS.get(groupId);
            return g != null && g.isMember(user()) ? g : null;
        }
    }

    /**
     * The fetchMembers flag is ignored and no request is made: the group comes from memory, while
     * the SDK fetches it from the server and also loads its member list when the flag is true.
     */
    public EMGroup getGroupFromServer(String groupId, boolean fetchMembers) throws HyphenateException {
        EMClient.getInstance().requireAccount();
        synchronized (EMStore.LOCK) {
            return existing(groupId);
        }
    }

    public void changeGroupDescription(String groupId, String desc) throws HyphenateException {
        synchronized (EMStore.LOCK) {
            managed(groupId).description = desc;
        }
    }

    public void changeGroupName(String groupId, String changedGroupName) throws HyphenateException {
        synchronized (EMStore.LOCK) {
            managed(groupId).groupName = changedGroupName;
        }
    }

    /** The groups are always in memory: nothing to load. */
    public void loadAllGroups() {
    }

    /** The groups the logged-in user is in. */
    public List<EMGroup> getAllGroups() {
        String user = user();
        synchronized (EMStore.LOCK) {
            List<EMGroup> joined = new ArrayList<>();
            for (EMGroup g : EMStore.GROUPS.values()) {
                if (user != null && g.isMember(user)) {
                    joined.add(g);
                }
            }
            return joined;
        }
    }

    /**
     * The SDK asks the server for the joined groups; this stub returns the in-memory list that
     * getAllGroups gives.
     */
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        EMClient.getInstance().requireAccount();
        return getAllGroups();
    }

    /**
     * A page of the group's members other than the owner: pageSize ids from the cursor ("" or null
     * for the first page); the result's cursor is that of the next page, "" after the last.
     */
    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize)
            throws HyphenateException {
        synchronized (EMStore.LOCK) {
            EMGroup g = joined(groupId);
            List<String> members = new ArrayList<>(g.members);
            int start = 0;
            if (cursor != null && !cursor.isEmpty()) {
                try {
                    start = Math.max(0, Integer.parseInt(cursor));
                } catch (NumberFormatException e) {
                    throw EMStore.error(EMStore.GENERAL_ERROR, "invalid cursor: " + cursor);
                }
            }
            int end = Math.min(members.size(), start + Math.max(0, pageSize));
            EMCursorResult<String> result = new EMCursorResult<>();
            if (start < end) {
                result.getData().addAll(members.subList(start, end));
            }
            result.cursor = end < members.size() ? String.valueOf(end) : "";
            return result;
        }
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        synchronized (EMStore.LOCK) {
            EMGroup g = joined(groupId);
            if (!g.owner.equals(user())) {
                throw EMStore.error(EMStore.GROUP_PERMISSION_DENIED, "only the owner can destroy the group");
            }
            EMStore.GROUPS.remove(groupId);
        }
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        synchronized (EMStore.LOCK) {
            EMGroup g = joined(groupId);
            if (g.owner.equals(user())) {
                throw EMStore.error(EMStore.GROUP_PERMISSION_DENIED, "the owner cannot leave the group");
            }
            g.members.remove(user());
            g.admins.remove(user());
            g.blockedBy.remove(user());
        }
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        synchronized (EMStore.LOCK) {
            joined(groupId).blockedBy.add(user());
        }
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        synchronized (EMStore.LOCK) {
            joined(groupId).blockedBy.remove(user());
        }
    }

    public void addUsersToGroup(String groupId, String[] newmembers, String welcomeMessage)
            throws HyphenateException {
        synchronized (EMStore.LOCK) {
            add(managed(groupId), asList(newmembers));
        }
    }

    public void inviteUser(String groupId, String[] beInvitedUsernames, String reason) throws HyphenateException {
        synchronized (EMStore.LOCK) {
            EMGroup g = joined(groupId);
            if (!g.isOwnerOrAdmin(user()) && g.options.style != EMGroupStyle.EMGroupStylePrivateMemberCanInvite) {
                throw EMStore.error(EMStore.GROUP_PERMISSION_DENIED, "members of this group cannot invite");
            }
            add(g, asList(beInvitedUsernames));
        }
    }

    public void removeUsersFromGroup(String groupId, List<String> members) throws HyphenateException {
        synchronized (EMStore.LOCK) {
            EMGroup g = managed(groupId);
            if (members != null && members.contains(g.owner)) {
                throw EMStore.error(EMStore.GROUP_PERMISSION_DENIED, "the owner cannot be removed");
            }
            if (members != null) {
                for (String m : members) {
                    g.members.remove(m);
                    g.admins.remove(m);
                    g.blockedBy.remove(m);
                }
            }
        }
    }

    /** Creates a group owned by the logged-in user, with allMembers in it; the callback gets the group. */
    public void asyncCreateGroup(String groupName, String desc, String[] allMembers, String reason,
                                 EMGroupOptions option, EMValueCallBack<EMGroup> callback) {
        EMStore.async(() -> {
            EMGroup group;
            try {
                String owner = EMClient.getInstance().requireAccount().userId;
                synchronized (EMStore.LOCK) {
                    group = new EMGroup(EMStore.nextId(), owner, groupName, desc, option);
                    add(group, asList(allMembers));
                    EMStore.GROUPS.put(group.groupId, group);
                }
            } catch (HyphenateException e) {
                if (callback != null) {
                    callback.onError(e.getErrorCode(), e.getMessage());
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(group);
            }
        });
    }

    // --- under EMStore.LOCK ---

    private static EMGroup existing(String groupId) throws HyphenateException {
        EMGroup g = groupId == null ? null : EMStore.GROUPS.get(groupId);
        if (g == null) {
            throw EMStore.error(EMStore.GROUP_INVALID_ID, "no such group: " + groupId);
        }
        return g;
    }

    private static EMGroup joined(String groupId) throws HyphenateException {
        EMClient.getInstance().requireAccount();
        EMGroup g = existing(groupId);
        if (!g.isMember(user())) {
            throw EMStore.error(EMStore.GROUP_NOT_JOINED, "not in group " + groupId);
        }
        return g;
    }

    private static EMGroup managed(String groupId) throws HyphenateException {
        EMGroup g = joined(groupId);
        if (!g.isOwnerOrAdmin(user())) {
            throw EMStore.error(EMStore.GROUP_PERMISSION_DENIED, "only the owner or an admin can do this");
        }
        return g;
    }

    private static void add(EMGroup g, Collection<String> users) throws HyphenateException {
        Set<String> added = new LinkedHashSet<>();
        for (String u : users) {
            if (u != null && !u.isEmpty() && !g.isMember(u)) {
                added.add(u);
            }
        }
        if (g.getMemberCount() + added.size() > g.options.maxUsers) {
            throw EMStore.error(EMStore.GROUP_MEMBERS_FULL, "the group is full (" + g.options.maxUsers + ")");
        }
        for (String u : added) {
            EMStore.account(u); // a member who never logged in still gets the group's messages
            g.members.add(u);
        }
    }

    private static List<String> asList(String[] users) {
        return users == null ? new ArrayList<>() : Arrays.asList(users);
    }
}
