/*
 * A vertical RecyclerView that lists chat messages from a ChatAdapter and scrolls to the newest
 * one. The insertMessage overloads append or prepend messages, each on the UI thread. When
 * scrolling stops at the top, the listener is asked for older messages, keyed by the first item.
 * The layout manager reads the shared millisecondsPreInch field when each smooth scroll starts, so
 * the speed is whatever was set last: 200 by default and after stopping at the bottom, 30 after a
 * height change.
 */
package com.valbetor.shanxian.im.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.chat.EMMessage
import com.valbetor.shanxian.im.view.adapter.ChatAdapter

class ChatLayout(context: Context, attributeSet: AttributeSet?, def: Int) :
    RecyclerView(context, attributeSet, def) {
    private val mAdapter = ChatAdapter(this)
    private val linearLayoutManager = LayoutManager()
    /**
     * Milliseconds to scroll one inch, so larger values scroll slower; for example, 200 at 400 dpi
     * gives 0.5 ms per pixel.
     */
    var millisecondsPreInch = 0f

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    init {
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        layoutManager = linearLayoutManager
        adapter = mAdapter
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The list cannot scroll further up, so it is at the top; data[0] is the
                    // oldest loaded message and serves as the anchor for loading earlier ones.
                    if (!rv.canScrollVertically(-1) && mAdapter.data.isNotEmpty()) {
                        actionListener?.loadMsg(
                            mAdapter.data[0]
                        )
                    }

                    // Once the list settles at the bottom, scrolling returns to the slow default
                    // speed.
                    if (!rv.canScrollVertically(1)) {
                        millisecondsPreInch = 200f
                    }

                }
            }
        })
        viewTreeObserver.addOnGlobalLayoutListener {
            if (rvLastHeight == 0) rvLastHeight = height
            // The first layout only records the height. A later change, such as 1000 to 600 px,
            // triggers a fast scroll to the last item.
            if (rvLastHeight != height && mAdapter.data.isNotEmpty()) {
                post {
                    millisecondsPreInch = 30f
                    smoothScrollToPosition(
                        mAdapter.data.lastIndex
                    )
                }
            }
            rvLastHeight = height
        }

        millisecondsPreInch = 200f

    }

    private var rvLastHeight = 0
    fun insertMessage(data: List<EMMessage>) {
        if (data.isEmpty()) return
        ThreadUtils.runOnUiThread {
            data.forEach {
                mAdapter.data.add(it)
            }
            // Every item is refreshed here, unlike the range notification used when prepending.
            mAdapter.notifyDataSetChanged()
            smoothScrollToPosition(
                mAdapter.data.lastIndex
            )
        }
    }

    /**
     * A call with only the list resolves to the appending overload above, so this one runs only
     * when toBottom is passed explicitly.
     */
    fun insertMessage(data: List<EMMessage>, toBottom: Boolean = false) {
        if (data.isEmpty()) return
        ThreadUtils.runOnUiThread {
            // Walking the indices in reverse and inserting each at 0 keeps the batch order: [a, b]
            // ends up as a, b, then the existing items.
            for (d in data.indices.reversed()) {
                mAdapter.data.add(
                    0,
                    data[d]
                )
            }
            // Only the inserted range is reported, so the existing items are not all rebound.
            mAdapter.notifyItemRangeInserted(0, data.size)
            if (toBottom) {
                scrollToPosition(
                    mAdapter.data.lastIndex
                )
            }
        }
    }


    fun insertMessage(msg: EMMessage) {
        ThreadUtils.runOnUiThread {
            mAdapter.data.add(msg)
            mAdapter.notifyItemInserted(mAdapter.data.lastIndex)
            smoothScrollToPosition(
                mAdapter.data.lastIndex
            )
        }
    }

    val chatAdapter: ChatAdapter
        get() = mAdapter

    interface OnActionListener {
        fun loadMsg(lastData: EMMessage)
    }

    private var actionListener: OnActionListener? = null

    fun setOnActionListener(l: OnActionListener) {
        actionListener = l
    }

    inner class LayoutManager : LinearLayoutManager(context) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: State?,
            position: Int
        ) {
            // A new scroller is built for each call, so a speed set just before the call takes
            // effect.
            val smoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(context) {
                    // 返回 MILLISECONDS_PER_INCH / px per inch
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return millisecondsPreInch / displayMetrics.densityDpi
                    }

                    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                        return this@LayoutManager.computeScrollVectorForPosition(targetPosition)
                    }
                }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

}
