// Stand-in for the IM SDK's custom message body (ChatFragment's organize/location/vote cards, tips,
// IMManage.sendCustomMessage): an event name and string parameters. getParams() is the live map
// (ChatFragment edits it, then calls updateMessage).
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private final String event;
    private Map<String, String> params = new LinkedHashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params == null ? new LinkedHashMap<>() : new LinkedHashMap<>(params);
    }

    @Override
    EMMessageBody copy() {
        EMCustomMessageBody b = new EMCustomMessageBody(event);
        b.setParams(params);
        return b;
    }
}
