/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so unparceling yields a new empty instance, and newArray gives a null-filled array.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 组局下单可用的优惠券
 */
class CreateOrganizeCouponDetail() : Parcelable {
    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CreateOrganizeCouponDetail> {
        override fun createFromParcel(parcel: Parcel) = CreateOrganizeCouponDetail(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CreateOrganizeCouponDetail>(size)
    }
}
