// Stand-in for the app's API server (project stand-in): orders, balance, withdrawals and the settlement bank account.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Orders ("orders", per store: code, type 1 ticket / 2 coupon, createTime "yyyy-MM-dd HH:mm:ss",
 * totalAmount, name, tel, ...) are made by the user app; nothing here creates them. A store's balance
 * comes from its orders: orders of earlier days are available (T+1), today's are pending; withdrawals
 * that have not failed (status 3) are taken off the available amount. A withdrawal goes to the store's
 * settlement account ("settlements", one per store) and starts "processing" (status 1). A saved
 * settlement account waits for review (status 1). Banks, branches and regions come from the catalogue.
 */
final class PayApi {
    static final String ORDERS = "orders";
    static final String WITHDRAWALS = "withdrawals";
    static final String SETTLEMENTS = "settlements";

    private PayApi() {
    }

    static void register(BackendServer s) {
        s.handle("/store_api/store/order/v1_0/queryOrderListByPage", c -> {
            long shopId = c.shopId();
            int type = c.intOr("type", 1);
            String from = day(c.str("starttime"), "0000-00-00");
            String to = day(c.str("endtime"), "9999-99-99");
            List<JsonObject> orders = s.store().find(ORDERS, o -> o.get("shopId").getAsLong() == shopId
                    && o.get("type").getAsInt() == type
                    && day(o.get("createTime").getAsString(), "").compareTo(from) >= 0
                    && day(o.get("createTime").getAsString(), "").compareTo(to) <= 0);
            orders.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            // the app asks for no page: the whole range comes at once (it sums the list for its total)
            return Pages.of(orders, c.intOr("pageIndex", 1), c.intOr("pageSize", 0));
        });
        s.handle("/store_api/store/order/v1_0/queryOrderDetail", c -> {
            long shopId = c.shopId();
            String code = c.required("code");
            JsonObject o = s.store().first(ORDERS, r -> r.get("shopId").getAsLong() == shopId
                    && code.equals(r.get("code").getAsString()));
            if (o == null) throw ApiException.badRequest("订单不存在");
            o.add("creatTime", o.get("createTime"));
            if (!o.has("orderAmount")) o.add("orderAmount", o.get("totalAmount"));
            return o;
        });

        s.handle("/store_api/store/withdraw/v1_0/toWithdrawListPage", c -> {
            long shopId = c.shopId();
            JsonObject info = new JsonObject();
            info.addProperty("availableAmount", available(s, shopId));
            info.addProperty("pendingAmount", pending(s, shopId));
            info.addProperty("merchantType", 1);
            JsonObject account = settlement(s, shopId);
            if (account != null) info.add("settleStatus", account.get("status"));
            return info;
        });
        s.handle("/store_api/store/withdraw/v1_0/toWithdrawInfoPage", c -> {
            long shopId = c.shopId();
            JsonObject pre = new JsonObject();
            JsonObject account = settlement(s, shopId);
            if (account != null) {
                pre.add("name", account.get("accountName"));
                pre.add("acountNo", account.get("accountNumber"));
            }
            pre.addProperty("availableAmount", available(s, shopId));
            pre.addProperty("shopId", String.valueOf(shopId));
            return pre;
        });
        s.handle("/store_api/store/withdraw/v1_0/doWechatWithdraw", c -> {
            long shopId = c.shopId();
            BigDecimal amount;
            try {
                amount = new BigDecimal(c.required("amount")).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                throw ApiException.badRequest("提现金额不正确");
            }
            if (amount.signum() <= 0) throw ApiException.badRequest("提现金额不正确");
            JsonObject account = settlement(s, shopId);
            if (account == null) throw ApiException.badRequest("请先设置结算银行卡");
            if (amount.compareTo(BigDecimal.valueOf(available(s, shopId))) > 0) {
                throw ApiException.badRequest("可提现金额不足");
            }
            JsonObject w = new JsonObject();
            w.addProperty("shopId", shopId);
            w.addProperty("source", c.intOr("source", 1));
            w.addProperty("amount", amount.doubleValue());
            w.add("accountName", account.get("accountName"));
            w.add("accountNumber", account.get("accountNumber"));
            w.addProperty("creation", now());
            w.add("modified", null);
            w.addProperty("status", 1);
            s.store().insert(WITHDRAWALS, w);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/withdraw/v1_0/selectWithdrawRecord", c -> {
            long shopId = c.shopId();
            String month = month(c.str("date"));
            List<JsonObject> records = s.store().find(WITHDRAWALS, w -> w.get("shopId").getAsLong() == shopId
                    && (month == null || w.get("creation").getAsString().startsWith(month)));
            records.sort(Comparator.comparing((JsonObject w) -> w.get("creation").getAsString())
                    .thenComparing(w -> w.get("id").getAsLong()).reversed());
            return Pages.of(records, c);
        });

        s.handle("/store_api/store/withdraw/v1_0/querySettlementInfo", c -> settlement(s, c.shopId()));
        s.handle("/store_api/store/withdraw/v1_0/saveSettlementInfo", c -> {
            long shopId = c.shopId();
            int accountType = c.intOr("accountType", -1);
            if (accountType != 74 && accountType != 75) throw ApiException.badRequest("请选择账户类型");
            String dc = c.required("accountDc");
            if (!dc.equals("CC") && !dc.equals("DC")) throw ApiException.badRequest("请选择卡类型");
            String region = regionName(c.required("bankAddressCode"));
            if (region == null) throw ApiException.badRequest("开户地区不存在");
            JsonObject bank = find(Catalogue.list("banks"), "id", c.required("bankId"));
            if (bank == null) throw ApiException.badRequest("开户银行不存在");
            JsonObject branch = find(Catalogue.list("branches"), "bank_branch_id", c.required("bankBranchId"));
            if (branch == null || !Store.idOf(branch.get("bankId")).equals(Store.idOf(bank.get("id")))) {
                throw ApiException.badRequest("开户支行不属于该银行");
            }
            String number = c.required("accountNumber").replace(" ", "");
            if (!number.matches("\\d{8,30}")) throw ApiException.badRequest("银行账号不正确");
            JsonObject account = new JsonObject();
            JsonObject old = settlement(s, shopId);
            if (old != null) account.add("id", old.get("id"));
            account.addProperty("shopId", String.valueOf(shopId));
            account.addProperty("accountType", accountType);
            account.addProperty("accountDc", dc);
            account.addProperty("bankAddressCode", c.str("bankAddressCode"));
            account.addProperty("bankAddress", region);
            account.addProperty("bankId", Store.idOf(bank.get("id")));
            account.add("bankName", bank.get("name"));
            account.add("bankBranchId", branch.get("bank_branch_id"));
            account.add("bankBranchName", branch.get("bank_full_name"));
            account.addProperty("accountName", c.required("accountName"));
            account.addProperty("accountNumber", number);
            account.addProperty("status", 1);
            account.add("failReason", null);
            s.store().put(SETTLEMENTS, account);
            return ShopApi.ok();
        });

        s.handle("/store_api/store/bank/v1_0/queryAllBankList", c -> {
            Map<String, JsonArray> groups = new TreeMap<>();
            JsonArray recommended = new JsonArray();
            for (JsonElement e : Catalogue.list("banks")) {
                JsonObject bank = e.getAsJsonObject();
                String py = bank.get("pinyinShortName").getAsString();
                groups.computeIfAbsent(py.isEmpty() ? "#" : py.substring(0, 1).toUpperCase(), k -> new JsonArray()).add(bank);
                if (bank.has("recommend") && bank.get("recommend").getAsBoolean()) recommended.add(bank);
            }
            Map<String, JsonArray> ordered = new LinkedHashMap<>();
            if (recommended.size() > 0) ordered.put("#", recommended);
            groups.forEach(ordered::putIfAbsent);
            JsonArray out = new JsonArray();
            ordered.forEach((group, banks) -> {
                JsonObject g = new JsonObject();
                g.addProperty("group", group);
                g.add("bankList", banks);
                out.add(g);
            });
            return out;
        });
        // full-text branch search: every word of the query must appear in the branch's full name
        s.handle("/store_api/store/bank/v1_0/esQueryBankBranch", c -> {
            String[] words = c.required("data").trim().split("\\s+");
            JsonArray out = new JsonArray();
            for (JsonElement e : Catalogue.list("branches")) {
                String name = e.getAsJsonObject().get("bank_full_name").getAsString();
                boolean all = true;
                for (String w : words) all &= name.contains(w);
                if (all) out.add(e);
            }
            return out;
        });
        // regions (provinces and their cities), for the settlement account's region picker
        s.handle("/user_api/public/user/area/v1_0/queryAllArea", c -> Catalogue.list("areas"));
    }

