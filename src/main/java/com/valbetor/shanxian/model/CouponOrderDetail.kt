/*
 * Holds one coupon order's details (name, validity window, shop, payment amounts, pay sources) as
 * a mutable data class and lets Android move it between components through a Parcel. writeToParcel
 * writes every field in constructor order, and createFromParcel reads them back by position in
 * that same order, so the two methods must always change together. A field added, removed or
 * reordered on only one side shifts every later read and corrupts the rest of the object. The shop
 * photo is written and read through PhotoVoBean's own parcel methods, inline in the same stream.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable and has a default, so an instance can be built with no arguments, and a
 * null value survives a parcel round trip.
 */
data class CouponOrderDetail(
    var couponsName: String? = "",
    var  endTime: String? = "",
    var  id: Long? = 0,
    var  isCommon: Int? = 0,
    var  isWorkday: Int? = 0,
    var  limitGross: Int? = 0,
    var myGross: Int? = 0,
    var paySource: List<Int>? = listOf(),
    var payment: Double? = 0.0,
    var pledge: Double? = 0.0,
    var shopId: Int? = 0,
    var shopName: String? = "",
    var  shopPhoto: PhotoVoBean? = null,
    var  startTime: String? = "",
    var  tel: String? = "",
    var  validDay: Int? = 0,
    var  validstate: Int? = 0
) : Parcelable {

    // Each nullable non-string value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings take no presence flag because writeString and readString carry null themselves.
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
        if (limitGross == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limitGross!!)
        }
        if (myGross == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(myGross!!)
        }
        // The list is written as flag, size, then each element, so [2, 5] becomes 1, 2, 2, 5 and
        // an empty list becomes 1, 0.
        if (paySource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paySource!!.size)
            paySource!!.forEach {
                parcel.writeInt(it)
            }
        }
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(payment!!)
        }
        if (pledge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pledge!!)
        }
        if (shopId == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(shopId!!)
        }
        parcel.writeString(shopName)
        if (shopPhoto == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The photo's fields go straight into this parcel, so PhotoVoBean.CREATOR must consume
            // exactly what this call writes, or every field after it misaligns.
            shopPhoto!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(startTime)
        parcel.writeString(tel)
        if (validDay == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(validDay!!)
        }
        if (validstate == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(validstate!!)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CouponOrderDetail> {
        override fun createFromParcel(parcel: Parcel): CouponOrderDetail {
            // Kotlin evaluates these arguments left to right, so each flag read happens just
            // before its value and the sequence mirrors writeToParcel.
            return CouponOrderDetail(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
                if ( parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PhotoVoBean.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CouponOrderDetail?> {
            return arrayOfNulls(size)
        }
    }

}
