// Stand-in for the app's API server (project stand-in): the merchant's stores.
package backend;

import com.google.gson.JsonArray;

/** Stores belong to the user who added them ("ownerId"); the list answers with the caller's stores. */
final class ShopApi {
    private ShopApi() {
    }

    static void register(BackendServer s) {
        s.handle("/store_api/store/shops/v1_0/queryShopInfoSimpl", c -> {
            long userId = c.userId();
            JsonArray shops = new JsonArray();
            s.store().find("shops", shop -> shop.get("ownerId").getAsLong() == userId).forEach(shops::add);
            return shops;
        });
    }
}
