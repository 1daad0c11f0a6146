// Stand-in for the app's API server (project stand-in): the merchant's stores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stores ("shops") belong to the user who added them ("ownerId"); the list answers with the caller's
 * stores. A new store is open (status 1). The home info carries the platform menu (catalogue "menus").
 */
final class ShopApi {
    static final String SHOPS = "shops";

    private ShopApi() {
    }

    static void register(BackendServer s) {
        s.handle("/store_api/store/shops/v1_0/queryShopInfoSimpl", c -> {
            long userId = c.userId();
            JsonArray shops = new JsonArray();
            s.store().find(SHOPS, shop -> shop.get("ownerId").getAsLong() == userId).forEach(shops::add);
            return shops;
        });
        s.handle("/store_api/store/shopInfo/v1_0/addShopInfo", c -> {
            JsonObject shop = c.body.deepCopy();
            shop.addProperty("name", c.required("merchantName"));
            return new JsonPrimitive(add(s, c, shop));
        });
        // add / edit a store with its address and its front (location 1) and inside (location 2) photos
        s.handle("/store_api/store/public/shops/v1_0/addShopsFile", c -> {
            JsonObject shop = c.body.deepCopy();
            c.required("name");
            shop.remove("shopId");
            shop.add("photos", photos(s, c));
            return new JsonPrimitive(add(s, c, shop));
        });
        s.handle("/store_api/store/shops/v1_0/updateShopsFile", c -> {
            JsonObject shop = own(s, c, c.required("shopId"));
            JsonObject changes = c.body.deepCopy();
            changes.remove("shopId");
            changes.add("photos", photos(s, c));
            changes.add("photoVo", logo(changes.getAsJsonArray("photos")));
            s.store().update(SHOPS, shop.get("id"), changes);
            return ok();
        });
        s.handle("/store_api/store/shops/v1_0/deleteShop", c -> {
            s.store().remove(SHOPS, own(s, c, c.required("shopId")).get("id"));
            return ok();
        });
        s.handle("/store_api/store/shops/v1_0/queryShops", c -> own(s, c, c.required("shopId")));
        s.handle("/store_api/store/shops/v1_0/getShopTags", c -> Catalogue.list("shopTags"));
        s.handle("/store_api/store/shops/v1_0/getShopDetailById", c -> {
            JsonObject shop = shop(s, c);
            JsonObject d = new JsonObject();
            d.add("shopId", shop.get("id"));
            d.add("name", shop.get("name"));
            for (String key : new String[] {"openTime", "closeTime", "defaultPrice", "halfPrice", "offOn", "orderReceiving"}) {
                d.addProperty(key, shop.has(key) ? shop.get(key).getAsString() : "");
            }
            d.add("photos", shop.has("photos") ? shop.get("photos") : new JsonArray());
            d.add("shopTypes", shop.has("shopTypes") ? shop.get("shopTypes") : new JsonArray());
            d.add("tags", shop.has("tags") ? shop.get("tags") : new JsonArray());
            return d;
        });
        // the store settings: name, hours, prices, switches, types, tags and photos (already uploaded)
        s.handle("/store_api/store/shops/v1_0/updateShops", c -> {
            JsonObject shop = shop(s, c);
            JsonObject changes = c.body.deepCopy();
            c.required("name");
            if (changes.has("photos")) {
                for (JsonElement p : changes.getAsJsonArray("photos")) {
                    JsonObject photo = p.getAsJsonObject();
                    if (!photo.has("photo") || photo.get("photo").getAsString().isEmpty()) throw ApiException.badRequest("图片未上传");
                }
            }
            s.store().update(SHOPS, shop.get("id"), changes);
            return ok();
        });
        s.handle("/store_api/store/home/v1_0/queryHomeInfo", c -> {
            JsonObject shop = shop(s, c);
            JsonObject home = new JsonObject();
            home.addProperty("shopId", shop.get("id").getAsLong());
            home.addProperty("shopCode", shop.get("code").getAsString());
            home.addProperty("shopName", shop.get("name").getAsString());
            home.add("shopPhotoVo", shop.get("photoVo"));
            home.addProperty("applymentStatus", 0);
            home.add("menuList", Catalogue.list("menus"));
            home.add("bMsgId", c.user.get("bMsgId"));
            return home;
        });
        // the store's opening process ("openProcess" of the store, OpenProcess shape); by default open for business (status 7)
        s.handle("/store_api/store/home/v1_0/queryOpenProcess", c -> {
            JsonObject shop = shop(s, c);
            JsonObject p = shop.has("openProcess") ? shop.getAsJsonObject("openProcess").deepCopy() : new JsonObject();
            p.addProperty("shopId", shop.get("id").getAsLong());
            p.addProperty("source", c.intOr("source", 0));
            if (!p.has("status")) p.addProperty("status", 7);
            return p;
        });
    }

    /** A new open store of the caller with its code; returns its id. */
    private static long add(BackendServer s, Call c, JsonObject shop) {
        long id = s.store().nextId(SHOPS);
        shop.addProperty("id", id);
        shop.addProperty("shopId", id);
        shop.addProperty("ownerId", c.userId());
        shop.addProperty("code", String.format("SX%06d", id));
        shop.addProperty("status", 1);
        shop.addProperty("hasSubmit", 1);
        JsonObject logo = shop.has("photos") ? logo(shop.getAsJsonArray("photos")) : new JsonObject();
        if (!logo.has("photoUrl")) logo.addProperty("photoUrl", "");
        shop.add("photoVo", logo);
        shop.add("logoUrl", logo.get("photoUrl"));
        s.store().insert(SHOPS, shop);
        return id;
    }

    /** The request's photos (ImageBean: location, photo = an uploaded photo id) with their photoVo filled in. */
    private static JsonArray photos(BackendServer s, Call c) {
        JsonArray out = new JsonArray();
        if (!c.body.has("photos")) return out;
        for (JsonElement p : c.body.getAsJsonArray("photos")) {
            JsonObject photo = p.getAsJsonObject().deepCopy();
            JsonObject file = s.store().get("files", photo.has("photo") ? photo.get("photo").getAsString() : "");
            if (file == null) throw ApiException.badRequest("图片不存在");
            photo.add("photoVo", UserApi.photoVo(file));
            out.add(photo);
        }
        return out;
    }

    /** The front photo (location 1) of a store's photos. */
    private static JsonObject logo(JsonArray photos) {
        for (JsonElement p : photos) {
            JsonObject photo = p.getAsJsonObject();
            if (photo.has("location") && photo.get("location").getAsInt() == 1 && photo.has("photoVo")) return photo.getAsJsonObject("photoVo").deepCopy();
        }
        return new JsonObject();
    }

    /** One of the caller's own stores; answers code 2 for another's or an unknown one. */
    private static JsonObject own(BackendServer s, Call c, String shopId) {
        JsonObject shop = s.store().get(SHOPS, shopId);
        if (shop == null || shop.get("ownerId").getAsLong() != c.userId()) throw ApiException.badRequest("门店不存在");
        return shop;
    }

    /** The store named by the request's shopId header; answers code 2 when unknown. */
    static JsonObject shop(BackendServer s, Call c) {
        JsonObject shop = s.store().get(SHOPS, c.shopId());
        if (shop == null) throw ApiException.badRequest("门店不存在");
        return shop;
    }

    static JsonElement ok() {
        return new JsonPrimitive(true);
    }
}
