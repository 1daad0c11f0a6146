/*
 * Parcels a coupon entry with its selection state, writing couponInfo, id, expirationTime and
 * isChecked in the order the Parcel constructor reads them. The nullable couponInfo and id each
 * get a 0/1 presence flag first.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class CreateOrganizeCouponInfoBean(
    var couponInfo: CouponInfo? = null,
    var id: Long? = null,
    var expirationTime: String? = null,
    var isChecked: Boolean = false
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readInt().takeIf { it != 0 }?.run { CouponInfo.CREATOR.createFromParcel(parcel) },
		parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
		parcel.readString(),
		parcel.readInt() != 0
	)

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CreateOrganizeCouponInfoBean> {
			override fun createFromParcel(parcel: Parcel) = CreateOrganizeCouponInfoBean(parcel)
			override fun newArray(size: Int) = arrayOfNulls<CreateOrganizeCouponInfoBean?>(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (couponInfo == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			couponInfo!!.writeToParcel(parcel, flags)
		}
		if (id == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeLong(id!!)
		}
		parcel.writeString(expirationTime)
		// Booleans are written as 1 or 0, and reading treats any nonzero Int as true.
		parcel.writeInt(if (isChecked) 1 else 0)
	}

	override fun describeContents() = 0
}
