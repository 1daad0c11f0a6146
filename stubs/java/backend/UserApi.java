// Stand-in for the app's API server (project stand-in): user profiles and file uploads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/** Uploads keep the file's name and size in the "files" collection and answer its address on this server. */
final class UserApi {
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private UserApi() {
    }

    static void register(BackendServer s) {
        s.handle("/user_api/public/user/area/v1_0/queryAllCity", c -> Catalogue.list("cities"));
        s.handle("/user_api/user/hotCity/v1_0/List", c -> {
            JsonArray hot = new JsonArray();
            for (JsonElement city : Catalogue.list("cities")) if (city.getAsJsonObject().get("hot").getAsBoolean()) hot.add(city);
            return hot;
        });
        s.handle("/user_api/user/userInfo/v1_0/queryUserInfo", c -> {
            String id = c.str("userId");
            JsonObject u = id == null || id.isEmpty() ? c.user : s.store().get(Accounts.USERS, id);
            if (u == null) throw new ApiException(7005, "用户不存在");
            return userInfo(u);
        });
        // {avatar (an uploaded photo id), name, gender, birthday, ...}: sets the caller's profile
        s.handle("/user_api/user/userInfo/v1_0/saveUserInfo", c -> {
            JsonObject changes = new JsonObject();
            String avatar = c.str("avatar");
            if (avatar != null && !avatar.isEmpty()) {
                JsonObject f = s.store().get("files", avatar);
                if (f == null) throw ApiException.badRequest("头像不存在");
                changes.add("avatarVo", photoVo(f));
            }
            for (String key : new String[] {"name", "birthday", "description"}) {
                if (c.str(key) != null) changes.addProperty(key, c.str(key));
            }
            if (c.str("gender") != null) changes.addProperty("gender", c.intOr("gender", 0));
            // the profile also stands in the user's "info" (the app's Info), which sign-in answers carry
            JsonObject info = c.user.getAsJsonObject("info").deepCopy();
            for (String key : changes.keySet()) info.add(key, changes.get(key));
            if (changes.has("avatarVo")) info.add("avatar", changes.getAsJsonObject("avatarVo").get("photoUrl"));
            changes.add("info", info);
            s.accounts().update(c.userId(), changes);
            return ShopApi.ok();
        });
        s.handle("/photo/v1_0/upload", c -> photo(s, c));
        s.handle("/photo/v1_0/uploadWithoutAudit", c -> photo(s, c));
        // a mini-program code for a share poster: WeChat draws the real one; here a blank PNG at its own URL
        s.handle("/user_api/public/user/sys/v1_0/getAppletQrCode", c -> {
            String scene = c.required("scene");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(new BufferedImage(280, 280, BufferedImage.TYPE_INT_RGB), "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            JsonObject code = new JsonObject();
            code.addProperty("url", s.putImage("/files/qrcode/" + scene + ".png", png.toByteArray()));
            return code;
        });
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

    /** The app's UserInfoBean of a user record. */
    static JsonObject userInfo(JsonObject u) {
        JsonObject i = new JsonObject();
        i.add("id", u.get("id"));
        i.add("userId", u.get("id"));
        i.add("name", u.get("name"));
        i.add("nickname", u.get("name"));
        i.add("sxId", u.get("sxId"));
        i.add("tel", u.get("tel"));
        i.addProperty("gender", u.has("gender") ? u.get("gender").getAsString() : "0");
        i.addProperty("birthday", u.has("birthday") ? u.get("birthday").getAsString() : "");
        i.add("avatarVo", u.get("avatarVo"));
        i.add("avatar", u.get("avatarVo"));
        i.add("bMsgId", u.get("bMsgId"));
        i.add("cMsgId", u.get("cMsgId"));
        return i;
    }

    /** The app's PhotoVoBean of an uploaded file. */
    static JsonObject photoVo(JsonObject f) {
        JsonObject p = new JsonObject();
        p.addProperty("photoId", f.get("id").getAsString());
        p.addProperty("photoUrl", f.get("url").getAsString());
        return p;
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
