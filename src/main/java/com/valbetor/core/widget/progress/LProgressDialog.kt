/*
 * Holds at most one Dialog, bound to whichever Activity was on top when builder() last ran.
 * builder() rebuilds the Dialog when that top Activity changes. show() and dismiss() act on the
 * current Dialog and catch and print window exceptions. dismiss(tag) releases the Dialog only when
 * the tag matches the owner's class name. The owner Activity stays referenced until release()
 * runs.
 */
package com.valbetor.core.widget.progress

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.utils.ShapeUtils

/**
 * 全局唯一的加载框: 半透明圆角底上一个转圈, 盖在当前最上层的 Activity 上.
 *
 *     if (!LProgressDialog.getInstance().isShowing)
 *         LProgressDialog.getInstance().builder().setCancelable(false).show()
 *     ...
 *     LProgressDialog.getInstance().dismiss()
 *
 * Activity 销毁时 dismiss(它的类名) 只关掉属于它的加载框.
 */
class LProgressDialog private constructor() {

    companion object {
        private val INSTANCE = LProgressDialog()

        @get:JvmName("instance")
        val instance: LProgressDialog
            get() = INSTANCE

        @JvmStatic
        fun getInstance(): LProgressDialog = INSTANCE
    }

    private var dialog: Dialog? = null
    private var owner: Activity? = null

    /** 加载框正在显示 */
    @get:JvmName("isShowingNow")
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun isShowing(): Boolean = isShowing

    /** 为当前最上层的 Activity 准备加载框 (已为它建过且它还在时沿用) */
    fun builder(): LProgressDialog {
        val top = ActivityUtils.getTopActivity()
        // With no living top Activity, the old dialog is released, and a following show() returns
        // early because dialog is null.
        if (top == null || !isAlive(top)) {
            release()
            return this
        }
        // A different owner gets a new Dialog, because a Dialog is tied to the Activity it was
        // created with.
        if (dialog == null || owner !== top) {
            release()
            owner = top
            dialog = createDialog(top)
        }
        return this
    }

    fun setCancelable(cancelable: Boolean): LProgressDialog {
        dialog?.run {
            setCancelable(cancelable)
            // Touching outside never cancels; the cancelable flag only governs the back key.
            setCanceledOnTouchOutside(false)
        }
        return this
    }

    fun show() {
        val dialog = dialog ?: return
        val activity = owner ?: return
        // Skips showing over a finishing or destroyed Activity, and skips a second show while
        // already visible.
        if (!isAlive(activity) || dialog.isShowing) return
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss() {
        val dialog = dialog ?: return
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (e: Exception) {
            // 窗口已随 Activity 销毁
            e.printStackTrace()
        }
    }

    /** 只在加载框属于名为 [tag] 的 Activity 时关闭并释放 (Activity 的 onDestroy 调用) */
    fun dismiss(tag: String) {
        // Matching on simple class name means any instance of the same Activity class counts as
        // the owner.
        if (owner?.javaClass?.simpleName != tag) return
        dismiss()
        release()
    }

    private fun release() {
        // Dismisses before dropping the references, so a visible dialog is not left on screen with
        // nothing pointing to it.
        dismiss()
        dialog = null
        owner = null
    }

    private fun isAlive(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

    private fun createDialog(activity: Activity): Dialog = Dialog(activity).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window is later sized to the same 80 dp as the content, so the dialog does not
        // stretch to its default width.
        val size = SizeUtils.dp2px(80f)
        val content = FrameLayout(activity).apply {
            background = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(8f), Color.parseColor("#99000000"))
            addView(ProgressBar(activity).apply {
                isIndeterminate = true
                indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
            }, FrameLayout.LayoutParams(SizeUtils.dp2px(40f), SizeUtils.dp2px(40f), Gravity.CENTER))
        }
        setContentView(content, FrameLayout.LayoutParams(size, size))
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.2f)
            setLayout(size, size)
        }
    }
}
