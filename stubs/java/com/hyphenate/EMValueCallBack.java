// Stand-in for the IM SDK's result callback (IMManage, CreateGroupFragment, the conversation pages).
// Delivered on the IM's worker thread; the app's callers move to the UI thread themselves.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
