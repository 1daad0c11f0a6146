/*
 * Converts a Parcelable into raw parcel bytes and back again, using a pooled Parcel.
 */
package com.valbetor.core.utils

import android.os.Parcel
import android.os.Parcelable

object ParcelableUtils {

    /**
     * 将Parcelable转成byte[]
     */
    fun toByteArray(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        val byteArray = parcel.marshall()
        parcel.recycle()
        return byteArray
    }

    /**
     * 将byte[]转成Parcelable
     */
    fun <T> toParcelable(byteArray: ByteArray, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end, so it is reset before the creator reads.
        parcel.setDataPosition(0)
        val result = creator.createFromParcel(parcel)
        parcel.recycle()
        return result
    }

}
