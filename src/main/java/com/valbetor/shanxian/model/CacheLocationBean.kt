/*
 * Holds a cached location as six strings with a fixed default place. It can be passed between
 * Android components by writing those strings to a Parcel and reading them back.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class CacheLocationBean(
    var city :String="北京",
    var cityCode:String="110100",
    var lat:String="39.920067",
    var lng:String="116.441536",
    var district:String="朝阳区",
    var districtCode:String="110105"
):Parcelable{

    /**
     * Writes the fields in a fixed order that createFromParcel reads back by position, so
     * reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(district)
        parcel.writeString(districtCode)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<CacheLocationBean> {
        override fun createFromParcel(parcel: Parcel): CacheLocationBean {
            // Each !! throws if the parcel holds a null string, so the constructor defaults never
            // fill in missing values.
            return CacheLocationBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CacheLocationBean?> {
            return arrayOfNulls(size)
        }
    }
}
