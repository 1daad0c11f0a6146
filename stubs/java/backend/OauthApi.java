// Stand-in for the app's API server (project stand-in): the sign-in endpoints (SMS code, phone login, token refresh).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A plain sign-in service: "sending" an SMS keeps a 6-digit code for the phone (printed to stdout,
 * readable through {@link #lastCode}); logging in with that code creates the user on first login and
 * issues a token pair. Paths under /oauth_api/ need no token.
 */
public final class OauthApi {
    private static final long CODE_VALID_MILLIS = 5 * 60 * 1000;
    private static final String TEL_PATTERN = "^1[3-9]\\d{9}$";

    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    /** tel -> {code, time sent}; a code is used up by a successful login. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** tel -> the last code sent, kept after use, for tests. */
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    public OauthApi(Accounts accounts) {
        this.accounts = accounts;
    }

    public void register(BackendServer s) {
        s.handle("/oauth_api/oauth/v1_0/sms", this::sms);
        s.handle("/oauth_api/oauth/v1_0/login/tel", this::loginTel);
        s.handle("/oauth_api/oauth/v1_0/refresToken", this::refresh);
    }

    /** The last code sent to this phone, or null. */
    public String lastCode(String tel) {
        return lastCodes.get(tel);
    }

    /** {tel} -> keeps a new code for the phone; data true. */
    private JsonElement sms(Call c) {
        String tel = c.required("tel");
        if (!tel.matches(TEL_PATTERN)) throw ApiException.badRequest("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(tel, new String[] {code, String.valueOf(System.currentTimeMillis())});
        lastCodes.put(tel, code);
        System.out.println("[backend] SMS code for " + tel + ": " + code);
        return new JsonPrimitive(true);
    }

    /** {tel, code, type} -> the user (UserBean shape) with "oauth": {token, refresToken}. */
    private JsonElement loginTel(Call c) {
        String tel = c.required("tel");
        String code = c.str("code");
        String[] sent = codes.get(tel);
        boolean ok = sent != null && sent[0].equals(code)
                && System.currentTimeMillis() - Long.parseLong(sent[1]) <= CODE_VALID_MILLIS;
        if (!ok) throw new ApiException(ApiException.WRONG_SMS_CODE, "验证码错误");
        codes.remove(tel);
        JsonObject user = accounts.findOrCreateByTel(tel);
        user.add("oauth", accounts.issueTokens(user.get("id").getAsLong()));
        return user;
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
