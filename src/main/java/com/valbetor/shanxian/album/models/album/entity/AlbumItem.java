/*
 * Holds one album's name, a cover path fixed at creation, and its photos. The photos list starts
 * empty and grows through addImageItem in the order the caller adds them.
 */
package com.valbetor.shanxian.album.models.album.entity;

import java.util.ArrayList;

/**
 * 一个相册 (媒体库里的一个文件夹, 或"全部"): 名称、封面和其中的照片/视频
 */
public class AlbumItem {
    public String name;
    /** 封面: 第一项的路径 */
    public String coverImagePath;
    public ArrayList<Photo> photos;

    public AlbumItem(String name, String coverImagePath) {
        this.name = name;
        this.coverImagePath = coverImagePath;
        this.photos = new ArrayList<>();
    }

    public void addImageItem(Photo photo) {
        photos.add(photo);
    }
}
