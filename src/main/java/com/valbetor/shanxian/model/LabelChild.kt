/*
 * Parcelable label entry whose isChecked flag, false by default, tracks selection.
 */
package com.valbetor.shanxian.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelChild(
    var id: Long = 0,
    var name: String?="",
    var isChecked:Boolean=false
) : Parcelable
