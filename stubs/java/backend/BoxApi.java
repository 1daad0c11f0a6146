// Stand-in for the app's API server (project stand-in): boxes (rooms) and schedules.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Rooms ("rooms") belong to the store of the request (header shopId). A room's bound script is one of
 * the store's scripts (collection "shopScripts", kept by {@link ScriptApi}: records with shopId, playId, name).
 *
 * <p>Schedule templates: special-date ones ("scheduleDayModels": room, day yyyy-MM-dd) and weekly ones
 * ("scheduleWeekModels": room, week Mon..Sun; the app saves weekdays as 周一..周日 and reads them as
 * Mon..Sun, both are accepted), each with start times "HH:mm,HH:mm,", a reminder in minutes and remarks.
 * Saving a template for a room and day (or weekday) replaces the one it had.
 *
 * <p>Sessions ("schedules"): the board of one date shows each room's sessions, made from the room's
 * special-date template of that date, or when it has none, its weekly template of the weekday the
 * request names. A session remembers the template time it came from ("origin"), so one that was moved
 * stays moved; free sessions whose template time is gone are dropped. Free sessions have no end time
 * (a booked one would have one).
 */
final class BoxApi {
    static final String ROOMS = "rooms";
    static final String DAY_MODELS = "scheduleDayModels";
    static final String WEEK_MODELS = "scheduleWeekModels";
    static final String SESSIONS = "schedules";
    static final String SHOP_SCRIPTS = "shopScripts";

    private static final String[] WEEK_EN = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    private static final String[] WEEK_CN = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private BoxApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store();

