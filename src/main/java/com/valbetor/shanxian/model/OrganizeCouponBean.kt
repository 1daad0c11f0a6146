/*
 * Carries a shop coupon record and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel writes the ten fields in declaration order, and createFromParcel reads
 * them back in that order, passing them positionally to the constructor. A Parcel holds no field
 * names, so both sides must change together or every later value is misread.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 商户优惠券实体类
 */
data class OrganizeCouponBean(
    var couponsId: Long? = 0,
    var creation: String? = "",
    var expirationTime: String? = "",
    var id: Long? = 0,
    var isDel: Int? = 0,
    var isUse: Int? = 0,
    var modified: String? = "",
    var shopId: Long? = 0,
    var tel: String? = "",
    var userId: Long? = 0
) : Parcelable {

    // Nullable numbers are written as a presence flag (0 = null, 1 = value follows) and then the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the null check smart-cast it to Long,
        // which a var property cannot get.
        val couponsId = couponsId
        if (couponsId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(couponsId)
        }
        // Strings take no flag because writeString records null itself and readString returns it.
        parcel.writeString(creation)
        parcel.writeString(expirationTime)
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val isDel = isDel
        if (isDel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDel)
        }
        val isUse = isUse
        if (isUse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isUse)
        }
        parcel.writeString(modified)
        val shopId = shopId
        if (shopId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(shopId)
        }
        parcel.writeString(tel)
        val userId = userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrganizeCouponBean> {
        override fun createFromParcel(parcel: Parcel): OrganizeCouponBean {
            // Arguments are positional, so the fourth value read, after the first flag and two
            // strings, must be id.
            return OrganizeCouponBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Returns an all-null array of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<OrganizeCouponBean?> {
            return arrayOfNulls(size)
        }
    }
}
