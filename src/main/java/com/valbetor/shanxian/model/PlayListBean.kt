/*
 * Holds one play list entry and makes it Parcelable by hand, so it can be passed between Android
 * components. writeToParcel writes the thirteen fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field that is added, removed or
 * reordered must change on both sides together.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 玩乐列表项
 */
data class PlayListBean(
	var diff: String? = "0",//难度
	var heat: String? = "",//热度
	var id: Long? = 0,//编号
	var img: String? = "",//图片地址
	var manNum: String? = "0",//男性人数
	var name: String? = "",//名称
	var orders: String? = "",
	var photoVo: PhotoVoBean? = null,//图片
	var score: String? = "",//评分
	var sortScore: String? = "",//排序分数
	var tags: ArrayList<String>? = null,//标签
	var times: String? = "",
	var womenNum: String? = "0"//女性人数
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PlayListBean> = object : Parcelable.Creator<PlayListBean> {
			// Each read must line up with the matching write. A leading int of 0 for id or photoVo
			// means the value was null, and nothing else follows for that field.
			override fun createFromParcel(parcel: Parcel): PlayListBean = PlayListBean(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else PhotoVoBean.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.createStringArrayList(),
				parcel.readString(),
				parcel.readString()
			)

			override fun newArray(n: Int): Array<PlayListBean?> = Array(n) { null }
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(diff)
		parcel.writeString(heat)
		// Writes flag 1 followed by the long, or flag 0 alone when id is null.
		id?.let {
			parcel.writeInt(1)
			parcel.writeLong(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(img)
		parcel.writeString(manNum)
		parcel.writeString(name)
		parcel.writeString(orders)
		if (photoVo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			photoVo!!.writeToParcel(parcel, flags)
		}
		parcel.writeString(score)
		parcel.writeString(sortScore)
		parcel.writeStringList(tags)
		parcel.writeString(times)
		parcel.writeString(womenNum)
	}

	override fun describeContents(): Int = 0
}
