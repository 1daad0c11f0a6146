/*
 * A dialog fragment that lets the user edit a member note and hands the text back through a
 * callback. Callers configure it with setContent and onConfirm before the view is created, because
 * onCreateView reads the note only once. Confirm passes non-empty input to the callback and
 * dismisses the dialog. Cancel only dismisses. Both buttons ignore taps that come within 500 ms of
 * the previous tap. A counter shows the input length out of 100.
 */
package com.valbetor.shanxian.b.view.member

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentVipRemarkBinding

/**
 * 会员备注
 */
class VipRemarkFragment : AppCompatDialogFragment() {

    private lateinit var binding: FragmentVipRemarkBinding

    /**
     * Set through onConfirm. If it is never set, a non-empty confirm still dismisses the dialog
     * but the text goes nowhere.
     */
    private var confirmCallback: ((str: String) -> Unit)? = null
    /**
     * Copied into the input only in onCreateView, so calling setContent after the view exists
     * leaves the shown text unchanged.
     */
    private var note: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_style)// 自定义样式
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val window: Window? = dialog?.window
        // Giving a parent here lets the root receive layout params, which the width assignment
        // below relies on; the dialog attaches the view itself.
        binding = FragmentVipRemarkBinding.inflate(
            inflater,
            if (window != null) window.findViewById<ViewGroup>(android.R.id.content) else container,
            false
        )

        binding.fvrOk.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View?) {
                // 500ms 内的重复点击忽略
                val interval = System.currentTimeMillis() - lastClick
                // This is updated even on ignored taps, so with taps at 0, 400 and 800 ms only the
                // first one acts.
                lastClick = System.currentTimeMillis()
                if (interval < 500) {
                    return
                }
                // Empty input keeps the dialog open and never calls the callback.
                if (binding.fvrInput.text.toString().isNotEmpty()) {
                    confirmCallback?.invoke(
                        binding.fvrInput.text.toString()
                    )
                    dismiss()
                }
            }
        })

        val input = binding.fvrInput
        input.setText(note)
        // This is set after setText, so a 12-character note starts the counter at "12/100".
        binding.fvrWordsCount.setText("${input.length()}/100")
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.fvrWordsCount.setText("${input.length()}/100")
            }

        })

        binding.fvrCancel.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View?) {
                val interval = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                if (interval < 500) {
                    return
                }
                dismiss()
            }
        })

        // The width is the screen width minus 30 dp, and -2 wraps the height; the root gets the
        // same width so it fills the window.
        window?.setLayout(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f), -2)
        binding.root.layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        binding.root.background = ShapeUtils.getShapeDrawable(
            SizeUtils.dp2px(8f),
            Color.WHITE
        )
        return binding.root
    }

    /**
     * Returns this so the call can chain with onConfirm.
     */
    fun setContent(note: String): VipRemarkFragment {
        this.note = note
        return this
    }

    fun onConfirm(call: (str: String) -> Unit): VipRemarkFragment {
        confirmCallback = call
        return this
    }
}
