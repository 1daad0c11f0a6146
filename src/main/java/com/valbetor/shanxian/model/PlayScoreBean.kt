/*
 * Holds rating statistics for one play as nullable strings and lets it pass between Android
 * components as a Parcelable. These statistics are per-star counts and percentages, heat, orders,
 * sales and scores. writeToParcel writes the eighteen fields in constructor order, and
 * CREATOR.createFromParcel reads them back by position straight into the constructor. The write
 * order, the read order and the constructor parameter order must therefore stay in step. Adding or
 * moving a field in only one place shifts every later value into the wrong property.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class PlayScoreBean(

    var fivePercentage: String? = "",//五星评分百分比?
    var fiveTotal: String? = "0",//五星评分数量
    var fourPercentage: String? = "",//四星评分百分比?
    var fourTotal: String? = "0",//四星评分数量
    var heat: String? = "0",//热度
    var modified: String? = "",//评分时间
    var onePercentage: String? = "",//一星评分百分比?
    var oneTotal: String? = "0",//一星评分数量
    var orders: String? = "0",//体验次数
    var playId: String? = "0",
    var sales: String? = "0",//销量
    var score: String? = "0",//综合评分
    var scoreper: String? = "0",
    var threePercentage: String? = "",//三星评分百分比?
    var threeTotal: String? = "0",//三星评分数量
    var totalscore: String? = "0",//累计评分
    var twoPercentage: String? = "",//二星评分百分比?
    var twoTotal: String? = "0",//二星评分数量

    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayScoreBean> {
        override fun createFromParcel(parcel: Parcel): PlayScoreBean {
            // Arguments are matched by position: the first readString fills fivePercentage, the
            // tenth fills playId and the eighteenth fills twoTotal. A null written by writeString
            // is read back as null, not as the declared default.
            return PlayScoreBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlayScoreBean?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write sequence must match the read sequence in createFromParcel, one writeString
        // per constructor parameter in the same order.
        parcel.writeString(fivePercentage)
        parcel.writeString(fiveTotal)
        parcel.writeString(fourPercentage)
        parcel.writeString(fourTotal)
        parcel.writeString(heat)
        parcel.writeString(modified)
        parcel.writeString(onePercentage)
        parcel.writeString(oneTotal)
        parcel.writeString(orders)
        parcel.writeString(playId)
        parcel.writeString(sales)
        parcel.writeString(score)
        parcel.writeString(scoreper)
        parcel.writeString(threePercentage)
        parcel.writeString(threeTotal)
        parcel.writeString(totalscore)
        parcel.writeString(twoPercentage)
        parcel.writeString(twoTotal)
    }
}
