// Stand-in for the app's API server (project stand-in): user profiles and file uploads.
package backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Uploads keep the file's name and size in the "files" collection and answer its address on this server. */
final class UserApi {
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private UserApi() {
    }

    static void register(BackendServer s) {
        s.handle("/photo/v1_0/upload", c -> photo(s, c));
        s.handle("/photo/v1_0/uploadWithoutAudit", c -> photo(s, c));
        s.handle("/video/v1_0/upload", c -> {
            JsonObject f = file(s, c, "video");
            JsonObject v = new JsonObject();
            v.addProperty("videoId", f.get("id").getAsString());
            v.addProperty("videoUrl", f.get("url").getAsString());
            v.addProperty("coverUrl", f.get("url").getAsString() + ".jpg");
            v.addProperty("m3u8Url", "");
            v.addProperty("duration", "0");
            v.addProperty("auditStatus", "1");
            v.addProperty("storage", f.get("size").getAsInt());
            return v;
        });
    }

    private static JsonObject photo(BackendServer s, Call c) {
        JsonObject f = file(s, c, "photo");
        JsonObject p = new JsonObject();
        p.addProperty("photoId", f.get("id").getAsLong());
        p.addProperty("photoUrl", f.get("url").getAsString());
        p.addProperty("fileName", f.get("name").getAsString());
        p.addProperty("bucketName", "stand-in");
        p.addProperty("storage", f.get("size").getAsLong());
        return p;
    }

    /** Keeps an uploaded multipart file's name and size; answers code 2 when the request holds no file. */
    private static JsonObject file(BackendServer s, Call c, String kind) {
        Matcher m = FILE_NAME.matcher(new String(c.raw, StandardCharsets.ISO_8859_1));
        if (!m.find()) throw ApiException.badRequest("没有上传文件");
        String name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        long id = s.store().nextId("files");
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("kind", kind);
        f.addProperty("name", name);
        f.addProperty("size", c.raw.length);
        f.addProperty("ownerId", c.userId());
        f.addProperty("url", s.baseUrl() + "/files/" + kind + "/" + id + "/" + name);
        return s.store().insert("files", f);
    }
}
