// Stand-in for the app's API server (project stand-in): coupons and their records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A store's coupons ("coupons", scoped by the shopId header) and the users' coupons ("coupon_records":
 * one row per coupon a user received, with isUse 0/1). A coupon is on the shelf (isDel 0) until taken
 * off (isDel 1); a true delete removes it. Counts and rates in the list come from the records.
 */
final class CouponApi {
    static final String COUPONS = "coupons";
    static final String RECORDS = "coupon_records";

    private CouponApi() {
    }

    static void register(BackendServer s) {
        s.handle("/store_api/store/coupons/v1_0/addCoupons", c -> {
            long shopId = ShopApi.shop(s, c).get("id").getAsLong();
            JsonObject k = new JsonObject();
            k.addProperty("shopId", shopId);
            k.addProperty("couponsName", c.required("couponsName"));
            k.addProperty("payment", money(c, "payment"));
            k.addProperty("pledge", money(c, "pledge"));
            k.addProperty("freeState", c.intOr("freeState", 2));
            int valid = c.intOr("validstate", 0);
            if (valid != 1 && valid != 2) throw ApiException.badRequest("请选择有效期类型");
            k.addProperty("validstate", valid);
            String start = c.str("startTime") == null ? "" : c.str("startTime");
            String end = c.str("endTime") == null ? "" : c.str("endTime");
            int days = c.intOr("validDay", 0);
            if (valid == 1) {
                if (start.isEmpty() || end.isEmpty()) throw ApiException.badRequest("请选择时间段");
                if (end.compareTo(start) < 0) throw ApiException.badRequest("无效的有效期时间");
            } else if (days <= 0 || days > 90) {
                throw ApiException.badRequest("有效天数须为1-90天");
            }
            k.addProperty("startTime", start);
            k.addProperty("endTime", end);
            k.addProperty("validDay", days);
            int gross = c.intOr("gross", 0);
            int limit = c.intOr("limitGross", 0);
            if (gross <= 0) throw ApiException.badRequest("请输入发行总数");
            if (limit <= 0 || limit > gross) throw ApiException.badRequest("每人可领数量须在1到发行总数之间");
            k.addProperty("gross", gross);
            k.addProperty("limitGross", limit);
            k.addProperty("isRules", c.intOr("isRules", 0));
            k.addProperty("rulesContent", c.str("rulesContent") == null ? "" : c.str("rulesContent"));
            k.addProperty("isWorkday", c.intOr("isWorkday", 0));
            k.addProperty("isCommon", c.intOr("isCommon", 0));
            k.addProperty("deadlineTime", c.required("deadlineTime"));
            k.addProperty("creation", Accounts.now());
            k.addProperty("isDel", 0);
            return new com.google.gson.JsonPrimitive(s.store().insert(COUPONS, k).get("id").getAsLong());
        });
        s.handle("/store_api/store/coupons/v1_0/getCouponsList", c -> {
            long shopId = c.shopId();
            int isDel = c.intOr("isDel", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : s.store().find(COUPONS, k -> k.get("shopId").getAsLong() == shopId
                    && k.get("isDel").getAsInt() == isDel)) {
                list.add(listItem(s, k));
            }
            Collections.reverse(list); // newest first
            return Pages.of(list, c);
        });
        s.handle("/store_api/store/coupons/v1_0/getCouponsById", c -> {
            JsonObject k = own(s, c, c.required("id"));
            JsonObject info = fields(k);
            info.addProperty("validstate", k.get("validstate").getAsInt());
            info.addProperty("shopName", ShopApi.shop(s, c).get("name").getAsString());
            return info;
        });
        s.handle("/store_api/store/coupons/v1_0/deleteCouponsById", c -> {
            JsonObject k = own(s, c, c.required("id"));
            if ("true".equals(c.str("isTrueDelete"))) {
                s.store().remove(COUPONS, k.get("id"));
            } else {
                JsonObject off = new JsonObject();
                off.addProperty("isDel", 1);
                s.store().update(COUPONS, k.get("id"), off);
            }
            return ShopApi.ok();
        });
        s.handle("/store_api/store/coupons/v1_0/queryUserCouponsById", c -> {
            JsonObject k = own(s, c, c.required("couponsId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : records(s, k)) {
                JsonObject user = s.store().get(Accounts.USERS, r.get("userId"));
                String avatar = user == null ? "" : user.getAsJsonObject("info").get("avatar").getAsString();
                JsonObject row = new JsonObject();
                row.add("userId", r.get("userId"));
                row.addProperty("name", user == null ? "" : user.get("name").getAsString());
                row.addProperty("sxId", user == null ? "" : user.get("sxId").getAsString());
                row.addProperty("avatar", avatar);
                JsonObject photo = new JsonObject();
                photo.addProperty("photoUrl", avatar);
                row.add("photoVo", photo);
                row.add("creation", r.get("creation"));
                row.add("isUse", r.get("isUse"));
                list.add(row);
            }
            Collections.reverse(list); // latest first
            return Pages.of(list, c);
        });
        // a user takes a free coupon (the user app's "立即领取"): up to limitGross per user, gross in all
        s.handle("/user_api/user/coupons/v1_0/getFreeCoupon", c -> {
            JsonObject k = s.store().get(COUPONS, c.required("couponsId"));
            if (k == null || k.get("isDel").getAsInt() != 0) throw ApiException.badRequest("优惠券不存在或已下架");
            if (k.get("payment").getAsDouble() > 0) throw ApiException.badRequest("该优惠券需购买");
            long userId = c.userId();
            List<JsonObject> all = records(s, k);
            long mine = all.stream().filter(r -> r.get("userId").getAsLong() == userId).count();
            if (mine >= k.get("limitGross").getAsInt()) throw ApiException.badRequest("已达领取上限");
            if (all.size() >= k.get("gross").getAsInt()) throw ApiException.badRequest("优惠券已领完");
            JsonObject r = new JsonObject();
            r.add("couponsId", k.get("id"));
            r.addProperty("userId", userId);
            r.addProperty("creation", Accounts.now());
            r.addProperty("isUse", 0);
            s.store().insert(RECORDS, r);
            return ShopApi.ok();
        });
        // the coupon's page as users see it, with its store
        s.handle("/user_api/public/user/playLibrary/v1_0/couponsDetails", c -> {
            JsonObject k = s.store().get(COUPONS, c.required("id"));
            if (k == null) throw ApiException.badRequest("优惠券不存在");
            JsonObject shop = s.store().get(ShopApi.SHOPS, k.get("shopId"));
            List<JsonObject> all = records(s, k);
            JsonObject d = fields(k);
            d.addProperty("validState", k.get("validstate").getAsInt());
            d.addProperty("isRules", k.get("isRules").getAsInt());
            d.addProperty("soldOut", all.size());
            long userId = c.user == null ? -1 : c.userId();
            d.addProperty("buyNum", all.stream().filter(r -> r.get("userId").getAsLong() == userId).count());
            d.addProperty("name", str(shop, "name"));
            d.addProperty("address", str(shop, "city") + str(shop, "area") + str(shop, "addr") + str(shop, "houseNumber"));
            d.addProperty("tel", str(shop, "tel"));
            d.add("photoOss", shop == null ? new JsonObject() : shop.get("photoVo"));
            d.addProperty("photo", shop == null ? "" : shop.getAsJsonObject("photoVo").get("photoUrl").getAsString());
            d.addProperty("distance", distance(str(shop, "point"), c.str("latitude"), c.str("longitude")));
            d.addProperty("serviceId", 0);
            d.addProperty("averagePrice", 0.0);
            d.addProperty("score", "0.0");
            d.addProperty("scoreNum", 0);
            d.add("photos", new JsonArray());
            d.add("plays", new JsonArray());
            d.add("tagName", new JsonArray());
            d.add("shopType", new JsonArray());
            return d;
        });
    }

    /** The coupon with this id in the caller's store; code 2 when there is none. */
    private static JsonObject own(BackendServer s, Call c, String id) {
        return c.storeRecord(s.store(), COUPONS, id, "优惠券不存在");
    }

    private static List<JsonObject> records(BackendServer s, JsonObject k) {
        String id = Store.idOf(k.get("id"));
        return s.store().find(RECORDS, r -> Store.idOf(r.get("couponsId")).equals(id));
    }

    /** The fields the coupon's info and detail share. */
    private static JsonObject fields(JsonObject k) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "shopId", "couponsName", "payment", "pledge", "freeState", "startTime",
                "endTime", "validDay", "gross", "limitGross", "rulesContent", "isWorkday", "isCommon"}) {
            o.add(f, k.get(f));
        }
        return o;
    }

    private static JsonObject listItem(BackendServer s, JsonObject k) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "couponsName", "creation", "payment", "pledge", "freeState", "gross",
                "startTime", "endTime", "validDay"}) {
            o.add(f, k.get(f));
        }
        o.addProperty("validState", k.get("validstate").getAsInt());
        List<JsonObject> all = records(s, k);
        int receive = all.size();
        int employ = (int) all.stream().filter(r -> r.get("isUse").getAsInt() == 1).count();
        int gross = k.get("gross").getAsInt();
        o.addProperty("receive", receive);
        o.addProperty("employ", employ);
        o.addProperty("receiveProbability", percent(receive, gross));
        o.addProperty("employProbability", percent(employ, receive));
        String last = k.get("validstate").getAsInt() == 1 ? k.get("endTime").getAsString() : k.get("deadlineTime").getAsString();
        o.addProperty("isOverdue", !last.isEmpty() && last.substring(0, Math.min(10, last.length()))
                .compareTo(LocalDate.now().toString()) < 0 ? 1 : 0);
        return o;
    }

    private static String percent(int part, int whole) {
        if (whole <= 0) return "0%";
        return Math.round(part * 100.0 / whole) + "%";
    }

    private static double money(Call c, String key) {
        String v = c.required(key);
        try {
            double d = Double.parseDouble(v);
            if (d < 0) throw ApiException.badRequest("金额不能为负: " + key);
            return d;
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("金额格式错误: " + key);
        }
    }

    private static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Kilometres (one decimal) from (lat, lng) to the store's point "lat,lng"; "" when either is unknown. */
    private static String distance(String point, String lat, String lng) {
        try {
            String[] p = point.split(",");
            double la1 = Math.toRadians(Double.parseDouble(p[0].trim()));
            double lo1 = Math.toRadians(Double.parseDouble(p[1].trim()));
            double la2 = Math.toRadians(Double.parseDouble(lat));
            double lo2 = Math.toRadians(Double.parseDouble(lng));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                    + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return String.format("%.1f", 2 * 6371.0 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
