/*
 * Shows a text input docked to the bottom of the screen and hands the text back when the
 * keyboard's send action is pressed. The Dialog and view binding are created lazily from the
 * activity. build() must run before show() to attach the layout and size the window, while the
 * setters edit the same bound input field in any order. show() opens the dialog and then raises
 * the keyboard after a delay.
 */
package com.valbetor.core.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.R
import com.valbetor.core.databinding.DialogInputBinding
import com.valbetor.core.widget.showToast

class InputDialog(private val activity: Activity) {
    private val dialog: Dialog by lazy { Dialog(activity, R.style.dialog_style) }
    private val binding: DialogInputBinding by lazy { DialogInputBinding.inflate(LayoutInflater.from(activity)) }
    /**
     * -1 means no limit. setMaxLength ignores values ≤ 0, so once a limit is set it cannot be
     * cleared.
     */
    private var maxLength = -1
    fun build(): InputDialog {
        dialog.setContentView(binding.root)
        dialog.window?.run {
            setDimAmount(0F)
            setGravity(Gravity.BOTTOM)
            // Full width and 80 dp tall, with no dimming behind the window.
            setLayout(-1, SizeUtils.dp2px(80F))
        }
        return this
    }

    fun setContent(content: String): InputDialog {
        binding.diInput.setText(content)
        // Places the cursor after the last character.
        binding.diInput.setSelection(content.length)
        return this
    }

    fun setMaxLength(length: Int): InputDialog {
        if (length > 0) {
            maxLength = length
        }
        return this
    }

    fun setHint(hint: String): InputDialog {
        binding.diInput.hint = hint
        return this
    }

    fun setInputType(type: Int): InputDialog {
        binding.diInput.inputType = type
        return this
    }

    /**
     * The length check runs only on send. With a limit of 10, a 12-character text shows a toast
     * and keeps the dialog open, while a 10-character text goes to the callback, hides the
     * keyboard and dismisses the dialog.
     */
    fun onComplete(callback: (String) -> Unit): InputDialog {
       binding.diInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    if (maxLength > 0 && v.text.length > maxLength) {
                        showToast("最多可输入${maxLength}字")
                    } else {
                        callback.invoke(v?.text?.toString() ?: "")
                        KeyboardUtils.hideSoftInput(binding.diInput)
                        dialog.dismiss()
                    }
                }
            }
            // Returns true for every action, so IME actions other than send are consumed and do
            // nothing.
            true
        }
        return this
    }


    fun show() {
        dialog.show()
        binding.diInput.run {
            // Focus and the keyboard request run 500 ms after dialog.show() is called.
            postDelayed({
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                val inputManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(this, 0)
            }, 500)
        }

    }


}
