/*
 * Gives one shared loader for album thumbnails, created on first use by double-checked locking in
 * getInstance. Both methods start a Glide request tied to the given context, scale the image to
 * fill the ImageView with centerCrop, and place the result into it.
 */
package com.valbetor.shanxian.album.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 相册用 Glide 加载缩略图 (单例, 见 Setting.imageEngine)
 */
public class GlideEngine {
    private static volatile GlideEngine instance = null;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        // volatile on instance makes the fully built object visible to threads that return after
        // the first check without taking the lock.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /** 加载图片或视频首帧, 淡入 */
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /** gif 只显示第一帧 */
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).asBitmap().load(uri).centerCrop().into(imageView);
    }
}
