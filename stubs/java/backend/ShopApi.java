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
            long id = s.store().nextId(SHOPS);
            shop.addProperty("id", id);
            shop.addProperty("shopId", id);
            shop.addProperty("ownerId", c.userId());
            shop.addProperty("name", c.required("merchantName"));
            shop.addProperty("code", String.format("SX%06d", id));
            shop.addProperty("status", 1);
            JsonObject photo = new JsonObject();
            photo.addProperty("photoUrl", c.str("photoLogo") == null ? "" : c.str("photoLogo"));
            shop.add("photoVo", photo);
            shop.addProperty("logoUrl", photo.get("photoUrl").getAsString());
            s.store().insert(SHOPS, shop);
            return new JsonPrimitive(id);
        });
        s.handle("/store_api/store/home/v1_0/queryHomeInfo", c -> {
            JsonObject shop = shop(s, c);
            JsonObject home = new JsonObject();
            home.addProperty("shopId", shop.get("id").getAsLong());
            home.addProperty("shopCode", shop.get("code").getAsString());
            home.addProperty("shopName", shop.get("name").getAsString());
            home.add("shopPhotoVo", shop.get("photoVo"));
            home.addProperty("applymentStatus", 0);
            home.addProperty("bMsgId", "b" + shop.get("id").getAsLong());
            home.add("menuList", Catalogue.list("menus"));
            return home;
        });
        // the store's opening process: a store added here is open for business (status 7)
        s.handle("/store_api/store/home/v1_0/queryOpenProcess", c -> {
            JsonObject p = new JsonObject();
            p.addProperty("shopId", shop(s, c).get("id").getAsLong());
            p.addProperty("source", c.intOr("source", 0));
            p.addProperty("status", 7);
            return p;
        });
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
