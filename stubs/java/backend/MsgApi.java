// Stand-in for the app's API server (project stand-in): message pages (notifications, interactions, team notices, votes) and reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * System notices are platform data (catalogue "notices"); the app says since when it has looked
 * (notLookSize's date). Interactions ("interactions": userId = the one notified), follows ("follows":
 * userId follows passivityUserId), blacklists ("blacklists"), team-notice settings
 * ("team_notice_settings"), votes ("votes") and reports ("reports") are kept per user. A merchant's IM
 * account is the user's bMsgId, a player's the cMsgId (Accounts). Blacklisting is mirrored into the IM
 * stand-in, as the real server mirrors it into the IM service.
 */
final class MsgApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MsgApi() {
    }

    static void register(BackendServer s) {
        // system notices: how many came after the time the app last looked (date, ms), and the latest one
        s.handle("/user_api/public/user/messgae/v1_0/notLookSize", c -> {
            long since = c.longOr("date", 0);
            List<JsonObject> unseen = new ArrayList<>();
            for (JsonElement e : Catalogue.list("notices")) {
                if (millis(e.getAsJsonObject().get("creation").getAsString()) > since) unseen.add(e.getAsJsonObject());
            }
            if (unseen.isEmpty()) return null;
            JsonObject last = unseen.get(unseen.size() - 1);
            JsonObject r = new JsonObject();
            r.addProperty("size", unseen.size());
            r.addProperty("time", millis(last.get("creation").getAsString()));
            r.addProperty("title", last.get("title").getAsString());
            return r;
        });
        // the notice list, newest first
        s.handle("/user_api/public/user/messgae/v1_0/selectNotice", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : Catalogue.list("notices")) all.add(e.getAsJsonObject());
            Collections.reverse(all);
            return Pages.of(all, c);
        });
        // interactions addressed to the user, newest first, optionally of one type
        s.handle("/user_api/user/messgae/v1_0/selectMessage", c -> {
            long me = c.userId();
            String type = c.str("msgType");
            List<JsonObject> list = s.store().find("interactions", r -> r.get("userId").getAsLong() == me
                    && (type == null || type.isEmpty() || type.equals(r.get("msgType").getAsString())));
            Collections.reverse(list);
            return Pages.of(list, c);
        });

        // mutual follows of the user (the share sheet's in-app friends)
        s.handle("/user_api/user/mutualFans/v1_0/getMutualFocus", c -> {
            long me = c.userId();
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject f : s.store().find("follows", r -> r.get("userId").getAsLong() == me)) {
                long other = f.get("passivityUserId").getAsLong();
                boolean back = !s.store().find("follows", r -> r.get("userId").getAsLong() == other
                        && r.get("passivityUserId").getAsLong() == me).isEmpty();
                JsonObject u = s.store().get(Accounts.USERS, other);
                if (back && u != null) friends.add(friendOf(u));
            }
            return Pages.of(friends, c);
        });
        s.handle("/user_api/user/mutualFans/v1_0/addBlackList", c -> blacklist(s, c, true));
        s.handle("/user_api/user/mutualFans/v1_0/removeBlackList", c -> blacklist(s, c, false));

        // report reasons (platform data) and reports
        s.handle("/user_api/user/user/v1_0/selectTitles", c -> Catalogue.list("reportTitles"));
        s.handle("/user_api/user/user/v1_0/reportUser", c -> {
            String titleId = c.str("titleId");
            boolean known = false;
            for (JsonElement e : Catalogue.list("reportTitles")) {
                known |= e.getAsJsonObject().get("id").getAsString().equals(titleId);
            }
            if (!known) throw ApiException.badRequest("请选择举报原因");
            JsonArray photos = c.body.has("photos") && c.body.get("photos").isJsonArray()
                    ? c.body.getAsJsonArray("photos") : new JsonArray();
            if (photos.size() == 0) throw ApiException.badRequest("请上传凭证");
            JsonObject r = new JsonObject();
            r.addProperty("userId", c.userId());
            r.addProperty("reportType", c.intOr("reportType", -1));
            r.addProperty("bodyId", c.required("bodyId"));
            r.addProperty("passivityUserId", c.str("passivityUserId"));
            r.addProperty("titleId", titleId);
            r.addProperty("titleName", c.str("titleName"));
            r.addProperty("content", c.str("content"));
            r.add("photos", photos);
            r.addProperty("creation", Accounts.now());
            s.store().insert("reports", r);
            return ShopApi.ok();
        });

        // the team behind a group chat (teams keep the IM group id in "groupId")
        s.handle("/user_api/user/messgae/v1_0/selectTeamByGroupId", c -> {
            String groupId = c.required("groupId");
            for (JsonObject t : s.store().find("teams", r -> r.has("groupId") && groupId.equals(r.get("groupId").getAsString()))) {
                t.addProperty("teamId", t.get("id").getAsLong());
                return t;
            }
            return null;
        });
        // the caller's teams, newest first: a merchant's are the store's teams
        s.handle("/user_api/user/myTeam/v1_0/myTeamList", c -> {
            long me = c.userId();
            String shop = c.header("shopId");
            List<JsonObject> teams = s.store().find("teams", r -> shop != null && !shop.isEmpty()
                    ? r.has("shopId") && shop.equals(r.get("shopId").getAsString())
                    : r.has("userId") && r.get("userId").getAsLong() == me);
            Collections.reverse(teams);
            for (JsonObject t : teams) t.addProperty("teamId", t.get("id").getAsLong());
            return Pages.of(teams, c);
        });
        // team notice settings of the user (accept all day by default)
        s.handle("/user_api/user/myTeam/v1_0/selectMyTeamNotice", c -> noticeSetting(s, c.userId()));
        s.handle("/user_api/user/myTeam/v1_0/setTeamNotice", c -> {
            JsonObject setting = noticeSetting(s, c.userId());
            for (String k : new String[]{"isAccept", "isWait", "usualStartTime", "usualEndTime", "weekendStartTime", "weekendEndTime"}) {
                if (c.body.has(k) && !c.body.get(k).isJsonNull()) setting.add(k, c.body.get(k));
            }
            setting.addProperty("modified", Accounts.now());
            return s.store().put("team_notice_settings", setting);
        });

        // votes after a team: DM score, MVP, skip; one vote per user, team and kind
        for (String kind : new String[]{"dm", "mvp", "jump"}) {
            s.handle("/user_api/user/vote/v1_0/" + kind + "Details", c -> voteDetail(s, c, kind));
        }
        s.handle("/user_api/user/vote/v1_0/voteDM", c -> {
            int service = c.intOr("serviceScore", 0), skill = c.intOr("proficiencyScore", 0);
            if (service < 1 || service > 5 || skill < 1 || skill > 5) throw ApiException.badRequest("请评分");
            JsonObject v = vote(s, c, "dm");
            v.addProperty("serviceScore", service);
            v.addProperty("proficiencyScore", skill);
            v.addProperty("note", c.str("note"));
            s.store().insert("votes", v);
            return ShopApi.ok();
        });
        s.handle("/user_api/user/vote/v1_0/voteMVP", c -> {
            JsonObject v = vote(s, c, "mvp");
            v.addProperty("toUserId", c.longOr("toUserId", 0));
            s.store().insert("votes", v);
            return ShopApi.ok();
        });
        s.handle("/user_api/user/vote/v1_0/voteJump", c -> {
            JsonObject v = vote(s, c, "jump");
            v.addProperty("toUserId", c.longOr("toUserId", 0));
            v.addProperty("type", c.intOr("type", 0));
            s.store().insert("votes", v);
            return ShopApi.ok();
        });
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A user as the friend list shows them (UserInfoBean), with the user's IM id. */
    private static JsonObject friendOf(JsonObject u) {
        JsonObject f = new JsonObject();
        long id = u.get("id").getAsLong();
        f.addProperty("id", id);
        f.addProperty("userId", id);
        f.addProperty("name", u.get("name").getAsString());
        f.addProperty("sxId", u.get("sxId").getAsString());
        f.add("cMsgId", u.get("cMsgId"));
        f.add("msgId", u.get("cMsgId"));
        return f;
    }

    /** The caller's IM account: the merchant one in the merchant app (header shopId), else the player one. */
    static String imId(Call c) {
        String shop = c.header("shopId");
        c.userId();
        return c.user.get(shop != null && !shop.isEmpty() && !shop.equals("0") ? "bMsgId" : "cMsgId").getAsString();
    }

    private static JsonElement blacklist(BackendServer s, Call c, boolean add) {
        String target = c.required("userId");
        String owner = imId(c);
        List<JsonObject> rows = s.store().find("blacklists", r -> r.get("owner").getAsString().equals(owner)
                && r.get("userId").getAsString().equals(target));
        if (add && rows.isEmpty()) {
            JsonObject r = new JsonObject();
            r.addProperty("owner", owner);
            r.addProperty("userId", target);
            r.addProperty("creation", Accounts.now());
            s.store().insert("blacklists", r);
        } else if (!add) {
            for (JsonObject r : rows) s.store().remove("blacklists", r.get("id").getAsLong());
        }
        com.hyphenate.chat.EMContactManager.serverBlacklist(owner, target, add);
        return new JsonPrimitive(add ? "已拉黑" : "已解除拉黑");
    }

    private static JsonObject noticeSetting(BackendServer s, long userId) {
        for (JsonObject r : s.store().find("team_notice_settings", r -> r.get("userId").getAsLong() == userId)) return r;
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("isAccept", 1);
        r.addProperty("isWait", 0);
        r.addProperty("usualStartTime", "00:00");
        r.addProperty("usualEndTime", "23:59");
        r.addProperty("weekendStartTime", "00:00");
        r.addProperty("weekendEndTime", "23:59");
        r.addProperty("isDel", 0);
        r.addProperty("creation", Accounts.now());
        r.addProperty("modified", Accounts.now());
        return s.store().insert("team_notice_settings", r);
    }

    private static JsonObject voteDetail(BackendServer s, Call c, String kind) {
        long me = c.userId();
        String teamId = c.required("teamId");
        JsonObject d = new JsonObject();
        d.addProperty("teamId", Long.parseLong(teamId));
        d.addProperty("adminId", c.longOr("adminId", 0));
        d.addProperty("type", c.intOr("type", 0));
        d.addProperty("isVote", 0);
        JsonObject team = s.store().get("teams", teamId);
        d.add("userList", team != null && team.has("userList") ? team.get("userList") : new JsonArray());
        for (JsonObject v : s.store().find("votes", r -> r.get("userId").getAsLong() == me
                && r.get("kind").getAsString().equals(kind) && r.get("teamId").getAsString().equals(teamId))) {
            d.addProperty("isVote", 1);
            for (String k : new String[]{"serviceScore", "proficiencyScore", "note", "toUserId"}) {
                if (v.has(k)) d.add(k, v.get(k));
            }
            d.addProperty("sendTime", v.get("creation").getAsString());
        }
        return d;
    }

    private static JsonObject vote(BackendServer s, Call c, String kind) {
        long me = c.userId();
        String teamId = c.required("teamId");
        if (!s.store().find("votes", r -> r.get("userId").getAsLong() == me && r.get("kind").getAsString().equals(kind)
                && r.get("teamId").getAsString().equals(teamId)).isEmpty()) {
            throw ApiException.badRequest("已经投过票了");
        }
        JsonObject v = new JsonObject();
        v.addProperty("userId", me);
        v.addProperty("kind", kind);
        v.addProperty("teamId", teamId);
        v.addProperty("creation", Accounts.now());
        return v;
    }
}
