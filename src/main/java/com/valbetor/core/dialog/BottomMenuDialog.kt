/*
 * Builds a bottom-sheet menu from a list of text rows. The Builder collects a context and labels,
 * and create() copies them into a BottomMenuDialog. show() then assembles a scrolling vertical
 * column of equal-height rows, followed by a divider and a closing row. Taps on item rows go to a
 * single callback with the zero-based row index, while a tap on the closing row dismisses the
 * sheet.
 */
package com.valbetor.core.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbetor.core.R
import com.valbetor.core.utils.ShapeUtils

class BottomMenuDialog {
    /**
     * Set only by Builder.create(); when it is null, show() returns silently and displays nothing.
     */
    private var mContext: Context? = null
    private val itemList: ArrayList<String> = arrayListOf()
    /**
     * Checked while show() builds the rows, so it must be set before show() for item rows to
     * become clickable. The callback receives the sheet but nothing dismisses it automatically.
     */
    private var callback: ((BottomSheetDialog, Int) -> Unit)? = null

    fun setOnMenuItemClick(l: (BottomSheetDialog, Int) -> Unit): BottomMenuDialog {
        callback = l
        return this
    }

    fun show() {
        val act = mContext ?: return

        val bottomDialog = BottomSheetDialog(act, R.style.CustomBottomSheetDialogTheme)

        val scrollView = NestedScrollView(act)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view is full width and as tall as
        // its rows.
        scrollView.layoutParams = WindowManager.LayoutParams(-1, -2)
        scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        scrollView.background = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f),
            0f, 0f, Color.WHITE)

        val dialogContent = LinearLayout(act)
        dialogContent.layoutParams = ViewGroup.LayoutParams(-1, -2)
        dialogContent.orientation = LinearLayout.VERTICAL

        itemList.forEachIndexed { index, s ->
            dialogContent.addView(getItemView(s, index))
        }

        val divider = View(act)
        divider.layoutParams = ViewGroup.LayoutParams(-1, SizeUtils.dp2px(5f))
        divider.setBackgroundColor(divider.context.getColor(R.color.dividerColor))
        dialogContent.addView(divider)

        // Index -1 marks the closing row, which getItemView wires to dismiss the sheet instead of
        // calling the callback.
        dialogContent.addView(getItemView("取消", -1))

        scrollView.addView(dialogContent)
        bottomDialog.setContentView(scrollView)
        // Clearing the sheet container's background leaves the scroll view's own drawable as the
        // visible background.
        val parent = bottomDialog.findViewById<View>(com.valbetor.core.R.id.design_bottom_sheet)
        parent?.setBackgroundResource(android.R.color.transparent)

        // Assigned before the sheet is shown, so it is set by the time any row listener reads this
        // lateinit field on a tap.
        dialog = bottomDialog
        bottomDialog.show()
    }

    /**
     * A row with index ≥ 0 forwards to the callback only if one was set, otherwise it stays inert,
     * and a negative index dismisses the sheet. Only called from show() after mContext is checked,
     * which the !! relies on.
     */
    private fun getItemView(s: String, index: Int): TextView {
       return TextView(mContext!!).apply {
            layoutParams = ViewGroup.LayoutParams(-1, SizeUtils.dp2px(56f))
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.textColor))
            textSize = 15f
            text = s
            if (callback != null && index >= 0) {
                // Starts at 0, so the first tap passes. With taps at 0, 300 and 600 ms, the second
                // is ignored (300 < 500) and still resets the clock, so the third (elapsed 300) is
                // ignored too.
                var lastClickTime = 0L
                setOnClickListener {
                    // Every click restarts the 500 ms debounce window
                    val elapsed = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (elapsed < 500L) {
                        return@setOnClickListener
                    }
                    callback?.invoke(dialog, index)
                }
            } else if (index < 0) {
                var lastClickTime = 0L
                setOnClickListener {
                    val elapsed = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (elapsed < 500L) {
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Holds the sheet from the most recent show(); reading it before any show() throws.
     */
    lateinit var dialog: BottomSheetDialog

    /**
     * with() must be called before create(), otherwise reading the lateinit mContext throws.
     */
    class Builder {
        private lateinit var mContext: Context
        private val items: ArrayList<String> = arrayListOf()

        fun with(context: Context): Builder {
            mContext = context
            return this
        }

        /**
         * Both setItems overloads replace the whole list, whereas addItem appends to it.
         */
        fun setItems(vararg item: String): Builder {
            items.clear()
            items.addAll(item)
            return this
        }

        fun setItems(item: List<String>): Builder {
            items.clear()
            items.addAll(item)
            return this
        }

        fun addItem(item: String): Builder {
            items.add(item)
            return this
        }

        fun create(): BottomMenuDialog {
            // Items are copied, so later changes to this Builder do not alter an already created
            // dialog.
            val dialog = BottomMenuDialog()
            dialog.mContext = mContext
            dialog.itemList.clear()
            dialog.itemList.addAll(items)
            return dialog
        }
    }
}
