/*
 * Holds one bank branch record as a parcelable data class whose fields are all nullable strings
 * defaulting to null.
 */
package com.valbetor.shanxian.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankBranchBean(
    var bank_branch_id: String? = null,
    var bank_full_name: String? = null,
    var creation: String? = null,
    var id: String? = null,
    var is_del: String? = null,
    var modified: String? = null
) : Parcelable
