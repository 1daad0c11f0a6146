// Stand-in for the app's API server (project stand-in): the store's account book (bills) and its notification settings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bills ("bills", per store): type 1 expense / 2 income, a date "time" (yyyy-MM-dd), amount, a class of
 * the bill classes below, name (teamName) and remark. Month lists group a month's bills by day (newest
 * first) with day and month totals; the counter sums a month (or, with week=1, the current week) per class.
 * Notification settings ("noticeSettings", one per store) start with every switch on.
 */
final class BookApi {
    static final String BILLS = "bills";
    static final String NOTICE = "noticeSettings";

    /** The platform's bill classes: {classId, name, type (1 expense, 2 income)}. */
    private static final Object[][] CLASSES = {
        {1, "房租", 1}, {2, "水电", 1}, {3, "工资", 1}, {4, "采购", 1}, {5, "剧本", 1}, {6, "其他支出", 1},
        {101, "门票", 2}, {102, "饮品", 2}, {103, "会员充值", 2}, {104, "其他收入", 2},
    };

    private BookApi() {
    }

    static void register(BackendServer s) {
        s.handle("/store_api/store/bill/v1_0/queryBillClassList", c -> {
            JsonObject out = new JsonObject();
            JsonArray cost = new JsonArray();
            JsonArray income = new JsonArray();
            for (Object[] k : CLASSES) ((int) k[2] == 1 ? cost : income).add(billClass(k));
            out.add("costClassList", cost);
            out.add("incomeClassList", income);
            return out;
        });
        s.handle("/store_api/store/bill/v1_0/saveBillInfo", c -> {
            long shopId = c.shopId();
            Object[] k = classOf(c.required("classId"));
            if (k == null) throw ApiException.badRequest("账单分类不存在");
            int type = c.intOr("type", (int) k[2]);
            if (type != (int) k[2]) throw ApiException.badRequest("账单分类与收支类型不符");
            BigDecimal amount;
            try {
                amount = new BigDecimal(c.required("amount")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw ApiException.badRequest("金额不正确");
            }
            if (amount.signum() <= 0) throw ApiException.badRequest("金额不正确");
            String day = c.required("startTime");
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                day = f.format(f.parse(day));
            } catch (ParseException e) {
                throw ApiException.badRequest("日期不正确");
            }
            JsonObject bill = new JsonObject();
            bill.addProperty("shopId", shopId);
            bill.addProperty("type", type);
            bill.addProperty("time", day);
            bill.addProperty("amount", amount.toPlainString());
            bill.addProperty("classId", ((Integer) k[0]).longValue());
            bill.addProperty("teamName", c.str("teamName") == null ? "" : c.str("teamName"));
            bill.addProperty("remark", c.str("remark") == null ? "" : c.str("remark"));
            bill.addProperty("createTime", PayApi.now());
            return new com.google.gson.JsonPrimitive(s.store().insert(BILLS, bill).get("id").getAsLong());
        });
        s.handle("/store_api/store/bill/v1_0/queryBillListByMonth", c -> {
            long shopId = c.shopId();
            String month = c.required("month");
            String classId = c.str("classId") == null ? "" : c.str("classId");
            List<JsonObject> bills = s.store().find(BILLS, b -> b.get("shopId").getAsLong() == shopId
                    && b.get("time").getAsString().startsWith(month + "-")
                    && (classId.isEmpty() || Store.idOf(b.get("classId")).equals(classId)));
            bills.sort(Comparator.comparing((JsonObject b) -> b.get("time").getAsString())
                    .thenComparing(b -> b.get("createTime").getAsString()).reversed());
            Map<String, JsonObject> days = new LinkedHashMap<>();
            BigDecimal[] monthSum = {BigDecimal.ZERO, BigDecimal.ZERO};
            Map<String, BigDecimal[]> daySums = new LinkedHashMap<>();
            for (JsonObject b : bills) {
                String d = b.get("time").getAsString();
                JsonObject day = days.computeIfAbsent(d, key -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("day", key);
                    o.add("billList", new JsonArray());
                    return o;
                });
                BigDecimal[] sum = daySums.computeIfAbsent(d, key -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                int i = b.get("type").getAsInt() == 1 ? 0 : 1;
                BigDecimal a = new BigDecimal(b.get("amount").getAsString());
                sum[i] = sum[i].add(a);
                monthSum[i] = monthSum[i].add(a);
                Object[] k = classOf(Store.idOf(b.get("classId")));
                JsonObject item = new JsonObject();
                item.add("id", b.get("id"));
                item.add("amount", b.get("amount"));
                item.addProperty("className", k == null ? "" : (String) k[1]);
                item.addProperty("classPhoto", "");
                item.addProperty("time", b.get("createTime").getAsString().substring(11, 16));
                item.addProperty("type", b.get("type").getAsString());
                day.getAsJsonArray("billList").add(item);
            }
            JsonArray dayList = new JsonArray();
            days.forEach((d, day) -> {
                day.addProperty("dayCost", daySums.get(d)[0].toPlainString());
                day.addProperty("dayIncome", daySums.get(d)[1].toPlainString());
                dayList.add(day);
            });
            JsonObject out = new JsonObject();
            out.addProperty("month", month);
            out.addProperty("monthCost", monthSum[0].toPlainString());
            out.addProperty("monthIncome", monthSum[1].toPlainString());
            out.add("dayList", dayList);
            return out;
        });
        s.handle("/store_api/store/bill/v1_0/queryBillCounter", c -> {
            long shopId = c.shopId();
            String month = c.required("month");
            boolean week = c.intOr("week", 0) == 1;
            String[] range = week ? thisWeek() : null;
            List<JsonObject> bills = s.store().find(BILLS, b -> {
                if (b.get("shopId").getAsLong() != shopId) return false;
                String t = b.get("time").getAsString();
                return week ? t.compareTo(range[0]) >= 0 && t.compareTo(range[1]) <= 0 : t.startsWith(month + "-");
            });
            Map<Integer, BigDecimal> perClass = new LinkedHashMap<>();
            BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO};
            for (JsonObject b : bills) {
                BigDecimal a = new BigDecimal(b.get("amount").getAsString());
                perClass.merge(b.get("classId").getAsInt(), a, BigDecimal::add);
                total[b.get("type").getAsInt() == 1 ? 0 : 1] = total[b.get("type").getAsInt() == 1 ? 0 : 1].add(a);
            }
            JsonArray cost = new JsonArray();
            JsonArray income = new JsonArray();
            perClass.entrySet().stream()
                    .sorted(Map.Entry.<Integer, BigDecimal>comparingByValue().reversed())
                    .forEach(e -> {
                        Object[] k = classOf(String.valueOf(e.getKey()));
                        JsonObject st = new JsonObject();
                        st.addProperty("classId", e.getKey());
                        st.addProperty("name", k == null ? "" : (String) k[1]);
                        st.addProperty("photo", "");
                        st.addProperty("amount", e.getValue().toPlainString());
                        (k != null && (int) k[2] == 1 ? cost : income).add(st);
                    });
            JsonObject out = new JsonObject();
            out.addProperty("month", month);
            out.addProperty("monthCost", total[0].toPlainString());
            out.addProperty("monthIncome", total[1].toPlainString());
            out.add("costList", cost);
            out.add("incomeList", income);
            out.addProperty("type", 0);
            return out;
        });
        s.handle("/store_api/store/bill/v1_0/queryBillInfo", c -> {
            JsonObject b = bill(s, c);
            Object[] k = classOf(Store.idOf(b.get("classId")));
            JsonObject info = new JsonObject();
            info.add("id", b.get("id"));
            info.add("amount", b.get("amount"));
            info.addProperty("classId", Store.idOf(b.get("classId")));
            info.add("createTime", b.get("createTime"));
            info.add("remark", b.get("remark"));
            info.addProperty("teamId", "");
            String name = b.get("teamName").getAsString();
            info.addProperty("teamName", name.isEmpty() && k != null ? (String) k[1] : name);
            info.add("time", b.get("time"));
            info.addProperty("type", b.get("type").getAsString());
            return info;
        });
        s.handle("/store_api/store/bill/v1_0/delBillInfo", c -> {
            s.store().remove(BILLS, bill(s, c).get("id"));
            return ShopApi.ok();
        });

