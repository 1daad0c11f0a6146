/*
 * Holds the options for one selection session as static fields that every reader shares. clear()
 * gives each field the same value as its initializer, so a later session starts from the defaults
 * and not from the previous caller's choices.
 */
package com.valbetor.shanxian.album.setting;

import com.valbetor.shanxian.album.engine.GlideEngine;

/**
 * 本次选择的参数: 由 SxPhotosActivity 按启动参数设置, 退出时 clear()
 */
public class Setting {
    /** 加载缩略图用的图片引擎 */
    public static GlideEngine imageEngine = null;
    /** 最多可选数量 */
    public static int count = 1;
    /** 是否列出视频 */
    public static boolean showVideo = true;
    /** 是否列出 gif */
    public static boolean showGif = true;
    /** 查询时是否读取宽高和旋转角度 */
    public static boolean useWidth = false;
    /** 是否提供拍照 (需要相机权限) */
    public static boolean isShowCamera = false;
    /** 只选视频 */
    public static boolean onlyVideo = false;

    public static boolean isOnlyVideo() {
        return onlyVideo;
    }

    public static void clear() {
        imageEngine = null;
        count = 1;
        showVideo = true;
        showGif = true;
        useWidth = false;
        isShowCamera = false;
        onlyVideo = false;
    }
}
