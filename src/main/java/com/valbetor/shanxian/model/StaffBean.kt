/*
 * Carries a staff member's profile, pay and performance figures so they can be passed through an
 * Android Parcel. writeToParcel flattens the fields in constructor order. CREATOR.createFromParcel
 * reads them back in exactly that order as constructor arguments, so the two sequences must change
 * together. Nullable values are preceded by an int flag, 0 for null and 1 for present, and
 * booleans travel as 0 or 1 ints. The nested avatarVo is written and read by PhotoVoBean's own
 * parcel methods inside the same stream.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

data class StaffBean(
    // 头像
    var avatar:String? = "",
    // 头像对象
    var avatarVo: PhotoVoBean?= null,
    // 基础工资
    var baseWage:String ? = "",
    // 奖金
    var bonus:String? = "",
    // 当前业绩
    var currentCommission:String? = "",
    // 本月组数
    var currentGroupNum:Int? = 0,
    // 上月业绩
    var lastCommission:String? = "",
    // 上月组数
    var lastGroupNum:Int? = 0,
    // 员工昵称
    var name:String? = "",
    // 兼职状态
    var partTimeStatus:Int? = 0,
    // 真实姓名
    var realName:String? = "",
    // 员工 id
    var staffId:Long = 0,
    // 特殊id
    var sxId:String? = "",
    // 手机号
    var tel:String? = "",
    // 总次数
    var totalTimes:String? = "",
    // 是否选中
    var isCheck:Boolean = false,
    // 客服标记
    var customerService:Int = 0,
    // 是不是离职员工
    var isResign:Boolean = false,
    // 身份
    var identity:Int? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        // The presence flag comes first so the reader knows whether PhotoVoBean data follows; a
        // null avatarVo costs only this single 0.
        if (avatarVo == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            avatarVo?.writeToParcel(out, flags)
        }

        out.writeString(baseWage)
        out.writeString(bonus)
        out.writeString(currentCommission)
        // Nullable ints use the same flag pattern: null writes one 0, while a value of 5 writes 1
        // and then 5, two ints in total.
        if(currentGroupNum == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentGroupNum?.let { out.writeInt(it) }
        }
        out.writeString(lastCommission)
        if(lastGroupNum == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lastGroupNum?.let{ out.writeInt(it) }
        }
        out.writeString(name)
        if (partTimeStatus == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            partTimeStatus?.let{out.writeInt(it)}
        }
        out.writeString(realName)
        // staffId and customerService are non-null, so they are written bare with no flag.
        out.writeLong(staffId)
        out.writeString(sxId)
        out.writeString(tel)
        out.writeString(totalTimes)
        // isCheck becomes 1 or 0; the reader maps 0 to false and any other value to true.
        if (isCheck){
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        out.writeInt(customerService)
        if (isResign){
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        if (identity == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            identity?.let{ out.writeInt(it)}
        }


    }

    /**
     * Named CREATOR so Android finds the static creator field when rebuilding a StaffBean from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StaffBean> {
        override fun createFromParcel(parcel: Parcel): StaffBean {
            // Arguments are evaluated left to right, so each read consumes the next value in the
            // order writeToParcel wrote it; reading out of order would shift every later field.
            return StaffBean(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PhotoVoBean.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0){
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0){
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0){
                    false
                } else {
                    true
                },
                parcel.readInt(),
                if (parcel.readInt() == 0){
                    false
                } else {
                    true
                },
                if (parcel.readInt() == 0){
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        /**
         * Supplies a null-filled array of the requested size for Parcelable array handling.
         */
        override fun newArray(size: Int): Array<StaffBean?> {
            return arrayOfNulls(size)
        }
    }

}
