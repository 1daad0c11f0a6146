/*
 * Pins a copy of the current group header to the top of a RecyclerView on every onDrawOver.
 * attachAdapter keeps an observer on the current adapter, and the topmost visible child is found.
 * findHeaderPosition then walks back to that child's header, and getHeaderView binds and measures
 * one cached ViewHolder for it. A following header that moves within the header's height pushes
 * the drawn copy up through a negative offset. Any adapter change only resets boundPosition,
 * forcing a rebind on the next draw.
 */
package com.valbetor.core.custom.sticky

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 吸顶分组标题: 适配器里视图类型为 [STICKY_VIEW_TYPE] (0xABCDEF) 的条目是分组标题.
 * 列表滚动时, 第一个可见条目所属的分组标题画在列表顶部; 下一个分组标题上来时把它顶上去.
 * 顶部的标题用适配器自己的 onCreateViewHolder / onBindViewHolder 生成, 与列表里的标题一样.
 */
class StickyItemDecoration : RecyclerView.ItemDecoration() {

    companion object {
        /** 分组标题条目的视图类型 */
        const val STICKY_VIEW_TYPE = 0xABCDEF
    }

    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var stickyHolder: RecyclerView.ViewHolder? = null
    /**
     * Adapter position the cached holder was last bound to; NO_POSITION forces the next
     * getHeaderView to bind again.
     */
    private var boundPosition = RecyclerView.NO_POSITION

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            boundPosition = RecyclerView.NO_POSITION
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = attachAdapter(parent) ?: return
        if (adapter.itemCount == 0 || parent.childCount == 0) return

        // 最上面的可见条目
        var firstChild: View? = null
        var firstPosition = RecyclerView.NO_POSITION
        // Takes the child with the smallest top among those that still have an adapter position.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (firstChild == null || child.top < firstChild.top) {
                firstChild = child
                firstPosition = position
            }
        }
        if (firstChild == null) return

        val headerPosition = findHeaderPosition(adapter, firstPosition)
        if (headerPosition == RecyclerView.NO_POSITION) return
        // 标题本身还完整地在原位时不用再画
        if (headerPosition == firstPosition && firstChild.top >= parent.paddingTop) return

        val header = getHeaderView(parent, adapter, headerPosition) ?: return

        // 下一个分组标题顶上来的距离
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position <= headerPosition || !isSticky(adapter, position)) continue
            val top = child.top - parent.paddingTop
            // Example: a header 40 px high and the next header's top 25 px below the padding give
            // offset -15, so the pinned copy is drawn 15 px higher. Only tops under 40 count, and
            // the smallest result wins.
            if (top < header.height) offset = minOf(offset, top - header.height)
        }

        c.save()
        // With clipToPadding on, drawing is limited to the padded area, so a header pushed upward
        // does not paint over the top padding.
        if (parent.clipToPadding) {
            c.clipRect(
                parent.paddingLeft, parent.paddingTop,
                parent.width - parent.paddingRight, parent.height - parent.paddingBottom
            )
        }
        c.translate(parent.paddingLeft.toFloat(), (parent.paddingTop + offset).toFloat())
        header.draw(c)
        c.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun attachAdapter(parent: RecyclerView): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        // A new or removed adapter moves the observer and drops the cached holder, because the
        // holder was created and bound by the previous adapter.
        val current = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        if (current !== adapter) {
            adapter?.unregisterAdapterDataObserver(dataObserver)
            current?.registerAdapterDataObserver(dataObserver)
            adapter = current
            stickyHolder = null
            boundPosition = RecyclerView.NO_POSITION
        }
        return current
    }

    /**
     * Out-of-range positions count as non-headers, so callers may pass any index.
     */
    private fun isSticky(adapter: RecyclerView.Adapter<*>, position: Int): Boolean =
        position in 0 until adapter.itemCount && adapter.getItemViewType(position) == STICKY_VIEW_TYPE

    /** position 及其之前最近的分组标题 */
    private fun findHeaderPosition(adapter: RecyclerView.Adapter<*>, position: Int): Int {
        // Linear scan backward; it costs up to position + 1 view-type lookups when no header
        // precedes the position.
        for (p in position downTo 0) {
            if (isSticky(adapter, p)) return p
        }
        return RecyclerView.NO_POSITION
    }

    private fun getHeaderView(
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        position: Int
    ): View? {
        // A single holder is created with STICKY_VIEW_TYPE and reused for every header position.
        val holder = stickyHolder ?: adapter.createViewHolder(parent, STICKY_VIEW_TYPE).also {
            stickyHolder = it
            boundPosition = RecyclerView.NO_POSITION
        }
        val view = holder.itemView
        if (position != boundPosition) {
            adapter.onBindViewHolder(holder, position)
            boundPosition = position
        }
        // 每次按列表宽度量一遍 (列表宽度或标题内容可能变)
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY
        )
        // A positive layout height is measured exactly; MATCH_PARENT and WRAP_CONTENT are not
        // positive, so they measure unbounded and the view takes its content height.
        val heightSpec = if (lp.height > 0) {
            View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // A zero-height result returns null, and onDrawOver then draws nothing.
        return if (view.measuredHeight > 0) view else null
    }
}
