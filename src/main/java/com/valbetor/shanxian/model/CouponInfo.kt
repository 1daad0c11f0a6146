/*
 * Holds one coupon's details and flattens them into an Android Parcel so the object can be passed
 * between components. writeToParcel writes the fields in constructor order.
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object. The two
 * methods must change together: adding, removing or reordering a field in only one of them shifts
 * every later read into the wrong field.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class CouponInfo(
    var couponsName: String? = null,
    var endTime: String? = null,
    var id: Long? = null,
    var isCommon: Int? = null,
    var isWorkday: Int? = null,
    var name: String? = null,
    var photo: String? = null,
    var photoOss: String? = null,
    var pledge: Double? = null,
    var shopId: Long? = null,
    var validDay: String? = null,
    var validState: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors, because every field is a string or a
        // number.
        return 0
    }

    // Nullable numbers are preceded by a flag: 0 for null, 1 for a present value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponsName)
        parcel.writeString(endTime)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (isCommon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isCommon!!)
        }
        if (isWorkday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isWorkday!!)
        }
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(photoOss)
        if (pledge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pledge!!)
        }
        if (shopId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(shopId!!)
        }
        parcel.writeString(validDay)
        parcel.writeString(validState)
    }

    companion object CREATOR : Parcelable.Creator<CouponInfo> {
        override fun createFromParcel(parcel: Parcel): CouponInfo {
            // The arguments are positional, so they must follow both the constructor order and the
            // write order. Each readInt() == 0 consumes the presence flag before any value is
            // read. For example, if id was null the writer put only a 0, so the reader returns
            // null without reading a long, and the next int read is the isCommon flag.
            return CouponInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponInfo?> {
            // Returns an all-null array of the requested size for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
