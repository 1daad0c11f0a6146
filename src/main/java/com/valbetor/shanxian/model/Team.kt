/*
 * Parcelable holding a nullable id, written as an int presence flag followed by the long only when
 * the id is present.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 组局下单结果中的组局
 */
data class Team(var id: Long? = null) : Parcelable {
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id=42 writes 1 then 42L; null writes only 0, and the constructor reading 0
        // skips the long.
        parcel.writeInt(if (id == null) 0 else 1)
        id?.run { parcel.writeLong(this) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel) = Team(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Team>(size)
    }
}
