/*
 * Builds a horizontally scrolling row of shortcut buttons, one for each Type entry, with a white
 * background and a fixed view id. The constructor does all the work. It sizes each button from the
 * screen width, stacks an icon above a label inside a vertical item, adds the items to one
 * horizontal LinearLayout and puts that layout inside the scroll view. Each item reads the
 * callback field only when it is clicked, so setOnExtItemClick can be called after the view is
 * built.
 */
package com.valbetor.shanxian.im.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils.dp2px
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.im.R

class ChatMenuExt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * This is the scroll view's only child. Because it is lazy, it is first created when the loop
     * reads its childCount.
     */
    private val contentView: LinearLayout by lazy {
        LinearLayout(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
    }
    private var callback: OnExtItemClick? = null

    init {
        id = R.id.cme_root
        setBackgroundColor(Color.WHITE)
        // Splits the width left after 96dp into five slots. For example, a 1080px screen at
        // density 3 gives (1080 - 288) / 5 = 158px, which is used as both the item width and the
        // side of the square icon.
        val itemWidth = (ScreenUtils.getScreenWidth() - dp2px(96f)) / 5

        Type.values().forEach { type ->
            val itemView = LinearLayout(context).apply {
                setPadding(0, 0, 0, 0)
                layoutParams = LinearLayout.LayoutParams(
                    itemWidth,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // childCount is read before this item is added. So only the first item gets a
                    // 24dp left margin, and every later item gets 12dp.
                    setMargins(dp2px(if (contentView.childCount == 0) 24f else 12f), 0, 0, 0)
                }
                gravity = Gravity.CENTER_HORIZONTAL
                orientation = LinearLayout.VERTICAL
            }

            val icoView = ImageView(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(itemWidth, itemWidth)
                // The rounded 8dp tile stays behind the centered, unscaled icon.
                background = ShapeUtils.getShapeDrawable(dp2px(8f), Color.parseColor("#F7F7FB"))
                scaleType = ImageView.ScaleType.CENTER
                setImageResource(type.icon)
            }
            val textView = TextView(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = dp2px(6f)
                        setMargins(0, topMargin, 0, 0)
                    }
                textSize = 12f
                setTextColor(context.getColor(R.color.textColorSecond))
                text = type.text
            }
            itemView.addView(icoView)
            itemView.addView(textView)

            // Clicks that happen before a listener is set do nothing.
            itemView.setOnClickListener {
                callback?.onItemClick(type)
            }
            contentView.addView(itemView)
        }
        addView(contentView)
    }

    fun setOnExtItemClick(l: OnExtItemClick) {
        this.callback = l
    }

    interface OnExtItemClick {
        fun onItemClick(type: Type)
    }

    /**
     * The order of the entries sets the left-to-right order of the buttons. The text is shown as
     * the label exactly as written.
     */
    enum class Type(val icon: Int, val text: String) {
        CAMERA(R.mipmap.ic_mpz, "拍照"),
        PICTURE(R.mipmap.ic_mtp, "图片"),
        MAP(R.mipmap.ic_mwz, "位置"),
        ORGANIZE(R.mipmap.ic_mzj, "组局")
    }
}
