// Stand-in for the app's API server (project stand-in): teams (organizes): the store's team lists, publishing, detail, cancel.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Teams live in {@value #TEAMS}, one record per team of a store ("shopId"), holding the script's facts
 * copied at publishing, the start ("startTime" yyyy-MM-dd HH:mm, "poorDate" in ms), the price, the
 * players ("userList", plus "storeMale"/"storeFemale" already in the store), the DM and a "status":
 * 0 组局中 (gathering), 1 待接单 (a player's team waiting for the store), 2 待开局 (accepted or full),
 * 3 已开局, 4 已完成; "cancelled" removes it from every list. An accepted team counts as started from
 * its start time and as completed after its duration.
 *
 * <p>Read from other areas' collections: "shopScripts" (the store's library: shopId, playId, name,
 * times, defaultPrice, roleTotal, roleMaleNum, roleFemaleNum, dressUp), "shopScriptPrices" (shopId,
 * shopPlayId, type 1 weekly dayTab "1".."7" / 2 date dayTab "yyyy-MM-dd", periods [{startTime,
 * endTime, price}]), the platform scripts (catalogue "scripts", uploads in "plays": id, name,
 * listPhoto, tags/tagIds, diff, times, score, roleMaleNum, roleFemaleNum, isLimit, details, price),
 * the catalogue's "tags", "staff" (shopId, id = staffId, name/realName, avatarVo, tel, status 0
 * working), "members" (shopId), "teamFollows" (teamId, userId), "files" and the user records.
 */
final class TeamApi {
    static final String TEAMS = "teams";
    static final String NOTICES = "teamNotices";
    private static final String TIME = "yyyy-MM-dd HH:mm";

    private TeamApi() {
    }

