/*
 * Shows short or long toasts from any thread by posting to the UI thread and using the application
 * context from Utils.getApp().
 */
package com.valbetor.core.widget

import android.content.Context
import android.widget.Toast

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

fun showToast(msg: Any) {
    ThreadUtils.runOnUiThread {
        // An Int goes to the makeText overload taking a string resource id, so it shows that
        // resource's text, not the number. Any other object is shown via toString().
        when (msg) {
            is String -> {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
            }
            is Int -> {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(Utils.getApp(), msg.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** `activity?.showToast(..)`: the same toast, for callers that hold a Context */
@Suppress("UnusedReceiverParameter")
fun Context.showToast(msg: Any) = com.valbetor.core.widget.showToast(msg)

/**
 * Same dispatch as showToast, but with LENGTH_LONG.
 */
fun showLongToast(msg: Any) {
    ThreadUtils.runOnUiThread {
        when (msg) {
            is String -> {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show()
            }
            is Int -> {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show()
            }
            else -> {
                Toast.makeText(Utils.getApp(), msg.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }
}
