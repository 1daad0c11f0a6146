// Stand-in for the app's API server (project stand-in): members (VIPs), their funds and played scripts, super-V promoters.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections, all scoped to the store ("shopId"):
 * <ul>
 * <li>"members": a store's member, shaped like the app's MemberListBean: userId, tel, nickName, sxId,
 *     avatarOss, level (0..3), levelName, note, balance, creation, activeTime, source, discount, msgId.
 *     A member is a platform user (users collection), created on first add.</li>
 * <li>"memberCharges" / "memberDeducts": top-ups and deductions (MemberFundsBean: money, giveMoney,
 *     totalMoney = the balance after it, payMethod, operationType, creation).</li>
 * <li>"memberPays": the member's trades (MemberPayRecordBean: tradeType 0 ticket, 1 coupon, 2 offline
 *     consumption, 3 refund, 4 top-up; payMethod 0 balance, 1 WeChat, 2 Alipay, 3 cash). A top-up and a
 *     deduction made here are trades too.</li>
 * <li>"memberPlays": one record per session a member played in the store {userId, playId, name,
 *     photoVo, playTime, ...}; the played-scripts list groups them by playId ("times" = sessions).</li>
 * <li>"superV": the store's super-V promoters {userId, nickName, sxId, freeSign (1 = free list), fans,
 *     distance, consumeTotal, consumeTimes, score}.</li>
 * <li>"smsCodes": verification codes sent to a phone for a purpose ("member", "staff") {tel, purpose,
 *     code, sent}; see {@link #sendCode} and {@link #checkCode}.</li>
 * </ul>
 */
final class MemberApi {
    static final String MEMBERS = "members";
    static final String CHARGES = "memberCharges";
    static final String DEDUCTS = "memberDeducts";
    static final String PAYS = "memberPays";
    static final String PLAYS = "memberPlays";
    static final String SUPER_V = "superV";
    static final String CODES = "smsCodes";
    static final String TEL_PATTERN = "^1[3-9]\\d{9}$";
    static final String[] LEVELS = {"普通会员", "黄金会员", "白金会员", "黑金会员"};
    private static final long CODE_VALID_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private MemberApi() {
    }

    static void register(BackendServer s) {
        s.handle("/store_api/store/members/v1_0/esSearchMembers", c -> {
            long shopId = c.shopId();
            String search = c.str("search") == null ? "" : c.str("search").trim();
            boolean topUp = c.intOr("topUp", 0) == 1;
            List<JsonObject> all = s.store().find(MEMBERS, m -> m.get("shopId").getAsLong() == shopId
                    && (search.isEmpty() || contains(m, search, "tel", "nickName", "sxId", "note"))
                    && (!topUp || !s.store().find(CHARGES, r -> r.get("shopId").getAsLong() == shopId
                            && r.get("userId").getAsLong() == m.get("userId").getAsLong()).isEmpty()));
            // active 1: the most recently active first; else creation 1: newest first, 2: oldest first
            boolean active = c.intOr("active", 2) == 1;
            Comparator<JsonObject> order = Comparator.comparing((JsonObject m) -> m.get(active ? "activeTime" : "creation").getAsString())
                    .thenComparing(m -> m.get("id").getAsLong());
            all.sort(active || c.intOr("creation", 2) == 1 ? order.reversed() : order);
            return Pages.of(all, c);
        });
        s.handle("/store_api/store/members/v1_0/sendCode", c -> {
            sendCode(s, "member", c.required("tel"));
            return ShopApi.ok();
        });
        s.handle("/store_api/store/members/v1_0/addMembers", c -> {
            long shopId = ShopApi.shop(s, c).get("id").getAsLong();
            String tel = c.required("tel");
            checkCode(s, "member", tel, c.str("code"));
            if (s.store().first(MEMBERS, m -> m.get("shopId").getAsLong() == shopId && tel.equals(m.get("tel").getAsString())) != null) {
                throw ApiException.badRequest("该用户已是本店会员");
            }
            JsonObject user = s.accounts().findOrCreateByTel(tel);
            String now = Accounts.now();
            JsonObject m = new JsonObject();
            m.addProperty("shopId", shopId);
            m.addProperty("userId", user.get("id").getAsLong());
            m.addProperty("tel", tel);
            m.addProperty("nickName", user.get("name").getAsString());
            m.addProperty("sxId", user.get("sxId").getAsString());
            JsonObject avatar = new JsonObject();
            avatar.addProperty("photoUrl", user.getAsJsonObject("info").get("avatar").getAsString());
            m.add("avatarOss", avatar);
            m.addProperty("level", 0);
            m.addProperty("levelName", LEVELS[0]);
            m.addProperty("note", "");
            m.addProperty("balance", 0.0);
            m.addProperty("discount", "");
            m.addProperty("source", "门店添加");
            m.addProperty("creation", now);
            m.addProperty("activeTime", now);
            m.addProperty("msgId", user.has("cMsgId") ? user.get("cMsgId").getAsString() : "c" + user.get("id").getAsLong());
            return new JsonPrimitive(s.store().insert(MEMBERS, m).get("id").getAsLong());
        });
        s.handle("/store_api/store/members/v1_0/setMemberLevel", c -> {
            int level = c.intOr("level", -1);
            if (level < 0 || level >= LEVELS.length) throw ApiException.badRequest("会员等级不存在");
            JsonObject ch = new JsonObject();
            ch.addProperty("level", level);
            ch.addProperty("levelName", LEVELS[level]);
            s.store().update(MEMBERS, member(s, c).get("id"), ch);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/members/v1_0/addNote", c -> {
            String note = c.str("note") == null ? "" : c.str("note");
            if (note.length() > 100) throw ApiException.badRequest("备注不能超过100字");
            JsonObject ch = new JsonObject();
            ch.addProperty("note", note);
            s.store().update(MEMBERS, member(s, c).get("id"), ch);
            return ShopApi.ok();
        });
        s.handle("/store_api/store/membersPay/v1_0/addMoney", c -> {
            BigDecimal money = amount(c, "money", true);
            BigDecimal give = c.str("giveMoney") == null || c.str("giveMoney").isEmpty() ? BigDecimal.ZERO : amount(c, "giveMoney", false);
            return changeBalance(s, c, money, give, CHARGES, 4, 3);
        });
        s.handle("/store_api/store/membersPay/v1_0/deductionsMoney", c -> {
            BigDecimal money = amount(c, "money", true);
            return changeBalance(s, c, money.negate(), BigDecimal.ZERO, DEDUCTS, 2, 0);
        });
        s.handle("/store_api/store/membersPay/v1_0/findUserBuy", c -> Pages.of(records(s, c, PAYS), c));
        s.handle("/store_api/store/membersPay/v1_0/findChargeMoney", c -> Pages.of(records(s, c, CHARGES), c));
        s.handle("/store_api/store/membersPay/v1_0/findDeductMoney", c -> Pages.of(records(s, c, DEDUCTS), c));
        s.handle("/store_api/store/members/v1_0/selectPlays", c -> {
            long shopId = c.shopId();
            long userId = c.longOr("userId", 0);
            Map<String, JsonObject> byPlay = new LinkedHashMap<>();
            List<JsonObject> sessions = s.store().find(PLAYS, p -> p.get("shopId").getAsLong() == shopId && p.get("userId").getAsLong() == userId);
            sessions.sort(Comparator.comparing((JsonObject p) -> p.has("playTime") ? p.get("playTime").getAsString() : "").reversed());
            for (JsonObject p : sessions) {
                String key = Store.idOf(p.get("playId"));
                JsonObject play = byPlay.get(key);
                if (play == null) {
                    play = p.deepCopy();
                    play.addProperty("id", p.get("playId").getAsLong());
                    play.addProperty("times", "0");
                    byPlay.put(key, play);
                }
                play.addProperty("times", String.valueOf(Integer.parseInt(play.get("times").getAsString()) + 1));
            }
            return Pages.of(new ArrayList<>(byPlay.values()), c);
        });
        s.handle("/store_api/store/superV/v1_0/querySuperVList", c -> superV(s, c, false));
        s.handle("/store_api/store/superV/v1_0/querySuperVListOfFree", c -> superV(s, c, true));
    }

    /** Keeps a new 6-digit code for the phone and purpose (printed to stdout); a bad phone answers code 2. */
    static String sendCode(BackendServer s, String purpose, String tel) {
        if (tel == null || !tel.matches(TEL_PATTERN)) throw ApiException.badRequest("手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.store().removeIf(CODES, r -> tel.equals(r.get("tel").getAsString()) && purpose.equals(r.get("purpose").getAsString()));
        JsonObject r = new JsonObject();
        r.addProperty("tel", tel);
        r.addProperty("purpose", purpose);
        r.addProperty("code", code);
        r.addProperty("sent", System.currentTimeMillis());
        s.store().insert(CODES, r);
        System.out.println("[backend] SMS code (" + purpose + ") for " + tel + ": " + code);
        return code;
    }

    /** Uses up the code sent to the phone for the purpose; a wrong or expired one answers 7006. */
    static void checkCode(BackendServer s, String purpose, String tel, String code) {
        JsonObject sent = s.store().first(CODES, r -> tel.equals(r.get("tel").getAsString()) && purpose.equals(r.get("purpose").getAsString()));
        if (sent == null || !sent.get("code").getAsString().equals(code)
                || System.currentTimeMillis() - sent.get("sent").getAsLong() > CODE_VALID_MILLIS) {
            throw new ApiException(ApiException.WRONG_SMS_CODE, "验证码错误");
        }
        s.store().remove(CODES, sent.get("id"));
    }

    /** The store's member named by the body's userId; answers code 2 when not a member. */
    private static JsonObject member(BackendServer s, Call c) {
        long shopId = c.shopId();
        long userId = c.longOr("userId", 0);
        JsonObject m = s.store().first(MEMBERS, r -> r.get("shopId").getAsLong() == shopId && r.get("userId").getAsLong() == userId);
        if (m == null) throw ApiException.badRequest("会员不存在");
        return m;
    }

    private static BigDecimal amount(Call c, String key, boolean positive) {
        BigDecimal v;
        try {
            v = new BigDecimal(c.required(key)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("金额不正确");
        }
        if (v.signum() < 0 || (positive && v.signum() == 0)) throw ApiException.badRequest("金额不正确");
        return v;
    }

    /** Adds (or with a negative amount deducts) money + give to the balance, keeping the fund record and the trade. */
    private static JsonElement changeBalance(BackendServer s, Call c, BigDecimal money, BigDecimal give,
                                             String coll, int tradeType, int payMethod) {
        synchronized (MemberApi.class) {
            JsonObject m = member(s, c);
            BigDecimal balance = m.get("balance").getAsBigDecimal().add(money).add(give).setScale(2, RoundingMode.HALF_UP);
            if (balance.signum() < 0) throw ApiException.badRequest("余额不足");
            String now = Accounts.now();
            JsonObject ch = new JsonObject();
            ch.addProperty("balance", balance);
            ch.addProperty("activeTime", now);
            s.store().update(MEMBERS, m.get("id"), ch);

            JsonObject f = new JsonObject();
            f.addProperty("shopId", m.get("shopId").getAsLong());
            f.addProperty("userId", m.get("userId").getAsLong());
            f.addProperty("money", money.abs());
            f.addProperty("giveMoney", give);
            f.addProperty("totalMoney", balance);
            f.addProperty("payMethod", String.valueOf(payMethod));
            f.addProperty("operationType", money.signum() < 0 ? "2" : "1");
            f.addProperty("note", "");
            f.addProperty("isDel", "0");
            f.addProperty("creation", now);
            f.addProperty("modified", now);
            s.store().insert(coll, f);

            JsonObject t = new JsonObject();
            long id = s.store().nextId(PAYS);
            t.addProperty("id", id);
            t.addProperty("shopId", m.get("shopId").getAsLong());
            t.addProperty("userId", m.get("userId").getAsLong());
            t.addProperty("tradeType", tradeType);
            t.addProperty("tradeName", tradeType == 4 ? "充值" : "线下商户消费");
            t.addProperty("payMethod", payMethod);
            t.addProperty("amountPayable", money.abs());
            t.addProperty("money", money.abs());
            t.addProperty("changeType", money.signum() < 0 ? 1 : 0);
            t.addProperty("tradeState", 1);
            t.addProperty("tradeOrder", String.format("T%010d", id));
            t.addProperty("shopOrder", String.format("S%010d", id));
            t.addProperty("isDel", 0);
            t.addProperty("creation", now);
            t.addProperty("modified", now);
            s.store().insert(PAYS, t);
            return ShopApi.ok();
        }
    }

    /** The member's records of a collection in the current store, newest first. */
    private static List<JsonObject> records(BackendServer s, Call c, String coll) {
        long shopId = c.shopId();
        long userId = c.longOr("userId", 0);
        List<JsonObject> list = s.store().find(coll, r -> r.get("shopId").getAsLong() == shopId && r.get("userId").getAsLong() == userId);
        list.sort(Comparator.comparing((JsonObject r) -> r.get("creation").getAsString()).thenComparing(r -> r.get("id").getAsLong()).reversed());
        return list;
    }

    /** sortColumn: 0 all (as joined), 1 smart (score), 2 distance, 3 fans, 4 invited spending, 5 invited visits. */
    private static JsonElement superV(BackendServer s, Call c, boolean free) {
        long shopId = c.shopId();
        List<JsonObject> list = s.store().find(SUPER_V, v -> v.get("shopId").getAsLong() == shopId
                && (!free || (v.has("freeSign") && v.get("freeSign").getAsInt() == 1)));
        int sort = c.intOr("sortColumn", 0);
        String key = sort == 1 ? "score" : sort == 2 ? "distance" : sort == 3 ? "fans" : sort == 4 ? "consumeTotal" : sort == 5 ? "consumeTimes" : null;
        if (key != null) {
            Comparator<JsonObject> byKey = Comparator.comparingDouble(v -> v.has(key) ? v.get(key).getAsDouble() : 0);
            list.sort(sort == 2 ? byKey : byKey.reversed());
        }
        return Pages.of(list, c);
    }

    private static boolean contains(JsonObject r, String text, String... keys) {
        for (String k : keys) {
            JsonElement e = r.get(k);
            if (e != null && !e.isJsonNull() && e.getAsString().contains(text)) return true;
        }
        return false;
    }
}
