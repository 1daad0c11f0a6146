/*
 * Reads images from the MediaStore files table, plus videos when Setting.showVideo is set, and
 * groups them into AlbumItem lists kept in albumItems. query runs initAlbum on a new thread, swaps
 * in the finished list, then calls back on that thread; getCurrAlbumItemPhotos later reads the
 * list by index. The column order from getProjections must match the index-based cursor reads in
 * initAlbum. The first album holds every row, followed by one album per folder.
 */
package com.valbetor.shanxian.album.models.album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valbetor.shanxian.album.R;
import com.valbetor.shanxian.album.models.album.entity.AlbumItem;
import com.valbetor.shanxian.album.models.album.entity.Photo;
import com.valbetor.shanxian.album.setting.Setting;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 从媒体库 (MediaStore) 读出本机的图片和视频, 按文件夹分成相册; 第一个相册是"全部"
 */
public class AlbumModel {
    private static volatile AlbumModel instance = null;

    /** 查询到的相册, 第 0 个为全部 */
    public ArrayList<AlbumItem> albumItems = new ArrayList<>();

    public interface CallBack {
        /** 查询完成 (在后台线程) */
        void onAlbumWorkedCallBack();
    }

    private AlbumModel() {
    }

    public static AlbumModel getInstance() {
        if (instance == null) {
            synchronized (AlbumModel.class) {
                if (instance == null) {
                    instance = new AlbumModel();
                }
            }
        }
        return instance;
    }

