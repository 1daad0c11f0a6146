// Stand-in for the app's API server (project stand-in): employees, wage rules, permissions, pay slips, DM scores, commissions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collections, all scoped to the store ("shopId"):
 * <ul>
 * <li>"staff": one employee of a store; its "id" is the app's staffId. Fields: shopId, staffId (= id),
 *     userId (the platform user, users collection), name (the user's nickname), realName, tel, sxId,
 *     avatar, avatarVo {photoUrl}, status (0 working, 1 deleted), partTimeStatus (0 full-time,
 *     1 part-time), customerService (1 = the store's customer service; at most one), identity,
 *     creation, menuArr (the permitted menu ids, catalogue "menus"), and the wage rule: baseWage,
 *     bonus (strings, yuan), peopleStatus, peopleCommission (per player), groupFixStatus,
 *     groupFixCommission (per session), groupActiveStatus, groupActiveNum1/2, groupActiveCommission1/2
 *     (a bonus once the month's sessions reach num1 / num2).
 *     The list's counters (currentGroupNum, lastGroupNum, currentCommission, lastCommission,
 *     totalTimes) are computed from "commissions". Others may read this collection (e.g. to assign a
 *     DM: staff with status 0).</li>
 * <li>"commissions": one session a staff member hosted {shopId, staffId, teamId, openTime
 *     "yyyy-MM-dd HH:mm:ss", peopleNum, hours, commission (optional: else from the staff's wage rule)}.</li>
 * <li>"dmScores": players' scores of a session's DM {shopId, staffId, teamId, playName, man, women,
 *     preNum, scoreTime "yyyy-MM-dd HH:mm:ss", serviceScore, skilledScore}.</li>
 * </ul>
 */
final class StaffApi {
    static final String STAFF = "staff";
    static final String COMMISSIONS = "commissions";
    static final String DM_SCORES = "dmScores";

    private StaffApi() {
    }

    static void register(BackendServer s) {
        s.handle("/store_api/store/staff/v1_0/queryStaffListByPage", c -> {
            long shopId = c.shopId();
            int status = c.intOr("status", 0);
            String part = c.str("partTimeStatus");
            String content = c.str("content") == null ? "" : c.str("content").trim();
            List<JsonObject> list = s.store().find(STAFF, r -> r.get("shopId").getAsLong() == shopId
                    && r.get("status").getAsInt() == status
                    && (part == null || part.isEmpty() || r.get("partTimeStatus").getAsString().equals(part))
                    && (content.isEmpty() || contains(r, content, "name", "realName", "tel", "sxId")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : list) out.add(withCounters(s, r));
            return Pages.of(out, c);
        });
        s.handle("/store_api/store/staff/v1_0/queryAllStaffList", c -> {
            long shopId = c.shopId();
            JsonArray out = new JsonArray();
            s.store().find(STAFF, r -> r.get("shopId").getAsLong() == shopId && r.get("status").getAsInt() == 0)
                    .forEach(r -> out.add(withCounters(s, r)));
            return out;
        });
        s.handle("/store_api/store/staff/v1_0/sendSmsForAddStaff", c -> {
            MemberApi.sendCode(s, "staff", c.required("tel"));
            return ShopApi.ok();
        });
        s.handle("/store_api/store/staff/v1_0/addShopStaff", c -> {
            long shopId = ShopApi.shop(s, c).get("id").getAsLong();
            String tel = c.required("tel");
            MemberApi.checkCode(s, "staff", tel, c.str("code"));
            JsonObject old = s.store().first(STAFF, r -> r.get("shopId").getAsLong() == shopId && tel.equals(r.get("tel").getAsString()));
            if (old != null) {
                throw ApiException.badRequest(old.get("status").getAsInt() == 0 ? "该手机号已是本店员工" : "该员工已删除,请在已删除中恢复");
            }
            JsonObject user = s.accounts().findOrCreateByTel(tel);
            long id = s.store().nextId(STAFF);
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("staffId", id);
            r.addProperty("shopId", shopId);
            r.addProperty("userId", user.get("id").getAsLong());
            r.addProperty("name", user.get("name").getAsString());
            r.addProperty("realName", "未实名"); // the server's word for a user with no verified name (read by the DM picker)
            r.addProperty("tel", tel);
            r.addProperty("sxId", user.get("sxId").getAsString());
            String avatar = user.getAsJsonObject("info").get("avatar").getAsString();
            r.addProperty("avatar", avatar);
            JsonObject avatarVo = new JsonObject();
            avatarVo.addProperty("photoUrl", avatar);
            r.add("avatarVo", avatarVo);
            r.addProperty("status", 0);
            r.addProperty("partTimeStatus", 0);
            r.addProperty("customerService", 0);
            r.addProperty("identity", 1);
            r.addProperty("baseWage", "0");
            r.addProperty("bonus", "0");
            r.addProperty("peopleStatus", 0);
            r.addProperty("groupFixStatus", 0);
            r.addProperty("groupActiveStatus", 0);
            r.add("menuArr", new JsonArray());
            r.addProperty("creation", Accounts.now());
            s.store().insert(STAFF, r);
            return new JsonPrimitive(id);
        });
        s.handle("/store_api/store/staff/v1_0/modifyPartTimeStatus", c -> {
            JsonObject r = staff(s, c, c.longOr("staffId", 0));
            JsonObject ch = new JsonObject();
            ch.addProperty("partTimeStatus", r.get("partTimeStatus").getAsInt() == 1 ? 0 : 1);
            s.store().update(STAFF, r.get("id"), ch);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/staff/v1_0/modifyCustomerService", c -> {
            JsonObject r = staff(s, c, c.longOr("staffId", 0));
            boolean on = r.get("customerService").getAsInt() != 1;
            if (on) {
                JsonObject off = new JsonObject();
                off.addProperty("customerService", 0);
                for (JsonObject o : s.store().find(STAFF, x -> x.get("shopId").getAsLong() == r.get("shopId").getAsLong())) {
                    s.store().update(STAFF, o.get("id"), off);
                }
            }
            JsonObject ch = new JsonObject();
            ch.addProperty("customerService", on ? 1 : 0);
            s.store().update(STAFF, r.get("id"), ch);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/staff/v1_0/delOrRecoverStaffForShop", c -> {
            JsonObject r = staff(s, c, c.longOr("staffId", 0));
            JsonObject ch = new JsonObject();
            boolean delete = r.get("status").getAsInt() == 0;
            ch.addProperty("status", delete ? 1 : 0);
            if (delete) ch.addProperty("customerService", 0);
            s.store().update(STAFF, r.get("id"), ch);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/staff/v1_0/batchModifyStaffWageRule", c -> {
            JsonArray ids = c.body.has("staffIdArr") && c.body.get("staffIdArr").isJsonArray() ? c.body.getAsJsonArray("staffIdArr") : new JsonArray();
            if (ids.isEmpty()) throw ApiException.badRequest("请选择员工");
            JsonObject rule = new JsonObject();
            rule.addProperty("baseWage", money(c, "baseWage").toPlainString());
            rule.addProperty("bonus", money(c, "bonus").toPlainString());
            rule.addProperty("peopleStatus", c.intOr("peopleStatus", 0));
            rule.addProperty("peopleCommission", money(c, "peopleCommission").toPlainString());
            rule.addProperty("groupFixStatus", c.intOr("groupFixStatus", 0));
            rule.addProperty("groupFixCommission", money(c, "groupFixCommission").toPlainString());
            rule.addProperty("groupActiveStatus", c.intOr("groupActiveStatus", 0));
            int num1 = c.intOr("groupActiveNum1", 0);
            int num2 = c.intOr("groupActiveNum2", 0);
            if (num2 < num1) throw ApiException.badRequest("场次输入错误");
            rule.addProperty("groupActiveNum1", num1);
            rule.addProperty("groupActiveCommission1", money(c, "groupActiveCommission1").toPlainString());
            rule.addProperty("groupActiveNum2", num2);
            rule.addProperty("groupActiveCommission2", money(c, "groupActiveCommission2").toPlainString());
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement id : ids) chosen.add(staff(s, c, id.getAsLong()));
            for (JsonObject r : chosen) s.store().update(STAFF, r.get("id"), rule);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/staff/v1_0/queryMenuList", c -> Catalogue.list("menus"));
        s.handle("/store_api/store/staff/v1_0/queryStaffMenu", c -> {
            JsonObject r = staff(s, c, c.longOr("staffId", 0));
            Set<Long> chosen = new HashSet<>();
            if (r.has("menuArr")) for (JsonElement e : r.getAsJsonArray("menuArr")) chosen.add(e.getAsLong());
            JsonArray out = new JsonArray();
            for (JsonElement e : Catalogue.list("menus")) {
                JsonObject parent = e.getAsJsonObject();
                JsonArray kids = new JsonArray();
                if (parent.has("childMenu")) {
                    for (JsonElement k : parent.getAsJsonArray("childMenu")) {
                        if (chosen.contains(k.getAsJsonObject().get("id").getAsLong())) kids.add(k);
                    }
                }
                if (kids.isEmpty()) continue;
                parent.add("childMenu", kids);
                out.add(parent);
            }
            return out;
        });
        s.handle("/store_api/store/staff/v1_0/addStaffMenu", c -> setMenus(s, c, false));
        s.handle("/store_api/store/staff/v1_0/modifyStaffMenu", c -> setMenus(s, c, true));
        s.handle("/store_api/store/staff/v1_0/queryStaffWageDetail", c -> {
            JsonObject r = staff(s, c, c.longOr("staffId", 0));
            YearMonth now = YearMonth.now();
            YearMonth first = YearMonth.parse(r.get("creation").getAsString().substring(0, 7));
            JsonArray out = new JsonArray();
            for (YearMonth m = now; !m.isBefore(first) && out.size() < 12; m = m.minusMonths(1)) {
                JsonObject month = new JsonObject();
                month.addProperty("month", m.toString());
                month.add("staffWageCounterVo", wage(s, r, m));
                out.add(month);
            }
            return out;
        });
        s.handle("/store_api/store/dmScore/v1_0/selectDMScore", c -> {
            long shopId = c.shopId();
            String from = day(c.str("startTime"));
            String to = day(c.str("endTime"));
            List<JsonObject> list = s.store().find(DM_SCORES, r -> r.get("shopId").getAsLong() == shopId
                    && inRange(r.get("scoreTime").getAsString(), from, to));
            list.sort(Comparator.comparing((JsonObject r) -> r.get("scoreTime").getAsString()).reversed());
            return Pages.of(list, c);
        });
        s.handle("/store_api/store/commission/v1_0/queryCommissionListByPage", c -> {
            long shopId = c.shopId();
            String from = day(c.str("startTime"));
            String to = day(c.str("endTime"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : s.store().find(COMMISSIONS, r -> r.get("shopId").getAsLong() == shopId
                    && inRange(r.get("openTime").getAsString(), from, to))) {
                JsonObject staff = s.store().get(STAFF, r.get("staffId"));
                r.addProperty("commission", commission(r, staff));
                list.add(r);
            }
            list.sort(Comparator.comparing((JsonObject r) -> r.get("openTime").getAsString()).reversed());
            return Pages.of(list, c);
        });
    }

    /** The current store's employee with this id; answers code 2 when unknown. */
    private static JsonObject staff(BackendServer s, Call c, long staffId) {
        return c.storeRecord(s.store(), STAFF, staffId, "员工不存在");
    }

    /** {staffId, menuArr}: the permitted menu ids, each a second-level entry of catalogue "menus". */
    private static JsonElement setMenus(BackendServer s, Call c, boolean modify) {
        JsonObject r = staff(s, c, c.longOr("staffId", 0));
        if (!modify && r.has("menuArr") && !r.getAsJsonArray("menuArr").isEmpty()) throw ApiException.badRequest("该员工已设置权限");
        JsonArray arr = c.body.has("menuArr") && c.body.get("menuArr").isJsonArray() ? c.body.getAsJsonArray("menuArr") : new JsonArray();
        if (arr.isEmpty()) throw ApiException.badRequest("请选择权限");
        Set<Long> known = new HashSet<>();
        for (JsonElement e : Catalogue.list("menus")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("childMenu")) for (JsonElement k : p.getAsJsonArray("childMenu")) known.add(k.getAsJsonObject().get("id").getAsLong());
        }
        JsonArray menus = new JsonArray();
        for (JsonElement e : arr) {
            if (!known.contains(e.getAsLong())) throw ApiException.badRequest("菜单不存在: " + e.getAsLong());
            menus.add(e.getAsLong());
        }
        JsonObject ch = new JsonObject();
        ch.add("menuArr", menus);
        s.store().update(STAFF, r.get("id"), ch);
        return ShopApi.ok();
    }

    /** The record with the list's counters: sessions and commissions this and last month, hours in total. */
    private static JsonObject withCounters(BackendServer s, JsonObject r) {
        YearMonth now = YearMonth.now();
        List<JsonObject> sessions = s.store().find(COMMISSIONS, x -> x.get("staffId").getAsLong() == r.get("id").getAsLong()
                && x.get("shopId").getAsLong() == r.get("shopId").getAsLong());
        JsonObject cur = wage(s, r, now);
        JsonObject last = wage(s, r, now.minusMonths(1));
        JsonObject out = r.deepCopy();
        out.addProperty("staffId", r.get("id").getAsLong());
        out.addProperty("currentGroupNum", cur.get("groupNum").getAsInt());
        out.addProperty("lastGroupNum", last.get("groupNum").getAsInt());
        out.addProperty("currentCommission", cur.get("peopleCommission").getAsBigDecimal().add(cur.get("groupCommission").getAsBigDecimal()).toPlainString());
        out.addProperty("lastCommission", last.get("peopleCommission").getAsBigDecimal().add(last.get("groupCommission").getAsBigDecimal()).toPlainString());
        double hours = 0;
        for (JsonObject x : sessions) hours += x.has("hours") ? x.get("hours").getAsDouble() : 0;
        out.addProperty("totalTimes", BigDecimal.valueOf(hours).stripTrailingZeros().toPlainString());
        out.remove("menuArr");
        return out;
    }

    /** A month's pay (StaffWageCounterVo) from the staff's wage rule and the sessions hosted that month. */
    private static JsonObject wage(BackendServer s, JsonObject staff, YearMonth month) {
        String prefix = month.toString();
        List<JsonObject> sessions = s.store().find(COMMISSIONS, x -> x.get("staffId").getAsLong() == staff.get("id").getAsLong()
                && x.get("shopId").getAsLong() == staff.get("shopId").getAsLong() && x.get("openTime").getAsString().startsWith(prefix));
        int groupNum = sessions.size();
        int peopleNum = 0;
        for (JsonObject x : sessions) peopleNum += x.has("peopleNum") ? x.get("peopleNum").getAsInt() : 0;
        BigDecimal people = on(staff, "peopleStatus") ? num(staff, "peopleCommission").multiply(BigDecimal.valueOf(peopleNum)) : BigDecimal.ZERO;
        BigDecimal group = on(staff, "groupFixStatus") ? num(staff, "groupFixCommission").multiply(BigDecimal.valueOf(groupNum)) : BigDecimal.ZERO;
        if (on(staff, "groupActiveStatus")) {
            if (groupNum > 0 && groupNum >= num(staff, "groupActiveNum2").intValue()) group = group.add(num(staff, "groupActiveCommission2"));
            else if (groupNum > 0 && groupNum >= num(staff, "groupActiveNum1").intValue()) group = group.add(num(staff, "groupActiveCommission1"));
        }
        BigDecimal base = num(staff, "baseWage");
        BigDecimal bonus = num(staff, "bonus");
        JsonObject vo = new JsonObject();
        vo.addProperty("baseWage", base);
        vo.addProperty("bonus", bonus);
        vo.addProperty("peopleNum", peopleNum);
        vo.addProperty("peopleCommission", people.setScale(2, RoundingMode.HALF_UP));
        vo.addProperty("groupNum", groupNum);
        vo.addProperty("groupCommission", group.setScale(2, RoundingMode.HALF_UP));
        vo.addProperty("amount", base.add(bonus).add(people).add(group).setScale(2, RoundingMode.HALF_UP));
        return vo;
    }

    /** A session's commission: as recorded, else per player plus per session by the staff's rule. */
    private static BigDecimal commission(JsonObject session, JsonObject staff) {
        if (session.has("commission") && !session.get("commission").isJsonNull()) return session.get("commission").getAsBigDecimal();
        if (staff == null) return BigDecimal.ZERO;
        BigDecimal c = BigDecimal.ZERO;
        if (on(staff, "peopleStatus")) {
            c = c.add(num(staff, "peopleCommission").multiply(BigDecimal.valueOf(session.has("peopleNum") ? session.get("peopleNum").getAsInt() : 0)));
        }
        if (on(staff, "groupFixStatus")) c = c.add(num(staff, "groupFixCommission"));
        return c.setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean on(JsonObject r, String key) {
        return r.has(key) && !r.get(key).isJsonNull() && r.get(key).getAsInt() == 1;
    }

    private static BigDecimal num(JsonObject r, String key) {
        JsonElement e = r.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) return BigDecimal.ZERO;
        return new BigDecimal(e.getAsString());
    }

    private static BigDecimal money(Call c, String key) {
        String v = c.str(key);
        if (v == null || v.isEmpty()) return BigDecimal.ZERO;
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() < 0) throw ApiException.badRequest("金额不正确: " + key);
            return d;
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("金额不正确: " + key);
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" -> "yyyy-MM-dd"; the app sends 1970-01-01 for "no date". */
    private static String day(String time) {
        if (time == null || time.length() < 10 || time.startsWith("1970-01-01")) return null;
        return time.substring(0, 10);
    }

    /** Whether the time's day lies within [from, to], both days included; a null bound is open. */
    private static boolean inRange(String time, String from, String to) {
        String d = time.substring(0, 10);
        return (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0);
    }

    private static boolean contains(JsonObject r, String text, String... keys) {
        for (String k : keys) {
            JsonElement e = r.get(k);
            if (e != null && !e.isJsonNull() && e.getAsString().contains(text)) return true;
        }
        return false;
    }
}
