/*
 * Keeps the selection in one static list shared by every caller, in the order photos were added.
 * Lookups use Photo.equals, so two Photo objects for the same path count as one.
 */
package com.valbetor.shanxian.album.result;

import com.valbetor.shanxian.album.models.album.entity.Photo;
import com.valbetor.shanxian.album.setting.Setting;

import java.util.ArrayList;

/**
 * 当前已选中的照片/视频, 按选中顺序; SxPhotosActivity 以 "DATA" 回传, 退出时 clear()
 */
public class Result {
    /** 已达 Setting.count 上限, 没有加入 */
    public static final int COUNT_OVER_MAX = -1;
    public static final int SUCCESS = 0;

    public static ArrayList<Photo> photos = new ArrayList<>();

    /**
     * @return SUCCESS 或 COUNT_OVER_MAX
     */
    public static int addPhoto(Photo photo) {
        // Example: with Setting.count 9 and nine selected, the tenth is refused. Duplicates are
        // not checked here.
        if (photos.size() >= Setting.count) {
            return COUNT_OVER_MAX;
        }
        photos.add(photo);
        return SUCCESS;
    }

    public static void removePhoto(Photo photo) {
        photos.remove(photo);
    }

    public static boolean isSelected(Photo photo) {
        return photos.contains(photo);
    }

    /** 选中的次序, 从 1 起; 没选中为 0 */
    public static int getSelectorNumber(Photo photo) {
        // indexOf gives -1 for an unselected photo, hence 0. Removing a photo renumbers those
        // after it.
        return photos.indexOf(photo) + 1;
    }

    public static int count() {
        return photos.size();
    }

    public static void clear() {
        photos.clear();
    }
}
