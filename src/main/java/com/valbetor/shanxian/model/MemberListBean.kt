/*
 * Carries one member row (balance, level, contact data, avatar and message id) and can be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in exactly that order, so the two must change
 * together. The CREATOR companion calls that constructor. Gson can fill avatarOss from either the
 * avatarOss or the photoVo JSON key.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The avatar property sits outside the constructor, so equals, copy and the parcel all ignore it.
 */
data class MemberListBean(
    var balance: Double? = 0.0,
    var creation: String? = "",
    var discount: String? = "",
    var level: Int? = 0,
    var levelName: String? = "",
    var nickName: String? = "",
    var note: String? = "",
    var source: String? = "",
    var sxId: String? = "",
    var tel: String? = "",
    var userId: Long? = 0,
    @SerializedName(value = "avatarOss", alternate = ["photoVo"]) var avatarOss: PhotoVoBean? = null,
    var msgId:String? = null
) : Parcelable {
    // The stored value is kept, but reads always come from avatarOss
    var avatar: String = ""
        get() = avatarOss?.photoUrl ?: ""
        set(value) {
            field = value
        }

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() != 0) PhotoVoBean.CREATOR.createFromParcel(parcel) else null,parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it to Double.
        val balance = this.balance
        if (balance == null) {
            // Flag 0 tells the constructor to skip the value. For example, null writes only 0,
            // while 12.5 writes 1 and then 12.5.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        // writeString accepts null, so String fields need no presence flag.
        parcel.writeString(creation)
        parcel.writeString(discount)
        val level = this.level
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(levelName)
        parcel.writeString(nickName)
        parcel.writeString(note)
        parcel.writeString(source)
        parcel.writeString(sxId)
        parcel.writeString(tel)
        val userId = this.userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        val avatarOss = this.avatarOss
        if (avatarOss == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // PhotoVoBean writes its own fields inline, and PhotoVoBean.CREATOR reads them back
            // after the flag.
            avatarOss.writeToParcel(parcel, flags)
        }
        // msgId goes last to match the constructor's final readString.
        parcel.writeString(msgId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds Parcelables through a static field named CREATOR, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<MemberListBean> {
        override fun createFromParcel(parcel: Parcel): MemberListBean {
            return MemberListBean(parcel)
        }

        override fun newArray(size: Int): Array<MemberListBean?> {
            return arrayOfNulls(size)
        }
    }

}
