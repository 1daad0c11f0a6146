// Stand-in for the carrier one-click phone login SDK used by PhoneAuthActivity and PhoneAuthDialog:
// the listener that receives the sign-in result as a TokenRet JSON string.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
