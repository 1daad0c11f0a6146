/*
 * A vertical picker that draws adapter items around a center band and scrolls them by a single
 * float offset, with each item itemHeight tall. Drags change the offset directly. Flings run an
 * OverScroller whose position computeScroll reads back. When a fling ends, or a finger lifts
 * without one, smoothScrollToItem animates to the nearest whole item and, once aligned, posts the
 * selected index to the listener. In loop mode the offset is unbounded and indices wrap modulo the
 * item count; otherwise the offset is clamped to the item range.
 */
package com.valbetor.shanxian.resource.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.valbetor.shanxian.resource.wheel.adapter.WheelAdapter;
import com.valbetor.shanxian.resource.wheel.listener.OnItemSelectedListener;

/**
 * 滚轮选择控件: 上下滑动选择, 中间两条分割线之间的是选中项, 停止滚动后回调 OnItemSelectedListener
 */
public class WheelView extends View {

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private boolean isLoop = true;              // 是否循环滚动
    private boolean isAlphaGradient = false;    // 是否离中间越远越透明
    private int itemsVisibleCount = 7;          // 可见的选项个数 (奇数)
    private float lineSpacingMultiplier = 1.6f; // 选项高度 = 文字高度 * 倍数
    private int gravity = Gravity.CENTER;

    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float itemHeight;
    /**
     * Item i is centered when this equals i * itemHeight; in loop mode it may go negative or past
     * the last item.
     */
    private float totalScrollY;   // 滚动距离, 0 表示第 0 项在中间

    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    /**
     * True while the scroller drives the offset; computeScroll does nothing while it is false, and
     * a touch release snaps only while it is false.
     */
    private boolean scrolling = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paintOuterText.setTextSize(16 * density);
        paintCenterText.setTextSize(16 * density);
        paintIndicator.setColor(0xFFD5D5D5);
        paintIndicator.setStrokeWidth(density);
        updateItemHeight();

        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops any fling or snap in progress, so the finger takes over at
                // the current offset.
                scroller.forceFinished(true);
                scrolling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later items to the center.
                totalScrollY = clampScrollY(totalScrollY + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // In loop mode the bounds are half the int range, which leaves room for the start
                // plus the travel; otherwise the fling stops at the first and last items.
                int minY = isLoop ? Integer.MIN_VALUE / 2 : 0;
                int maxY = isLoop ? Integer.MAX_VALUE / 2 : (int) maxScrollY();
                // The velocity is negated because a downward fling has a positive velocityY and
                // must lower the offset.
                scroller.fling(0, (int) totalScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
                scrolling = true;
                postInvalidateOnAnimation();
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        // 数据变少时选中项落到最后一项
        int current = getCurrentItem();
        this.adapter = adapter;
        int count = getItemsCount();
        scroller.forceFinished(true);
        scrolling = false;
        // If item 8 was selected and the new adapter has 5 items, the offset becomes 4 *
        // itemHeight.
        totalScrollY = Math.max(0, Math.min(current, count - 1)) * itemHeight;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        // Re-clamps the offset into the item range, so a wrapped or out-of-range loop position is
        // normalized.
        setCurrentItem(getCurrentItem());
    }

    public final void setItemsVisibleCount(int visibleCount) {
        // Even counts are raised so there is a single center row: 4 becomes 5, and 0 or less ends
        // up as 1.
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        itemsVisibleCount = Math.max(1, visibleCount);
        requestLayout();
        invalidate();
    }

    public final void setAlphaGradient(boolean alphaGradient) {
        isAlphaGradient = alphaGradient;
        invalidate();
    }

    public final void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    /**
     * 选项高度为文字高度的倍数, 取值 1.0 ~ 4.0
     */
    public final void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Zero is ignored; other values are clamped, so 0.5 becomes 1.0 and 6 becomes 4.0.
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = Math.max(1.0f, Math.min(lineSpacingMultiplier, 4.0f));
            updateItemHeight();
        }
    }

    /**
     * 文字大小, 单位 dp
     */
    public final void setTextSize(float size) {
        if (size > 0) {
            float textSize = getResources().getDisplayMetrics().density * size;
            paintOuterText.setTextSize(textSize);
            paintCenterText.setTextSize(textSize);
            updateItemHeight();
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public int getGravity() {
        return gravity;
    }

    public final int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest item: with itemHeight 40, an offset of 130 gives index 3.
        int index = Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // The double modulo keeps negative indices in range: index -1 with 5 items gives 4.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    /**
     * 直接选中 currentItem, 不回调 OnItemSelectedListener
     */
    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        scrolling = false;
        int count = getItemsCount();
        // Clamps even in loop mode, so -1 selects item 0 rather than the last item.
        totalScrollY = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1)) * itemHeight;
        invalidate();
    }

    private void updateItemHeight() {
        // The index is captured before itemHeight changes, so the same item stays centered after
        // the resize.
        int current = getCurrentItem();
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // 取不到字体高度时 (如无字体度量的环境) 按文字大小算
        itemHeight = Math.max(fm.descent - fm.ascent, paintCenterText.getTextSize()) * lineSpacingMultiplier;
        totalScrollY = current * itemHeight;
        requestLayout();
        invalidate();
    }

    private float maxScrollY() {
        return Math.max(0, getItemsCount() - 1) * itemHeight;
    }

    private float clampScrollY(float scrollY) {
        return isLoop ? scrollY : Math.max(0, Math.min(scrollY, maxScrollY()));
    }

    private String getContentText(Object item) {
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits the widest item text in the center paint, and every item is measured on
        // each pass.
        float maxTextWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            maxTextWidth = Math.max(maxTextWidth, paintCenterText.measureText(getContentText(adapter.getItem(i))));
        }
        int width = (int) Math.ceil(maxTextWidth) + getPaddingLeft() + getPaddingRight();
        // The height is itemsVisibleCount rows; for example, 7 rows of 40 give 280 plus padding.
        int height = (int) Math.ceil(itemHeight * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float halfItem = itemHeight / 2f;

        // 选中区域的分割线
        canvas.drawLine(0, centerY - halfItem, getWidth(), centerY - halfItem, paintIndicator);
        canvas.drawLine(0, centerY + halfItem, getWidth(), centerY + halfItem, paintIndicator);

        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        int centerIndex = Math.round(totalScrollY / itemHeight);
        // One more than half the visible count on each side, so partly scrolled edge rows are
        // filled; 7 visible items give range 4 and nine rows drawn.
        int range = itemsVisibleCount / 2 + 1;
        for (int i = centerIndex - range; i <= centerIndex + range; i++) {
            int index = i;
            if (isLoop) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            // The unwrapped i sets the position and the wrapped index only picks the text, so
            // positions stay continuous across the wrap.
            float itemCenterY = centerY + i * itemHeight - totalScrollY;
            float distance = Math.abs(itemCenterY - centerY);
            boolean isCenter = distance < halfItem;
            Paint paint = isCenter ? paintCenterText : paintOuterText;
            int color = isCenter ? textColorCenter : textColorOut;
            // The color is set on every row because setColor also resets the alpha that the
            // gradient changed on the shared paint.
            paint.setColor(color);
            if (isAlphaGradient) {
                // Alpha fades linearly to zero at range * itemHeight; with range 4 and itemHeight
                // 40, a row 80 away keeps half its alpha.
                float factor = Math.max(0f, 1f - distance / (range * itemHeight));
                paint.setAlpha((int) (Color.alpha(color) * factor));
            }
            String text = getContentText(adapter.getItem(index));
            canvas.drawText(text, getTextX(paint, text), itemCenterY + baselineOffset, paint);
        }
    }

    private float getTextX(Paint paint, String text) {
        // START and END are resolved against the layout direction before testing for left or
        // right; any other gravity centers the text.
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float textWidth = paint.measureText(text);
        switch (horizontal) {
            case Gravity.LEFT:
                return getPaddingLeft();
            case Gravity.RIGHT:
                return getWidth() - getPaddingRight() - textWidth;
            default:
                return (getWidth() - textWidth) / 2f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !scrolling) {
            // 没有惯性滑动时直接对齐到最近的选项
            smoothScrollToItem();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (!scrolling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // Each frame copies the scroller position into the offset and schedules another frame
            // until the scroller finishes.
            totalScrollY = clampScrollY(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else {
            scrolling = false;
            // Snapping starts a second, short scroll, so computeScroll keeps running for it.
            smoothScrollToItem();
        }
    }

    /**
     * 滚动到最近的选项, 已对齐时回调选中项
     */
    private void smoothScrollToItem() {
        // With itemHeight 40 and offset 130, the target is 120 and dy is -10: a 200 ms scroll back
        // to item 3.
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        int dy = Math.round(target - totalScrollY);
        // Only the aligned case reports a selection, so a snap scroll reports on its final pass
        // through computeScroll.
        if (dy == 0) {
            totalScrollY = target;
            invalidate();
            if (onItemSelectedListener != null) {
                // The index is taken now, so the callback gets the item at alignment even if the
                // wheel moves before the callback runs.
                final int current = getCurrentItem();
                // 不在绘制过程中回调 (回调里可能改动其它滚轮)
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onItemSelectedListener.onItemSelected(current);
                    }
                });
            }
            return;
        }
        scroller.startScroll(0, Math.round(totalScrollY), 0, dy, 200);
        scrolling = true;
        postInvalidateOnAnimation();
    }
}
