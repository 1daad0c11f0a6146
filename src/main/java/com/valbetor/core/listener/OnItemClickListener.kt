package com.valbetor.core.listener

import android.view.View

/** 列表条目点击: parent 为 RecyclerView */
fun interface OnItemClickListener {
    /**
     * fun interface, so Kotlin callers can pass a lambda directly.
     */
    fun onItemClick(parent: View, view: View, position: Int)
}
