/*
 * Carries the fields of one media row and travels between screens as a Parcelable. writeToParcel
 * and the Parcel constructor must handle fields in the same order, because the parcel stores no
 * field names. equals and hashCode decide identity for list lookups such as those in Result.
 */
package com.valbetor.shanxian.album.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * 相册里的一张图片或一段视频 (MediaStore 的一行); 选择结果以 ArrayList&lt;Photo&gt; 放在 "DATA" 里回传
 */
public class Photo implements Parcelable {
    /** 文件名 */
    public String name;
    /** content Uri (剪裁结果为 file Uri) */
    public Uri uri;
    /** 文件绝对路径 */
    public String path;
    /** 修改时间 */
    public long time;
    public int width;
    public int height;
    /** 旋转角度 */
    public int orientation;
    /** 字节数 */
    public long size;
    /** 视频时长 ms */
    public long duration;
    /** mime 类型, 如 image/jpeg、video/mp4 */
    public String type;

    public Photo(String name, Uri uri, String path, long time, int width, int height,
                 int orientation, long size, long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
        // Neither constructor leaves type null, so isVideo and isGif see an empty string for
        // unknown types.
        this.type = type == null ? "" : type;
    }

    protected Photo(Parcel in) {
        name = in.readString();
        // The class loader lets the Uri subclass be rebuilt from the parcel.
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        time = in.readLong();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        size = in.readLong();
        duration = in.readLong();
        type = in.readString();
        if (type == null) type = "";
    }

    public boolean isVideo() {
        return type != null && type.contains("video");
    }

    public boolean isGif() {
        return type != null && type.endsWith("gif");
    }

    /** 同一文件即同一项: 比较路径, 没有路径时比较 Uri */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Photo)) return false;
        Photo other = (Photo) o;
        // Paths compare without case, so "/DCIM/A.JPG" equals "/dcim/a.jpg". If either path is
        // null, the Uris decide, and a null Uri is never equal.
        if (path != null && other.path != null) return path.equalsIgnoreCase(other.path);
        return uri != null && uri.equals(other.uri);
    }

    @Override
    public int hashCode() {
        // Lowercasing matches the case-insensitive path test in equals.
        if (path != null) return path.toLowerCase().hashCode();
        return uri != null ? uri.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Photo{name='" + name + "', uri=" + uri + ", path='" + path + "', type='" + type + "'}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances from a
     * parcel.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
