/*
 * Pairs a time string with an isCustom integer and parcels both in that order. The isFree property
 * copies isCustom at construction, but it is not parcelled, so after unparcelling it is reset to
 * isCustom.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class CreateOrganizeStartTime(var time: String = "",
                                   var isCustom: Int = 0):Parcelable {
    // Starts out as isCustom; not parcelled and not part of equals/hashCode.
    var isFree:Int = isCustom

    /**
     * The !! throws if the parcel holds a null string. writeToParcel never writes one, because
     * time is non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeInt(isCustom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateOrganizeStartTime> {
            override fun createFromParcel(parcel: Parcel): CreateOrganizeStartTime {
                return CreateOrganizeStartTime(parcel)
            }

            override fun newArray(size: Int): Array<CreateOrganizeStartTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
