/*
 * Carries an order-creation request and makes it Parcelable by hand. writeToParcel writes the
 * fields in a fixed order, putting an int flag (0 for null, 1 for present) before each nullable
 * non-string value. The companion CREATOR reads them back in exactly that order, so the two
 * methods must change together. Pay ways are nested through PayWay's own writeToParcel and
 * CREATOR.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class CreateOrderBean(
    var combineCode: String? = null,
    var payWay: List<PayWay>? = null,
    var shopId: Long? = null,
    var totalAmount: Double? = null,
    var expirationTime: Int? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(combineCode)
        // Null marker, then size, then each element written in place
        val ways = payWay
        if (ways == null) {
            // A null list writes only the 0 flag, while an empty list writes 1 and then size 0, so
            // the reader can tell null from empty.
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ways.size)
            for (way in ways) {
                way.writeToParcel(parcel, flags)
            }
        }
        if (shopId == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // shopId is a mutable property, so Kotlin cannot smart-cast it after the null check
            // and needs !!.
            parcel.writeLong(shopId!!)
        }
        if (totalAmount == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount!!)
        }
        if (expirationTime == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(expirationTime!!)
        }
    }

    override fun describeContents(): Int {
        // 0 reports no special contents such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderBean> {
        override fun createFromParcel(parcel: Parcel): CreateOrderBean {
            val combineCode = parcel.readString()
            // For example, two pay ways arrive as ints 1 and 2, followed by two PayWay records
            // read in turn.
            val payWay = if (parcel.readInt()==0){
                null
            }else{
                val size = parcel.readInt()
                val list = ArrayList<PayWay>(size)
                for (i in 0 until size) {
                    list.add(PayWay.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val shopId = if (parcel.readInt()==0){
                null
            }else{
                parcel.readLong()
            }
            val totalAmount = if (parcel.readInt()==0){
                null
            }else{
                parcel.readDouble()
            }
            val expirationTime = if (parcel.readInt()==0){
                null
            }else{
                parcel.readInt()
            }
            // Arguments are positional and follow the constructor order.
            return CreateOrderBean(combineCode,payWay, shopId, totalAmount,expirationTime)
        }

        override fun newArray(size: Int): Array<CreateOrderBean?> {
            return arrayOfNulls(size)
        }
    }
}
