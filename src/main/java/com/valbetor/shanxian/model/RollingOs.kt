/*
 * Parcelable photo item with optional nested photoVo and videoVo objects. writeToParcel writes
 * photo, then photoType, then a 0/1 presence flag before each nested object. The Parcel
 * constructor reads them back in exactly that order, so the two must change together.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class RollingOs(
    var photo: String? = "",
    var photoType: Int = 0,
    var photoVo: PhotoVoBean? = null,
    var videoVo: VideoVoBean? = null
) : Parcelable {

    /**
     * A flag of 0 gives null; any other value lets the nested CREATOR read the bytes that follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else PhotoVoBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VideoVoBean.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photo)
        parcel.writeInt(photoType)
        if (photoVo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            photoVo!!.writeToParcel(parcel, flags)
        }
        if (videoVo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            videoVo!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<RollingOs> {
        override fun createFromParcel(parcel: Parcel): RollingOs {
            return RollingOs(parcel)
        }

        override fun newArray(size: Int): Array<RollingOs?> {
            return arrayOfNulls(size)
        }
    }
}
