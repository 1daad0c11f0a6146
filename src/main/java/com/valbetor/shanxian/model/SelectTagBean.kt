/*
 * Pairs a tag's text with a count kept as a string, and lets it pass through a Parcel.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class SelectTagBean(
    var content: String? ="",
    var num: String? ="0"
): Parcelable {
    override fun describeContents(): Int  = 0
    /**
     * Writes content then num; createFromParcel reads them back by position, so both orders must
     * match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run{
            writeString(content)
            writeString(num)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectTagBean> {
            // Null strings written by writeString come back as null here, not as the constructor
            // defaults.
            override fun createFromParcel(source: Parcel) = source.run {
                SelectTagBean(
                    readString(),
                    readString()
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<SelectTagBean?>(size)
        }
    }
}
