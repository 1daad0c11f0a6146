/*
 * Holds one shop's details (location, hours, media, tags, ratings, collect flag, chat id and play
 * count) and converts them to and from an Android Parcel so the bean can travel between
 * components. The Parcel constructor reads fields in exactly the order that writeToParcel writes
 * them. Nullable Long and Int fields, photoVo and rollingOss are each preceded by an int flag, 1
 * for present and 0 for null. Strings and string lists rely on Parcel's own null encoding. CREATOR
 * is the entry point Android uses to rebuild instances.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Ratings and isCollect are kept as strings, defaulting to "0.0" and "0". Most other strings
 * default to empty, while shopId, closeTime, photoVo, the lists, shopIMId and playCount default to
 * null.
 */
data class ShopInfoBean(
    var shopId: Long? = null,
    var address: String? = "",
    var distance: String? = "",
    var latitude: String? = "",
    var longitude: String? = "",
    var name: String? = "",
    var openTime: String? = "",
    var closeTime: String? = null,
    var photo:String? = "",
    var photoVo: PhotoVoBean? = null,
    var rollingOss: List<RollingOs>? = null,
    var shopType: List<String>? = null,
    var tagName: List<String>? = null,

    var photoNum:Int? = 0,
    var videoNum:Int? = 0,

    var score:String? = "0.0",
    var envirScore:String? = "0.0",
    var serviceScore:String? = "0.0",
    var playsScore:String? = "0.0",
    var dmscore:String? = "0.0",

    var isCollect:String? = "0",
    var scoreNum:String? = "",
    var averagePrice: String? = "",

    var shopIMId: String? = null,
    var playCount:Int? = null,

) : Parcelable {
    // Nullable values are stored as a presence flag (0 = null) followed by the value itself
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PhotoVoBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The element count comes first, then that many RollingOs records, which matches the
            // layout written by writeToParcel.
            val size = parcel.readInt()
            val list = ArrayList<RollingOs>(size)
            for (i in 0 until size) {
                list.add(RollingOs.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),

        ) {
    }

    /**
     * The write order must match the constructor's argument order field for field. A field added
     * in only one place, or in a different position, makes every later read consume the wrong
     * bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets the compiler smart-cast it to non-null inside
        // the else branch.
        val shopId = shopId
        if (shopId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(shopId)
        }
        parcel.writeString(address)
        parcel.writeString(distance)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(name)
        parcel.writeString(openTime)
        parcel.writeString(closeTime)
        parcel.writeString(photo)
        val photoVo = photoVo
        if (photoVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            photoVo.writeToParcel(parcel, flags)
        }
        val rollingOss = rollingOss
        if (rollingOss == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to rebuild. For
            // example, two items produce flag 1, size 2, then two RollingOs records.
            parcel.writeInt(rollingOss.size)
            for (os in rollingOss) {
                os.writeToParcel(parcel, flags)
            }
        }
        // A null list is written as a -1 length, and createStringArrayList turns that back into
        // null, so no extra flag is needed.
        parcel.writeStringList(shopType)
        parcel.writeStringList(tagName)
        val photoNum = photoNum
        if (photoNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photoNum)
        }
        val videoNum = videoNum
        if (videoNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoNum)
        }
        parcel.writeString(score)
        parcel.writeString(envirScore)
        parcel.writeString(serviceScore)
        parcel.writeString(playsScore)
        parcel.writeString(dmscore)
        parcel.writeString(isCollect)
        parcel.writeString(scoreNum)
        parcel.writeString(averagePrice)
        parcel.writeString(shopIMId)
        val playCount = playCount
        if (playCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playCount)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopInfoBean> {
        override fun createFromParcel(parcel: Parcel): ShopInfoBean {
            return ShopInfoBean(parcel)
        }

        /**
         * Android calls this when it unparcels an array of these beans, and the returned slots
         * start as null.
         */
        override fun newArray(size: Int): Array<ShopInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