        s.handle("/store_api/store/set/v1_0/queryNoticeSetInfo", c -> notice(s, c.shopId()));
        s.handle("/store_api/store/set/v1_0/modifyNoticeSetInfo", c -> {
            JsonObject n = notice(s, c.shopId());
            for (String key : new String[]{"startTeamBtn", "acceptOrderBtn", "publishTeamBtn", "jumpTeamBtn", "rescueTeamBtn"}) {
                int v = c.intOr(key, n.get(key).getAsInt());
                if (v != 0 && v != 1) throw ApiException.badRequest("开关取值不正确: " + key);
                n.addProperty(key, v);
            }
            if (c.str("staffId") != null) n.addProperty("staffId", c.intOr("staffId", 0));
            s.store().put(NOTICE, n);
            return ShopApi.ok();
        });
    }

    /** The store's bill named by the body's "id"; answers code 2 when absent or another store's. */
    private static JsonObject bill(BackendServer s, Call c) {
        return c.storeRecord(s.store(), BILLS, c.required("id"), "账单不存在");
    }

    private static JsonObject notice(BackendServer s, long shopId) {
        JsonObject n = s.store().first(NOTICE, r -> r.get("shopId").getAsLong() == shopId);
        if (n != null) return n;
        n = new JsonObject();
        n.addProperty("shopId", shopId);
        for (String key : new String[]{"startTeamBtn", "acceptOrderBtn", "publishTeamBtn", "jumpTeamBtn", "rescueTeamBtn"}) {
            n.addProperty(key, 1);
        }
        n.add("staffId", null);
        return s.store().insert(NOTICE, n);
    }

    private static JsonObject billClass(Object[] k) {
        JsonObject o = new JsonObject();
        o.addProperty("classId", (int) k[0]);
        o.addProperty("className", (String) k[1]);
        o.addProperty("classPhoto", "");
        o.addProperty("type", String.valueOf(k[2]));
        return o;
    }

    private static Object[] classOf(String id) {
        for (Object[] k : CLASSES) if (String.valueOf(k[0]).equals(id)) return k;
        return null;
    }

    /** Monday and Sunday ("yyyy-MM-dd") of the current week. */
    private static String[] thisWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String from = f.format(cal.getTime());
        cal.add(Calendar.DAY_OF_YEAR, 6);
        return new String[]{from, f.format(cal.getTime())};
    }
}
