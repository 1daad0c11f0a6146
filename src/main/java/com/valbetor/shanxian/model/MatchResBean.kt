/*
 * Holds a match result and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel and CREATOR.createFromParcel must use the same field order. Each
 * nullable non-string field is preceded by an int flag, where 0 means null and 1 means a value
 * follows. The two strings are written directly.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class MatchResBean(
    var successful: Boolean? = false,
    var userId: Long? = null,
    var IMId: String? = "",
    var nickName: String? = "",
    var photoVo: PhotoVoBean? = null,
    var gender: Int? = 1
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MatchResBean> {
        override fun createFromParcel(parcel: Parcel): MatchResBean {
            // Kotlin evaluates constructor arguments left to right, so the reads follow the write
            // order. For example, successful = true is read as flag 1 and then value 1.
            return MatchResBean(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PhotoVoBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MatchResBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (successful == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (successful!!) 1 else 0)
        }

        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(userId!!)
        }

        out.writeString(IMId)
        out.writeString(nickName)

        if (photoVo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested bean writes its own fields into this same parcel, so they sit inline
            // between nickName and the gender flag.
            photoVo!!.writeToParcel(out, flags)
        }

        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gender!!)
        }
    }


}
