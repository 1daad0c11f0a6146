/*
 * Bundles string, numeric, coupon, member and team values into one Parcelable record, so it can
 * travel between Android components. writeToParcel and the private Parcel constructor are a
 * matched pair. They write and then read every field in one fixed order. Each nullable non-string
 * value is framed by a presence flag. CREATOR sends framework reads to that constructor.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class CreateOrganizeResBean(
    var code: String? = null,
    var coupons: CreateOrganizeCouponInfoBean? = null,
    var isFree: Int? = null,
    var member: Member? = null,
    var memberNum: Int? = null,
    var mycoupons: List<CreateOrganizeCouponInfoBean>? = null,
    var orderId: Long? = null,
    var payInfo: String? = null,
    var playName: String? = null,
    var price: Double? = null,
    var shopName: String? = null,
    var start: String? = null,
    var team: Team? = null,
    var teamId: String? = null,
    var teamType: String? = null,
    var tel: String? = null,
    var times: String? = null
):Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null).
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null
            else CreateOrganizeCouponInfoBean.CREATOR.createFromParcel(parcel)
                ,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Member.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else
        ArrayList<CreateOrganizeCouponInfoBean>().apply {
            (0 until parcel.readInt()).forEach {
                // The element count was read just before this loop, so exactly that many nested
                // coupon records are taken from the parcel.
                this.add(CreateOrganizeCouponInfoBean.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Team.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ) {
    }

    /**
     * Any change to the order here must be made in the private constructor too, or every later
     * field would be read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(if (coupons == null) 0 else 1)
        coupons?.writeToParcel(parcel,flags)
        parcel.writeInt(if (isFree == null) 0 else 1)
        isFree?.run { parcel.writeInt(this) }
        parcel.writeInt(if (member == null) 0 else 1)
        member?.writeToParcel(parcel, flags)
        parcel.writeInt(if (memberNum == null) 0 else 1)
        memberNum?.run { parcel.writeInt(this) }

        // A non-null empty list writes flag 1 and size 0, and reads back as an empty list rather
        // than null.
        parcel.writeInt(if (mycoupons == null) 0 else 1)
        mycoupons?.run {
            // The size goes after the presence flag because the reader needs the count before it
            // can loop over the elements.
            parcel.writeInt(this.size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (orderId == null) 0 else 1)
        // For example, orderId 42 writes 1 and then 42L, while a null orderId writes only 0 and no
        // long.
        orderId?.run { parcel.writeLong(this) }
        // Strings carry no separate flag here or in the reader, because Parcel.writeString accepts
        // null and readString returns it.
        parcel.writeString(payInfo)
        parcel.writeString(playName)
        parcel.writeInt(if (price == null) 0 else 1)
        price?.run { parcel.writeDouble(this) }
        parcel.writeString(shopName)
        parcel.writeString(start)
        parcel.writeInt(if (team == null) 0 else 1)
        team?.writeToParcel(parcel, flags)
        parcel.writeString(teamId)
        parcel.writeString(teamType)
        parcel.writeString(tel)
        parcel.writeString(times)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateOrganizeResBean> {
            override fun createFromParcel(parcel: Parcel): CreateOrganizeResBean {
                return CreateOrganizeResBean(parcel)
            }

            override fun newArray(size: Int): Array<CreateOrganizeResBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
