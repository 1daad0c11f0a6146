// Stand-in for the IM SDK's message listener (MsgReceiveService, IMReceiveMsgActivity), registered
// through EMClient.getInstance().chatManager().addMessageListener. Incoming messages for the
// logged-in user are delivered on the main thread, because the app's listeners update fragments
// and views directly. Command messages (EMMessage.Type.CMD) go to onCmdMessageReceived instead.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
