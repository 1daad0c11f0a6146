// Stand-in for the IM SDK's message (IMManage, ChatFragment, ChatAdapter, the conversation pages).
// A message has one body, a sender (from) and a receiver (to: a user id, or a group id for
// GroupChat), a direction as seen by the user who holds it, string attributes (ext()), a time, and
// unread/listened flags. Each user keeps his own copy: the sender's is SEND, the receivers' RECEIVE.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    /**
     * The SDK also has VIDEO and FILE message types; this stub does not define them.
     */
    public enum Type { TXT, IMAGE, VOICE, LOCATION, CMD, CUSTOM }

    /**
     * The SDK also has a ChatRoom chat type; this stub defines only Chat and GroupChat.
     */
    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    private static final AtomicLong SEQ = new AtomicLong();

    final String msgId;
    final Type type;
    /** creation order, to keep messages of the same millisecond in order */
    final long seq = SEQ.incrementAndGet();
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    String from;
    private String to;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private long msgTime = System.currentTimeMillis();
    private boolean unread;
    private boolean listened;

    private EMMessage(String msgId, Type type, Direct direct) {
        this.msgId = msgId;
        this.type = type;
        this.direct = direct;
    }

    /** A message to send, from the logged-in user; set its body and receiver. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(EMStore.nextId(), type, Direct.SEND);
        m.from = EMClient.getInstance().user();
        return m;
    }

    /** A received message, to the logged-in user, unread; set its body (and sender). */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(EMStore.nextId(), type, Direct.RECEIVE);
        m.to = EMClient.getInstance().user();
        m.unread = true;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return send(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return send(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), username);
    }

    /**
     * sendOriginalImage is ignored, so the file is always sent as it is. The SDK sends a
     * compressed copy unless it is set.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        return send(Type.IMAGE, new EMImageMessageBody(filePath), username);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress,
                                                      String username) {
        return send(Type.LOCATION, new EMLocationMessageBody(locationAddress, latitude, longitude), username);
    }

    private static EMMessage send(Type type, EMMessageBody body, String to) {
        EMMessage m = createSendMessage(type);
        m.body = body;
        m.to = to;
        return m;
    }

    /** The id both sides' copies share; EMChatManager.getMessage finds a message by it. */
    public String getMsgId() {
        return msgId;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    /** A message has one body: this sets it. */
    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType == null ? ChatType.Chat : chatType;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    /** A copy of the attributes. */
    public Map<String, Object> ext() {
        synchronized (attributes) {
            return new HashMap<>(attributes);
        }
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    /** The other party: the sender of a received message, the receiver of a sent one. */
    public String getUserName() {
        return direct == Direct.RECEIVE ? from : to;
    }

    /** The id of the conversation that holds it: the group for GroupChat, else the other party. */
    public String conversationId() {
        return chatType == ChatType.GroupChat ? to : getUserName();
    }

    /** The copy a receiver gets: same id, body, attributes and time; RECEIVE, unread. */
    EMMessage receivedCopy() {
        EMMessage m = new EMMessage(msgId, type, Direct.RECEIVE);
        m.chatType = chatType;
        m.from = from;
        m.to = to;
        m.body = body == null ? null : body.copy();
        synchronized (attributes) {
            m.attributes.putAll(attributes);
        }
        m.msgTime = msgTime;
        m.unread = true;
        return m;
    }
}
