/*
 * Adds a layout-view factory hook to the BaseInit setup contract.
 */
package com.valbetor.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface BaseFragmentInit : BaseInit {

    fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View?
}
