/*
 * Draws a ruler of 31 ticks with the current angle above them. Horizontal drags become
 * whole-degree steps clamped to -45..45. onTouchEvent updates currentDegree and invalidates, and
 * onDraw shifts the ticks by a third of a gap per degree so they appear to slide with the drag.
 */
package com.valbetor.shanxian.album.models.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拼图页的角度刻度尺: 横向拖动在 -45°..45° 间调整角度, 中间显示当前角度
 */
public class DegreeSeekBar extends View {
    private static final int MAX_DEGREE = 45;
    private static final int TICK_COUNT = 31;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentDegree = 0;
    private float lastX;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        // Ticks sit at multiples of width/32, leaving a gap at each end; at 320px wide the gap is
        // 10px.
        float gap = w / (float) (TICK_COUNT + 1);
        // Example: degree 4 gives 4 % 3 = 1 and moves the ticks 3.3px left; degree -4 gives -1 in
        // Java and moves them right. The pattern repeats every third degree.
        float offset = (currentDegree % 3) * gap / 3f;
        float baseY = h * 0.75f;
        for (int i = 1; i <= TICK_COUNT; i++) {
            float x = i * gap - offset;
            // Every fifth tick is twice as long.
            float len = (i % 5 == 0) ? h * 0.3f : h * 0.15f;
            canvas.drawLine(x, baseY - len, x, baseY, tickPaint);
        }
        canvas.drawText(currentDegree + "°", w / 2f, h * 0.35f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // One degree per third of a tick gap, about 3.3px at 320px wide.
                float gap = getWidth() / (float) (TICK_COUNT + 1) / 3f;
                if (gap <= 0) return true;
                // Dragging left makes this positive and raises the angle; truncation drops partial
                // steps.
                int steps = (int) ((lastX - event.getX()) / gap);
                if (steps != 0) {
                    // lastX moves only after a whole step, so a slow drag adds up until it reaches
                    // one step.
                    lastX = event.getX();
                    int degree = Math.max(-MAX_DEGREE, Math.min(MAX_DEGREE, currentDegree + steps));
                    if (degree != currentDegree) {
                        currentDegree = degree;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
