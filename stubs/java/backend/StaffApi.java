// Stand-in for the app's API server (project stand-in): employees, wage rules, permissions, pay slips, DM scores, commissions.
package backend;

final class StaffApi {
    private StaffApi() {
    }

    static void register(BackendServer s) {
    }
}
