/*
 * Shows one numeric EditText inside a horizontal LinearLayout and reports its text to an optional
 * listener. Every edit sends the whole current text to onTextChange. An edit that leaves exactly
 * codeLength characters also sends it to onComplete. The codeLength setter swaps the input's
 * length filter, so the typing limit and the completion check stay the same number.
 */
package com.valbetor.shanxian.b.widget.verify

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * 验证码输入框：输入 [codeLength] 位数字后回调 [OnCodeFinishListener.onComplete]
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCodeFinishListener {
        fun onTextChange(view: android.view.View?, content: String?)
        fun onComplete(view: android.view.View?, content: String?)
    }

    /**
     * The initializer writes the backing field without running the setter, so the input below is
     * built with a length filter of 6 read from this value.
     */
    var codeLength = 6
        set(value) {
            field = value
            input.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    private var listener: OnCodeFinishListener? = null

    private val input = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        gravity = Gravity.CENTER
        letterSpacing = 1f
        isSingleLine = true
    }

    init {
        orientation = HORIZONTAL
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                listener?.onTextChange(input, content)
                // The filter caps the text at codeLength, so equal length means the code is full.
                // Typing the last digit again after a deletion calls onComplete again.
                if (content.length == codeLength) listener?.onComplete(input, content)
            }
        })
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener?) {
        this.listener = listener
    }

    /** 清空已输入的验证码 */
    fun clear() {
        // Goes through the text watcher, so the listener receives onTextChange with an empty
        // string.
        input.setText("")
    }
}
