// Stand-in for the share SDK's entry point, as LoginFragment uses it for WeChat sign-in:
// UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener).
// WeChat is another program, so the signed-in user comes from settings here: one user map per
// platform (setPlatformUser), by default a fixed test identity for WeChat with the keys the app reads
// (openid, unionid, name, profile_image_url). The listener gets onStart at once and then, on the main
// thread, onComplete with a copy of that map, or onError when no user is set for the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> USERS = new EnumMap<>(SHARE_MEDIA.class);

    static {
        resetPlatformUsers();
    }

    /** The WeChat user answered when nothing else was set. */
    public static Map<String, String> defaultWeixinUser() {
        Map<String, String> user = new HashMap<>();
        user.put("openid", "test-openid");
        user.put("unionid", "test-unionid");
        user.put("name", "测试微信用户");
        user.put("profile_image_url", "");
        return user;
    }

    /** Sets the user answered for a platform; null makes sign-in with it fail. */
    public static synchronized void setPlatformUser(SHARE_MEDIA platform, Map<String, String> user) {
        if (user == null) USERS.remove(platform);
        else USERS.put(platform, new HashMap<>(user));
    }

    /** A copy of the user answered for a platform, or null. */
    public static synchronized Map<String, String> getPlatformUser(SHARE_MEDIA platform) {
        Map<String, String> user = USERS.get(platform);
        return user == null ? null : new HashMap<>(user);
    }

    /** Back to the default: only WeChat, with defaultWeixinUser(). */
    public static synchronized void resetPlatformUsers() {
        USERS.clear();
        USERS.put(SHARE_MEDIA.WEIXIN, defaultWeixinUser());
    }

    private UMShareAPI() {}

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The action code is not read by the app; 0 is passed. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        final Map<String, String> user = getPlatformUser(platform);
        // onCancel is never called here, unlike the SDK, where backing out of WeChat cancels the
        // sign-in.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (user != null) listener.onComplete(platform, 0, user);
            else listener.onError(platform, 0, new IllegalStateException("no signed-in user for " + platform));
        });
    }
}
