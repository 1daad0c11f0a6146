// Stand-in for the app's API server (project stand-in): the platform catalogue read from backend/catalogue.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Platform scripts and tags, banks and branches, cities: fixed lists that only the real platform would hold. */
public final class Catalogue {
    private static JsonObject data;

    private Catalogue() {
    }

    /** A copy of one list of backend/catalogue.json, e.g. "banks". */
    public static synchronized JsonArray list(String key) {
        if (data == null) {
            try (Reader r = new InputStreamReader(Catalogue.class.getResourceAsStream("/backend/catalogue.json"), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(r).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("backend/catalogue.json unreadable", e);
            }
        }
        return data.has(key) ? data.getAsJsonArray(key).deepCopy() : new JsonArray();
    }
}