    /** Orders of earlier days, less the withdrawals that have not failed. */
    static double available(BackendServer s, long shopId) {
        String today = now().substring(0, 10);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : s.store().find(ORDERS, o -> o.get("shopId").getAsLong() == shopId)) {
            if (day(o.get("createTime").getAsString(), "").compareTo(today) < 0) sum = sum.add(amount(o, "totalAmount"));
        }
        for (JsonObject w : s.store().find(WITHDRAWALS, w -> w.get("shopId").getAsLong() == shopId)) {
            if (w.get("status").getAsInt() != 3) sum = sum.subtract(amount(w, "amount"));
        }
        return sum.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Today's orders: credited the next day. */
    static double pending(BackendServer s, long shopId) {
        String today = now().substring(0, 10);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : s.store().find(ORDERS, o -> o.get("shopId").getAsLong() == shopId)) {
            if (day(o.get("createTime").getAsString(), "").compareTo(today) >= 0) sum = sum.add(amount(o, "totalAmount"));
        }
        return sum.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static BigDecimal amount(JsonObject r, String key) {
        return r.has(key) && !r.get(key).isJsonNull() ? r.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    static JsonObject settlement(BackendServer s, long shopId) {
        String id = String.valueOf(shopId);
        return s.store().first(SETTLEMENTS, a -> a.get("shopId").getAsString().equals(id));
    }

    /** "yyyy-MM-dd" of a date-time, or def when empty. */
    private static String day(String time, String def) {
        if (time == null || time.trim().length() < 10) return def;
        return time.trim().substring(0, 10);
    }

    /** "yyyy-MM" of "2026-05", "2026年5月", "202605"; null when empty (all months). */
    private static String month(String date) {
        if (date == null || date.trim().isEmpty()) return null;
        String digits = date.replaceAll("[^0-9]+", "-").replaceAll("^-|-$", "");
        String[] p = digits.split("-");
        if (p.length >= 2) return String.format("%s-%02d", p[0], Integer.parseInt(p[1]));
        if (digits.length() >= 6) return digits.substring(0, 4) + "-" + digits.substring(4, 6);
        throw ApiException.badRequest("月份不正确: " + date);
    }

    /** "省 市" of a city code in the region list, or null. */
    private static String regionName(String code) {
        for (JsonElement p : Catalogue.list("areas")) {
            JsonObject province = p.getAsJsonObject();
            if (!province.has("childList")) continue;
            for (JsonElement child : province.getAsJsonArray("childList")) {
                JsonObject city = child.getAsJsonObject();
                if (Store.idOf(city.get("id")).equals(code)) {
                    return province.get("name").getAsString() + " " + city.get("name").getAsString();
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (Store.idOf(o.get(key)).equals(value)) return o;
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
