/*
 * A custom title bar view reads its styled XML attributes once, in the initializer, to set up a
 * title, a back button, an optional action text and icon, a divider and a background. After that,
 * setters restyle these parts at runtime. A back-button click goes to onClick, which hides the
 * keyboard and then either runs a registered callback or finds the hosting Activity and triggers
 * its back press. The action text is only wired up when at_show is true or setAtShow has been
 * called, and setOnActionTextClick and getAtView rely on that having happened first.
 */
package com.valbetor.core.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.R
import com.valbetor.core.databinding.LayoutTitleBarBinding
import com.valbetor.core.expand.setOnSafeClickListener

class TitleBar @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr), View.OnClickListener {

    private var callback: ((View) -> Unit)? = null
    /**
     * Inflated with attachToRoot true, so the layout's children become children of this view, and
     * the lazy properties below all read from this binding.
     */
    private val binding = LayoutTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    private val titleView: TextView by lazy { binding.title }
    private val backView: ImageView by lazy { binding.back }
    private val atImage: ImageView? by lazy { binding.actionBtn }
    /**
     * Assigned only in init when atShow is true or in setAtShow, so reading it before either has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var atView: TextView

    private var title: String = ""
    private var titleColor: Int
    private var bgColor: Int
    private var backBgColor: Int
    private var backTint: Int
    private var fitStatusBar: Boolean
    private var atShow: Boolean
    private var atBg: Int
    private var atColor: Int
    private var atSize: Float
    private var atText: String = ""
    private var atIcon: Int
    private var showDivider: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        title = typedArray.getString(R.styleable.TitleBar_title).orEmpty()
        titleColor =
            typedArray.getInt(R.styleable.TitleBar_title_color, mContext.getColor(R.color.textColor))
        bgColor = typedArray.getInt(R.styleable.TitleBar_background_color, Color.WHITE)
        backBgColor = typedArray.getColor(R.styleable.TitleBar_back_bg, Color.parseColor("#F7F8FC"))
        backTint = typedArray.getColor(R.styleable.TitleBar_back_tint, 0)
        fitStatusBar = typedArray.getBoolean(R.styleable.TitleBar_fit_status_bar, true)
        atShow = typedArray.getBoolean(R.styleable.TitleBar_at_show, false)
        atBg = typedArray.getResourceId(R.styleable.TitleBar_at_bg, 0)
        atColor = typedArray.getColor(R.styleable.TitleBar_at_color, Color.parseColor("#333333"))
        // getDimension returns pixels, and the 14F default is also taken as pixels, which is why
        // the text size is later set through the paint or with COMPLEX_UNIT_PX.
        atSize = typedArray.getDimension(R.styleable.TitleBar_at_size, 14F)
        atText = typedArray.getString(R.styleable.TitleBar_at_text).orEmpty()
        atIcon = typedArray.getResourceId(R.styleable.TitleBar_at_icon, 0)
        showDivider = typedArray.getBoolean(R.styleable.TitleBar_showDivider, false)
        // Top padding equal to the status bar height pushes the content below the status bar, and
        // getBarHeight adds this same amount.
        if (fitStatusBar) setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        if (atShow) {
            binding.actionText.also {
                atView = it
                it.setVisibility(VISIBLE)
                it.isClickable = true
                it.getPaint().setTextSize(atSize)
                it.setTextColor(atColor)
                if (atBg != 0) it.setBackgroundResource(atBg)
                it.text = atText
            }
        }
        if (atIcon != 0) {
            atImage?.also {
                it.setVisibility(VISIBLE)
                it.setImageResource(atIcon)
            }
        }
        titleView.also {
            it.text = title
            it.setTextColor(titleColor)
        }
        backView.also {
            // The back button is shown only when the tracked activity list holds more than one
            // entry. INVISIBLE still keeps its space, so the title does not shift on a root
            // screen.
            it.visibility = if (ActivityUtils.getActivityList().size > 1) VISIBLE else INVISIBLE
            it.setOnClickListener(this)
            // A single empty state set matches every view state, so backBgColor applies whether
            // the button is pressed, focused or idle.
            it.backgroundTintList =
                ColorStateList(arrayOf(intArrayOf()), intArrayOf(backBgColor))
        }
        // A value of 0 counts as unset, so a fully transparent tint can't be requested through
        // XML.
        if (backTint != 0) {
            backView.also {
                it.imageTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(backTint))
            }
        }
        binding.line.visibility = if (showDivider) VISIBLE else INVISIBLE
        setBackgroundColor(bgColor)
    }

    /**
     * For example, with a 63px status bar and a density of 3, 56dp is 168px, so the result is 231
     * with fitStatusBar and 168 without.
     */
    fun getBarHeight(): Int =
        if (fitStatusBar) BarUtils.getStatusBarHeight() + SizeUtils.dp2px(56f) else SizeUtils.dp2px(56f)

    override fun onClick(v: View) {
        if (v.id == R.id.back) {
            KeyboardUtils.hideSoftInput(this)
            if (callback == null) {
                // Unwrap the context until the hosting Activity is reached
                var act = mContext
                // Unwraps ContextWrapper layers until it reaches an Activity or a context that is
                // not a wrapper. The cast below throws if no Activity is found, so the view needs
                // an Activity-based context.
                while (act !is Activity && act is ContextWrapper) {
                    act = act.baseContext
                }
                (act as Activity).onBackPressed()
            } else {
                // A registered callback fully replaces the default back press.
                callback?.invoke(v)
            }
        }
    }

    fun setOnBackClick(callback: (View) -> Unit) {
        this.callback = callback
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setBackTint(color: Int) {
        backView.imageTintList = ColorStateList.valueOf(color)
    }

    fun setOnActionTextClick(click: (View) -> Unit) {
        // Requires atView to be initialized, through at_show or setAtShow.
        atView.setOnSafeClickListener(click)
    }

    fun setOnActionIconClick(click: (View) -> Unit) {
        atImage?.setOnSafeClickListener(click)
    }

    fun setBackBackgroundColor(backColor: Int) {
        backView.backgroundTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(backColor))
    }

    fun setBackBtnColor(backColor: Int) {
        backView.imageTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(backColor))
    }

    fun setAtBtnTint(backColor: Int) {
        atImage?.apply {
            imageTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(backColor))
        }
    }

    fun getAtView() = atView

    fun setAtShow(atShow: Boolean) {
        this.atShow = atShow
        // Applies the stored attribute values the same way init does, so a bar declared without
        // at_show can show its action text later.
        atView = findViewById<TextView>(R.id.action_text)
        atView.run {
            setVisibility(VISIBLE)
            isClickable = true
            setTextSize(COMPLEX_UNIT_PX, this@TitleBar.atSize)
            setTextColor(this@TitleBar.atColor)
            if (this@TitleBar.atBg != 0) {
                setBackgroundResource(this@TitleBar.atBg)
            }
            text = this@TitleBar.atText
        }
    }

    fun getViewBinding() = binding

    /**
     * Returns the container that holds extra menu views beside the action text and icon.
     */
    fun getActionMenuLayout(): LinearLayout = binding.actionMenus
}
