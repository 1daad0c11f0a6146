// Stand-in for the photo-preview library used by SxBrowse: shows a list of images full screen,
// swipeable (ViewPager2 in a full-screen DialogFragment), each loaded through the caller's
// imageLoader, starting at defaultShowPosition, with a position indicator, a progress spinner
// shown when a page takes longer than delayShowProgressTime to load, and an open/close animation
// of animDuration ms out of / back into the thumbnail view when one is found. Tap or Back closes.
//   PhotoPreview.with(fragmentOrActivity).indicatorType(1).delayShowProgressTime(200)
//       .imageLoader((pos, source, imageView) -> ...).sources(list).defaultShowPosition(i)
//       .animDuration(300).build().show(thumbnailFinderOrNull);
package com.wgw.photo.preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.wgw.photo.preview.interfaces.IFindThumbnailView;
import com.wgw.photo.preview.interfaces.ImageLoader;
import java.util.ArrayList;
import java.util.List;

public final class PhotoPreview {
    /** Indicator as dots (one per image). */
    public static final int INDICATOR_DOT = 0;
    /** Indicator as text, "2 / 5". */
    public static final int INDICATOR_TEXT = 1;

    static final String TAG = "com.wgw.photo.preview";

    private final FragmentManager fragmentManager;
    private final Config config;

    private PhotoPreview(FragmentManager fragmentManager, Config config) {
        this.fragmentManager = fragmentManager;
        this.config = config;
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity.getSupportFragmentManager());
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getChildFragmentManager());
    }

    /** Opens the preview; thumbnails may be null (then it just fades in and out). */
    public void show(IFindThumbnailView thumbnails) {
        if (config.sources.isEmpty() || fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) return;
        Config c = config.copy();
        c.thumbnails = thumbnails;
        PreviewDialogFragment dialog = new PreviewDialogFragment();
        dialog.setConfig(c);
        dialog.show(fragmentManager, TAG);
    }

    /** What a preview shows and how. */
    static final class Config {
        int indicatorType = INDICATOR_DOT;
        long delayShowProgressTime = 100;
        long animDuration = 250;
        int defaultShowPosition;
        ImageLoader imageLoader;
        List<Object> sources = new ArrayList<>();
        IFindThumbnailView thumbnails;

        Config copy() {
            Config c = new Config();
            c.indicatorType = indicatorType;
            c.delayShowProgressTime = delayShowProgressTime;
            c.animDuration = animDuration;
            c.defaultShowPosition = defaultShowPosition;
            c.imageLoader = imageLoader;
            c.sources = new ArrayList<>(sources);
            c.thumbnails = thumbnails;
            return c;
        }
    }

    public static final class Builder {
        private final FragmentManager fragmentManager;
        private final Config config = new Config();

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** {@link #INDICATOR_DOT} or {@link #INDICATOR_TEXT}. */
        public Builder indicatorType(int type) {
            config.indicatorType = type;
            return this;
        }

        /** A page's spinner appears only if its image has not arrived after this many ms. */
        public Builder delayShowProgressTime(long millis) {
            config.delayShowProgressTime = Math.max(0, millis);
            return this;
        }

        public Builder imageLoader(ImageLoader loader) {
            config.imageLoader = loader;
            return this;
        }

        public Builder sources(List<?> sources) {
            config.sources = sources == null ? new ArrayList<>() : new ArrayList<Object>(sources);
            return this;
        }

        public Builder defaultShowPosition(int position) {
            config.defaultShowPosition = position;
            return this;
        }

        public Builder animDuration(long millis) {
            config.animDuration = Math.max(0, millis);
            return this;
        }

        public PhotoPreview build() {
            return new PhotoPreview(fragmentManager, config.copy());
        }
    }
}
