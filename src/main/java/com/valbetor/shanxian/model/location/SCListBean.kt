/*
 * Wraps a titled list of city items and parcels it as a count, then each item written inline
 * through SCItemBean's own writeToParcel, then the title; CREATOR reverses that sequence.
 */
package com.valbetor.shanxian.model.location

import android.os.Parcel
import android.os.Parcelable

/**
  *
  * Describe : 数据封装类（列表类型）
  */
data class SCListBean(
    val cities: ArrayList<SCItemBean>,
    val title: String = ""
) :
    SCBaseBean() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cities.size)
        // Items go in without type markers, so the reader must know they are SCItemBean; two
        // cities give int 2, eight strings, then the title.
        cities.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SCListBean> {
        override fun createFromParcel(parcel: Parcel): SCListBean {
            return SCListBean(
                parcel.readInt().run {
                    ArrayList<SCItemBean>(this).let { al ->
                        for (i in 0 until this) {
                            al.add(SCItemBean.createFromParcel(parcel))
                        }
                        al
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SCListBean?> {
            return arrayOfNulls(size)
        }
    }

}
