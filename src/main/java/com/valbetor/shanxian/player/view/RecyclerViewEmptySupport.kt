/*
 * RecyclerView that trades visibility with a separate empty view. Setting an adapter registers an
 * observer and checks once at that moment; later inserts, removes and full changes check again.
 * Call setEmptyView before setAdapter, because setEmptyView on its own does not run the check.
 */
package com.valbetor.shanxian.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewEmptySupport : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var emptyView: View? = null

    private val emptyObserver: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            // Does nothing until both an adapter and an empty view exist. With zero items the
            // empty view shows and the list goes GONE; with three items it is the reverse.
            if (adapter != null && emptyView != null) {
                if (adapter!!.itemCount == 0) {
                    emptyView?.isVisible = true
                    visibility = View.GONE
                } else {
                    emptyView?.isVisible = false
                    visibility = View.VISIBLE
                }
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        emptyObserver.onChanged()
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
    }

}
