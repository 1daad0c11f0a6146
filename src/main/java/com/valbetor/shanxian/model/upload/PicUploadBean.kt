/*
 * Describes an uploaded picture with bucket, file name, URL, a storage number, width, height and
 * optional photo id, and parcels the fields in declaration order; the nullable photoId is preceded
 * by a presence int so CREATOR can rebuild null or a value.
 */
package com.valbetor.shanxian.model.upload

import android.os.Parcel
import android.os.Parcelable

/**
 * 上传图片数据类
 */
data class  PicUploadBean(
    var bucketName: String? = "",
    var fileName: String? = "",
    var photoUrl: String? = "",
    var storage: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var photoId: Long? = 0
): Parcelable {

    /**
     * Returns photoUrl unchanged, possibly null.
     */
    fun getUrl(): String? {
        return photoUrl
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bucketName)
        parcel.writeString(fileName)
        parcel.writeString(photoUrl)
        parcel.writeLong(storage)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // Presence flag: a null photoId writes only 0, while 42 writes 1 followed by the long 42,
        // so the reader knows whether a long follows.
        parcel.writeInt(if (photoId==null) 0 else 1)
        photoId?.let {
            parcel.writeLong(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PicUploadBean> {
        override fun createFromParcel(parcel: Parcel): PicUploadBean {
            return PicUploadBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<PicUploadBean?> {
            return arrayOfNulls(size)
        }
    }
}
