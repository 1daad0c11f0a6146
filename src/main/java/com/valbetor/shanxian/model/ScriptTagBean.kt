/*
 * Tag record that can be passed between Android components; every field has a default, so an empty
 * instance can be built.
 */
package com.valbetor.shanxian.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize also writes the mutable isChecked flag along with the other fields.
 */
@Parcelize
data class ScriptTagBean(
    val creation: String = "",
    val id: String = "",
    val isDel: String = "",
    val modified: String = "",
    val name: String = "",
    val photo: String? = "",
    val tagId: Long = 0,
    val tagName: String = "",
    var isChecked: Boolean = false
) : Parcelable
