/*
 * Shows one decoded image under a square crop window centred in the view. One finger drags the
 * image, a pinch zooms it, and clip() renders the window's area into a new square bitmap. A single
 * Matrix maps bitmap pixels to view coordinates. resetMatrix sets it to the smallest scale that
 * covers clipRect; the scale listener and the drag handler post changes to it; applyMatrix shifts
 * it back so the image still covers clipRect, then hands it to the ImageView. ClipFrameView draws
 * the mask from the same clipRect.
 */
package com.valbetor.shanxian.album.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;

/**
 * 头像剪裁区: 显示一张图片, 单指拖动、双指缩放, 中间的圆形框内即剪裁结果;
 * clip() 取出框所在的正方形区域
 */
public class ClipViewLayout extends FrameLayout {
    /** 解码后长边上限, 免得大图占满内存 */
    private static final int MAX_DECODE_SIZE = 2048;
    /** 剪裁框到两边的距离 dp */
    private static final int CLIP_MARGIN_DP = 24;

    /**
     * ScaleType.MATRIX makes the matrix field alone decide where the bitmap is drawn.
     */
    private final ImageView imageView;
    private final ClipFrameView frameView;
    /**
     * Bitmap-to-view transform shared by the ImageView, clip() and currentScale(). Only uniform
     * scales and translations are posted to it, so MSCALE_X is the zoom.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Square window in view coordinates. It stays empty until the first onSizeChanged, and
     * resetMatrix, clip() and onDraw return early while it is empty.
     */
    private final RectF clipRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    /**
     * Last pointer position; each MOVE translates by the difference from it.
     */
    private float lastX, lastY;
    /**
     * Scale at which the bitmap just covers clipRect. Zoom is kept between this value and 8 times
     * it.
     */
    private float minScale = 1f;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ClipFrameView(context);
        // Added after the image, so the mask is drawn on top of it.
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float current = currentScale();
                // Clamps the factor so the resulting scale stays within the zoom range. For
                // example, with minScale 0.5, current 3.8 and factor 1.2, the result 4.56 exceeds
                // 4, so the factor becomes 4 / 3.8 ≈ 1.053.
                if (current * factor < minScale) factor = minScale / current;
                if (current * factor > minScale * 8) factor = minScale * 8 / current;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming out around a focus near an edge can pull the image off the window;
                // applyMatrix shifts it back.
                applyMatrix();
                return true;
            }
        });
    }

    /** 读入要剪裁的图片 (按 exif 转正) */
    public void setImageSrc(Uri uri) {
        Bitmap decoded = decode(uri);
        // When decoding fails, the previous bitmap and matrix stay as they were.
        if (decoded == null) return;
        bitmap = decoded;
        imageView.setImageBitmap(bitmap);
        // Before the first layout, the size is 0 and clipRect is empty, so the reset is posted to
        // run after layout.
        if (getWidth() > 0 && getHeight() > 0) {
            resetMatrix();
        } else {
            post(this::resetMatrix);
        }
    }

    /**
     * @return 剪裁框内的正方形图片, 没有图片时为 null
     */
    @Nullable
    public Bitmap clip() {
        if (bitmap == null || clipRect.isEmpty()) return null;
        int size = Math.round(clipRect.width());
        float scale = currentScale();
        // 按原图分辨率输出, 但不超过解码上限
        float outScale = Math.min(1f / scale, MAX_DECODE_SIZE / (float) size);
        int outSize = Math.max(1, Math.round(size * outScale));
        Bitmap out = Bitmap.createBitmap(outSize, outSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // White shows only where the bitmap does not reach the window.
        canvas.drawColor(Color.WHITE);
        // Points are first translated so the window's top-left lands at the origin, then scaled.
        // Drawing with the same matrix the ImageView uses reproduces the on-screen window contents
        // at outSize.
        canvas.scale(outScale, outScale);
        canvas.translate(-clipRect.left, -clipRect.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float margin = CLIP_MARGIN_DP * getResources().getDisplayMetrics().density;
        // Example: a 1080×1920 view at density 3 gives a 72 px margin and a side of 936, so
        // clipRect is (72, 492, 1008, 1428). If the margins leave no room, the whole shorter side
        // is used.
        float size = Math.min(w, h) - 2 * margin;
        if (size <= 0) size = Math.min(w, h);
        clipRect.set((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f);
        frameView.invalidate();
        // A size change discards the current pan and zoom.
        if (bitmap != null) resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image, touches go to the default handling.
        if (bitmap == null) return super.onTouchEvent(event);
        // The detector sees every event first, so isInProgress is current when MOVE is handled
        // below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // 手指数变化后从当前位置接着拖
                int index = event.getActionIndex() == 0 ? 1 : 0;
                if (index < event.getPointerCount()) {
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch in progress. The last position is still
                // updated, so the next single-finger move starts from here without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // This method consumes every event, so the click is reported here on finger lift.
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void resetMatrix() {
        if (bitmap == null || clipRect.isEmpty()) return;
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        // The larger ratio makes both sides cover the window. For example, a 936 px window over a
        // 2000×1500 bitmap gives max(0.468, 0.624) = 0.624, a 1248×936 image that fits exactly in
        // height and overflows in width.
        minScale = Math.max(clipRect.width() / bw, clipRect.height() / bh);
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Centres the scaled bitmap on the window.
        matrix.postTranslate(clipRect.centerX() - bw * minScale / 2f, clipRect.centerY() - bh * minScale / 2f);
        applyMatrix();
    }

    /** 让图片始终盖满剪裁框, 再交给 ImageView */
    private void applyMatrix() {
        if (bitmap == null) return;
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Bitmap bounds in view coordinates, used to find any gap inside the window.
        matrix.mapRect(rect);
        float dx = 0, dy = 0;
        // The scale is never below minScale, so the image is at least as wide as the window and
        // both edges can't be inside it at once. At most one shift per axis is needed.
        if (rect.left > clipRect.left) dx = clipRect.left - rect.left;
        else if (rect.right < clipRect.right) dx = clipRect.right - rect.right;
        if (rect.top > clipRect.top) dy = clipRect.top - rect.top;
        else if (rect.bottom < clipRect.bottom) dy = clipRect.bottom - rect.bottom;
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
        imageView.invalidate();
    }

    private float currentScale() {
        // Valid as the zoom only because the matrix never gets rotation or skew.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Nullable
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so no pixels are allocated.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            // Doubles the sample size while halving again would still leave a side of at least
            // 2048. For example, 6000×4000 stops at sample 2 (6000/4 = 1500 and 4000/4 = 1000 are
            // both under 2048) and decodes at 3000×2000.
            while (bounds.outWidth / (sample * 2) >= MAX_DECODE_SIZE || bounds.outHeight / (sample * 2) >= MAX_DECODE_SIZE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap decoded;
            // Each decode reads its stream to the end, so every pass opens the Uri again.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) return null;
            int degrees = 0;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                // A read failure leaves degrees at 0, and the image is used as decoded.
                if (in != null) degrees = new ExifInterface(in).getRotationDegrees();
            } catch (Exception ignored) {
                // 没有 exif 信息: 不转
            }
            if (degrees != 0) {
                Matrix rotate = new Matrix();
                rotate.postRotate(degrees);
                // Replaces the decoded image with a filtered, rotated copy; width and height swap
                // at 90 and 270 degrees.
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotate, true);
            }
            return decoded;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 剪裁框: 框外半透明遮罩, 框内圆形留空并描白边 */
    private class ClipFrameView extends View {
        /**
         * Semi-transparent black laid over everything outside the circle.
         */
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ClipFrameView(Context context) {
            super(context);
            maskPaint.setColor(0x99000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            // Ring stroke is 1 dp.
            borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Before the first size change there is no window, so nothing is drawn.
            if (clipRect.isEmpty()) return;
            path.reset();
            // With EVEN_ODD, the area inside both the rectangle and the circle is left unfilled,
            // so the mask covers only the outside of the circle.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            // The circle is inscribed in clipRect, while clip() outputs the whole square, corners
            // included.
            path.addCircle(clipRect.centerX(), clipRect.centerY(), clipRect.width() / 2f, Path.Direction.CW);
            canvas.drawPath(path, maskPaint);
            canvas.drawCircle(clipRect.centerX(), clipRect.centerY(), clipRect.width() / 2f, borderPaint);
        }
    }
}
