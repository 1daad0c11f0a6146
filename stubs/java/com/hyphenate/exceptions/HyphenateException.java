// Stand-in for the IM SDK's checked error (IMManage's @Throws): thrown by the synchronous IM calls
// (groups, contacts, blacklist, "server" reads) when they are refused, with an error code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
