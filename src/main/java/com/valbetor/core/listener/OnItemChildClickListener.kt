/*
 * Callback giving a clicked child view, its item view and position.
 */
package com.valbetor.core.listener

import android.view.View

/** 列表条目中子控件点击 */
fun interface OnItemChildClickListener {
    fun onItemChildClick(itemView: View, child: View, position: Int)
}
