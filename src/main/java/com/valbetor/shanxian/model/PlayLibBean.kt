/*
 * Holds one play item's listing data and lets Android carry it between components in a Parcel.
 * writeToParcel writes every property in declaration order. Each nullable number and the nested
 * PhotoVoBean get an int presence flag first, while strings and the tag list rely on Parcel's own
 * null encoding. createFromParcel reads the values back in that same order, straight into the
 * constructor's positional arguments, so both sides must change together.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class PlayLibBean(
    var details: String? = "",
    var diff: Int? = 0,
    var heat: String? = "",
    var id: Long? = 0,
    var img: String? = "",
    var isLimit: Int? = 0,
    var manNum: Int? = 0,
    var name: String? = "",
    var orders: String? = "",
    var photoVo: PhotoVoBean? = null,
    var price: String? = "",
    var roleList: String? = "",
    var score: Double? = 0.0,
    var sortScore: String? = "",
    var tags: List<String>? = listOf(),
    var times: Double? = 0.0,
    var weigh: String? = "",
    var womenNum: Int? = 0
) : Parcelable {

    /**
     * Write order must mirror the argument order in createFromParcel, because reordering or adding
     * a field on one side only shifts every later read. For example, diff = 5 writes 1 then 5,
     * while diff = null writes just 0 and the reader skips the value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(details)
        if (diff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The let is needed because a var property can't be smart-cast after the null check.
            diff?.let { parcel.writeInt(it) }
        }
        parcel.writeString(heat)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            id?.let { parcel.writeLong(it) }
        }
        parcel.writeString(img)
        if (isLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isLimit?.let { parcel.writeInt(it) }
        }
        if (manNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            manNum?.let { parcel.writeInt(it) }
        }
        parcel.writeString(name)
        parcel.writeString(orders)
        if (photoVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested bean's fields follow the flag inline with no length prefix, so
            // PhotoVoBean's reader must consume exactly what its writer puts here.
            photoVo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(price)
        parcel.writeString(roleList)
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            score?.let { parcel.writeDouble(it) }
        }
        parcel.writeString(sortScore)
        // A null list is written as length -1, which createStringArrayList turns back into null.
        parcel.writeStringList(tags)
        if (times == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            times?.let { parcel.writeDouble(it) }
        }
        parcel.writeString(weigh)
        if (womenNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            womenNum?.let { parcel.writeInt(it) }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<PlayLibBean> {
        // Nullable values are preceded by a flag: 0 means null, otherwise the value follows.
        override fun createFromParcel(parcel: Parcel): PlayLibBean {
            return PlayLibBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PhotoVoBean.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlayLibBean?> {
            return arrayOfNulls(size)
        }
    }
}
