// Stand-in for the app's API server (project stand-in): orders, balance, withdrawals and the settlement bank account.
package backend;

final class PayApi {
    private PayApi() {
    }

    static void register(BackendServer s) {
    }
}
