/*
 * A white panel of emoji cells that types into the EditText given to setEditView. Tapping a cell
 * appends its emoji to the end of that field, and the delete button strips the field's last code
 * point. The inner adapter builds its cell list by splitting a comma-separated string in its init
 * block. Both the cells and the delete button are sized from one eighth of the screen width. Until
 * setEditView is called, taps on cells and on delete change nothing.
 */
package com.valbetor.shanxian.im.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.LayoutEmojiBinding

class EmojiView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var mEditText: EditText? = null

    /**
     * Entries are separated by single commas with no spaces, so split(",") yields exactly one
     * emoji string per cell.
     */
    private val emojis: String =
        "\uD83D\uDE00,\uD83D\uDE01,\uD83D\uDE02,\uD83D\uDE03,\uD83D\uDE04,\uD83D\uDE05,\uD83D\uDE06,\uD83D\uDE07,\uD83D\uDE08,\uD83D\uDE09,\uD83D\uDE0A,\uD83D\uDE0B,\uD83D\uDE0C,\uD83D\uDE0D,\uD83D\uDE0E,\uD83D\uDE0F,\uD83D\uDE10,\uD83D\uDE11,\uD83D\uDE12,\uD83D\uDE13,\uD83D\uDE14,\uD83D\uDE15,\uD83D\uDE16,\uD83D\uDE17,\uD83D\uDE18,\uD83D\uDE19,\uD83D\uDE1A,\uD83D\uDE1B,\uD83D\uDE1C,\uD83D\uDE1D,\uD83D\uDE1E,\uD83D\uDE1F,\uD83D\uDE20,\uD83D\uDE21,\uD83D\uDE22,\uD83D\uDE23,\uD83D\uDE24,\uD83D\uDE25,\uD83D\uDE26,\uD83D\uDE27,\uD83D\uDE28,\uD83D\uDE29,\uD83D\uDE2A,\uD83D\uDE2B,\uD83D\uDE2C,\uD83D\uDE2D,\uD83D\uDE2E,\uD83D\uDE2F,\uD83D\uDE30,\uD83D\uDE31,\uD83D\uDE32,\uD83D\uDE33,\uD83D\uDE34,\uD83D\uDE35,\uD83D\uDE36,\uD83D\uDE37,\uD83D\uDE38,\uD83D\uDE39,\uD83D\uDE3A,\uD83D\uDE3B,\uD83D\uDE3C,\uD83D\uDE3D,\uD83D\uDE3E,\uD83D\uDE3F,\uD83D\uDE40,\uD83D\uDE41,\uD83D\uDE42,\uD83D\uDE43,\uD83D\uDE44,\uD83D\uDE45,\uD83D\uDE46,\uD83D\uDE47,\uD83D\uDE48,\uD83D\uDE49,\uD83D\uDE4A,\uD83D\uDE4B,\uD83D\uDE4C,\uD83D\uDE4D,\uD83D\uDE4E,\uD83D\uDE4F"

    private val viewBinding: LayoutEmojiBinding =
        LayoutEmojiBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Cell edge in pixels, read once at construction: a 1080-pixel-wide screen gives 1080 / 8 =
     * 135. A later change in screen width won't resize existing cells.
     */
    private val itemSize: Int = ScreenUtils.getScreenWidth() / 8

    init {
        setBackgroundColor(Color.WHITE)
        viewBinding.leDel.layoutParams.apply {
            width = itemSize
            height = itemSize
        }
        viewBinding.leRv.adapter = EmojiAdapter()
        viewBinding.leDel.setOnClickListener {
            // The length check keeps codePointBefore away from an empty field. Deletion always
            // acts on the end of the text, not at the cursor.
            mEditText?.takeIf { it.length() > 0 }?.let {
                // Remove the last code point, so an emoji's surrogate pair goes together
                it.setText(
                    it.text.subSequence(
                        0,
                        (it.length() - Character.charCount(Character.codePointBefore(it.text, it.length()))).coerceAtLeast(0)
                    ).toString()
                )
                // Replacing the text with setText resets the cursor, so this moves it back to the
                // end, where cells append.
                it.setSelection(it.length())
            }
        }
    }

    fun setEditView(e: EditText) {
        mEditText = e
    }

    /**
     * Inner, so it can read the outer view's emoji string, cell size and current EditText.
     */
    inner class EmojiAdapter : BaseRvAdapter<String>(viewBinding.leRv) {
        init {
            showFooterView = false
            needLoadMore = false
            emojis.split(",").forEach { mData.add(it) }
            setOnItemClickListener { _, _, pos ->
                mEditText?.append(data[pos])
            }
        }

        override fun onLayoutRes(position: Int): Int = R.layout.item_text

        override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
            super.onInitViewHolder(holder, viewType)
            // Runs once per created holder, so every cell is fixed at full column width and
            // itemSize tall before any binding.
            holder.getView<TextView>(R.id.it_text).apply {
                layoutParams.apply {
                    width = MATCH_PARENT
                    height = itemSize
                }
                gravity = Gravity.CENTER
                textSize = 24f
                setTextColor(Color.BLACK)
            }
        }

        override fun bindData(holder: BaseViewHolder, position: Int, data: String) {
            holder.setText(R.id.it_text, data)
        }
    }
}
