// Stand-in for the IM SDK's plain completion callback, used for EMClient.login/logout (the app's
// IMHelper wraps them). Delivered on the IM's worker thread, never on the caller's thread.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);
}