        // rooms
        s.handle("/store_api/store/room/v1_0/queryRoomListByPage", c -> {
            long shopId = c.shopId();
            List<JsonObject> rooms = db.find(ROOMS, r -> r.get("shopId").getAsLong() == shopId);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rooms) out.add(room(s, r));
            return Pages.of(out, c);
        });
        s.handle("/store_api/store/room/v1_0/queryRoomInfo", c -> room(s, ownRoom(db, c, c.required("roomId"))));
        s.handle("/store_api/store/room/v1_0/addRoomInfo", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("shopId", c.shopId());
            fill(s, c, r);
            return new JsonPrimitive(Store.idOf(db.insert(ROOMS, r).get("id")));
        });
        s.handle("/store_api/store/room/v1_0/modifyRoomInfo", c -> {
            JsonObject r = ownRoom(db, c, c.required("id"));
            fill(s, c, r);
            db.put(ROOMS, r);
            return new JsonPrimitive(Store.idOf(r.get("id")));
        });
        s.handle("/store_api/store/room/v1_0/delRoomInfo", c -> {
            String id = Store.idOf(ownRoom(db, c, c.required("roomId")).get("id"));
            db.remove(ROOMS, id);
            db.removeIf(DAY_MODELS, m -> Store.idOf(m.get("room")).equals(id));
            db.removeIf(WEEK_MODELS, m -> Store.idOf(m.get("room")).equals(id));
            db.removeIf(SESSIONS, m -> Store.idOf(m.get("roomId")).equals(id));
            return ShopApi.ok();
        });

        // schedule templates
        s.handle("/store_api/store/schedulesDayModel/v1_0/dateList", c -> {
            long shopId = c.shopId();
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject m : db.find(DAY_MODELS, m -> m.get("shopId").getAsLong() == shopId)) days.add(m.get("day").getAsString());
            JsonArray out = new JsonArray();
            days.forEach(out::add);
            return out;
        });
        s.handle("/store_api/store/schedulesDayModel/v1_0/list", c -> {
            long shopId = c.shopId();
            String day = c.required("day");
            return templates(db, db.find(DAY_MODELS, m -> m.get("shopId").getAsLong() == shopId && m.get("day").getAsString().equals(day)));
        });
        s.handle("/store_api/store/schedulesWeekModel/v1_0/list", c -> {
            long shopId = c.shopId();
            String week = week(c.required("week"));
            return templates(db, db.find(WEEK_MODELS, m -> m.get("shopId").getAsLong() == shopId && m.get("week").getAsString().equals(week)));
        });
        s.handle("/store_api/store/schedulesDayModel/v1_0/addSchedulesDayModel", c -> saveTemplates(db, c, DAY_MODELS, "day"));
        s.handle("/store_api/store/schedulesDayModel/v1_0/updateSchedulesDayModel", c -> saveTemplates(db, c, DAY_MODELS, "day"));
        s.handle("/store_api/store/schedulesWeekModel/v1_0/addSchedulesWeekModel", c -> saveTemplates(db, c, WEEK_MODELS, "week"));
        s.handle("/store_api/store/schedulesWeekModel/v1_0/updateSchedulesWeekModel", c -> saveTemplates(db, c, WEEK_MODELS, "week"));

        // the schedule board
        s.handle("/store_api/store/schedules/v1_0/selectSchedule", c -> {
            long shopId = c.shopId();
            String date = LocalDate.parse(c.required("date")).toString();
            String week = week(c.required("week"));
            JsonArray out = new JsonArray();
            for (JsonObject r : db.find(ROOMS, r -> r.get("shopId").getAsLong() == shopId)) {
                JsonObject bean = new JsonObject();
                bean.add("roomId", r.get("id"));
                bean.add("roomName", r.get("roomName"));
                JsonArray list = new JsonArray();
                sessions(db, r, date, week).forEach(list::add);
                bean.add("list", list);
                out.add(bean);
            }
            return out;
        });
        s.handle("/store_api/store/schedules/v1_0/updateScheduleTime", c -> {
            long shopId = c.shopId();
            JsonElement items = c.body.get("list");
            if (items == null || !items.isJsonArray()) throw ApiException.badRequest("缺少参数: list");
            // the sessions' new start times, all checked before any is saved
            Map<String, JsonObject> moved = new HashMap<>();
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String id = str(item, "scheduleId");
                JsonObject session = c.storeRecord(db, SESSIONS, id, "排期不存在");
                String date = LocalDate.parse(str(item, "date")).toString();
                String time = str(item, "time");
                if (!time.matches("\\d{2}:\\d{2}")) throw ApiException.badRequest("时间格式错误: " + time);
                session.addProperty("date", date);
                session.addProperty("startTime", date + " " + time + ":00");
                moved.put(id, session);
            }
            Set<String> taken = new HashSet<>();
            for (JsonObject session : db.find(SESSIONS, x -> x.get("shopId").getAsLong() == shopId)) {
                JsonObject now = moved.getOrDefault(Store.idOf(session.get("id")), session);
                if (!taken.add(Store.idOf(now.get("roomId")) + "@" + now.get("startTime").getAsString())) {
                    throw ApiException.badRequest("该时段已有排期: " + now.get("startTime").getAsString());
                }
            }
            String stamp = LocalDateTime.now().format(STAMP);
            for (JsonObject session : moved.values()) {
                session.addProperty("modified", stamp);
                db.put(SESSIONS, session);
            }
            return ShopApi.ok();
        });
    }

    /** A room as the app's BoxItemBean, with the start of its next session. */
    private static JsonObject room(BackendServer s, JsonObject r) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.idOf(r.get("id")));
        out.add("roomName", r.get("roomName"));
        out.add("roomNumber", r.get("roomNumber"));
        out.add("openStatus", r.get("openStatus"));
        out.add("photo", r.get("photo"));
        out.add("playId", r.get("playId"));
        out.add("playName", r.get("playName"));
        out.addProperty("nextTimeStamp", nextSession(s.store(), r));
        return out;
    }

    /** "MM-dd HH:mm" of the room's next session in the coming two weeks, or "". */
    private static String nextSession(Store db, JsonObject r) {
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < 14; i++) {
            LocalDate d = now.toLocalDate().plusDays(i);
            for (JsonObject x : sessions(db, r, d.toString(), WEEK_EN[d.getDayOfWeek().getValue() - 1])) {
                LocalDateTime start = LocalDateTime.parse(x.get("startTime").getAsString(), STAMP);
                if (!start.isBefore(now)) return start.format(DateTimeFormatter.ofPattern("MM-dd HH:mm"));
            }
        }
        return "";
    }

    private static JsonObject ownRoom(Store db, Call c, String id) {
        return c.storeRecord(db, ROOMS, id, "包厢不存在");
    }

    /** Sets a room's fields from an add/modify request: photo is an uploaded photo's id or its address; an empty playId binds no script. */
    private static void fill(BackendServer s, Call c, JsonObject r) {
        r.addProperty("roomName", c.required("roomName"));
        r.addProperty("roomNumber", c.required("roomNumber"));
        r.addProperty("openStatus", c.intOr("openStatus", 0) == 1 ? "1" : "0");
        String photo = c.required("photo");
        if (photo.matches("\\d+")) {
            JsonObject f = s.store().get("files", photo);
            if (f == null || !"photo".equals(f.get("kind").getAsString())) throw ApiException.badRequest("图片不存在");
            photo = f.get("url").getAsString();
        }
        r.addProperty("photo", photo);
        String playId = c.str("playId");
        if (playId == null || playId.isEmpty()) {
            r.addProperty("playId", "");
            r.addProperty("playName", "");
            return;
        }
        long shopId = c.shopId();
        JsonObject script = s.store().first(SHOP_SCRIPTS, x -> x.has("shopId") && x.get("shopId").getAsLong() == shopId
                && Store.idOf(x.get("playId")).equals(playId));
        if (script == null) throw ApiException.badRequest("门店没有该剧本");
        r.addProperty("playId", playId);
        r.add("playName", script.get("name"));
    }

    /** Saves the posted templates (a JSON array, see the request body): one per room and day/week, replacing the old one. */
    private static JsonElement saveTemplates(Store db, Call c, String coll, String key) {
        long shopId = c.shopId();
        JsonElement items = c.body.get("list");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw ApiException.badRequest("没有排期");
        List<JsonObject> saved = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String room = str(item, "room");
            JsonObject r = ownRoom(db, c, room);
            String value = key.equals("day") ? LocalDate.parse(str(item, "day")).toString() : week(str(item, "week"));
            Set<String> times = new TreeSet<>();
            for (String t : str(item, "startTime").split(",")) {
                if (t.trim().isEmpty()) continue;
                if (!t.trim().matches("\\d{2}:\\d{2}")) throw ApiException.badRequest("时间格式错误: " + t);
                times.add(t.trim());
            }
            if (times.isEmpty()) throw ApiException.badRequest("请选择开局时间");
            int remind = Integer.parseInt(str(item, "openingRemind").isEmpty() ? "30" : str(item, "openingRemind"));
            if (remind < 1 || remind > 60) throw ApiException.badRequest("开局提醒须在1到60分钟之间");
            JsonObject m = new JsonObject();
            m.addProperty("shopId", shopId);
            m.addProperty("room", Store.idOf(r.get("id")));
            m.addProperty(key, value);
            m.addProperty("startTime", String.join(",", times) + ",");
            m.addProperty("openingRemind", remind);
            m.addProperty("remark", str(item, "remark"));
            saved.add(m);
        }
        for (JsonObject m : saved) {
            db.removeIf(coll, x -> x.get("shopId").getAsLong() == shopId && x.get("room").getAsString().equals(m.get("room").getAsString())
                    && x.get(key).getAsString().equals(m.get(key).getAsString()));
            db.insert(coll, m);
        }
        return ShopApi.ok();
    }

    /** Templates as the app's ScheduleItemBean, with their room's name and bound script. */
    private static JsonArray templates(Store db, List<JsonObject> models) {
        JsonArray out = new JsonArray();
        for (JsonObject m : models) {
            JsonObject r = db.get(ROOMS, m.get("room").getAsString());
            if (r == null) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Store.idOf(m.get("id")));
            bean.addProperty("roomId", Store.idOf(r.get("id")));
            bean.add("roomName", r.get("roomName"));
            bean.add("playName", r.get("playName"));
            bean.add("startTime", m.get("startTime"));
            bean.add("openingRemind", m.get("openingRemind"));
            bean.add("remark", m.get("remark"));
            out.add(bean);
        }
        return out;
    }

    /** The room's sessions on a date (made from its templates when missing), by start time. */
    private static List<JsonObject> sessions(Store db, JsonObject room, String date, String week) {
        String roomId = Store.idOf(room.get("id"));
        long shopId = room.get("shopId").getAsLong();
        List<JsonObject> models = db.find(DAY_MODELS, m -> m.get("room").getAsString().equals(roomId) && m.get("day").getAsString().equals(date));
        String kind = "day";
        if (models.isEmpty()) {
            models = db.find(WEEK_MODELS, m -> m.get("room").getAsString().equals(roomId) && m.get("week").getAsString().equals(week));
            kind = "week";
        }
        Map<String, JsonObject> wanted = new HashMap<>();
        for (JsonObject m : models) {
            for (String t : m.get("startTime").getAsString().split(",")) {
                if (!t.isEmpty()) wanted.put(kind + Store.idOf(m.get("id")) + "@" + t, m);
            }
        }
        Set<String> have = new LinkedHashSet<>();
        for (JsonObject x : db.find(SESSIONS, x -> Store.idOf(x.get("roomId")).equals(roomId) && x.get("origin").getAsString().startsWith(date + "/"))) {
            String origin = x.get("origin").getAsString().substring(date.length() + 1);
            if (wanted.containsKey(origin)) have.add(origin);
            else if (x.get("state").getAsInt() == 0) db.remove(SESSIONS, x.get("id"));
        }
        String stamp = LocalDateTime.now().format(STAMP);
        for (Map.Entry<String, JsonObject> e : wanted.entrySet()) {
            if (have.contains(e.getKey())) continue;
            JsonObject m = e.getValue();
            String time = e.getKey().substring(e.getKey().indexOf('@') + 1);
            JsonObject x = new JsonObject();
            x.addProperty("origin", date + "/" + e.getKey());
            x.addProperty("state", 0);
            x.addProperty("freeState", 0);
            x.addProperty("roomId", Long.parseLong(roomId));
            x.addProperty("shopId", shopId);
            x.addProperty("date", date);
            x.addProperty("startTime", date + " " + time + ":00");
            x.addProperty("endTime", "");
            x.add("remark", m.get("remark"));
            x.add("openingRemind", m.get("openingRemind"));
            x.addProperty("creation", stamp);
            x.addProperty("modified", stamp);
            db.insert(SESSIONS, x);
        }
        List<JsonObject> out = db.find(SESSIONS, x -> Store.idOf(x.get("roomId")).equals(roomId) && x.get("date").getAsString().equals(date));
        out.sort((a, b) -> a.get("startTime").getAsString().compareTo(b.get("startTime").getAsString()));
        return out;
    }

    /** A weekday as Mon..Sun, from Mon..Sun or 周一..周日. */
    private static String week(String w) {
        for (int i = 0; i < 7; i++) {
            if (WEEK_EN[i].equalsIgnoreCase(w) || WEEK_CN[i].equals(w)) return WEEK_EN[i];
        }
        throw ApiException.badRequest("星期错误: " + w);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
