// Stand-in for the photo-preview library used by SxBrowse: the full-screen dialog that
// PhotoPreview.show() opens (see PhotoPreview). Public with a no-argument constructor so the
// FragmentManager can re-create it; a re-created one has lost its (non-parcelable) sources and
// loader, so it closes itself.
package com.wgw.photo.preview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Builds its whole view in code: a black full-screen dialog holding a ViewPager2 of image pages,
 * each filled by the config's imageLoader, with a text or dot indicator. On open, the pager grows
 * out of the current image's thumbnail, or from 0.9 scale in the centre when none is found. Back
 * or a tap shrinks it back there before it dismisses, and a dialog without a config closes at
 * once.
 */
public class PreviewDialogFragment extends DialogFragment {
    private PhotoPreview.Config config;
    private FrameLayout root;
    private ViewPager2 pager;
    private TextView indicator;
    private boolean closing;

    public PreviewDialogFragment() {
    }

    void setConfig(PhotoPreview.Config config) {
        this.config = config;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                close();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        root.setBackground(new ColorDrawable(Color.BLACK));
        if (config == null) return root;

        pager = new ViewPager2(inflater.getContext());
        pager.setAdapter(new PageAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(inflater.getContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (32 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        indicator.setVisibility(config.sources.size() > 1 ? View.VISIBLE : View.GONE);

        int start = Math.max(0, Math.min(config.defaultShowPosition, config.sources.size() - 1));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        pager.setCurrentItem(start, false);
        showIndicator(start);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (config == null) return;
        root.post(() -> {
            if (pager == null) return;
            View thumb = findThumbnail(pager.getCurrentItem());
            fromThumbnail(thumb);
            pager.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(config.animDuration).start();
        });
        pager.setAlpha(0f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        root = null;
        pager = null;
        indicator = null;
    }

    /** Animates back into the thumbnail of the current image (if any), then dismisses. */
    void close() {
        if (closing) return;
        closing = true;
        if (pager == null || config == null) {
            dismissAllowingStateLoss();
            return;
        }
        View thumb = findThumbnail(pager.getCurrentItem());
        float[] target = thumbnailTransform(thumb);
        pager.animate().cancel();
        pager.setPivotX(target[0]);
        pager.setPivotY(target[1]);
        pager.animate().scaleX(target[2]).scaleY(target[3]).alpha(0f)
                .setDuration(config.animDuration)
                .withEndAction(this::dismissAllowingStateLoss)
                .start();
    }

    private void showIndicator(int position) {
        if (indicator == null) return;
        int count = config.sources.size();
        if (config.indicatorType == PhotoPreview.INDICATOR_TEXT) {
            indicator.setText((position + 1) + " / " + count);
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < count; i++) {
                if (i > 0) dots.append(' ');
                dots.append(i == position ? '\u25CF' : '\u25CB');
            }
            indicator.setText(dots);
        }
    }

    private View findThumbnail(int position) {
        if (config.thumbnails == null) return null;
        try {
            View v = config.thumbnails.findView(position);
            return v != null && v.isAttachedToWindow() && v.getWidth() > 0 && v.getHeight() > 0 ? v : null;
        } catch (RuntimeException e) {
            return null; // the caller's list changed under it: no thumbnail
        }
    }

    /** Sets the pager to the thumbnail's place and size (or just small in the middle). */
    private void fromThumbnail(View thumb) {
        float[] t = thumbnailTransform(thumb);
        pager.setPivotX(t[0]);
        pager.setPivotY(t[1]);
        pager.setScaleX(t[2]);
        pager.setScaleY(t[3]);
        pager.setAlpha(thumb == null ? 0f : 0.5f);
    }

    /** {pivotX, pivotY, scaleX, scaleY} that map the pager onto the thumbnail, in pager coordinates. */
    private float[] thumbnailTransform(View thumb) {
        float w = Math.max(1, pager.getWidth());
        float h = Math.max(1, pager.getHeight());
        if (thumb == null) return new float[]{w / 2, h / 2, 0.9f, 0.9f};
        int[] tl = new int[2];
        int[] pl = new int[2];
        thumb.getLocationOnScreen(tl);
        pager.getLocationOnScreen(pl);
        float sx = thumb.getWidth() / w;
        float sy = thumb.getHeight() / h;
        // Pivot p satisfies: p + (0 - p) * s = left of thumbnail, relative to the pager.
        float px = sx >= 1f ? w / 2 : (tl[0] - pl[0]) / (1f - sx);
        float py = sy >= 1f ? h / 2 : (tl[1] - pl[1]) / (1f - sy);
        return new float[]{px, py, sx, sy};
    }

    /** An ImageView that hides its page's spinner as soon as an image is set on it. */
    private static final class PageImageView extends ImageView {
        ProgressBar progress;
        boolean loaded;

        PageImageView(android.content.Context context) {
            super(context);
        }

        @Override
        public void setImageDrawable(@Nullable Drawable drawable) {
            super.setImageDrawable(drawable);
            loaded = drawable != null;
            if (loaded && progress != null) progress.setVisibility(View.GONE);
        }
    }

    private static final class PageHolder extends RecyclerView.ViewHolder {
        final PageImageView image;
        final ProgressBar progress;
        Runnable showProgress;

        PageHolder(FrameLayout page, PageImageView image, ProgressBar progress) {
            super(page);
            this.image = image;
            this.progress = progress;
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            PageImageView image = new PageImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progress = new ProgressBar(parent.getContext());
            progress.setVisibility(View.GONE);
            page.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            image.progress = progress;
            page.setOnClickListener(v -> close());
            image.setOnClickListener(v -> close());
            return new PageHolder(page, image, progress);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            if (holder.showProgress != null) holder.itemView.removeCallbacks(holder.showProgress);
            holder.image.setImageDrawable(null);
            holder.progress.setVisibility(View.GONE);
            holder.showProgress = () -> {
                if (!holder.image.loaded) holder.progress.setVisibility(View.VISIBLE);
            };
            holder.itemView.postDelayed(holder.showProgress, config.delayShowProgressTime);
            if (config.imageLoader != null) {
                config.imageLoader.onLoadImage(position, config.sources.get(position), holder.image);
            }
        }

        @Override
        public int getItemCount() {
            return config == null ? 0 : config.sources.size();
        }
    }
}
