/*
 * Builds ten ScriptRoleBean entries with ids 0 to 9, sets every roleCover, and prints the list.
 */
package com.valbetor.shanxian.b.vm

import com.valbetor.shanxian.model.ScriptRoleBean

fun main() {
    val list = arrayListOf<ScriptRoleBean>()
    (0 until 10).forEach {
        list.add(ScriptRoleBean(it.toLong(), "", 1, "", ""))
    }
    list.forEach {
        it.roleCover = "ABC"
    }
    println(list.toString())
}
