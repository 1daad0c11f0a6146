/*
 * Holds one place entry (id, name, address, a source code, a checked flag, region fields, optional
 * coordinates and an extra string) and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must change together. Each coordinate carries a presence flag, so
 * a null lat or lng survives the round trip.
 */
package com.valbetor.shanxian.map.bean

import android.os.Parcel
import android.os.Parcelable

data class PoiInfo(val id: String, val name: String, val address: String, val source: Int, var isChecked: Boolean = false, var province: String = "", var city: String = "", var area: String = "", var lat: Double? = 0.0, var lng: Double? = 0.0, var ext: String = ""): Parcelable {

    companion object {
        const val SOURCE_SUG = 0
        const val SOURCE_SEARCH = 1

        @JvmField
        val CREATOR: Parcelable.Creator<PoiInfo> = object : Parcelable.Creator<PoiInfo> {
            override fun createFromParcel(parcel: Parcel): PoiInfo {
                // Reads in exactly the order writeToParcel writes. The int before each coordinate
                // is 0 for null; otherwise the double follows.
                return PoiInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                    parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PoiInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(address)
        out.writeInt(source)
        // Stored as 1 or 0 because it is read back as readInt() != 0.
        out.writeInt(if (isChecked) 1 else 0)
        out.writeString(province)
        out.writeString(city)
        out.writeString(area)
        out.let {
            // A leading 0/1 marks whether the nullable coordinate follows
            if (lat == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeDouble(lat!!)
            }
            if (lng == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeDouble(lng!!)
            }
            it.writeString(ext)
        }
    }
}
