/*
 * Carries an organize-creation record across Android Parcels by writing each field in a fixed
 * order that the Parcel constructor reads back in the same order. Strings go straight through
 * writeString. Every nullable number, nested object and list is preceded by an Int flag: 0 for
 * null and 1 for present. Lists also write their size before their elements. Each element uses its
 * own writeToParcel and CREATOR, so those types must read back exactly what they write.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class CreateOrganizeBean(
    var code: String? = "",
    var coupons: List<CreateOrganizeCouponDetail>? = listOf(),
    var isFree: Int? = 0,
    var member: Member? = Member(),
    var payInfo: List<PayInfo>? = listOf(),
    var playName: String? = "",
    var price: Double? = 0.0,
    var shopName: String? = "",
    var start: String? = "",
    var teamId: String? = "",
    var teamType: Int? = 0,
    var tel: String? = "",
    var memberNum: Int? = 0
) : Parcelable {
	/**
	 * Reads fields in writeToParcel's order. A 0 flag yields null without consuming a value, so a
	 * null price takes up one Int and the next readString starts right after it.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readInt().takeIf { it != 0 }?.run { List(parcel.readInt()) { CreateOrganizeCouponDetail.CREATOR.createFromParcel(parcel) } },
		parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
		parcel.readInt().takeIf { it != 0 }?.run { Member.CREATOR.createFromParcel(parcel) },
		parcel.readInt().takeIf { it != 0 }?.run { List(parcel.readInt()) { PayInfo.CREATOR.createFromParcel(parcel) } },
		parcel.readString(),
		parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
		parcel.readString(),
		parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() }
	)

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CreateOrganizeBean> {
			override fun createFromParcel(parcel: Parcel) = CreateOrganizeBean(parcel)
			override fun newArray(size: Int) = arrayOfNulls<CreateOrganizeBean?>(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(code)
		// An empty list still writes 1 then size 0 and reads back as an empty list, while null
		// writes only 0 and reads back as null.
		if (coupons == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			(coupons as List<CreateOrganizeCouponDetail>).let {
				parcel.writeInt(it.size)
				it.forEach { coupon -> coupon.writeToParcel(parcel, flags) }
			}
		}
		// For example, isFree = 2 writes 1 then 2, and the reader sees the 1 and reads the 2.
		if (isFree == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(isFree!!)
		}
		if (member == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			member!!.writeToParcel(parcel, flags)
		}
		if (payInfo == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			(payInfo as List<PayInfo>).let {
				parcel.writeInt(it.size)
				it.forEach { payInfo -> payInfo.writeToParcel(parcel, flags) }
			}
		}
		parcel.writeString(playName)
		if (price == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(price!!)
		}
		parcel.writeString(shopName)
		parcel.writeString(start)
		parcel.writeString(teamId)
		if (teamType == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(teamType!!)
		}
		parcel.writeString(tel)
		if (memberNum == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(memberNum!!)
		}
	}

	override fun describeContents() = 0
}
