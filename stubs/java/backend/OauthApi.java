// Stand-in for the app's API server (project stand-in): the sign-in endpoints (SMS code, phone login, token refresh).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * A plain sign-in service: "sending" an SMS keeps a 6-digit code for the phone (see {@link MemberApi#sendCode},
 * purpose "login"); logging in with that code creates the user on first login and
 * issues a token pair. Paths under /oauth_api/ need no token.
 */
public final class OauthApi {
    private static final int USER_NOT_FOUND = 7005;
    /** The carrier stand-in's token is this prefix and the device's phone number. */
    static final String CARRIER_TOKEN_PREFIX = "carrier:";

    private final Accounts accounts;
    private BackendServer server;

    public OauthApi(Accounts accounts) {
        this.accounts = accounts;
    }

    public void register(BackendServer s) {
        server = s;
        s.handle("/oauth_api/oauth/v1_0/sms", this::sms);
        s.handle("/oauth_api/oauth/v1_0/login/tel", this::loginTel);
        s.handle("/oauth_api/oauth/v1_0/refresToken", this::refresh);
        s.handle("/oauth_api/oauth/v1_0/login/app", this::loginWechat);
        s.handle("/oauth_api/oauth/v1_0/app/reg", this::registerWechatPhone);
        s.handle("/oauth_api/oauth/v1_0/login/token", this::loginCarrierToken);
    }

    /** {tel} -> keeps a new code for the phone; data true. */
    private JsonElement sms(Call c) {
        MemberApi.sendCode(server, "login", c.required("tel"));
        return new JsonPrimitive(true);
    }

    /** {tel, code, type} -> the user (UserBean shape) with "oauth": {token, refresToken}. */
    private JsonElement loginTel(Call c) {
        String tel = c.required("tel");
        checkCode(tel, c.str("code"));
        return signIn(accounts.findOrCreateByTel(tel));
    }

    /** Uses up the login code sent to this phone; answers 7006 when it is not the one sent or is too old. */
    private void checkCode(String tel, String code) {
        MemberApi.checkCode(server, "login", tel, code);
    }

    private JsonObject signIn(JsonObject user) {
        user.add("oauth", accounts.issueTokens(user.get("id").getAsLong()));
        return user;
    }

    /** {unionid, type} -> the user bound to this WeChat sign-in; 7005 "用户不存在" when none is (bind a phone first). */
    private JsonElement loginWechat(Call c) {
        JsonObject user = accounts.userByUnionid(c.required("unionid"));
        if (user == null) throw new ApiException(USER_NOT_FOUND, "用户不存在");
        return signIn(user);
    }

    /** {tel, code, openid, unionid, nickname, headimgurl, type} -> binds the WeChat sign-in to the phone's user and signs in. */
    private JsonElement registerWechatPhone(Call c) {
        String tel = c.required("tel");
        String unionid = c.required("unionid");
        checkCode(tel, c.str("code"));
        JsonObject user = accounts.findOrCreateByTel(tel);
        JsonObject changes = new JsonObject();
        changes.addProperty("unionid", unionid);
        changes.addProperty("openid", c.str("openid") == null ? "" : c.str("openid"));
        if (user.get("name").getAsString().isEmpty() && c.str("nickname") != null) changes.addProperty("name", c.str("nickname"));
        return signIn(accounts.update(user.get("id").getAsLong(), changes));
    }

    /** {token, type}: the carrier's one-click token names the phone (see the gatewayauth stand-in) -> signs in. */
    private JsonElement loginCarrierToken(Call c) {
        String token = c.required("token");
        if (!token.startsWith(CARRIER_TOKEN_PREFIX) || !token.substring(CARRIER_TOKEN_PREFIX.length()).matches(MemberApi.TEL_PATTERN)) {
            throw ApiException.badRequest("一键登录失败");
        }
        return signIn(accounts.findOrCreateByTel(token.substring(CARRIER_TOKEN_PREFIX.length())));
    }

    /** {refresToken} -> a new pair {token, refresToken, user}; an unknown refresh token answers 7001. */
    private JsonElement refresh(Call c) {
        JsonObject pair = accounts.refresh(c.str("refresToken"));
        if (pair == null) throw ApiException.loginExpired();
        JsonObject user = accounts.userForToken(pair.get("token").getAsString());
        JsonObject out = pair.deepCopy();
        user.add("oauth", pair);
        out.add("user", user);
        return out;
    }
}
