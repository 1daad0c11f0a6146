// Stand-in for the carrier one-click phone login SDK used by PhoneAuthActivity and PhoneAuthDialog:
// the sign-in result the listener receives as JSON (callers read code and token; code "600000" carries
// a token, "700000" means the user left the page, any other failure code makes the app fall back to SMS login).
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    /** Parses a result JSON string; a null or empty string gives a result with no code. */
    public static TokenRet fromJson(String json) throws JSONException {
        TokenRet ret = new TokenRet();
        if (json == null || json.isEmpty()) return ret;
        JSONObject obj = new JSONObject(json);
        ret.code = obj.optString("code", null);
        ret.msg = obj.optString("msg", null);
        ret.token = obj.optString("token", null);
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
