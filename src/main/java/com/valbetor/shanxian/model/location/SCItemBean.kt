/*
 * Holds one city entry and flattens it to a Parcel as four strings, which CREATOR reads back by
 * position in the same order.
 */
package com.valbetor.shanxian.model.location

import android.os.Parcel
import android.os.Parcelable

/**
  *
  * Describe : 数据封装类（城市列表数据类型）
  */
data class SCItemBean(
    val name: String = "",         //名称
    val province: String = "",     //省份
    val pinyin: String = "",       //拼音
    val id: String = ""            //id
) : SCBaseBean() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is the parcel layout: reordering these four calls without changing
        // createFromParcel would swap fields on read.
        parcel.writeString(name)
        parcel.writeString(province)
        parcel.writeString(pinyin)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<SCItemBean> {
        override fun createFromParcel(parcel: Parcel): SCItemBean {
            return SCItemBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SCItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
