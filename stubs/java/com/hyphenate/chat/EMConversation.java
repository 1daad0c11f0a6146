// Stand-in for the IM SDK's conversation (IMManage, the conversation pages, ChatFragment): one
// user's messages with one other user (Chat) or in one group (GroupChat), kept in time order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EMConversation {
    /**
     * The SDK also has a ChatRoom conversation type; this stub defines only Chat and GroupChat.
     */
    public enum EMConversationType { Chat, GroupChat }

    /**
     * The SDK also has DOWN, which searches towards newer messages; this stub defines only UP.
     */
    public enum EMSearchDirection { UP }

    static final Comparator<EMMessage> ORDER = (a, b) -> {
        int c = Long.compare(a.getMsgTime(), b.getMsgTime());
        return c != 0 ? c : Long.compare(a.seq, b.seq);
    };

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    /**
     * Up to maxCount messages older than timeStamp (the newest of them), oldest first.
     * A null direction counts as UP.
     */
    public List<EMMessage> searchMsgFromDB(long timeStamp, int maxCount, EMSearchDirection direction) {
        synchronized (EMStore.LOCK) {
            List<EMMessage> older = new ArrayList<>();
            for (EMMessage m : messages) {
                if (m.getMsgTime() < timeStamp) {
                    older.add(m);
                }
            }
            int from = Math.max(0, older.size() - Math.max(0, maxCount));
            return new ArrayList<>(older.subList(from, older.size()));
        }
    }

    /** Deletes all the messages of this conversation. */
    public boolean clearAllMessages() {
        synchronized (EMStore.LOCK) {
            messages.clear();
            return true;
        }
    }

    /**
     * Clears the loaded messages. The IM keeps no separate cache: messages stay in the store, as
     * they stay in the database after the SDK's clear(); use clearAllMessages to delete them.
     */
    public void clear() {
    }

    public void markAllMessagesAsRead() {
        synchronized (EMStore.LOCK) {
            for (EMMessage m : messages) {
                m.setUnread(false);
            }
        }
    }

    /**
     * Puts a message into this conversation at its time (replacing one with the same id). A group
     * message gets this group as its receiver; a chat message without its other party gets this
     * conversation's id as it.
     */
    public boolean insertMessage(EMMessage msg) {
        if (msg == null) {
            return false;
        }
        synchronized (EMStore.LOCK) {
            if (isGroup()) {
                msg.setChatType(EMMessage.ChatType.GroupChat);
                msg.setTo(id);
            } else if (msg.direct() == EMMessage.Direct.RECEIVE) {
                if (msg.from == null) {
                    msg.from = id;
                }
            } else if (msg.getTo() == null) {
                msg.setTo(id);
            }
            put(msg);
            return true;
        }
    }

    public EMMessage getLastMessage() {
        synchronized (EMStore.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnreadMsgCount() {
        synchronized (EMStore.LOCK) {
            int n = 0;
            for (EMMessage m : messages) {
                if (m.isUnread() && m.direct() == EMMessage.Direct.RECEIVE) {
                    n++;
                }
            }
            return n;
        }
    }

    // --- used by EMChatManager, under EMStore.LOCK ---

    void put(EMMessage msg) {
        remove(msg.msgId);
        int i = messages.size();
        while (i > 0 && ORDER.compare(messages.get(i - 1), msg) > 0) {
            i--;
        }
        messages.add(i, msg);
    }

    EMMessage find(String msgId) {
        for (EMMessage m : messages) {
            if (m.msgId.equals(msgId)) {
                return m;
            }
        }
        return null;
    }

    boolean remove(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(msgId)) {
                messages.remove(i);
                return true;
            }
        }
        return false;
    }

    boolean isEmpty() {
        return messages.isEmpty();
    }

    List<EMMessage> all() {
        return messages;
    }
}
