package com.valbetor.shanxian.resource.badge

import android.view.View

/**
 * 角标: 绑定到目标控件上, 在其右上角显示未读数
 */
interface Badge {

    /**
     * 设置角标数字, 0 时隐藏, 超过 99 显示 "99+"
     */
    fun setBadgeNumber(badgeNumber: Int): Badge

    /**
     * 绑定目标控件
     */
    fun bindTarget(targetView: View): Badge

    /**
     * 角标描边
     * @param isDpValue width 是否为 dp 值
     */
    fun stroke(color: Int, width: Float, isDpValue: Boolean): Badge

    /**
     * 角标文字与边缘的间距
     */
    fun setBadgePadding(padding: Float, isDpValue: Boolean): Badge

    /**
     * 角标相对目标控件右上角的偏移
     */
    fun setGravityOffset(offsetX: Float, offsetY: Float, isDpValue: Boolean): Badge
}
