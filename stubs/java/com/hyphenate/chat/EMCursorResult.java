// Stand-in for the IM SDK's paged result (IMManage.fetchGroupMembers, asyncFetchHistoryMessage):
// a page of data (a mutable list; callers add to it) and the cursor of the next page ("" at the end).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMCursorResult<T> {
    private final List<T> data = new ArrayList<>();
    String cursor = "";

    public EMCursorResult() {
    }

    public List<T> getData() {
        return data;
    }

    public String getCursor() {
        return cursor;
    }
}
