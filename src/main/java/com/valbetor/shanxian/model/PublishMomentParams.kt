/*
 * Holds the fields of one moment being published and lets Android pass them between components as
 * a Parcelable. writeToParcel writes every field in a fixed order, and createFromParcel reads them
 * back in that same order, so adding, removing or reordering a field means changing both in step.
 * Each nullable number is stored as an int flag, 0 for null, or 1 followed by the value, and is
 * read back by testing that flag first.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 定义 发布Body 时, 传递的参数
 */
data class PublishMomentParams(
    var id:String = "",
    /**
     * 服务器id
     */
    var bodyId: String = "",
    /**
     * 标题
     */
    var title: String = "",
    /**
     * 内容
     */
    var body: String = "",
    /**
     * 话题id
     */
    var topicIds: List<String> = listOf(),
    /**
     * 商区id
     */
    var areaId: String = "",

    var lat: Double = 0.0,

    var lng: Double = 0.0,
    /**
     * 发布地名
     */
    var place: String = "",
    /**
     * 玩法
     */
    var playScore: Float? = null,
    /**
     * 评价类型
     */
    var evaType: Int = 1,
    /**
     * 简评类型
     */
    var sourceType: Int? = null,
    /**
     * 挑人类型
     */
    var flashType: Int? = null,

    var photo: List<String> = listOf(),
    /**
     * 是否去过
     */
    var type: Int? = null,
    /**
     * 服务评分
     */
    var sideScore: Float? = null,
    /**
     * 服务态度
     */
    var serverScore: Float? = null,
    /**
     * 推荐指数
     */
    var dmScore: Float? = null,
    /**
     * 纠错
     */
    var shopPlayScore: Float? = null,
    /**
     * 标识这次的记录
     */
    var preId: Long = System.currentTimeMillis(),
    /**
     * 这条动态的发布状态值 : PUB_STATUS_FAIL等
     */
    var publishStatus: Int = 0
): Parcelable {
    /**
     * No special contents are flagged, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(bodyId)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeStringList(topicIds)
        dest.writeString(areaId)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(place)
        // For example, playScore = 4.5f writes the int 1 and then the float 4.5, while null writes
        // only 0. The reader must test the flag before reading a float, or every later field would
        // shift.
        if (playScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(playScore!!)
        }
        dest.writeInt(evaType)
        if (sourceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sourceType!!)
        }
        if (flashType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flashType!!)
        }
        dest.writeStringList(photo)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type!!)
        }
        if (sideScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(sideScore!!)
        }
        if (serverScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(serverScore!!)
        }
        if (dmScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(dmScore!!)
        }
        if (shopPlayScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(shopPlayScore!!)
        }
        // preId is written out explicitly. The copy read back therefore keeps the original value
        // instead of taking a fresh currentTimeMillis from the constructor default.
        dest.writeLong(preId)
        dest.writeInt(publishStatus)
    }

    /**
     * The object is named CREATOR because Android looks up a static field of that name to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PublishMomentParams> {
        override fun createFromParcel(parcel: Parcel): PublishMomentParams {
            // Reads are made in exactly the order writeToParcel writes. The !! on strings and
            // lists would throw if the parcel held null there, but these fields are non-null, so
            // parcels made by writeToParcel never do.
            return PublishMomentParams(
                id = parcel.readString()!!,
                bodyId = parcel.readString()!!,
                title = parcel.readString()!!,
                body = parcel.readString()!!,
                topicIds = parcel.createStringArrayList()!!,
                areaId = parcel.readString()!!,
                lat = parcel.readDouble(),
                lng = parcel.readDouble(),
                place = parcel.readString()!!,
                playScore = if (parcel.readInt() == 0) null else parcel.readFloat(),
                evaType = parcel.readInt(),
                sourceType = if (parcel.readInt() == 0) null else parcel.readInt(),
                flashType = if (parcel.readInt() == 0) null else parcel.readInt(),
                photo = parcel.createStringArrayList()!!,
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                sideScore = if (parcel.readInt() == 0) null else parcel.readFloat(),
                serverScore = if (parcel.readInt() == 0) null else parcel.readFloat(),
                dmScore = if (parcel.readInt() == 0) null else parcel.readFloat(),
                shopPlayScore = if (parcel.readInt() == 0) null else parcel.readFloat(),
                preId = parcel.readLong(),
                publishStatus = parcel.readInt()
            )
        }

        /**
         * Parcelable.Creator requires this array factory, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PublishMomentParams?> {
            return arrayOfNulls(size)
        }
    }
}
