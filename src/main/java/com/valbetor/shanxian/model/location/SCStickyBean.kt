/*
 * Carries a single header name for a sticky section, parcelled as one string that CREATOR reads
 * back into a new instance.
 */
package com.valbetor.shanxian.model.location

import android.os.Parcel
import android.os.Parcelable

/**
  *
  * Describe : 数据封装类（粘性布局类型）
  */
data class SCStickyBean(
    val name: String
) : SCBaseBean() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SCStickyBean> {
        override fun createFromParcel(parcel: Parcel): SCStickyBean {
            // Asserted non-null to fit the non-null name parameter.
            return SCStickyBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SCStickyBean?> {
            return arrayOfNulls(size)
        }
    }

}
