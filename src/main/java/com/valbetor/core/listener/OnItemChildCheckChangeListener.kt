/*
 * Callback giving a list item's child button, its position and new checked state.
 */
package com.valbetor.core.listener

import android.view.View
import android.widget.CompoundButton

/** 列表条目中子控件选中状态变化 */
fun interface OnItemChildCheckChangeListener {
    fun onItemChildCheckChange(itemView: View, buttonView: CompoundButton, position: Int, isChecked: Boolean)
}
