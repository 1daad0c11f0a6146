// Stand-in for the app's API server (project stand-in): platform and store scripts, roles, uploads, prices.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Scripts ("plays"). Platform scripts come from the catalogue ("scripts", "tags"; ids below 1000);
 * a store's own uploaded scripts are kept in "plays" (ids from 1001: name, roleMaleNum, roleFemaleNum,
 * roleTotal, times, minJoinNum, maxJoinNum, diff, playType, tagIds, details, listPhoto (photo id or
 * address), reverse, dressUp, defaultPrice, shopId) and their roles in "playRoles" (playId, roleName,
 * roleGender 1 male / 2 female, roleDetail, roleCover).
 *
 * <p>Collection "shopScripts": the scripts bound to a store (its script library). One record a store
 * and script; other areas read it. Fields:
 * <ul>
 * <li>id: the shopPlayId; shopId: the store; playId: the script (platform or uploaded); name: the
 *     script's name (a copy, kept in step with uploads);</li>
 * <li>playNum (String, copies of the script the store holds), times (String, hours),
 *     defaultPrice (number, yuan a person), roleTotal (int), roleMaleNum, roleFemaleNum (String),
 *     dressUp, reverse (0/1);</li>
 * <li>dmIds: staff ids of the script's DMs (names from collection "staff", fields realName/name);</li>
 * <li>upload: true for the store's own uploads, with review 0 draft, 1 in review (roles submitted),
 *     2 approved, 3 rejected. A record shows in the store library (queryShopPlayListByPage, its
 *     total is the store's script count) when it is not an upload or its review is 2.</li>
 * </ul>
 * Prices ("shopScriptPrices"): shopId, shopPlayId, type (1 weekly: dayTab "1".."7", Monday..Sunday;
 * 2 special date: dayTab "yyyy-MM-dd"), periods [{id, startTime, endTime, price}].
 *
 * <p>Filters of the lists: tagId (one tag id), joinNum (4 means up to 4 players, 8 means 8 or more,
 * else the script's player range holds it), diff (0 新手, 1 进阶, 2 烧脑), content (part of the name).
 */
final class ScriptApi {
    static final String PLAYS = "plays";
    static final String ROLES = "playRoles";
    static final String SHOP_SCRIPTS = "shopScripts";
    static final String PRICES = "shopScriptPrices";
    private static final String S = "/store_api/store/play/v1_0/";
    private static final String[][] DEFAULT_PERIODS = {
        {"00:00", "05:59"}, {"06:00", "11:59"}, {"12:00", "17:59"}, {"18:00", "23:59"}};

    private ScriptApi() {
    }

    static void register(BackendServer s) {
        // ---- platform library
        s.handle(S + "queryPlayTags", c -> tagBeans(allTagIds()));
        s.handle(S + "queryPlayListByPage", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : Catalogue.list("scripts")) {
                JsonObject bean = playBean(s, e.getAsJsonObject());
                if (matches(bean, c)) out.add(bean);
            }
            return Pages.of(out, c);
        });
        s.handle(S + "bindShopPlayRef", c -> {
            long shopId = c.shopId();
            String playId = c.required("playId");
            JsonObject play = play(s, playId);
            if (play == null) throw ApiException.badRequest("剧本不存在");
            if (s.store().first(SHOP_SCRIPTS, r -> r.get("shopId").getAsLong() == shopId
                && Store.idOf(r.get("playId")).equals(playId)) != null) {
                throw ApiException.badRequest("该剧本已在门店剧本库中");
            }
            JsonObject ref = new JsonObject();
            ref.addProperty("shopId", shopId);
            ref.addProperty("playId", Long.parseLong(playId));
            ref.addProperty("name", play.get("name").getAsString());
            settings(ref, c);
            ref.add("dmIds", new JsonArray());
            return new JsonPrimitive(s.store().insert(SHOP_SCRIPTS, ref).get("id").getAsLong());
        });

        // ---- store library
        s.handle(S + "queryShopPlayListByPage", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ref : library(s, c.shopId())) {
                JsonObject bean = shopBean(s, ref);
                if (matches(bean, c)) out.add(bean);
            }
            return Pages.of(out, c);
        });
        s.handle(S + "queryShopPlayTags", c -> {
            Set<Long> ids = new LinkedHashSet<>();
            for (JsonObject ref : library(s, c.shopId())) {
                JsonObject play = play(s, Store.idOf(ref.get("playId")));
                if (play != null) for (JsonElement t : play.getAsJsonArray("tags")) ids.add(t.getAsLong());
            }
            return tagBeans(new ArrayList<>(ids));
        });
        s.handle(S + "saveShopPlaySetInfo", c -> {
            JsonObject ref = ref(s, c);
            settings(ref, c);
            s.store().put(SHOP_SCRIPTS, ref);
            return ShopApi.ok();
        });
        s.handle(S + "delShopPlayRef", c -> {
            JsonObject ref = ref(s, c);
            s.store().remove(SHOP_SCRIPTS, ref.get("id"));
            s.store().removeIf(PRICES, p -> Store.idOf(p.get("shopPlayId")).equals(Store.idOf(ref.get("id"))));
            return ShopApi.ok();
        });
        s.handle(S + "bindShopPlayDM", c -> {
            JsonObject ref = ref(s, c);
            JsonArray ids = new JsonArray();
            JsonElement arr = c.body.get("staffIdArr");
            if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) ids.add(Long.parseLong(Store.idOf(e)));
            ref.add("dmIds", ids);
            s.store().put(SHOP_SCRIPTS, ref);
            return ShopApi.ok();
        });
        s.handle(S + "queryShopPlayDM", c -> {
            JsonObject ref = ref(s, c);
            JsonArray out = new JsonArray();
            for (JsonElement id : ref.getAsJsonArray("dmIds")) {
                JsonObject dm = new JsonObject();
                dm.addProperty("id", id.getAsLong());
                dm.addProperty("staffId", id.getAsLong());
                dm.addProperty("staffName", staffName(s, id));
                out.add(dm);
            }
            return out;
        });

        // ---- uploads of the store's own scripts
        s.handle(S + "savePlayInfo", c -> savePlay(s, c, null));
        s.handle(S + "modifyPlayInfo", c -> {
            String id = c.str("id");
            if (id == null || id.isEmpty()) return savePlay(s, c, null);
            return savePlay(s, c, c.storeRecord(s.store(), PLAYS, id, "剧本不存在"));
        });
        s.handle(S + "queryPlayInfo", c -> {
            JsonObject play = play(s, c.required("playId"));
            if (play == null) throw ApiException.badRequest("剧本不存在");
            return playBean(s, play);
        });
        s.handle(S + "queryShopUpPlayListByPage", c -> {
            long shopId = c.shopId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ref : s.store().find(SHOP_SCRIPTS, r -> r.get("shopId").getAsLong() == shopId && r.has("upload"))) {
                JsonObject bean = shopBean(s, ref);
                bean.addProperty("review", ref.get("review").getAsString());
                out.add(0, bean);
            }
            return Pages.of(out, c);
        });
        s.handle(S + "delShopPlayRefOfDraft", c -> {
            JsonObject ref = ref(s, c);
            if (!ref.has("upload") || ref.get("review").getAsInt() != 0) throw ApiException.badRequest("只能删除草稿");
            s.store().remove(SHOP_SCRIPTS, ref.get("id"));
            s.store().remove(PLAYS, ref.get("playId"));
            s.store().removeIf(ROLES, r -> Store.idOf(r.get("playId")).equals(Store.idOf(ref.get("playId"))));
            return ShopApi.ok();
        });
        s.handle(S + "queryPlayRoleList", c -> {
            JsonObject play = play(s, c.required("playId"));
            if (play == null) throw ApiException.badRequest("剧本不存在");
            JsonArray out = new JsonArray();
            for (JsonObject r : roles(s, play)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", Store.idOf(r.get("id")));
                bean.addProperty("playId", play.get("id").getAsLong());
                bean.addProperty("roleName", str(r, "roleName"));
                bean.addProperty("roleGender", r.get("roleGender").getAsInt());
                bean.addProperty("roleDetail", str(r, "roleDetail"));
                bean.addProperty("roleCover", photo(s, str(r, "roleCover")).get("photoUrl").getAsString());
                out.add(bean);
            }
            return out;
        });
        s.handle(S + "modifyPlayRoles", c -> {
            JsonElement list = c.body.get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw ApiException.badRequest("请添加角色");
            String playId = null;
            for (JsonElement e : list.getAsJsonArray()) {
                String id = Store.idOf(e.getAsJsonObject().get("playId"));
                if (!id.isEmpty() && !id.equals("0")) playId = id;
            }
            JsonObject play = c.storeRecord(s.store(), PLAYS, playId, "无效的剧本");
            String pid = playId;
            s.store().removeIf(ROLES, r -> Store.idOf(r.get("playId")).equals(pid));
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject role = new JsonObject();
                role.addProperty("playId", Long.parseLong(pid));
                role.addProperty("roleName", str(in, "roleName"));
                role.addProperty("roleGender", in.has("roleGender") ? in.get("roleGender").getAsInt() : 1);
                role.addProperty("roleDetail", str(in, "roleDetail"));
                role.addProperty("roleCover", str(in, "roleCover"));
                s.store().insert(ROLES, role);
            }
            // the roles complete the upload: it goes to review
            JsonObject ref = s.store().first(SHOP_SCRIPTS, r -> r.has("upload") && Store.idOf(r.get("playId")).equals(pid));
            if (ref != null && ref.get("review").getAsInt() != 2) {
                ref.addProperty("review", 1);
                s.store().put(SHOP_SCRIPTS, ref);
            }
            return ShopApi.ok();
        });

        // ---- duration pricing
        s.handle(S + "queryAllShopPlayList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject ref : library(s, c.shopId())) {
                JsonObject b = new JsonObject();
                b.addProperty("name", str(ref, "name"));
                b.addProperty("roleMaleNum", intOf(ref.get("roleMaleNum")));
                b.addProperty("roleFemaleNum", intOf(ref.get("roleFemaleNum")));
                b.addProperty("shopPlayId", ref.get("id").getAsLong());
                b.addProperty("times", str(ref, "times"));
                out.add(b);
            }
            return out;
        });
        s.handle(S + "queryShopPlayPriceTabs", c -> {
            JsonObject ref = ref(s, c);
            int type = c.intOr("type", 1);
            JsonArray tabs = new JsonArray();
            if (type == 1) {
                for (int d = 1; d <= 7; d++) tabs.add(String.valueOf(d));
            } else {
                List<String> days = new ArrayList<>();
                for (JsonObject p : prices(s, ref, 2)) days.add(p.get("dayTab").getAsString());
                days.sort(Comparator.naturalOrder());
                days.forEach(tabs::add);
            }
            JsonObject out = new JsonObject();
            out.addProperty("shopPlayId", ref.get("id").getAsLong());
            out.add("dayTabList", tabs);
            return out;
        });
        s.handle(S + "queryShopPlayPriceInfo", c -> {
            JsonObject ref = ref(s, c);
            String dayTab = c.required("dayTab");
            JsonObject saved = price(s, ref, c.intOr("type", 1), dayTab);
            JsonObject tab = new JsonObject();
            tab.addProperty("dayTab", dayTab);
            tab.addProperty("defaultPrice", priceText(ref));
            tab.add("periodVoList", saved == null ? new JsonArray() : saved.getAsJsonArray("periods"));
            return tab;
        });
        s.handle(S + "saveShopPlayPriceInfo", c -> {
            long shopId = c.shopId();
            int type = c.intOr("type", 1);
            String dayTab = c.required("dayTab");
            JsonElement ids = c.body.get("shopPlayIdArr");
            JsonElement periods = c.body.get("periodArr");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw ApiException.badRequest("请选择剧本");
            if (periods == null || !periods.isJsonArray()) throw ApiException.badRequest("缺少参数: periodArr");
            JsonArray clean = new JsonArray();
            for (JsonElement e : periods.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                double price = p.has("price") && !p.get("price").isJsonNull() ? p.get("price").getAsDouble() : 0;
                if (price < 0) throw ApiException.badRequest("价格不能小于0");
                JsonObject q = new JsonObject();
                q.addProperty("id", s.store().nextId("pricePeriods"));
                q.addProperty("startTime", str(p, "startTime"));
                q.addProperty("endTime", str(p, "endTime"));
                q.addProperty("price", price);
                clean.add(q);
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject ref = c.storeRecord(s.store(), SHOP_SCRIPTS, Store.idOf(id), "剧本不存在");
                JsonObject p = price(s, ref, type, dayTab);
                if (p == null) {
                    p = new JsonObject();
                    p.addProperty("shopId", shopId);
                    p.addProperty("shopPlayId", ref.get("id").getAsLong());
                    p.addProperty("type", type);
                    p.addProperty("dayTab", dayTab);
                }
                p.add("periods", clean.deepCopy());
                s.store().put(PRICES, p);
            }
            return ShopApi.ok();
        });
        // the week from today: each day's periods from its special date, else its weekday, else the default price
        s.handle(S + "queryShopPlayPriceList", c -> {
            JsonObject ref = ref(s, c);
            LocalDate today = LocalDate.now();
            JsonArray tabs = new JsonArray();
            for (int i = 0; i < 7; i++) {
                LocalDate day = today.plusDays(i);
                String weekday = String.valueOf(day.getDayOfWeek().getValue());
                JsonObject saved = price(s, ref, 2, day.toString());
                if (saved == null) saved = price(s, ref, 1, weekday);
                JsonObject tab = new JsonObject();
                tab.addProperty("dayTab", weekday);
                tab.addProperty("defaultPrice", priceText(ref));
                tab.add("periodVoList", saved != null ? saved.getAsJsonArray("periods") : defaultPeriods(ref));
                tabs.add(tab);
            }
            JsonObject out = new JsonObject();
            out.addProperty("shopPlayId", ref.get("id").getAsLong());
            out.addProperty("startDay", today.toString());
            out.addProperty("endDay", today.plusDays(6).toString());
            out.addProperty("startWeek", String.valueOf(today.getDayOfWeek().getValue()));
            out.addProperty("endWeek", String.valueOf(today.plusDays(6).getDayOfWeek().getValue()));
            out.add("tabVoList", tabs);
            return out;
        });

        // ---- script detail (shared pages): the script, its roles, evaluations and their highlights
        s.handle("/user_api/public/user/playDetail/v1_0/getPlayDetail", c -> {
            JsonObject play = play(s, c.required("playId"));
            if (play == null) throw ApiException.badRequest("剧本不存在");
            JsonObject vo = new JsonObject();
            vo.addProperty("id", play.get("id").getAsLong());
            vo.addProperty("name", str(play, "name"));
            vo.addProperty("details", str(play, "details"));
            vo.addProperty("diff", String.valueOf(intOf(play.get("diff"))));
            vo.addProperty("playType", str(play, "playType"));
            vo.addProperty("roleMaleNum", intOf(play.get("roleMaleNum")));
            vo.addProperty("roleFemaleNum", intOf(play.get("roleFemaleNum")));
            vo.addProperty("times", play.has("times") ? Double.parseDouble(str(play, "times")) : 0);
            vo.addProperty("score", str(play, "score"));
            vo.addProperty("writer", str(play, "writer"));
            vo.addProperty("issuer", str(play, "issuer"));
            vo.addProperty("avgPrice", play.has("price") ? str(play, "price") : str(play, "defaultPrice"));
            vo.addProperty("isLimit", String.valueOf(intOf(play.get("isLimit"))));
            JsonObject photo = photo(s, str(play, "listPhoto"));
            vo.add("photoVo", photo);
            vo.addProperty("listPhoto", photo.get("photoUrl").getAsString());
            JsonArray roles = new JsonArray();
            for (JsonObject r : roles(s, play)) {
                JsonObject role = new JsonObject();
                role.addProperty("id", Long.parseLong(Store.idOf(r.get("id"))));
                role.addProperty("roleName", str(r, "roleName"));
                role.addProperty("roleGender", String.valueOf(intOf(r.get("roleGender"))));
                role.addProperty("roleDetail", str(r, "roleDetail"));
                JsonObject cover = photo(s, str(r, "roleCover"));
                role.addProperty("roleCover", cover.get("photoUrl").getAsString());
                role.add("ossPhotoVo", cover);
                roles.add(role);
            }
            vo.add("playRoleInfoResList", roles);
            JsonArray refs = new JsonArray();
            for (JsonElement t : tagBeans(tagIds(play))) {
                JsonObject r = new JsonObject();
                r.addProperty("tagsId", t.getAsJsonObject().get("id").getAsString());
                r.addProperty("name", t.getAsJsonObject().get("name").getAsString());
                r.addProperty("playId", play.get("id").getAsString());
                refs.add(r);
            }
            vo.add("playTagsRefList", refs);
            JsonArray evas = evaluations(play);
            int[] stars = new int[6];
            for (JsonElement e : evas) stars[Math.max(1, Math.min(5, (int) Math.round(e.getAsJsonObject().get("myScore").getAsDouble() / 2)))]++;
            JsonObject report = new JsonObject();
            report.addProperty("playId", play.get("id").getAsString());
            report.addProperty("score", str(play, "score").isEmpty() ? "0" : str(play, "score"));
            String[] names = {"", "one", "two", "three", "four", "five"};
            for (int i = 1; i <= 5; i++) {
                report.addProperty(names[i] + "Total", String.valueOf(stars[i]));
                report.addProperty(names[i] + "Percentage", evas.size() == 0 ? "0" : String.valueOf(stars[i] * 100 / evas.size()));
            }
            long bound = s.store().find(SHOP_SCRIPTS, r -> Store.idOf(r.get("playId")).equals(play.get("id").getAsString())).size();
            report.addProperty("heat", String.valueOf(bound));
            report.addProperty("orders", "0");
            JsonObject res = new JsonObject();
            res.add("playDetailVo", vo);
            res.add("playReportVo", report);
            res.addProperty("scoreId", "0");
            res.addProperty("isContent", "0");
            return res;
        });
        s.handle("/user_api/public/user/handpick/v1_0/selectPlayHandpick", c -> {
            JsonObject play = play(s, c.required("playId"));
            return play != null && play.has("handpick") ? play.getAsJsonArray("handpick") : new JsonArray();
        });
        s.handle("/user_api/public/user/evaluation/v1_0/evaListByType", c -> {
            JsonObject play = play(s, c.required("bodyId"));
            List<JsonObject> out = new ArrayList<>();
            if (play != null) {
                int i = 0;
                for (JsonElement e : evaluations(play)) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject eva = new JsonObject();
                    eva.addProperty("id", play.get("id").getAsLong() * 100 + (++i));
                    eva.addProperty("bodyId", play.get("id").getAsLong());
                    eva.addProperty("bodyName", str(play, "name"));
                    eva.addProperty("sourceType", 0);
                    eva.addProperty("type", 0);
                    eva.addProperty("name", str(in, "name"));
                    eva.addProperty("title", str(in, "title"));
                    eva.addProperty("body", str(in, "body"));
                    eva.addProperty("myScore", str(in, "myScore"));
                    eva.addProperty("place", "");
                    eva.add("photoVos", new JsonArray());
                    out.add(eva);
                }
            }
            return Pages.of(out, c);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** A platform script (catalogue) or an uploaded one ("plays"), by id; null when unknown. */
    static JsonObject play(BackendServer s, String playId) {
        if (playId == null || playId.isEmpty()) return null;
        for (JsonElement e : Catalogue.list("scripts")) {
            if (Store.idOf(e.getAsJsonObject().get("id")).equals(playId)) return e.getAsJsonObject();
        }
        return s.store().get(PLAYS, playId);
    }

    /** The store's library: its bound platform scripts and its approved uploads. */
    static List<JsonObject> library(BackendServer s, long shopId) {
        return s.store().find(SHOP_SCRIPTS, r -> r.get("shopId").getAsLong() == shopId
            && (!r.has("upload") || r.get("review").getAsInt() == 2));
    }

    /** The store's record named by body field shopPlayId; code 2 when it is not this store's. */
    private static JsonObject ref(BackendServer s, Call c) {
        return c.storeRecord(s.store(), SHOP_SCRIPTS, c.required("shopPlayId"), "剧本不存在");
    }

    /** The store's settings of a script from a BindShopPlayParams / UploadScriptParams body. */
    private static void settings(JsonObject ref, Call c) {
        ref.addProperty("playNum", c.str("playNum") == null ? "1" : c.str("playNum"));
        ref.addProperty("times", c.str("times") == null ? "0" : c.str("times"));
        ref.addProperty("defaultPrice", number(c.str("defaultPrice")));
        ref.addProperty("roleTotal", c.intOr("roleTotal", 0));
        ref.addProperty("roleMaleNum", String.valueOf(c.intOr("roleMaleNum", 0)));
        ref.addProperty("roleFemaleNum", String.valueOf(c.intOr("roleFemaleNum", 0)));
        ref.addProperty("dressUp", c.intOr("dressUp", 0));
        ref.addProperty("reverse", c.intOr("reverse", 0));
    }

    /** savePlayInfo / modifyPlayInfo: a new upload (a draft in the store's upload list) or changes to one. */
    private static JsonElement savePlay(BackendServer s, Call c, JsonObject old) {
        long shopId = c.shopId();
        String name = c.required("name");
        JsonObject play = old == null ? new JsonObject() : old;
        if (old == null) play.addProperty("id", 1000 + s.store().nextId(PLAYS));
        play.addProperty("shopId", shopId);
        play.addProperty("name", name);
        play.addProperty("roleMaleNum", c.intOr("roleMaleNum", 0));
        play.addProperty("roleFemaleNum", c.intOr("roleFemaleNum", 0));
        play.addProperty("roleTotal", c.intOr("roleTotal", 0));
        play.addProperty("times", c.str("times") == null ? "0" : c.str("times"));
        play.addProperty("minJoinNum", c.intOr("minJoinNum", 0));
        play.addProperty("maxJoinNum", c.intOr("maxJoinNum", 0));
        play.addProperty("diff", c.intOr("diff", 0));
        play.addProperty("playType", c.str("playType") == null ? "0" : c.str("playType"));
        JsonArray tags = new JsonArray();
        JsonElement arr = c.body.get("tagArr");
        if (arr != null && arr.isJsonArray()) for (JsonElement t : arr.getAsJsonArray()) tags.add(Long.parseLong(Store.idOf(t)));
        play.add("tags", tags);
        play.addProperty("details", c.str("details") == null ? "" : c.str("details"));
        JsonObject cover = photo(s, c.str("listPhoto"));
        play.addProperty("listPhoto", cover.get("photoId").getAsString().isEmpty()
            ? cover.get("photoUrl").getAsString() : cover.get("photoId").getAsString());
        play.addProperty("reverse", c.intOr("reverse", 0));
        play.addProperty("dressUp", c.intOr("dressUp", 0));
        play.addProperty("defaultPrice", number(c.str("defaultPrice")));
        play.addProperty("score", "0");
        s.store().put(PLAYS, play);

        long playId = play.get("id").getAsLong();
        JsonObject ref = s.store().first(SHOP_SCRIPTS, r -> r.has("upload") && r.get("playId").getAsLong() == playId);
        if (ref == null) {
            ref = new JsonObject();
            ref.addProperty("shopId", shopId);
            ref.addProperty("playId", playId);
            ref.addProperty("upload", true);
            ref.addProperty("review", 0);
            ref.add("dmIds", new JsonArray());
        }
        ref.addProperty("name", name);
        settings(ref, c);
        ref = s.store().put(SHOP_SCRIPTS, ref);
        JsonObject out = new JsonObject();
        out.addProperty("playId", playId);
        out.addProperty("shopPlayId", ref.get("id").getAsLong());
        return out;
    }

    /** The app's ScriptBean of a script (platform list, upload form). */
    private static JsonObject playBean(BackendServer s, JsonObject play) {
        JsonObject b = new JsonObject();
        b.addProperty("playId", play.get("id").getAsString());
        b.addProperty("name", str(play, "name"));
        b.add("listPhotoVo", photo(s, str(play, "listPhoto")));
        b.add("tagList", tagBeans(tagIds(play)));
        b.addProperty("roleMaleNum", String.valueOf(intOf(play.get("roleMaleNum"))));
        b.addProperty("roleFemaleNum", String.valueOf(intOf(play.get("roleFemaleNum"))));
        int total = play.has("roleTotal") ? intOf(play.get("roleTotal")) : intOf(play.get("roleMaleNum")) + intOf(play.get("roleFemaleNum"));
        b.addProperty("roleTotal", total);
        b.addProperty("minJoinNum", String.valueOf(intOf(play.get("minJoinNum"))));
        b.addProperty("maxJoinNum", String.valueOf(intOf(play.get("maxJoinNum"))));
        b.addProperty("times", str(play, "times"));
        b.addProperty("diff", intOf(play.get("diff")));
        b.addProperty("score", str(play, "score"));
        b.addProperty("price", play.has("price") ? str(play, "price") : str(play, "defaultPrice"));
        if (play.has("defaultPrice")) b.addProperty("defaultPrice", play.get("defaultPrice").getAsDouble());
        b.addProperty("isLimit", intOf(play.get("isLimit")));
        b.addProperty("playType", str(play, "playType"));
        b.addProperty("details", str(play, "details"));
        b.addProperty("dressUp", intOf(play.get("dressUp")));
        b.addProperty("reverse", intOf(play.get("reverse")));
        return b;
    }

    /** The app's ScriptBean of a store's script: the script with the store's settings and DMs. */
    private static JsonObject shopBean(BackendServer s, JsonObject ref) {
        JsonObject play = play(s, Store.idOf(ref.get("playId")));
        JsonObject b = play == null ? new JsonObject() : playBean(s, play);
        b.addProperty("playId", Store.idOf(ref.get("playId")));
        b.addProperty("shopPlayId", Store.idOf(ref.get("id")));
        b.addProperty("name", str(ref, "name"));
        b.addProperty("playNum", str(ref, "playNum"));
        b.addProperty("times", str(ref, "times"));
        b.addProperty("defaultPrice", ref.get("defaultPrice").getAsDouble());
        b.addProperty("price", priceText(ref));
        b.addProperty("roleTotal", ref.get("roleTotal").getAsInt());
        b.addProperty("roleMaleNum", str(ref, "roleMaleNum"));
        b.addProperty("roleFemaleNum", str(ref, "roleFemaleNum"));
        b.addProperty("dressUp", ref.get("dressUp").getAsInt());
        b.addProperty("reverse", ref.get("reverse").getAsInt());
        JsonArray dms = new JsonArray();
        for (JsonElement id : ref.getAsJsonArray("dmIds")) dms.add(staffName(s, id));
        b.add("dmList", dms);
        return b;
    }

    private static boolean matches(JsonObject bean, Call c) {
        String tagId = c.str("tagId");
        if (tagId != null && !tagId.isEmpty()) {
            boolean has = false;
            for (JsonElement t : bean.getAsJsonArray("tagList")) has |= t.getAsJsonObject().get("id").getAsString().equals(tagId);
            if (!has) return false;
        }
        int join = c.intOr("joinNum", 0);
        if (join > 0) {
            int min = intOf(bean.get("minJoinNum"));
            int max = intOf(bean.get("maxJoinNum"));
            boolean ok = join <= 4 ? min <= 4 : join >= 8 ? max >= 8 : min <= join && join <= max;
            if (!ok) return false;
        }
        String diff = c.str("diff");
        if (diff != null && !diff.isEmpty() && intOf(bean.get("diff")) != (int) Double.parseDouble(diff)) return false;
        String content = c.str("content");
        return content == null || content.isEmpty() || str(bean, "name").contains(content);
    }

    private static List<Long> allTagIds() {
        List<Long> ids = new ArrayList<>();
        for (JsonElement t : Catalogue.list("tags")) ids.add(t.getAsJsonObject().get("id").getAsLong());
        return ids;
    }

    private static List<Long> tagIds(JsonObject play) {
        List<Long> ids = new ArrayList<>();
        if (play.has("tags")) for (JsonElement t : play.getAsJsonArray("tags")) ids.add(t.getAsLong());
        return ids;
    }

    /** ScriptTagBean list (both the id/name and tagId/tagName spellings the app reads). */
    private static JsonArray tagBeans(List<Long> ids) {
        JsonArray out = new JsonArray();
        for (Long id : ids) {
            for (JsonElement e : Catalogue.list("tags")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("id").getAsLong() != id) continue;
                JsonObject b = new JsonObject();
                b.addProperty("id", String.valueOf(id));
                b.addProperty("tagId", id);
                b.addProperty("name", t.get("name").getAsString());
                b.addProperty("tagName", t.get("name").getAsString());
                out.add(b);
            }
        }
        return out;
    }

    private static List<JsonObject> roles(BackendServer s, JsonObject play) {
        if (play.has("roles")) {
            List<JsonObject> out = new ArrayList<>();
            int i = 0;
            for (JsonElement e : play.getAsJsonArray("roles")) {
                JsonObject r = e.getAsJsonObject();
                r.addProperty("id", play.get("id").getAsLong() * 100 + (++i));
                out.add(r);
            }
            return out;
        }
        String id = play.get("id").getAsString();
        return s.store().find(ROLES, r -> Store.idOf(r.get("playId")).equals(id));
    }

    private static JsonArray evaluations(JsonObject play) {
        return play.has("evaluations") ? play.getAsJsonArray("evaluations") : new JsonArray();
    }

    /** A PhotoVoBean of an uploaded photo's id or address ("" gives an empty one). */
    private static JsonObject photo(BackendServer s, String idOrUrl) {
        JsonObject p = new JsonObject();
        String id = "";
        String url = idOrUrl == null ? "" : idOrUrl;
        Predicate<JsonObject> same = idOrUrl != null && idOrUrl.matches("\\d+")
            ? f -> Store.idOf(f.get("id")).equals(idOrUrl) : f -> f.get("url").getAsString().equals(idOrUrl);
        JsonObject file = url.isEmpty() ? null : s.store().first("files", same);
        if (file != null) {
            id = Store.idOf(file.get("id"));
            url = file.get("url").getAsString();
        } else if (url.matches("\\d+")) {
            url = "";
        }
        p.addProperty("photoId", id);
        p.addProperty("photoUrl", url);
        return p;
    }

    private static String staffName(BackendServer s, JsonElement staffId) {
        String id = Store.idOf(staffId);
        JsonObject st = s.store().first("staff", r -> Store.idOf(r.get("id")).equals(id)
            || (r.has("staffId") && Store.idOf(r.get("staffId")).equals(id)));
        if (st == null) return "员工[" + id + "]";
        String real = str(st, "realName");
        return real.isEmpty() || real.equals("未实名") ? str(st, "name") : real;
    }

    private static List<JsonObject> prices(BackendServer s, JsonObject ref, int type) {
        String id = Store.idOf(ref.get("id"));
        return s.store().find(PRICES, p -> Store.idOf(p.get("shopPlayId")).equals(id) && p.get("type").getAsInt() == type);
    }

    private static JsonObject price(BackendServer s, JsonObject ref, int type, String dayTab) {
        for (JsonObject p : prices(s, ref, type)) if (p.get("dayTab").getAsString().equals(dayTab)) return p;
        return null;
    }

    private static JsonArray defaultPeriods(JsonObject ref) {
        JsonArray out = new JsonArray();
        for (String[] d : DEFAULT_PERIODS) {
            JsonObject p = new JsonObject();
            p.addProperty("startTime", d[0]);
            p.addProperty("endTime", d[1]);
            p.addProperty("price", ref.get("defaultPrice").getAsDouble());
            out.add(p);
        }
        return out;
    }

    private static String priceText(JsonObject ref) {
        double p = ref.get("defaultPrice").getAsDouble();
        return p == Math.rint(p) ? String.valueOf((long) p) : String.valueOf(p);
    }

    private static double number(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("价格格式错误");
        }
    }

    private static int intOf(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        String v = e.getAsString();
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
