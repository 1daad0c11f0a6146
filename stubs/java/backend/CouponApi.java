// Stand-in for the app's API server (project stand-in): coupons and their records.
package backend;

final class CouponApi {
    private CouponApi() {
    }

    static void register(BackendServer s) {
    }
}
