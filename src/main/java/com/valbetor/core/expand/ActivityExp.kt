/*
 * Extension helpers on Activity for toasts, a shared progress dialog, starting another activity by
 * class, reading string resources and checking whether the activity is finishing or destroyed.
 */
package com.valbetor.core.expand

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.annotation.StringRes
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showLongToast
import com.valbetor.core.widget.showToast

fun Activity.toast(msg: Any) {
    showToast(msg)
}

fun Activity.toastLong(msg: Any) {
    showLongToast(msg)
}

fun Activity.loadingShow() {
    // The dialog is shown only when the shared instance is not already showing, so repeated calls
    // do not stack a second one.
    if (LProgressDialog.getInstance().isShowing().not()) {
        LProgressDialog.getInstance()
            .builder()
            .setCancelable(false)
            .show()
    }
}

fun Activity.loadingDismiss() {
    if (LProgressDialog.getInstance().isShowing()) {
        LProgressDialog.getInstance().dismiss()
    }
}

fun Activity.start(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

fun Activity.getXmlString(@StringRes id: Int): String {
    return this.resources.getString(id)
}

fun Activity.getXmlString(@StringRes id: Int, vararg formatArgs: Any): String {
    return this.resources.getString(id, *formatArgs)
}

fun Activity.isDestroy(): Boolean {
    // isDestroyed exists only from API 17, so the version check runs first and older devices check
    // isFinishing alone.
    return isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed)
}
