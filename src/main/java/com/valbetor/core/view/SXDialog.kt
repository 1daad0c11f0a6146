/*
 * Wraps a styled Dialog in a chained builder. builder() must run first to inflate the layout and
 * bind the four lateinit text views; any setter called earlier throws. The setters then fill in
 * text, toggle the cancel button and attach click handlers, and show() displays the dialog at
 * close to screen width.
 */
package com.valbetor.core.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.R

class SXDialog(private val context: Context) {
    private lateinit var contentView: TextView
    private lateinit var tipView: TextView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView
    /**
     * Each use goes through ?., so while this is null, calls become no-ops.
     */
    internal var dialog: Dialog? = Dialog(context, R.style.dialog_style)

    fun builder(): SXDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null)
        contentView = view.findViewById(R.id.ld_title)
        tipView = view.findViewById(R.id.ld_tips)
        cancelView = view.findViewById(R.id.ld_cancel)
        confirmView = view.findViewById(R.id.ld_confirm)
        dialog?.setContentView(view)
        // The dialog is non-cancelable by default; setCancelable can turn this back on after
        // builder().
        dialog?.setCancelable(false)
        return this
    }

    fun setContent(content: String): SXDialog {
        contentView.text = content
        return this
    }

    fun setTips(tip: String): SXDialog {
        tipView.text = tip
        return this
    }

    fun setCancelable(able: Boolean): SXDialog {
        dialog?.setCancelable(able)
        return this
    }

    fun setConfirmText(s: String): SXDialog {
        confirmView.text = s
        return this
    }

    fun setCancelText(s: String): SXDialog {
        cancelView.text = s
        return this
    }

    fun showCancel(flag: Boolean): SXDialog {
        cancelView.visibility = if (flag) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Both buttons dismiss the dialog before running their callback. This method and
     * setOnConfirmListener replace each other's handlers, so the last call wins.
     */
    fun setOnClickListener(confirm: () -> Unit, cancel: () -> Unit = {}): SXDialog {
        confirmView.setOnClickListener {
            dialog?.dismiss()
            confirm()
        }
        cancelView.setOnClickListener {
            dialog?.dismiss()
            cancel()
        }
        return this
    }

    fun setOnConfirmListener(listener: (SXDialog, View) -> Unit): SXDialog {
        // Clicks within 500 ms of the previous one are ignored
        var lastConfirmClickTime = 0L
        confirmView.setOnClickListener {
            // The timestamp updates even on ignored clicks, so taps at T, T+300 and T+700 ms let
            // only the first through, since each later gap is under 500 ms.
            with(System.currentTimeMillis() - lastConfirmClickTime) {
                lastConfirmClickTime = System.currentTimeMillis()
                if (this < 500L) {
                    return@setOnClickListener
                }
            }
            dialog?.dismiss()
            listener(this, it)
        }
        var lastCancelClickTime = 0L
        // Cancel only dismisses the dialog; no callback runs.
        cancelView.setOnClickListener {
            with(System.currentTimeMillis() - lastCancelClickTime) {
                lastCancelClickTime = System.currentTimeMillis()
                if (this < 500L) {
                    return@setOnClickListener
                }
            }
            dialog?.dismiss()
        }
        return this
    }

    fun show() {
        dialog?.show()
        val attributes = dialog?.window?.attributes
        attributes?.apply {
            // For a 1080 px screen at density 3 this gives 1080 - 144 = 936 px, written back to
            // the window after show().
            width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
        }
        dialog?.window?.attributes = attributes
    }
}
