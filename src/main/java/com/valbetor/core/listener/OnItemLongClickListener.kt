package com.valbetor.core.listener

import android.view.View

/** 列表条目长按: parent 为 RecyclerView */
fun interface OnItemLongClickListener {
    /**
     * fun interface, so Kotlin callers can pass a lambda directly.
     */
    fun onItemLongClick(parent: View, view: View, position: Int): Boolean
}
