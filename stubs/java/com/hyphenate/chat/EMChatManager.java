// Stand-in for the IM SDK's chat manager (IMManage, the conversation pages): the logged-in user's
// conversations and messages, sending, and incoming-message listeners.
// Sending stores the message (SEND) in the sender's conversation with the receiver and delivers a
// RECEIVE, unread copy to the receiver's conversation with the sender (for a group: to every other
// member who has not blocked the group's messages). Chat messages are not delivered to a user who
// blacklisted the sender, nor, when the sender blacklisted the receiver "both ways", to him.
// Command messages are not stored, only delivered. When a receiver is the logged-in user, the
// registered listeners get the copy on the main thread.
// sendMessageFrom(from, message) lets a test (or any in-process caller) play another user:
//   EMMessage m = EMMessage.createTxtSendMessage("hi", EMClient.getInstance().getCurrentUser());
//   EMClient.getInstance().chatManager().sendMessageFrom("b42", m);  // listeners get it on the main thread
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private static EMClient client() {
        return EMClient.getInstance();
    }

    /** The conversations are always in memory: nothing to load. */
    public void loadAllConversations() {
    }

    /** The logged-in user's conversations that hold messages, by conversation id. */
    public Map<String, EMConversation> getAllConversations() {
        EMStore.Account account = client().account();
        synchronized (EMStore.LOCK) {
            Map<String, EMConversation> result = new LinkedHashMap<>();
            for (Map.Entry<String, EMConversation> e : account.conversations.entrySet()) {
                if (!e.getValue().isEmpty()) {
                    result.put(e.getKey(), e.getValue());
                }
            }
            return result;
        }
    }

    /**
     * Unlike the SDK, which fetches the conversation list from the server, this only checks that
     * someone is logged in and then answers the in-memory conversations that hold messages.
     */
    public Map<String, EMConversation> fetchConversationsFromServer() throws HyphenateException {
        client().requireAccount();
        return getAllConversations();
    }

    /**
     * A page of a conversation's history: up to pageSize messages before the message startMsgId
     * (the newest ones when startMsgId is empty or unknown), oldest first. The result's cursor is
     * the id to pass for the next (older) page, "" when there is none.
     */
    public void asyncFetchHistoryMessage(String conversationId, EMConversation.EMConversationType type,
                                         int pageSize, String startMsgId,
                                         EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        // The history is read from the in-memory conversation, not fetched from a server as in the
        // SDK; the callback still runs on the worker thread.
        EMStore.async(() -> {
            EMCursorResult<EMMessage> result = new EMCursorResult<>();
            try {
                EMStore.Account account = client().requireAccount();
                synchronized (EMStore.LOCK) {
                    EMConversation c = account.conversation(conversationId, type, false);
                    List<EMMessage> all = c == null ? Collections.emptyList() : c.all();
                    int end = all.size();
                    if (startMsgId != null && !startMsgId.isEmpty()) {
                        for (int i = 0; i < all.size(); i++) {
                            if (all.get(i).msgId.equals(startMsgId)) {
                                end = i;
                                break;
                            }
                        }
                    }
                    int start = Math.max(0, end - Math.max(0, pageSize));
                    result.getData().addAll(all.subList(start, end));
                    result.cursor = start > 0 ? all.get(start).msgId : "";
                }
            } catch (HyphenateException e) {
                if (callback != null) {
                    callback.onError(e.getErrorCode(), e.getMessage());
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    /** The conversation with this id, or null. */
    public EMConversation getConversation(String id) {
        EMStore.Account account = client().account();
        synchronized (EMStore.LOCK) {
            return account.conversation(id, null, false);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        EMStore.Account account = client().account();
        synchronized (EMStore.LOCK) {
            return account.conversation(id, type, createIfNotExists);
        }
    }

    /** Sends a message from the logged-in user (nothing is sent when nobody is logged in). */
    public void sendMessage(EMMessage message) {
        deliver(client().user(), message);
    }

    /** Sends a message as the user {@code from}, e.g. another user writing to the logged-in one. */
    public void sendMessageFrom(String from, EMMessage message) {
        deliver(from, message);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void setVoiceMessageListened(EMMessage message) {
        if (message != null) {
            message.setListened(true);
            updateMessage(message);
        }
    }

    /** Unread received messages in all the logged-in user's conversations. */
    public int getUnreadMessageCount() {
        EMStore.Account account = client().account();
        synchronized (EMStore.LOCK) {
            int n = 0;
            for (EMConversation c : account.conversations.values()) {
                n += c.getUnreadMsgCount();
            }
            return n;
        }
    }

    /** Stores a message in its conversation (see EMMessage.conversationId) without sending it. */
    public void saveMessage(EMMessage message) {
        if (message == null || message.conversationId() == null) {
            return;
        }
        EMStore.Account account = client().account();
        synchronized (EMStore.LOCK) {
            account.conversation(message.conversationId(), typeOf(message), true).insertMessage(message);
        }
    }

    /** Replaces the stored message that has this message's id. */
    public boolean updateMessage(EMMessage message) {
        if (message == null) {
            return false;
        }
        EMStore.Account account = client().account();
        synchronized (EMStore.LOCK) {
            for (EMConversation c : account.conversations.values()) {
                if (c.find(message.msgId) != null) {
                    c.put(message);
                    return true;
                }
            }
            return false;
        }
    }

    public EMMessage getMessage(String messageId) {
        EMStore.Account account = client().account();
        synchronized (EMStore.LOCK) {
            for (EMConversation c : account.conversations.values()) {
                EMMessage m = c.find(messageId);
                if (m != null) {
                    return m;
                }
            }
            return null;
        }
    }

    /**
     * Tells the other party that the conversation was read. Local unread flags are not changed
     * (EMConversation.markAllMessagesAsRead does that); the in-process IM keeps no read receipts.
     */
    public void ackConversationRead(String conversationId) throws HyphenateException {
        client().requireAccount();
    }

    /**
     * Removes a conversation. With deleteMessages false its messages are kept, and it comes back
     * (with them) on the next getConversation or incoming message.
     */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        EMStore.Account account = client().account();
        synchronized (EMStore.LOCK) {
            EMConversation c = account.conversations.remove(username);
            if (deleteMessages) {
                account.hidden.remove(username);
            } else if (c != null) {
                account.hidden.put(username, c);
            }
            return c != null;
        }
    }

    private static EMConversation.EMConversationType typeOf(EMMessage message) {
        return message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
    }

    private void deliver(String from, EMMessage message) {
        if (message == null || from == null || from.isEmpty() || message.getTo() == null) {
            return;
        }
        String current = client().user();
        boolean cmd = message.type == EMMessage.Type.CMD || message.getBody() instanceof EMCmdMessageBody;
        List<EMMessage> toCurrent = new ArrayList<>();
        synchronized (EMStore.LOCK) {
            String to = message.getTo();
            boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
            EMConversation.EMConversationType type = typeOf(message);
            message.from = from;
            message.setDirection(EMMessage.Direct.SEND);
            message.setUnread(false);
            if (message.getBody() instanceof EMFileMessageBody) {
                ((EMFileMessageBody) message.getBody()).uploaded();
            }
            EMStore.Account sender = EMStore.account(from);
            if (!cmd) {
                sender.conversation(to, type, true).put(message);
            }
            List<String> receivers = new ArrayList<>();
            if (group) {
                EMGroup g = EMStore.GROUPS.get(to);
                if (g != null && g.isMember(from)) {
                    for (String member : g.getMembers()) {
                        if (!member.equals(from) && !g.blockedBy.contains(member)) {
                            receivers.add(member);
                        }
                    }
                }
            } else if (!to.equals(from)
                    && !EMStore.account(to).blacklist.containsKey(from)
                    && !Boolean.TRUE.equals(sender.blacklist.get(to))) {
                receivers.add(to);
            }
            for (String receiver : receivers) {
                EMMessage copy = message.receivedCopy();
                if (!cmd) {
                    EMStore.account(receiver).conversation(group ? to : from, type, true).put(copy);
                }
                if (receiver.equals(current)) {
                    toCurrent.add(copy);
                }
            }
        }
        if (!toCurrent.isEmpty()) {
            EMStore.onMain(() -> {
                for (EMMessageListener l : listeners) {
                    if (cmd) {
                        l.onCmdMessageReceived(new ArrayList<>(toCurrent));
                    } else {
                        l.onMessageReceived(new ArrayList<>(toCurrent));
                    }
                }
            });
        }
    }
}
