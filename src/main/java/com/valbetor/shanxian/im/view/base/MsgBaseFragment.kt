/*
 * Base for message list pages built on the shared title-plus-list layout. On view init it sets a
 * light background and takes the title bar text from the label of the current navigation
 * destination. binding() returns the layout binding cast to whatever ViewBinding type the caller
 * names, so the type is not checked at the call.
 */
package com.valbetor.shanxian.im.view.base

import android.graphics.Color
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.databinding.LayoutTitleRvBinding

/**
 * 消息列表页基类 (闪现通知、互动消息): 标题栏 + 下拉刷新列表
 * @param T 列表条目类型
 */
abstract class MsgBaseFragment<T : Any> : BaseListFragment<LayoutTitleRvBinding>() {

    /**
     * 页面的 ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> binding(): B = viewBinding as B

    override fun onInitView() {
        super.onInitView()
        // Set after super.onInitView so it applies to the root that the base class has already set
        // up.
        viewBinding.root.setBackgroundColor(Color.parseColor("#F8F8F8"))
        // 标题取导航目的地的 label
        try {
            // findNavController throws when the fragment is not inside a NavHostFragment. The
            // catch lets such pages keep whatever title the layout already has. A null or empty
            // label also leaves the title unchanged.
            NavHostFragment.findNavController(this)
                .currentDestination?.label?.takeIf { it.isNotEmpty() }
                ?.let { viewBinding.ltrTitle.setTitle(it.toString()) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
