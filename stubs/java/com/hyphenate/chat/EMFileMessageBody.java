// Stand-in for the IM SDK's base of file-carrying message bodies (images, voice; ChatAdapter,
// ChatFragment). The local path (or content Uri string) is where the file is on this device; the
// remote URL is set when the message is sent: in this in-process IM the "uploaded" file is the
// sender's file itself, so the remote URL is the same path, and receivers get it too.
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    String localUrl;
    String remoteUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl == null ? "" : localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    /** Called when the message is sent. */
    void uploaded() {
        if (remoteUrl == null || remoteUrl.isEmpty()) {
            remoteUrl = localUrl;
        }
    }
}
