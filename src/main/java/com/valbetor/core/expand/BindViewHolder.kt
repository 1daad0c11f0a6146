/*
 * ViewHolder whose item view is the root of the given view binding.
 */
package com.valbetor.core.expand

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindViewHolder<VB : ViewBinding>(private val binding: VB): RecyclerView.ViewHolder(binding.root)