    static void register(BackendServer s) {
        // the home tab: the store's teams with one status, soonest first
        s.handle("/store_api/store/team/v1_0/onlineTeamList", c -> {
            long shopId = c.shopId();
            int type = c.intOr("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : live(s, shopId)) if (status(t) == type) rows.add(listItem(t));
            rows.sort(Comparator.comparingLong(t -> t.get("poorDate").getAsLong()));
            return Pages.of(rows, c);
        });
        s.handle("/store_api/store/team/v2_0/taking", c -> {
            JsonObject t = ownTeam(s, c);
            if (status(t) != 1) throw ApiException.badRequest("该组局不是待接单状态");
            JsonObject ch = new JsonObject();
            ch.addProperty("status", 2);
            ch.addProperty("takerId", c.userId());
            s.store().update(TEAMS, t.get("id"), ch);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/staff/v1_0/queryAllStaffList", c -> {
            long shopId = c.shopId();
            JsonArray out = new JsonArray();
            for (JsonObject st : s.store().find("staff", r -> sameShop(r, shopId) && num(r, "status") == 0)) {
                out.add(staffBean(st));
            }
            return out;
        });
        s.handle("/store_api/store/team/v1_0/appointDM", c -> {
            JsonObject t = ownTeam(s, c);
            if (status(t) == 4) throw ApiException.badRequest("组局已完成");
            String staffId = c.required("staffId");
            long shopId = c.shopId();
            JsonObject st = s.store().first("staff", r -> sameShop(r, shopId) && num(r, "status") == 0
                    && staffId.equals(Store.idOf(r.has("staffId") ? r.get("staffId") : r.get("id"))));
            if (st == null) throw ApiException.badRequest("员工不存在");
            JsonObject ch = new JsonObject();
            ch.addProperty("staffId", Long.parseLong(staffId));
            ch.addProperty("staffName", staffBean(st).get("name").getAsString());
            s.store().update(TEAMS, t.get("id"), ch);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/members/v1_0/sendMemberTeamNotice", c -> {
            JsonObject t = ownTeam(s, c);
            if (num(t, "isNotice") > 0) throw ApiException.badRequest("已通知过会员");
            notifyMembers(s, t);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/team/v2_0/create", c -> create(s, c));
        s.handle("/store_api/store/team/v2_0/cancel", c -> {
            JsonObject t = ownTeam(s, c);
            if (status(t) > 2) throw ApiException.badRequest("组局已开局，不能取消");
            JsonObject ch = new JsonObject();
            ch.addProperty("cancelled", true);
            ch.addProperty("cancelledBy", c.userId());
            s.store().update(TEAMS, t.get("id"), ch);
            return ShopApi.ok();
        });

        s.handle("/user_api/public/user/teamDetails/v1_0/selectTeamDetails", c -> detail(s, c));
        // who follows the team
        s.handle("/user_api/public/user/teamDetails/v1_0/selectAllUser", c -> {
            String teamId = c.required("teamId");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject f : s.store().find("teamFollows", r -> teamId.equals(Store.idOf(r.get("teamId"))))) {
                JsonObject u = s.store().get(Accounts.USERS, f.get("userId"));
                if (u != null) users.add(userInfo(u));
            }
            return Pages.of(users, c);
        });
        s.handle("/user_api/user/shopDetails/v1_0/getShopInfoById", c -> {
            JsonObject shop = s.store().get(ShopApi.SHOPS, c.required("shopId"));
            if (shop == null) throw ApiException.badRequest("门店不存在");
            return shopInfo(shop, c);
        });
        // the store's teams still gathering players, by day
        s.handle("/user_api/public/user/shopDetails/v1_0/AllTeamList", c -> {
            long shopId = Long.parseLong(c.required("shopId"));
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject t : live(s, shopId)) if (status(t) == 0) open.add(t);
            open.sort(Comparator.comparingLong(t -> t.get("poorDate").getAsLong()));
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonObject t : open) {
                long at = t.get("poorDate").getAsLong();
                String day = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(at) + " 周" + "日一二三四五六".charAt(dayOfWeek(at));
                JsonObject d = days.computeIfAbsent(day, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("startTime", k);
                    o.addProperty("startTimestamp", at);
                    o.add("teamList", new JsonArray());
                    return o;
                });
                d.getAsJsonArray("teamList").add(teamBean(t));
            }
            JsonArray out = new JsonArray();
            days.values().forEach(out::add);
            return out;
        });
        // publishing: the store's price of a script at a start time (its price periods, else its default price)
        s.handle("/user_api/public/user/createTeam/v1_0/selectPlayPrice", c -> {
            long shopId = Long.parseLong(c.required("shopId"));
            JsonObject out = new JsonObject();
            JsonObject script = script(s, shopId, c.required("playId"));
            if (script != null) {
                double price = periodPrice(s, shopId, script, c.str("startTime"));
                if (price <= 0) price = dbl(script, script.has("defaultPrice") ? "defaultPrice" : "price");
                if (price > 0) out.addProperty("price", price == Math.rint(price) ? String.valueOf((long) price) : String.valueOf(price));
            }
            return out;
        });
        // publishing: the script picker's tag row (the platform's tags)
        s.handle("/user_api/public/user/playLibrary/v1_0/playTags", c -> Catalogue.list("tags"));
        // publishing: the scripts a team can be made of (the store's library when a shopId is given)
        s.handle("/user_api/public/user/playLibrary/v1_0/teamPlayList", c -> {
            String shop = c.str("shopId");
            List<JsonObject> scripts = new ArrayList<>();
            if (shop != null && !shop.isEmpty()) {
                long shopId = Long.parseLong(shop);
                for (JsonObject ref : s.store().find("shopScripts", r -> sameShop(r, shopId))) {
                    JsonObject sc = script(s, shopId, Store.idOf(ref.has("playId") ? ref.get("playId") : ref.get("id")));
                    if (sc != null) scripts.add(sc);
                }
            } else {
                for (JsonObject p : platformScripts(s)) scripts.add(p);
            }
            String content = c.str("content");
            String joinNum = c.str("joinNum");
            String diff = c.str("diff");
            String limit = c.str("cityLimits");
            String tag = c.str("tagsId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sc : scripts) {
                JsonObject p = playLib(s, sc);
                int people = num(p, "manNum") + num(p, "womenNum");
                if (content != null && !content.isEmpty() && !p.get("name").getAsString().contains(content)) continue;
                if (joinNum != null) {
                    int n = (int) Double.parseDouble(joinNum);
                    if (n == 4 ? people > 4 : n == 9 ? people <= 8 : people != n) continue;
                }
                if (diff != null && num(p, "diff") != (int) Double.parseDouble(diff)) continue;
                if (limit != null && num(p, "isLimit") != (int) Double.parseDouble(limit)) continue;
                if (tag != null && !tag.isEmpty() && !tagIds(sc).contains(tag)) continue;
                rows.add(p);
            }
            return Pages.of(rows, c);
        });
    }

    // ---- publishing

    private static JsonElement create(BackendServer s, Call c) {
        long shopId = c.shopId();
        JsonObject shop = ShopApi.shop(s, c);
        String playId = c.required("playId");
        JsonObject script = script(s, shopId, playId);
        if (script == null || !inLibrary(s, shopId, playId)) throw ApiException.badRequest("剧本不在门店剧本库中");
        double price;
        try {
            price = Double.parseDouble(c.required("price"));
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("价格不正确");
        }
        if (price <= 0) throw ApiException.badRequest("请填写价格");
        JsonObject start = c.body.has("start") && c.body.get("start").isJsonObject() ? c.body.getAsJsonObject("start") : new JsonObject();
        String time = str(start, "time", "");
        long at;
        try {
            at = new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            throw ApiException.badRequest("请选择开局时间");
        }
        if (at <= System.currentTimeMillis()) throw ApiException.badRequest("开局时间已过");

        JsonObject p = playLib(s, script);
        int male = num(p, "manNum");
        int female = num(p, "womenNum");
        int total = male + female > 0 ? male + female : num(script, "roleTotal");
        int inStore = c.intOr("male", 0) + c.intOr("female", 0);
        if (total > 0 && inStore > total) throw ApiException.badRequest("店里玩家超过剧本人数");

        JsonObject t = new JsonObject();
        long id = s.store().nextId(TEAMS);
        t.addProperty("id", id);
        t.addProperty("shopId", shopId);
        t.addProperty("creatorId", c.userId());
        t.addProperty("playId", Long.parseLong(playId));
        t.addProperty("playName", p.get("name").getAsString());
        t.add("imgOss", p.get("photoVo"));
        t.add("tags", p.get("tags"));
        t.addProperty("diff", num(p, "diff"));
        t.addProperty("duration", p.get("times").getAsDouble());
        t.addProperty("score", String.valueOf(p.get("score").getAsDouble()));
        t.addProperty("isLimit", num(p, "isLimit"));
        t.addProperty("changeClothes", num(script, "dressUp") > 0 || num(script, "changeClothes") > 0 ? 1 : 0);
        t.addProperty("details", str(script, "details", ""));
        t.add("roleList", script.has("roleList") && script.get("roleList").isJsonArray() ? script.get("roleList") : new JsonArray());
        t.addProperty("male", male);
        t.addProperty("female", female);
        t.addProperty("totalNum", total);
        t.addProperty("storeMale", c.intOr("male", 0));
        t.addProperty("storeFemale", c.intOr("female", 0));
        t.addProperty("price", price);
        t.addProperty("startTime", time);
        t.addProperty("poorDate", at);
        t.addProperty("isOpen", c.intOr("isOpen", 0));
        t.addProperty("credit", c.intOr("credit", 0));
        t.addProperty("teamType", c.intOr("teamType", 0));
        t.addProperty("status", total > 0 && inStore >= total ? 2 : 0);
        t.addProperty("isNotice", 0);
        t.add("userList", new JsonArray());
        t.addProperty("creation", Accounts.now());
        s.store().insert(TEAMS, t);
        if (c.intOr("notes", 0) > 0) notifyMembers(s, t);

        JsonObject team = new JsonObject();
        team.addProperty("id", id);
        JsonObject res = new JsonObject();
        res.add("team", team);
        res.addProperty("teamId", String.valueOf(id));
        res.addProperty("playName", p.get("name").getAsString());
        res.addProperty("shopName", shop.get("name").getAsString());
        res.addProperty("start", time);
        res.addProperty("price", price);
        res.addProperty("times", String.valueOf(p.get("times").getAsDouble()));
        return res;
    }

    /** Tells the store's members about the team; marks it notified. */
    private static void notifyMembers(BackendServer s, JsonObject t) {
        long shopId = t.get("shopId").getAsLong();
        JsonObject n = new JsonObject();
        n.addProperty("teamId", t.get("id").getAsLong());
        n.addProperty("shopId", shopId);
        n.addProperty("members", s.store().find("members", r -> sameShop(r, shopId)).size());
        n.addProperty("creation", Accounts.now());
        s.store().insert(NOTICES, n);
        JsonObject ch = new JsonObject();
        ch.addProperty("isNotice", 1);
        s.store().update(TEAMS, t.get("id"), ch);
    }

    // ---- detail

    private static JsonElement detail(BackendServer s, Call c) {
        JsonObject t = s.store().get(TEAMS, c.required("teamId"));
        if (t == null) throw ApiException.badRequest("组局不存在");
        JsonObject shop = s.store().get(ShopApi.SHOPS, t.get("shopId"));
        JsonObject d = new JsonObject();
        d.addProperty("teamId", t.get("id").getAsLong());
        for (String k : new String[] {"playId", "playName", "tags", "diff", "duration", "score", "isLimit", "changeClothes",
                "details", "roleList", "male", "female", "totalNum", "price", "startTime", "poorDate", "userList", "shopId"}) {
            d.add(k, t.get(k));
        }
        d.add("playPhotoVo", t.get("imgOss"));
        d.addProperty("status", detailStatus(t));
        long userId = c.user == null ? 0 : c.userId();
        boolean joined = false;
        for (JsonElement u : t.getAsJsonArray("userList")) {
            if (Store.idOf(u.getAsJsonObject().get("userId")).equals(String.valueOf(userId))) joined = true;
        }
        d.addProperty("isJoin", joined ? 1 : 0);
        String teamId = Store.idOf(t.get("id"));
        d.addProperty("isAtt", s.store().first("teamFollows", r -> teamId.equals(Store.idOf(r.get("teamId")))
                && Store.idOf(r.get("userId")).equals(String.valueOf(userId))) != null ? "1" : "0");
        d.addProperty("orders", s.store().find(TEAMS, r -> r.get("playId").equals(t.get("playId"))).size());
        d.addProperty("heat", s.store().find("teamFollows", r -> teamId.equals(Store.idOf(r.get("teamId")))).size());
        if (shop != null) {
            JsonObject info = shopInfo(shop, c);
            d.add("shopName", info.get("name"));
            d.add("shopAddr", info.get("address"));
            d.add("shopPhotoVo", info.get("photoVo"));
            d.add("distance", info.get("distance"));
        }
        return d;
    }

    /** The detail page's status: 1 open for joining, 2 full / waiting to start, 8 started or done, 4 ended (cancelled). */
    private static int detailStatus(JsonObject t) {
        if (bool(t, "cancelled")) return 4;
        int st = status(t);
        return st == 0 ? 1 : st <= 2 ? 2 : 8;
    }

    // ---- shapes

    private static JsonObject listItem(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("teamId", t.get("id").getAsLong());
        o.addProperty("teamName", t.get("playName").getAsString());
        for (String k : new String[] {"playId", "playName", "imgOss", "tags", "diff", "duration", "score", "changeClothes",
                "male", "female", "totalNum", "price", "startTime", "poorDate", "userList", "isNotice"}) {
            o.add(k, t.get(k));
        }
        o.addProperty("img", photoUrl(t.get("imgOss")));
        o.add("staffId", t.has("staffId") ? t.get("staffId") : new JsonPrimitive(0));
        o.addProperty("staffName", str(t, "staffName", ""));
        o.addProperty("lack", lack(t));
        return o;
    }

    private static JsonObject teamBean(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("teamId", t.get("id").getAsLong());
        o.addProperty("teamName", t.get("playName").getAsString());
        o.addProperty("playId", Store.idOf(t.get("playId")));
        o.addProperty("playName", t.get("playName").getAsString());
        o.addProperty("img", photoUrl(t.get("imgOss")));
        o.addProperty("imgOss", photoUrl(t.get("imgOss")));
        o.addProperty("duration", String.valueOf(t.get("duration").getAsDouble()));
        o.add("male", t.get("male"));
        o.add("female", t.get("female"));
        o.addProperty("price", String.valueOf(t.get("price").getAsDouble()));
        o.addProperty("score", str(t, "score", ""));
        o.addProperty("staffId", Store.idOf(t.get("staffId")));
        o.addProperty("staffName", str(t, "staffName", ""));
        o.addProperty("startTime", t.get("startTime").getAsString().substring(11));
        o.addProperty("startDate", t.get("startTime").getAsString().substring(0, 10));
        o.addProperty("lack", lack(t));
        o.add("userList", t.get("userList"));
        return o;
    }

    /** "缺N人" from the script's roles, the joined players and the store's own players. */
    private static String lack(JsonObject t) {
        int missing = num(t, "totalNum") - t.getAsJsonArray("userList").size() - num(t, "storeMale") - num(t, "storeFemale");
        return missing > 0 ? "缺" + missing + "人" : "已满员";
    }

    private static JsonObject staffBean(JsonObject st) {
        JsonObject o = new JsonObject();
        o.addProperty("staffId", Long.parseLong(Store.idOf(st.has("staffId") ? st.get("staffId") : st.get("id"))));
        String name = str(st, "name", "");
        o.addProperty("name", name.isEmpty() ? str(st, "realName", "") : name);
        o.addProperty("realName", str(st, "realName", ""));
        o.addProperty("tel", str(st, "tel", ""));
        o.addProperty("sxId", str(st, "sxId", ""));
        o.add("avatarVo", st.has("avatarVo") ? st.get("avatarVo") : null);
        o.addProperty("avatar", str(st, "avatar", ""));
        if (st.has("identity")) o.add("identity", st.get("identity"));
        return o;
    }

    private static JsonObject shopInfo(JsonObject shop, Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("shopId", shop.get("id").getAsLong());
        o.addProperty("name", str(shop, "name", ""));
        o.addProperty("address", str(shop, "addr", str(shop, "address", "")));
        o.add("photoVo", shop.get("photoVo"));
        o.addProperty("photo", photoUrl(shop.get("photoVo")));
        o.addProperty("openTime", str(shop, "openTime", ""));
        o.addProperty("closeTime", str(shop, "closeTime", ""));
        o.addProperty("latitude", str(shop, "latitude", ""));
        o.addProperty("longitude", str(shop, "longitude", ""));
        o.addProperty("distance", distance(shop, c));
        o.addProperty("shopIMId", str(shop, "shopIMId", ""));
        return o;
    }

    private static JsonObject userInfo(JsonObject u) {
        JsonObject info = u.has("info") && u.get("info").isJsonObject() ? u.getAsJsonObject("info") : u;
        JsonObject o = new JsonObject();
        o.addProperty("id", u.get("id").getAsLong());
        o.addProperty("userId", u.get("id").getAsLong());
        o.addProperty("name", str(info, "name", ""));
        o.addProperty("nickname", str(info, "name", ""));
        o.addProperty("gender", str(info, "gender", "0"));
        o.addProperty("sxId", str(u, "sxId", ""));
        JsonObject avatar = new JsonObject();
        avatar.addProperty("photoUrl", str(info, "avatar", ""));
        o.add("avatarVo", avatar);
        return o;
    }

    /** Km between the shop and the caller's longitude/latitude, "0.0" when either is unknown. */
    private static String distance(JsonObject shop, Call c) {
        try {
            double lat1 = Double.parseDouble(str(shop, "latitude", ""));
            double lng1 = Double.parseDouble(str(shop, "longitude", ""));
            double lat2 = Double.parseDouble(c.str("latitude"));
            double lng2 = Double.parseDouble(c.str("longitude"));
            double dLat = Math.toRadians(lat2 - lat1);
            double dLng = Math.toRadians(lng2 - lng1);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
            return String.format(Locale.ROOT, "%.1f", 6371 * 2 * Math.asin(Math.sqrt(a)));
        } catch (RuntimeException e) {
            return "0.0";
        }
    }

    // ---- scripts (other areas' data)

    private static boolean inLibrary(BackendServer s, long shopId, String playId) {
        return s.store().first("shopScripts", r -> sameShop(r, shopId)
                && playId.equals(Store.idOf(r.has("playId") ? r.get("playId") : r.get("id")))) != null;
    }

    private static List<JsonObject> platformScripts(BackendServer s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : Catalogue.list("scripts")) all.add(e.getAsJsonObject());
        all.addAll(s.store().list("plays"));
        return all;
    }

    /** The platform script with the store's own settings over it; null when neither exists. */
    private static JsonObject script(BackendServer s, long shopId, String playId) {
        JsonObject out = null;
        for (JsonObject p : platformScripts(s)) {
            if (playId.equals(Store.idOf(p.has("playId") ? p.get("playId") : p.get("id")))) out = p.deepCopy();
        }
        JsonObject ref = s.store().first("shopScripts", r -> sameShop(r, shopId)
                && playId.equals(Store.idOf(r.has("playId") ? r.get("playId") : r.get("id"))));
        if (ref != null) {
            if (out == null) out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : ref.entrySet()) {
                if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) out.add(e.getKey(), e.getValue());
            }
            out.add("shopPlayId", ref.get("id"));
        }
        if (out != null) out.addProperty("playId", playId);
        return out;
    }

    /** A script in the app's PlayLibBean shape. */
    private static JsonObject playLib(BackendServer s, JsonObject sc) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(Store.idOf(sc.get("playId"))));
        o.addProperty("name", str(sc, "name", str(sc, "playName", "")));
        JsonElement photo = sc.has("listPhotoVo") ? sc.get("listPhotoVo") : sc.get("photoVo");
        if (photo == null || !photo.isJsonObject()) {
            photo = new JsonObject();
            String listPhoto = str(sc, "listPhoto", "");
            JsonObject file = listPhoto.matches("\\d+") ? s.store().get("files", listPhoto) : null;
            photo.getAsJsonObject().addProperty("photoUrl", file != null ? str(file, "url", "") : listPhoto);
        }
        o.add("photoVo", photo);
        o.addProperty("img", photoUrl(photo));
        JsonArray tags = new JsonArray();
        JsonElement tl = sc.has("tagList") ? sc.get("tagList") : sc.has("tags") ? sc.get("tags") : sc.get("tagIds");
        if (tl != null && tl.isJsonArray()) {
            for (JsonElement e : tl.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    tags.add(str(e.getAsJsonObject(), "name", str(e.getAsJsonObject(), "tagName", "")));
                } else if (e.getAsJsonPrimitive().isNumber()) {
                    for (JsonElement t : Catalogue.list("tags")) {
                        if (Store.idOf(t.getAsJsonObject().get("id")).equals(Store.idOf(e))) tags.add(str(t.getAsJsonObject(), "name", ""));
                    }
                } else {
                    tags.add(e.getAsString());
                }
            }
        }
        o.add("tags", tags);
        o.addProperty("diff", num(sc, "diff"));
        o.addProperty("times", dbl(sc, sc.has("times") ? "times" : "duration"));
        o.addProperty("score", dbl(sc, "score"));
        o.addProperty("manNum", num(sc, sc.has("roleMaleNum") ? "roleMaleNum" : "manNum"));
        o.addProperty("womenNum", num(sc, sc.has("roleFemaleNum") ? "roleFemaleNum" : "womenNum"));
        o.addProperty("isLimit", num(sc, "isLimit"));
        o.addProperty("price", str(sc, "defaultPrice", str(sc, "price", "")));
        o.addProperty("details", str(sc, "details", ""));
        return o;
    }

    /** Tag ids of a script (tag objects or plain ids). */
    private static List<String> tagIds(JsonObject sc) {
        List<String> ids = new ArrayList<>();
        JsonElement tl = sc.has("tagList") ? sc.get("tagList") : sc.has("tags") ? sc.get("tags") : sc.get("tagIds");
        if (tl != null && tl.isJsonArray()) {
            for (JsonElement e : tl.getAsJsonArray()) {
                JsonElement id = e.isJsonObject() ? (e.getAsJsonObject().has("tagId") ? e.getAsJsonObject().get("tagId") : e.getAsJsonObject().get("id")) : e;
                ids.add(Store.idOf(id));
            }
        }
        return ids;
    }

    /** The price of the store's period holding the start time ("yyyy-MM-dd HH:mm"): that date's, else that weekday's; 0 when none. */
    private static double periodPrice(BackendServer s, long shopId, JsonObject script, String start) {
        if (start == null || start.length() < 16 || !script.has("shopPlayId")) return 0;
        String shopPlayId = Store.idOf(script.get("shopPlayId"));
        String date = start.substring(0, 10);
        String hm = start.substring(11, 16);
        int weekday;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            weekday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // Monday 1 .. Sunday 7
        } catch (ParseException e) {
            return 0;
        }
        for (String[] day : new String[][] {{"2", date}, {"1", String.valueOf(weekday)}}) {
            for (JsonObject p : s.store().find("shopScriptPrices", r -> sameShop(r, shopId)
                    && shopPlayId.equals(Store.idOf(r.get("shopPlayId"))) && day[0].equals(str(r, "type", "")) && day[1].equals(str(r, "dayTab", "")))) {
                JsonElement periods = p.get("periods");
                if (periods == null || !periods.isJsonArray()) continue;
                for (JsonElement e : periods.getAsJsonArray()) {
                    JsonObject period = e.getAsJsonObject();
                    if (str(period, "startTime", "").compareTo(hm) <= 0 && hm.compareTo(str(period, "endTime", "")) <= 0 && dbl(period, "price") > 0) {
                        return dbl(period, "price");
                    }
                }
            }
        }
        return 0;
    }

    // ---- helpers

    /** The store's teams that are not cancelled. */
    private static List<JsonObject> live(BackendServer s, long shopId) {
        return s.store().find(TEAMS, t -> t.get("shopId").getAsLong() == shopId && !bool(t, "cancelled"));
    }

    /** A team of the calling store (body teamId); code 2 when unknown, cancelled or another store's. */
    private static JsonObject ownTeam(BackendServer s, Call c) {
        JsonObject t = s.store().get(TEAMS, c.required("teamId"));
        if (t == null || t.get("shopId").getAsLong() != c.shopId() || bool(t, "cancelled")) {
            throw ApiException.badRequest("组局不存在");
        }
        return t;
    }

    /** The list status now: an accepted team has started from its start time and is completed after its duration. */
    static int status(JsonObject t) {
        int st = num(t, "status");
        if (st < 2 || st > 3) return st;
        long now = System.currentTimeMillis();
        long start = t.get("poorDate").getAsLong();
        long end = start + (long) (dbl(t, "duration") * 3600_000L);
        return now >= end ? 4 : now >= start ? 3 : 2;
    }

    private static int dayOfWeek(long at) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(at);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private static boolean sameShop(JsonObject r, long shopId) {
        return r.has("shopId") && Store.idOf(r.get("shopId")).equals(String.valueOf(shopId));
    }

    private static String photoUrl(JsonElement photo) {
        return photo != null && photo.isJsonObject() ? str(photo.getAsJsonObject(), "photoUrl", "") : "";
    }

    private static String str(JsonObject o, String k, String def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    private static double dbl(JsonObject o, String k) {
        String v = str(o, k, "");
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return false;
        String v = e.getAsString();
        return v.equals("true") || v.equals("1");
    }
}
