/*
 * Carries one nearby store's fields and moves it through an Android Parcel. writeToParcel and the
 * Parcel constructor must keep exactly the same field order, since a Parcel stores no field names;
 * a new field has to go at the same position in both. The CREATOR companion rebuilds instances
 * through that constructor.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 附近店铺
 */
data class StoreNearBean(
    var address: String? = "",
    var avgscore: String? = "",
    var distance: String? = "",
    var id: Long? = 0,
    var isCollect: String? = "",
    var name: String? = "",
    var photo: String? = "",
    var photoVo: PhotoVoBean? = null,
    var playPrice: String? = "",
    var plays: ArrayList<PlayListBean>? = null,
    var shopclass: ArrayList<Int>? = null,
    var sumScore: String? = "",
    var tags: ArrayList<String>? = null,
    var openTime: String? = null,
    var closeTime: String? = null

) : Parcelable {
    // Nullable values and lists are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PhotoVoBean.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size read here is the count written before the elements; for a list of two plays
            // the stream holds 1, 2, then two PlayListBean bodies, while a null list holds only 0.
            val size = parcel.readInt()
            ArrayList<PlayListBean>(size).apply {
                repeat(size) { add(PlayListBean.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Int>(size).apply {
                repeat(size) { add(parcel.readInt()) }
            }
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(avgscore)
        parcel.writeString(distance)
        // Copying the var into a local lets the null check smart-cast it; the same pattern repeats
        // for photoVo, plays and shopclass.
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(isCollect)
        parcel.writeString(name)
        parcel.writeString(photo)
        val photoVo = photoVo
        if (photoVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            photoVo.writeToParcel(parcel, flags)
        }
        parcel.writeString(playPrice)
        val plays = plays
        if (plays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(plays.size)
            for (bean in plays) {
                bean.writeToParcel(parcel, flags)
            }
        }
        val shopclass = shopclass
        if (shopclass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shopclass.size)
            // Each class code is written as a plain Int, and the constructor reads them back in
            // the same order.
            for (number in shopclass) {
                parcel.writeInt(number)
            }
        }
        parcel.writeString(sumScore)
        // tags needs no manual flag because writeStringList and createStringArrayList handle null
        // themselves, so this pair must stay matched.
        parcel.writeStringList(tags)
        parcel.writeString(openTime)
        parcel.writeString(closeTime)
    }

    /**
     * Zero means the flattened data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreNearBean> {
        override fun createFromParcel(parcel: Parcel): StoreNearBean {
            return StoreNearBean(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<StoreNearBean?> {
            return arrayOfNulls(size)
        }
    }
}
