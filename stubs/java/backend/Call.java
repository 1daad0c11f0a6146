// Stand-in for the app's API server (project stand-in): what a handler gets for one request.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

/** One request: its path, JSON body ({} when empty), calling user (null when no valid token) and headers. */
public final class Call {
    public final String path;
    public final JsonObject body;
    /** The caller's user record (a copy, see {@link Accounts}), or null on public paths without a valid token. */
    public final JsonObject user;
    public final Headers headers;
    /** The raw request bytes (for uploads, whose body is not JSON). */
    public final byte[] raw;

    Call(String path, JsonObject body, JsonObject user, Headers headers, byte[] raw) {
        this.path = path;
        this.body = body;
        this.user = user;
        this.headers = headers;
        this.raw = raw;
    }

    /** The calling user's id; answers 7001 when there is no signed-in user. */
    public long userId() {
        if (user == null) throw ApiException.loginExpired();
        return user.get("id").getAsLong();
    }

    /** The current store (header "shopId", which the app sends with every request); answers code 2 when absent. */
    public long shopId() {
        String v = header("shopId");
        if (v == null || v.isEmpty() || v.equals("0")) throw ApiException.badRequest("缺少门店");
        return Long.parseLong(v);
    }

    /** The current store's record of coll with this id; answers code 2 with this message when unknown or another store's. */
    public JsonObject storeRecord(Store store, String coll, Object id, String unknown) {
        JsonObject r = id == null ? null : store.get(coll, id);
        if (r == null || r.get("shopId").getAsLong() != shopId()) throw ApiException.badRequest(unknown);
        return r;
    }

    /** A request header (case-insensitive), e.g. "shopId"; null when absent. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** Body field as a string; null when absent or JSON null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Body field as a string; answers code 2 "缺少参数: key" when absent or empty. */
    public String required(String key) {
        String v = str(key);
        if (v == null || v.isEmpty()) throw ApiException.badRequest("缺少参数: " + key);
        return v;
    }

    public int intOr(String key, int def) {
        String v = str(key);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("参数不是数字: " + key);
        }
    }

    public long longOr(String key, long def) {
        String v = str(key);
        try {
            return v == null || v.isEmpty() ? def : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("参数不是数字: " + key);
        }
    }
}
