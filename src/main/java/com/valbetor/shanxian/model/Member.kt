/*
 * Parcelable without fields: writing adds nothing to the Parcel and reading consumes nothing, so
 * each unparceled Member is a fresh default instance.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 组局下单的会员信息
 */
class Member() : Parcelable {
    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel) = Member(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Member>(size)
    }
}
