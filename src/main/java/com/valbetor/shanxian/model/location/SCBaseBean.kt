/*
 * Base Parcelable type shared by the location list beans; subclasses override writeToParcel with
 * their own fields and inherit describeContents returning 0.
 */
package com.valbetor.shanxian.model.location

import android.os.Parcel
import android.os.Parcelable

/**
  *
  * Describe : 数据封装类（基类）
  */
open class SCBaseBean: Parcelable {

    var itemType: Int = 0

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 仅写入占位标记，itemType 不参与序列化
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SCBaseBean> {
        override fun createFromParcel(parcel: Parcel): SCBaseBean {
            // Consumes the marker int written above, keeping read and write positions aligned; the
            // rebuilt bean keeps itemType at 0.
            parcel.readInt()
            return SCBaseBean()
        }

        override fun newArray(size: Int): Array<SCBaseBean?> {
            return arrayOfNulls(size)
        }
    }

}
