/*
 * Lays out up to nine image views in three equal square columns with a fixed gap, sized from the
 * available width. setImagesData trims the data to nine, works out the row count, and adds or
 * removes children to match, reusing views it made earlier. The adapter creates views, loads each
 * image during layout and receives clicks. Set the adapter before the data: without one no view
 * can be created, and setImagesData returns early.
 */
package com.valbetor.shanxian.resource.nineimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片: 每行 3 张, 最多 9 张, 宫格为正方形
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int COLUMN_COUNT = 3;
    private static final int MAX_SIZE = 9;

    private final int mGap;         // 宫格间距
    private int mRowCount;          // 行数
    private int mColumnCount;       // 列数
    private int mGridSize;          // 宫格大小, 即图片大小

    private final List<ImageView> mImageViewList = new ArrayList<>();
    private List<T> mImgDataList;
    private NineGridImageViewAdapter<T> mAdapter;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp truncated to whole pixels; at density 3 it is 12.
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        if (mImgDataList != null && !mImgDataList.isEmpty()) {
            // A width of 360 with no padding and a gap of 12 gives (360 - 24) / 3 = 112 per cell;
            // five images make two rows and a height of 112 * 2 + 12 = 236.
            mGridSize = (totalWidth - mGap * (COLUMN_COUNT - 1)) / COLUMN_COUNT;
            height = mGridSize * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
            int gridSpec = MeasureSpec.makeMeasureSpec(mGridSize, MeasureSpec.EXACTLY);
            // Every child gets an exact square spec, so it matches the cell it is laid out in.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(gridSpec, gridSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImgDataList == null) {
            return;
        }
        int childrenCount = Math.min(getChildCount(), mImgDataList.size());
        for (int i = 0; i < childrenCount; i++) {
            ImageView childrenView = (ImageView) getChildAt(i);
            // Position i goes to row i / 3 and column i % 3; index 4 lands in row 1, column 1.
            int rowNum = i / mColumnCount;
            int columnNum = i % mColumnCount;
            int left = (mGridSize + mGap) * columnNum + getPaddingLeft();
            int top = (mGridSize + mGap) * rowNum + getPaddingTop();
            childrenView.layout(left, top, left + mGridSize, top + mGridSize);
            if (mAdapter != null) {
                // Images are rebound on every layout pass, not only when the data changes.
                mAdapter.onDisplayImage(getContext(), childrenView, mImgDataList.get(i));
            }
        }
    }

    /**
     * 设置图片数据, 为空时隐藏
     */
    public void setImagesData(List<T> lists) {
        if (lists == null || lists.isEmpty()) {
            mImgDataList = null;
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (lists.size() > MAX_SIZE) {
            lists = lists.subList(0, MAX_SIZE);
        }
        int size = lists.size();
        // Rounds up: 7 images give 2 + 1 = 3 rows.
        mRowCount = size / COLUMN_COUNT + (size % COLUMN_COUNT == 0 ? 0 : 1);
        mColumnCount = COLUMN_COUNT;

        int oldViewCount = getChildCount();
        if (oldViewCount > size) {
            // Trailing children are removed but stay in mImageViewList, so growing again reuses
            // the same views and their click listeners.
            removeViews(size, oldViewCount - size);
        } else {
            for (int i = oldViewCount; i < size; i++) {
                ImageView iv = getImageView(i);
                if (iv == null) {
                    return;
                }
                addView(iv, generateDefaultLayoutParams());
            }
        }
        mImgDataList = lists;
        requestLayout();
    }

    /**
     * 取第 position 个图片控件, 没有时由适配器生成
     */
    private ImageView getImageView(final int position) {
        if (position < mImageViewList.size()) {
            // The cache is indexed by position, and each cached view keeps the listener bound to
            // that position.
            return mImageViewList.get(position);
        }
        if (mAdapter == null) {
            return null;
        }
        final ImageView imageView = mAdapter.generateImageView(getContext());
        mImageViewList.add(imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mImgDataList is read at click time, so the listener gets the current data, not
                // the data from when the view was made.
                mAdapter.onItemImageClick(getContext(), imageView, position, mImgDataList);
            }
        });
        return imageView;
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public NineGridImageViewAdapter<T> getAdapter() {
        return mAdapter;
    }
}
