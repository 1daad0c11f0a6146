/*
 * TextView that shrinks to 95% and drops to 60% opacity while pressed, then restores both. View
 * calls setPressed whenever the press state changes, so no touch handling is needed. Any scaleX,
 * scaleY or alpha set elsewhere is overwritten on each press change.
 */
package com.valbetor.shanxian.album.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按下时略微缩小并变淡的 TextView (标题栏按钮)
 */
public class PressedTextView extends AppCompatTextView {
    private static final float PRESSED_SCALE = 0.95f;
    private static final float PRESSED_ALPHA = 0.6f;

    public PressedTextView(Context context) {
        super(context);
    }

    public PressedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        setScaleX(scale);
        setScaleY(scale);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
