/*
 * Holds a topic's id, name and topicId and parcels them by hand: writeToParcel writes them in a
 * fixed order and CREATOR reads them back in that order, so both sides must change together.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class TopicBean(
    var id: Long? = null,
    var name: String?= null,
    var topicId: Long?= null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable longs are written as a presence flag followed by the value
        val id = this.id
        // 0 alone encodes null; otherwise 1 is followed by the value, e.g. id = 5 writes 1 then 5.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(this.name)
        val topicId = this.topicId
        if (topicId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(topicId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicBean> = object : Parcelable.Creator<TopicBean> {
            override fun createFromParcel(source: Parcel): TopicBean {
                return TopicBean(
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readString(),
                        if (source.readInt() != 0) source.readLong() else null
                )
            }
            override fun newArray(size: Int): Array<TopicBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
