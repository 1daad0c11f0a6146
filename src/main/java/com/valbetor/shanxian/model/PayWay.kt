/*
 * Describes a payment option that Gson can fill from either an iconUrl or a url key, and that can
 * be passed through a Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayWay(
    @SerializedName(value = "iconUrl",alternate = ["url"])
    var iconUrl: String? = null,
    var name: String? = null,
    var payType: Int? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(iconUrl)
        writeString(name)
        // A leading flag marks whether payType is present
        val type = payType
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayWay> {
        /**
         * Reads iconUrl, name, then the flag; a 0 flag gives a null payType, otherwise the next
         * int is read as payType.
         */
        override fun createFromParcel(parcel: Parcel) = PayWay(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<PayWay>(size)
    }
}
