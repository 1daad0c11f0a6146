/*
 * Carries a recipient id and request code through a target page's arguments. toBundle writes them
 * over a copy of any business arguments, and the Bundle constructor reads them back.
 */
package com.valbetor.core.base

import android.os.Bundle

/**
 * navForResult 的参数: 结果返回给 recipientId (发起页面的导航目的地 id), 以 requestCode 区分;
 * 与业务参数一起放在目标页面的 arguments 中
 */
class FragmentResultArgs(val recipientId: Int, val requestCode: Int) {

    private var businessArgs: Bundle? = null

    /**
     * A null Bundle or a missing key gives 0 for both values.
     */
    constructor(arguments: Bundle?) : this(
        arguments?.getInt(KEY_RECIPIENT_ID) ?: 0,
        arguments?.getInt(KEY_REQUEST_CODE) ?: 0
    )

    fun setBusinessArgs(args: Bundle?) = apply { businessArgs = args }

    fun toBundle(): Bundle = Bundle(businessArgs ?: Bundle()).apply {
        putInt(KEY_RECIPIENT_ID, recipientId)
        putInt(KEY_REQUEST_CODE, requestCode)
    }

    private companion object {
        const val KEY_RECIPIENT_ID = "fragment_result_recipient_id"
        const val KEY_REQUEST_CODE = "fragment_result_request_code"
    }
}
