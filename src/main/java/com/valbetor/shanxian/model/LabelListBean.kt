/*
 * Parcelable label group owning its LabelChild entries; childList starts empty yet stays nullable.
 */
package com.valbetor.shanxian.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelListBean(
    var childList: ArrayList<LabelChild>? = ArrayList(),
    var id: Long = 0,
    var name: String? = ""
) : Parcelable
