// Stand-in for the app's API server (project stand-in): message pages (notifications, interactions, team notices, votes) and reports.
package backend;

final class MsgApi {
    private MsgApi() {
    }

    static void register(BackendServer s) {
    }
}
