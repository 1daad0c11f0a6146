/*
 * Writes the given value straight into a RecyclerView's private maximum fling velocity field by
 * reflection; any reflection failure is printed and otherwise ignored.
 */
package com.valbetor.core.expand

import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field

internal fun RecyclerView.setMaxFlingVelocity(
    rv: RecyclerView, velocity: Int
) {
    try {
        val clazz = rv.javaClass
        //RecyclerView中声明的变量，名为mMaxFlingVelocity
        val field: Field = clazz.getDeclaredField("mMaxFlingVelocity")
        //设置此字段，使它在使用时取消Java语言访问检查
        field.isAccessible = true
        //对当前RecyclerView实例的MaxFlingVelocity属性赋值(velocity ：int类型的最大fling速度的值)
        field.set(rv, velocity)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
