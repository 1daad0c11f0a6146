// Stand-in for the carrier one-click phone login SDK used by PhoneAuthActivity and PhoneAuthDialog.
// Sign-in through the mobile carrier can't be had here. A device whose SIM number is set (system
// property "gatewayauth.phone") gets the token "carrier:<number>", which the backend stand-in trades
// for that number; any other device answers like one without carrier sign-in: getLoginToken reports
// failure through onTokenFailed with a code that makes the callers fall back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    /** Failure code: carrier sign-in is not available on this device (callers fall back to SMS login). */
    static final String CODE_UNAVAILABLE = "600002";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;
    private String sdkInfo;
    private View authPageView;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper of the process; the listener given replaces the one set before. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
        reporter.log("auth sdk info set");
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** The view shown as the sign-in page (PhoneAuthConfig builds it). */
    public void setAuthPageView(View view) {
        authPageView = view;
    }

    /**
     * Asks for a sign-in token. Without a device number the answer is a failure. Answers are delivered
     * on the main thread to the listener set at the time of the answer.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        // The timeoutMillis argument is ignored in this stub and the answer is posted at once,
        // whereas the carrier SDK stops waiting for a token after that many milliseconds.
        final String phone = System.getProperty("gatewayauth.phone", "");
        if (sdkInfo != null && !sdkInfo.isEmpty() && !phone.isEmpty()) {
            reporter.log("getLoginToken: token for the device's number");
            mainHandler.post(() -> {
                TokenResultListener l = listener;
                if (l == null) return;
                JSONObject json = new JSONObject();
                try {
                    json.put("code", "600000");
                    json.put("token", "carrier:" + phone);
                } catch (JSONException ignored) {
                }
                l.onTokenSuccess(json.toString());
            });
            return;
        }
        final String reason = sdkInfo == null || sdkInfo.isEmpty()
                ? "未设置认证信息" : "本机号码一键登录不可用";
        reporter.log("getLoginToken: " + reason);
        mainHandler.post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            JSONObject json = new JSONObject();
            try {
                json.put("code", CODE_UNAVAILABLE);
                json.put("msg", reason);
            } catch (JSONException ignored) {
            }
            l.onTokenFailed(json.toString());
        });
    }

    /** Closes the sign-in page: takes its view off the screen if it was shown. */
    public void quitLoginPage() {
        View view = authPageView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        reporter.log("login page quit");
    }

    /** Logging switch of the helper. */
    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }

        void log(String msg) {
            if (loggerEnable) Log.d(TAG, msg);
        }
    }
}
