// Stand-in for the app's API server (project stand-in): boxes (rooms) and schedules.
package backend;

final class BoxApi {
    private BoxApi() {
    }

    static void register(BackendServer s) {
    }
}
