// Stand-in for the app's API server (project stand-in): users and their sign-in tokens.
package backend;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users live in the store's {@value #USERS} collection, shaped like the app's UserBean (without
 * "oauth"; its "info" is the app's Info). Tokens are random strings kept in memory: an access token
 * names a user; a refresh token names the access token it was issued with.
 */
public final class Accounts {
    public static final String USERS = "users";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> tokenUser = new ConcurrentHashMap<>();
    private final Map<String, String> refreshToken = new ConcurrentHashMap<>();

    public Accounts(Store store) {
        this.store = store;
    }

    /** The user a token belongs to (a copy of the record), or null for a missing or unknown token. */
    public JsonObject userForToken(String token) {
        if (token == null || token.isEmpty()) return null;
        if (token.startsWith("Bearer ")) token = token.substring(7);
        Long id = tokenUser.get(token);
        return id == null ? null : store.get(USERS, id);
    }

    public JsonObject userByTel(String tel) {
        return store.first(USERS, u -> tel.equals(u.get("tel").getAsString()));
    }

    /** The user with this phone number, created on first sign-in with an empty nickname. */
    public synchronized JsonObject findOrCreateByTel(String tel) {
        JsonObject u = userByTel(tel);
        if (u != null) return u;
        long id = store.nextId(USERS);
        String now = now();
        String sxId = String.valueOf(10000000 + id);

        JsonObject info = new JsonObject();
        info.addProperty("userId", id);
        info.addProperty("sxId", sxId);
        info.addProperty("tel", tel);
        info.addProperty("name", "");
        info.addProperty("avatar", "");
        info.addProperty("gender", 0);
        info.addProperty("description", "");
        info.addProperty("credit", 0);
        info.addProperty("locked", 0);
        info.addProperty("creation", now);
        info.addProperty("modified", now);

        u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("sxId", sxId);
        u.addProperty("tel", tel);
        u.addProperty("name", "");
        u.addProperty("role", 0);
        u.addProperty("isV", 0);
        u.addProperty("attestation", 0);
        u.addProperty("locked", 0);
        u.addProperty("causeLock", "");
        u.addProperty("openid", "");
        u.addProperty("unionid", "");
        u.addProperty("bMsgId", "b" + sxId);
        u.addProperty("cMsgId", "c" + sxId);
        u.addProperty("creation", now);
        u.addProperty("modified", now);
        u.add("info", info);
        return store.insert(USERS, u);
    }

    /** Sets fields on the user; returns the updated record. */
    public JsonObject update(long userId, JsonObject changes) {
        return store.update(USERS, userId, changes);
    }

    /** The user whose WeChat sign-in (unionid) is bound to a phone, or null. */
    public JsonObject userByUnionid(String unionid) {
        if (unionid == null || unionid.isEmpty()) return null;
        return store.first(USERS, u -> unionid.equals(u.get("unionid").getAsString()));
    }

    /** A new token pair for the user: {"token":..., "refresToken":...} (the app's Token / oauth shape). */
    public JsonObject issueTokens(long userId) {
        String token = randomHex(32);
        String refresh = randomHex(32);
        tokenUser.put(token, userId);
        refreshToken.put(refresh, token);
        JsonObject pair = new JsonObject();
        pair.addProperty("token", token);
        pair.addProperty("refresToken", refresh);
        return pair;
    }

    /**
     * Trades a refresh token for a new pair; the old refresh token and its access token stop working.
     * Returns null for an unknown refresh token.
     */
    public synchronized JsonObject refresh(String refresh) {
        String oldToken = refresh == null ? null : refreshToken.remove(refresh);
        if (oldToken == null) return null;
        Long userId = tokenUser.remove(oldToken);
        if (userId == null || store.get(USERS, userId) == null) return null;
        return issueTokens(userId);
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
