// Stand-in for the IM SDK's voice message body (ChatFragment sends ChatMenuVoice's recordings;
// ChatAdapter plays them): the recorded file and its length in seconds.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int duration) {
        this(voiceFile == null ? "" : voiceFile.getAbsolutePath(), duration);
    }

    EMVoiceMessageBody(String localUrl, int duration) {
        super(localUrl);
        this.length = duration;
    }

    public int getLength() {
        return length;
    }

    @Override
    EMMessageBody copy() {
        EMVoiceMessageBody b = new EMVoiceMessageBody(localUrl, length);
        b.remoteUrl = remoteUrl;
        return b;
    }
}
