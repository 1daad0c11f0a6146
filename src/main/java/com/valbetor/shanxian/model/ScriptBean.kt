/*
 * Holds one script listing and flattens it into an Android Parcel and back, so it can be passed
 * between components. writeToParcel emits the fields in constructor order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Because a Parcel
 * carries no field names, both sides must change together. The nullable Int, Double, photo bean
 * and tag list fields are each preceded by an Int flag, 0 for null and 1 for present. Strings and
 * the string list use Parcel's own null handling.
 */
package com.valbetor.shanxian.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults for price and isLimit apply only when a caller omits them. The Parcel constructor
 * passes every argument, so a null price stays null after a round trip instead of becoming "0".
 */
data class ScriptBean(
    var diff: Int?,
    var dmList: ArrayList<String>?,
    var likeCount: String?,
    var listPhoto: String?,
    var listPhotoVo: PhotoVoBean?,
    var name: String?,
    var orderCount: String?,
    var playId: String?,
    var playType: String?,
    var playNum: String?,
    var price: String? = "0",
    var review: String?,
    var roleFemaleNum: String?,
    var roleMaleNum: String?,
    var score: String?,
    var shopPlayId: String?,
    var tagList: List<ScriptTagBean>?,
    var times: String?,
    var details: String?,
    var maxJoinNum: String?,
    var minJoinNum: String?,
    var isLimit: Int? = 0,
    var defaultPrice: Double? = null,
    var reverse: Int? = null,//是否支持反串--Reverse
    var dressUp: Int? = null,//是否提供妆造--DressUp
    var roleTotal:Int? = null//剧本总人数
): Parcelable {
    /**
     * Each argument below consumes exactly the values its matching writeToParcel step produced.
     * Reading one value too many or too few shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A 0 flag means diff was null, so no value follows it. For example, diff = 3 is
            // written as 1 then 3.
            if (it == 0){
                null
            }else{
                parcel.readInt()
            }
        }, parcel.createStringArrayList(), parcel.readString(), parcel.readString(),
        parcel.readInt().let {
            if (it == 0){
                null
            }else{
                // The photo bean has no length prefix, so its own reader must consume exactly what
                // its writeToParcel wrote.
                PhotoVoBean.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt().let {
            if (it == 0){
                null
            }else{
                // Items are written back to back after the size, without per-item null flags
                val size = parcel.readInt()
                ArrayList<ScriptTagBean>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<ScriptTagBean>().createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readInt().let {
            if (it == 0){
                null
            }else{
                parcel.readInt()
            }
        },
        parcel.readInt().let {
            if (it == 0){
                null
            }else{
                // The value is read as a Double to match writeDouble in writeToParcel. Reading it
                // as an Int would misalign every field after it.
                parcel.readDouble()
            }
        },
        parcel.readInt().let {
            if (it == 0){
                null
            }else{
                parcel.readInt()
            }
        },
        parcel.readInt().let {
            if (it == 0){
                null
            }else{
                parcel.readInt()
            }
        },
        parcel.readInt().let {
            if (it == 0){
                null
            }else{
                parcel.readInt()
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        diff.also {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // No presence flag is written here, because the string list and the plain strings below
        // encode their own null state.
        parcel.writeStringList(dmList)
        parcel.writeString(likeCount)
        parcel.writeString(listPhoto)
        listPhotoVo.also {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                // The outer flags are passed through unchanged to the nested bean.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(orderCount)
        parcel.writeString(playId)
        parcel.writeString(playType)
        parcel.writeString(playNum)
        parcel.writeString(price)
        parcel.writeString(review)
        parcel.writeString(roleFemaleNum)
        parcel.writeString(roleMaleNum)
        parcel.writeString(score)
        parcel.writeString(shopPlayId)
        tagList.also {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                // The size is written before the items, so the reader knows how many tags to read.
                parcel.writeInt(it.size)
                it.forEach { bean ->
                    bean.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(times)
        parcel.writeString(details)
        parcel.writeString(maxJoinNum)
        parcel.writeString(minJoinNum)
        isLimit.also {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        defaultPrice.also {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        reverse.also {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        dressUp.also {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        roleTotal.also {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    /**
     * Returning 0 reports that the Parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScriptBean> {
            override fun createFromParcel(parcel: Parcel): ScriptBean {
                return ScriptBean(parcel)
            }

            override fun newArray(size: Int): Array<ScriptBean?> {
                // Returns an array of nulls that the caller fills in.
                return arrayOfNulls(size)
            }
        }
    }
}
