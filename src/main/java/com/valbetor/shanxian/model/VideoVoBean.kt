/*
 * Carries one video's audit status, cover, duration, size, stream URLs and storage type, and
 * implements Parcelable by hand. writeToParcel and createFromParcel handle the ten fields in the
 * same constructor order, so changing the order on one side alone corrupts every later field.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class VideoVoBean(
    var auditStatus: String? = "",//审核状态
    var coverUrl: String? = "",//封面
    var duration: String? = "",//总时长
    var height: Int? = 0,
    var m3u8Url: String? = "",//m3u8地址
    var source: String? = "",
    var storage: Int? = 0,//存储类型
    var videoId: String? = "",//视频id
    var videoUrl: String? = "",
    var width: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auditStatus)
        parcel.writeString(coverUrl)
        parcel.writeString(duration)
        // Nullable Ints get a flag first: 0 means null with no value after it, 1 is followed by
        // the value, e.g. height 720 writes 1 then 720.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        }
        parcel.writeString(m3u8Url)
        parcel.writeString(source)
        if (storage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storage!!)
        }
        parcel.writeString(videoId)
        parcel.writeString(videoUrl)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoVoBean> {
        override fun createFromParcel(parcel: Parcel): VideoVoBean {
            // Kotlin evaluates arguments left to right, so the reads match the write order; each
            // Int reads its flag and reads a value only when the flag is nonzero.
            return VideoVoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoVoBean?> {
            return arrayOfNulls(size)
        }
    }
}
