/*
 * The callback base for the nine-image grid. Subclasses must load the images. By default a click
 * does nothing and each new view is a center-cropped GridImageView, which the grid caches and
 * reuses by position.
 */
package com.valbetor.shanxian.resource.nineimg;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片的适配器: 负责加载图片、生成图片控件和处理点击
 */
public abstract class NineGridImageViewAdapter<T> {

    /**
     * 把数据 t 显示到 imageView 上
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * 点击第 index 张图片
     */
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }

    /**
     * 生成一个图片控件
     */
    protected ImageView generateImageView(Context context) {
        GridImageView imageView = new GridImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
