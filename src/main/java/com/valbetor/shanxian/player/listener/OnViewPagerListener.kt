package com.valbetor.shanxian.player.listener

import android.view.View

/**
 * Each callback receives the page's view along with its position.
 */
interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    fun onInitComplete()

    /**
     * 释放布局
     *
     * @param position 位置
     */
    fun onPageRelease(isNext: Boolean, position: Int, view: View)

    /**
     * 选中布局
     *
     * @param position 位置
     */
    fun onPageSelected(position: Int, bottom: Boolean, view: View)

}
