/*
 * Describes a play tag with an optional photo and a checked flag, parceled in constructor order:
 * id, name, photo string, the nullable nested PhotoVoBean, then the flag.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 玩法标签
 */
data class PlayTagBean(
    var tagId: Long = 0,
    var tagName: String? = "",
    var tagPhoto: String? = "",
    var ossPhotoVo: PhotoVoBean? = null,

    var isChecked: Boolean = false,

    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayTagBean> {
        override fun createFromParcel(parcel: Parcel): PlayTagBean {
            return PlayTagBean(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else PhotoVoBean.CREATOR.createFromParcel(parcel),
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<PlayTagBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(tagId)
        parcel.writeString(tagName)
        parcel.writeString(tagPhoto)
        // A 0 or 1 marker int comes before the nested photo so createFromParcel knows whether
        // PhotoVoBean data follows in the same parcel.
        if(ossPhotoVo==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            ossPhotoVo!!.writeToParcel(parcel, flags)
        }
        // The boolean is stored as an int, 1 for true, and is read back as true for any nonzero
        // value.
        parcel.writeInt(if(isChecked)1 else 0)
    }
}
