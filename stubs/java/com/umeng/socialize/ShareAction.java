// Stand-in for the share SDK's share request, as SxShare builds it:
// new ShareAction(activity).withText(..).setCallback(..).withMedia(..).setPlatform(..).share().
// WeChat, Moments and QQ are other programs, so share() does not leave the app: it records what was
// shared (platform, text, media) in a list that can be read back (getShares) and answers the callback
// like a completed share: onStart at once, onResult on the main thread afterwards (as on coming back
// from the other app). A request without a platform answers onError.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    /** One completed share. media is the UMMin or UMImage given, or null for text only. */
    public static final class Shared {
        public final SHARE_MEDIA platform;
        public final String text;
        public final Object media;

        Shared(SHARE_MEDIA platform, String text, Object media) {
            this.platform = platform;
            this.text = text;
            this.media = media;
        }

        @Override
        public String toString() {
            return "Shared(" + platform + ", " + text + ", " + media + ")";
        }
    }

    private static final List<Shared> SHARES = Collections.synchronizedList(new ArrayList<>());

    /** Every share made so far, oldest first (a copy). */
    public static List<Shared> getShares() {
        synchronized (SHARES) {
            return new ArrayList<>(SHARES);
        }
    }

    public static void clearShares() {
        SHARES.clear();
    }

    private final Activity activity;
    private String text;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.media = min;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final UMShareListener l = callback;
        final SHARE_MEDIA p = platform;
        if (p == null) {
            if (l != null) l.onError(null, new IllegalStateException("no share platform set"));
            return;
        }
        if (l != null) l.onStart(p);
        SHARES.add(new Shared(p, text, media));
        // Every share succeeds here and onCancel never comes, unlike the SDK, which reports
        // onError when the target app is missing.
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onResult(p));
    }
}
