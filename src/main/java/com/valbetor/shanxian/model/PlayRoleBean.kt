/*
 * Holds nullable role fields with non-null defaults; @Parcelize generates the Parcelable code from
 * the constructor properties, so instances can be passed in a Bundle.
 */
package com.valbetor.shanxian.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayRoleBean(
    var id: Long? = 0,
    var ossPhotoVo: PhotoVoBean? = null,
    var roleCover: String? = "",
    var roleDetail: String? = "",
    var roleGender: String? = "0",
    var roleName: String? = ""
) : Parcelable
