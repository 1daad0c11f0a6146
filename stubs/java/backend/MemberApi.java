// Stand-in for the app's API server (project stand-in): members (VIPs), their funds and played scripts, super-V promoters.
package backend;

final class MemberApi {
    private MemberApi() {
    }

    static void register(BackendServer s) {
    }
}
