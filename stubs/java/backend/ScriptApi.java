// Stand-in for the app's API server (project stand-in): platform and store scripts, roles, uploads, prices.
package backend;

final class ScriptApi {
    private ScriptApi() {
    }

    static void register(BackendServer s) {
    }
}
