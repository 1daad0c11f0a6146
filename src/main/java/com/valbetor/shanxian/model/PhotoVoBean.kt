/*
 * Carries one image's id, URL, size and storage value, and makes it Parcelable by hand.
 * writeToParcel and CREATOR must walk the fields in the same order, or reading back shifts every
 * later value.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 通用 图片 数据模型*/
data class PhotoVoBean(
    var height: Int? = 0,
    var photoId: String? = "",//照片id
    var photoUrl: String? = "",
    var storage: Int? = 0,
    var width: Int? = 0
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes height, photoId, photoUrl, storage, then width, the order createFromParcel reads
     * them. A null Int writes only 0, so a null width reads back as null rather than as 0. A width
     * of 300 writes 1 then 300.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        if (null == height) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(height!!)
        }

        writeString(photoId)

        writeString(photoUrl)

        if (null == storage) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(storage!!)
        }

        if (null == width) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(width!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoVoBean> = object : Parcelable.Creator<PhotoVoBean> {
            // Each nullable Int is written as a presence flag followed by its value
            override fun createFromParcel(parcel: Parcel): PhotoVoBean = PhotoVoBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
            // Returns an all-null array that the framework fills when unparceling arrays of this
            // type.
            override fun newArray(size: Int): Array<PhotoVoBean?> = arrayOfNulls(size)
        }
    }
}
