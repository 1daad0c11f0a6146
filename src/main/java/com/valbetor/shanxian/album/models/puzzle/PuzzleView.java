/*
 * Behaves as a plain View with the three standard constructors, so a layout can inflate it; it
 * draws only what View itself draws, such as its background.
 */
package com.valbetor.shanxian.album.models.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拼图页的画布 (activity_puzzle_easy_photos 的 puzzle_view); 本应用不向它放入拼图块, 只占位显示背景
 */
public class PuzzleView extends View {

    public PuzzleView(Context context) {
        super(context);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
