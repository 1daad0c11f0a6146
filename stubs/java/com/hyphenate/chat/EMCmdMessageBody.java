// Stand-in for the IM SDK's command message body (IMManage.sendCmdMessage): an action name.
// Command messages are delivered to EMMessageListener.onCmdMessageReceived and are not stored.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    EMMessageBody copy() {
        return new EMCmdMessageBody(action);
    }
}
