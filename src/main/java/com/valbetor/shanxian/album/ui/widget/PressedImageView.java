/*
 * ImageView that shrinks to 97% and drops to 70% opacity while pressed, then restores both. View
 * calls setPressed whenever the press state changes, so no touch handling is needed. Any scaleX,
 * scaleY or alpha set elsewhere is overwritten on each press change.
 */
package com.valbetor.shanxian.album.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时略微缩小并变暗的 ImageView (相册格子、按钮)
 */
public class PressedImageView extends AppCompatImageView {
    private static final float PRESSED_SCALE = 0.97f;
    private static final float PRESSED_ALPHA = 0.7f;

    public PressedImageView(Context context) {
        super(context);
    }

    public PressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
