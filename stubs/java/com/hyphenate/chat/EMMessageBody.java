// Stand-in for the IM SDK's message body base type (MsgUtils, IMManage.sendMessage).
package com.hyphenate.chat;

public abstract class EMMessageBody {
    EMMessageBody() {
    }

    /** The receiver's own copy of this body. */
    abstract EMMessageBody copy();
}
