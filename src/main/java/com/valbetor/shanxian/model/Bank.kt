/*
 * Describes one bank as a mutable data class that can be passed through an Android Parcel.
 */
package com.valbetor.shanxian.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bank(
    var creation: String? = null,
    var id: Int? = null,
    var isDel: String? = null,
    var logo: String? = null,
    var modified: String? = null,
    var name: String? = null,
    var pinyinShortName: String? = null,
    var shortName: String? = null,
    var sort: Int? = null,
    var type: Int? = null,
    var itemType: Int = 0
) : Parcelable
