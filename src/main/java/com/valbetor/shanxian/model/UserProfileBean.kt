/*
 * A mutable user profile model that Android can move between components by flattening it into a
 * Parcel. The private Parcel constructor reads values in exactly the order writeToParcel writes
 * them. Each nullable Int and nested object is preceded by a 0/1 presence flag, strings are
 * written directly, and the photo list is written as a flag, a count, then its items. CREATOR
 * hands the reading side to the framework, so adding, removing or reordering a property needs
 * matching edits in both the constructor arguments and writeToParcel.
 */
package com.valbetor.shanxian.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable, and all but voiceVo default to a non-null value. Because it is a
 * data class, the generated equals, hashCode and copy cover all of these constructor properties.
 */
data class UserProfileBean(
    var attentionStatus: Int? = 0,
    var attestation: Int? = 0,
    var avatar: String? = "",
    var avatarVo: PhotoVoBean? = PhotoVoBean(),
    var birthday: String? = "",
    var censusRegister: Int? = 0,
    var censusRegisterStr: String? = "",
    var currentPlace: String? = "",
    var description: String? = "",
    var distance: String? = "0.0",
    var fansNum: String? = "",
    var flashShotBtn: Int? = 0,
    var gender: Int? = 0,
    var hasPlayedBtn: Int? = 0,
    var height: Int? = 0,
    var hometown: Int? = 0,
    var hometownStr: String? = "",
    var likeNum: String? = "",
    var likePlayBtn: Int? = 0,
    var mvp: String? = "",
    var joinNum: String? = "",
    var jumpNum: String? = "",
    var credit: String? = "",
    var rescueNum: String? = "",
    var myAttentionBtn: Int? = 0,
    var myFansBtn: Int? = 0,
    var name: String? = "",
    var photoListVo: List<PhotoVoBean>? = emptyList(),
    var professionId: Int? = 0,
    var professionStr: String? = "",
    var schoolId: Int? = 0,
    var schoolStr: String? = "",
    var sxId: String? = "",
    var voiceUrl: String? = "",
    var voiceVo: VideoVoBean? = null,
    var members: Int? = 0,
    var cMsgId: String? = ""
) : Parcelable {

    /**
     * Kotlin evaluates constructor arguments left to right, so this argument order is the read
     * order. For example, attentionStatus = 5 is written as 1, 5; here the flag 1 passes takeIf
     * and the next readInt returns 5. A null is written as a lone 0; takeIf rejects it, the result
     * is null, and no value int is consumed.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // This assumes PhotoVoBean's CREATOR consumes exactly the bytes that
            // PhotoVoBean.writeToParcel produced. Otherwise every later read here shifts.
            PhotoVoBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        // presence flag, then size, then the items without per-item flags
        parcel.readInt().takeIf { it != 0 }?.let {
            // The count is read before any items. For two photos the stream is 1, 2, then photo
            // A's data and photo B's data.
            val size = parcel.readInt()
            // A written empty list (flag 1, size 0) comes back as an empty ArrayList, not null.
            // Only flag 0 gives null.
            val list = ArrayList<PhotoVoBean>(size)
            for (i in 0 until size) {
                list.add(PhotoVoBean.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // voiceVo defaults to null, so a freshly built bean writes only flag 0 here and this
            // read is skipped.
            VideoVoBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            // This is the flag-guarded members value, which writeToParcel writes just after
            // voiceVo.
            parcel.readInt()
        },
        parcel.readString()
    )

    /**
     * Each nullable property is copied into a local val first. A mutable property cannot be
     * smart-cast after a null check, but the local can, so writeInt and writeToParcel receive
     * non-null values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val attentionStatus = this.attentionStatus
        if (attentionStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attentionStatus)
        }
        val attestation = this.attestation
        if (attestation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attestation)
        }
        // writeString accepts null, and the matching readString returns null, so string properties
        // need no separate presence flag.
        parcel.writeString(this.avatar)
        val avatarVo = this.avatarVo
        if (avatarVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passing flags through keeps the nested write consistent with how this bean itself is
            // being written.
            avatarVo.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.birthday)
        val censusRegister = this.censusRegister
        if (censusRegister == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(censusRegister)
        }
        parcel.writeString(this.censusRegisterStr)
        parcel.writeString(this.currentPlace)
        parcel.writeString(this.description)
        // distance defaults to "0.0" rather than an empty string, but it is still sent as a plain
        // string.
        parcel.writeString(this.distance)
        parcel.writeString(this.fansNum)
        val flashShotBtn = this.flashShotBtn
        if (flashShotBtn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(flashShotBtn)
        }
        val gender = this.gender
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gender)
        }
        val hasPlayedBtn = this.hasPlayedBtn
        if (hasPlayedBtn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hasPlayedBtn)
        }
        val height = this.height
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        val hometown = this.hometown
        if (hometown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hometown)
        }
        parcel.writeString(this.hometownStr)
        parcel.writeString(this.likeNum)
        val likePlayBtn = this.likePlayBtn
        if (likePlayBtn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likePlayBtn)
        }
        parcel.writeString(this.mvp)
        parcel.writeString(this.joinNum)
        parcel.writeString(this.jumpNum)
        parcel.writeString(this.credit)
        parcel.writeString(this.rescueNum)
        val myAttentionBtn = this.myAttentionBtn
        if (myAttentionBtn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(myAttentionBtn)
        }
        val myFansBtn = this.myFansBtn
        if (myFansBtn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(myFansBtn)
        }
        parcel.writeString(this.name)
        val photoListVo = this.photoListVo
        if (photoListVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val photoListVoArray = photoListVo
            // The size goes first so the reader can size its ArrayList and know when to stop
            // looping.
            parcel.writeInt(photoListVoArray.size)

            // Items carry no per-item presence flag. This works only because the element type
            // PhotoVoBean is non-null.
            for (photoList in photoListVoArray) {
                photoList.writeToParcel(parcel, flags)
            }
        }
        val professionId = this.professionId
        if (professionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(professionId)
        }
        parcel.writeString(this.professionStr)
        val schoolId = this.schoolId
        if (schoolId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(schoolId)
        }
        parcel.writeString(this.schoolStr)
        parcel.writeString(this.sxId)
        parcel.writeString(this.voiceUrl)
        val voiceVo = this.voiceVo
        if (voiceVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // voiceVo uses the same flag-then-nested-write pattern as avatarVo, and the
            // constructor reads it with VideoVoBean.CREATOR.
            voiceVo.writeToParcel(parcel, flags)
        }
        val members = this.members
        if (members == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(members)
        }
        // cMsgId is written last, and it must stay the final readString in the constructor.
        parcel.writeString(this.cMsgId)
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserProfileBean> {
            // This delegates to the private constructor, which is the only path that rebuilds a
            // bean from a Parcel.
            override fun createFromParcel(parcel: Parcel): UserProfileBean {
                return UserProfileBean(parcel)
            }

            override fun newArray(size: Int): Array<UserProfileBean?> {
                // This returns an array of the requested length with every slot null, for callers
                // that unparcel arrays of beans.
                return arrayOfNulls<UserProfileBean?>(size)
            }
        }
    }
}
