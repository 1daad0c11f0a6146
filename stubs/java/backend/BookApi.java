// Stand-in for the app's API server (project stand-in): bookkeeping bills and the store's notification settings.
package backend;

final class BookApi {
    private BookApi() {
    }

    static void register(BackendServer s) {
    }
}
