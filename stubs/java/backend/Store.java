// Stand-in for the app's API server (project stand-in): the in-memory data.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Named collections of JSON records, each with a numeric "id" (1, 2, 3... per collection).
 * Reads return copies; change records with {@link #put} or {@link #update}. Thread-safe.
 */
public final class Store {
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();

    /** Next free id in a collection (also usable for ids of nested items). */
    public synchronized long nextId(String coll) {
        long id = lastIds.getOrDefault(coll, 0L) + 1;
        lastIds.put(coll, id);
        return id;
    }

    /** Adds a record; gives it a new "id" when it has none. Returns a copy of what was stored. */
    public synchronized JsonObject insert(String coll, JsonObject record) {
        JsonObject r = record.deepCopy();
        if (!r.has("id") || r.get("id").isJsonNull()) r.addProperty("id", nextId(coll));
        rows(coll).add(r);
        return r.deepCopy();
    }

    /** Replaces the record with the same id, or adds it. Returns a copy of what was stored. */
    public synchronized JsonObject put(String coll, JsonObject record) {
        if (!record.has("id")) return insert(coll, record);
        List<JsonObject> rows = rows(coll);
        String id = idOf(record.get("id"));
        JsonObject r = record.deepCopy();
        for (int i = 0; i < rows.size(); i++) {
            if (idOf(rows.get(i).get("id")).equals(id)) {
                rows.set(i, r);
                return r.deepCopy();
            }
        }
        rows.add(r);
        return r.deepCopy();
    }

    /** Sets the given fields on the record with this id. Returns a copy of the result, or null when absent. */
    public synchronized JsonObject update(String coll, Object id, JsonObject changes) {
        JsonObject r = live(coll, id);
        if (r == null) return null;
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue().deepCopy());
        }
        return r.deepCopy();
    }

    /** The record with this id (number or string), or null. */
    public synchronized JsonObject get(String coll, Object id) {
        JsonObject r = live(coll, id);
        return r == null ? null : r.deepCopy();
    }

    /** All records in insertion order. */
    public synchronized List<JsonObject> list(String coll) {
        return find(coll, r -> true);
    }

    /** Records matching the filter, in insertion order. */
    public synchronized List<JsonObject> find(String coll, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(coll)) if (filter.test(r)) out.add(r.deepCopy());
        return out;
    }

    /** The first record matching the filter, or null. */
    public synchronized JsonObject first(String coll, Predicate<JsonObject> filter) {
        for (JsonObject r : rows(coll)) if (filter.test(r)) return r.deepCopy();
        return null;
    }

    /** Removes the record with this id; false when absent. */
    public synchronized boolean remove(String coll, Object id) {
        String key = idOf(id);
        return rows(coll).removeIf(r -> idOf(r.get("id")).equals(key));
    }

    /** Removes the records matching the filter; returns how many. */
    public synchronized int removeIf(String coll, Predicate<JsonObject> filter) {
        List<JsonObject> rows = rows(coll);
        int before = rows.size();
        rows.removeIf(filter);
        return before - rows.size();
    }

    /** An id's string form: 5, 5L, "5" and JSON 5 all give "5". */
    public static String idOf(Object id) {
        if (id == null) return "";
        if (id instanceof JsonElement) {
            JsonElement e = (JsonElement) id;
            if (e.isJsonNull()) return "";
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return String.valueOf(e.getAsLong());
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return id.toString();
    }

    private JsonObject live(String coll, Object id) {
        String key = idOf(id);
        for (JsonObject r : rows(coll)) if (idOf(r.get("id")).equals(key)) return r;
        return null;
    }

    private List<JsonObject> rows(String coll) {
        return collections.computeIfAbsent(coll, k -> new ArrayList<>());
    }
}
