/*
 * Holds account and shop fields for a payment record and makes them Parcelable so the object can
 * pass between Android components. writeToParcel flattens the fields in declaration order, and
 * CREATOR rebuilds the object by reading them back in that same order.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class PayInfo(
    var accountBank: String? = "",

    var accountName: String? = "",

    var accountNumber: String? = "",

    var accountType: Int? = 0,

    var aliAccount: String? = "",

    var bankName: String? = "",

    var id: Int? = 0,

    var personOpenid: String? = "",

    var shopId: Int? = 0,

    var source: Int? = 0,

    var subMchid: String? = ""
) : Parcelable {

    override fun describeContents() = 0

    // Nullable ints are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accountBank)
        writeString(accountName)
        writeString(accountNumber)
        // For example, accountType = 3 writes 1 then 3, while null writes only 0. createFromParcel
        // reads that 0 back as null without consuming a second int.
        accountType?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(aliAccount)
        writeString(bankName)
        id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(personOpenid)
        shopId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        source?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(subMchid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayInfo> = object : Parcelable.Creator<PayInfo> {
            // Values are read in exactly the order writeToParcel wrote them and passed
            // positionally to the constructor. Reordering or adding a field on only one side
            // shifts every later value.
            override fun createFromParcel(source: Parcel): PayInfo = PayInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
            )

            override fun newArray(size: Int): Array<PayInfo?> = arrayOfNulls(size)
        }
    }
}
