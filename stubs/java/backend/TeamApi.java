// Stand-in for the app's API server (project stand-in): teams (organizes): the store's team lists, publishing, detail, cancel.
package backend;

final class TeamApi {
    private TeamApi() {
    }

    static void register(BackendServer s) {
    }
}
