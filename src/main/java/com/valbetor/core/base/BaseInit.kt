/*
 * Two setup hooks; BaseFragment calls onInitView before onInitData.
 */
package com.valbetor.core.base

interface BaseInit {

    fun onInitView()

    fun onInitData()
}