    /**
     * 查询列: 0 _id, 1 路径, 2 文件名, 3 大小, 4 mime, 5 修改时间, 6 文件夹名, 7 时长;
     * Setting.useWidth 时再加 宽、高、旋转角度
     */
    public String[] getProjections() {
        ArrayList<String> columns = new ArrayList<>();
        columns.add(MediaStore.MediaColumns._ID);
        columns.add(MediaStore.MediaColumns.DATA);
        columns.add(MediaStore.MediaColumns.DISPLAY_NAME);
        columns.add(MediaStore.MediaColumns.SIZE);
        columns.add(MediaStore.MediaColumns.MIME_TYPE);
        columns.add(MediaStore.MediaColumns.DATE_MODIFIED);
        columns.add(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
        columns.add(MediaStore.MediaColumns.DURATION);
        // Columns 8 to 10 are appended last, so indices 0 to 7 stay fixed; initAlbum detects them
        // by the array being longer than 8.
        if (Setting.useWidth) {
            columns.add(MediaStore.MediaColumns.WIDTH);
            columns.add(MediaStore.MediaColumns.HEIGHT);
            columns.add(MediaStore.MediaColumns.ORIENTATION);
        }
        return columns.toArray(new String[0]);
    }

    /** 在后台线程查询, 完成后回调 */
    public void query(Context context, CallBack callBack) {
        // The thread holds the application context rather than the caller's, so it does not keep
        // an Activity alive while querying.
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            ArrayList<AlbumItem> items = initAlbum(appContext);
            // The finished list replaces the field in one assignment. A reader gets either the old
            // list or the complete new one, never one still being filled.
            synchronized (AlbumModel.this) {
                albumItems = items;
            }
            if (callBack != null) callBack.onAlbumWorkedCallBack();
        }, "album-query").start();
    }

    private ArrayList<AlbumItem> initAlbum(Context context) {
        ArrayList<AlbumItem> items = new ArrayList<>();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String[] projections = getProjections();
        // True only when getProjections added the width, height and orientation columns.
        boolean hasOtherProjections = projections.length > 8;

        StringBuilder selection = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        selection.append("(").append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        if (Setting.showVideo) {
            selection.append(" OR ").append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        // Example: with video shown and gifs hidden, the selection is "(media_type=? OR
        // media_type=?) AND _size>0 AND mime_type!=?" with the image type, the video type and
        // "image/gif" as args. Zero-byte entries are always excluded.
        selection.append(") AND ").append(MediaStore.MediaColumns.SIZE).append(">0");
        if (!Setting.showGif) {
            selection.append(" AND ").append(MediaStore.MediaColumns.MIME_TYPE).append("!=?");
            args.add("image/gif");
        }
        // Newest first; this decides the order of photos in each album and which file becomes each
        // cover.
        String sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor;
        try {
            cursor = resolver.query(contentUri, projections, selection.toString(),
                    args.toArray(new String[0]), sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
            return items;
        }
        if (cursor == null) return items;

        AlbumItem all = null;
        LinkedHashMap<String, AlbumItem> folders = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                String name = cursor.getString(2);
                long size = cursor.getLong(3);
                String type = cursor.getString(4);
                long time = cursor.getLong(5);
                String folder = cursor.getString(6);
                // Duration can be null for images; it is read as 0 then.
                long duration = cursor.isNull(7) ? 0 : cursor.getLong(7);
                if (type == null) type = "";
                boolean isVideo = type.contains("video");
                // These checks repeat the filters in code. A null mime type becomes empty and
                // counts as an image, and any type ending in gif is dropped when gifs are hidden.
                if (isVideo && !Setting.showVideo) continue;
                if (!Setting.showGif && type.endsWith("gif")) continue;

                int width = 0, height = 0, orientation = 0;
                if (hasOtherProjections) {
                    width = cursor.getInt(8);
                    height = cursor.getInt(9);
                    orientation = cursor.getInt(10);
                    // A quarter-turn rotation swaps width and height to the displayed size:
                    // 4000x3000 at 90 becomes 3000x4000.
                    if (90 == orientation || 270 == orientation) {
                        int w = width;
                        width = height;
                        height = w;
                    }
                }
                // The row id is appended to the images or the video content URI, chosen by the
                // mime type.
                Uri uri = ContentUris.withAppendedId(isVideo
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                Photo photo = new Photo(name, uri, path, time, width, height, orientation, size, duration, type);

                // Created at the first row, so an empty result has no "all" album; its cover is
                // the first, newest, file.
                if (all == null) {
                    all = new AlbumItem(context.getString(Setting.showVideo
                            ? R.string.selector_folder_all_video_photo_easy_photos
                            : R.string.selector_folder_all_easy_photos), path);
                }
                all.addImageItem(photo);

                // Without a bucket name, the parent directory's name is used, which can be empty.
                if (folder == null || folder.isEmpty()) folder = parentName(path);
                // LinkedHashMap keeps folders in the order first met, so with the newest-first
                // sort each folder's place follows its newest file.
                AlbumItem item = folders.get(folder);
                if (item == null) {
                    item = new AlbumItem(folder, path);
                    folders.put(folder, item);
                }
                item.addImageItem(photo);
            }
        } finally {
            cursor.close();
        }
        // With no rows, the result is an empty list.
        if (all != null) {
            items.add(all);
            items.addAll(folders.values());
        }
        return items;
    }

    private static String parentName(String path) {
        if (path == null) return "";
        // Example: "/storage/emulated/0/DCIM/Camera/a.jpg" gives "Camera"; "/a.jpg" and "a.jpg"
        // give ""; "a/b.jpg" gives "a", because start is -1.
        int end = path.lastIndexOf('/');
        if (end <= 0) return "";
        int start = path.lastIndexOf('/', end - 1);
        return path.substring(start + 1, end);
    }

    /** 第 currAlbumItemIndex 个相册的全部照片/视频 */
    public ArrayList<Photo> getCurrAlbumItemPhotos(int currAlbumItemIndex) {
        // Reads the field once, so the bounds check and get use the same list even if query
        // replaces it meanwhile.
        ArrayList<AlbumItem> items = albumItems;
        // An index out of range, including before any query has finished, gives a new empty list.
        // Otherwise the album's own list is returned, so changes to it change the album.
        if (currAlbumItemIndex < 0 || currAlbumItemIndex >= items.size()) return new ArrayList<>();
        return items.get(currAlbumItemIndex).photos;
    }
}
