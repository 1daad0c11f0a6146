/*
 * Builds a tab strip and a pager of ScheduleItemFragment pages, chosen by the TYPE argument. For
 * SPECIAL, the tab strings come from vm.specialDataList, and fsLine stays invisible until a list
 * arrives. For WEEK, the seven English day names are the page keys, and the tabs show the Chinese
 * day names. The tabs list must be filled before initView runs, because initView turns each entry
 * into one tab and one page.
 */
package com.valbetor.shanxian.b.view.schedule

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.databinding.FragmentScheduleBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import com.valbetor.shanxian.b.vm.ScheduleVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Schedule Parent Fragment
 * 档期父级Fragment
 */
@AndroidEntryPoint
class ScheduleFragment :
    Hilt_ScheduleFragment() {
    companion object {
        const val TYPE_KEY = "TYPE"
        const val TYPE_SPECIAL = "SPECIAL"
        const val TYPE_WEEK = "WEEK"
    }

    private val vm: ScheduleVM by viewModels()

    private val tabs = arrayListOf<String>()
    private val weekCn = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    private val weekEn = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

    /**
     * An argument that is missing or unknown gives an empty string, which matches neither branch
     * in onLazyInit, so no tabs or pages are built.
     */
    private val type: String by lazy {
        arguments?.getString(TYPE_KEY) ?: ""
    }

    override fun onLazyInit() {
        if (type == TYPE_SPECIAL) {
            viewBinding.fsLine.visibility = View.INVISIBLE
            vm.specialDataList.observe(this, object : StateObserver<ArrayList<String>>(this) {
                override fun onDataChanged(data: ArrayList<String>?) {
                    super.onDataChanged(data)
                    // Clearing first makes tabs match only the latest emitted list instead of
                    // adding to an earlier one.
                    tabs.clear()
                    data?.forEach {
                        tabs.add(it)
                    }
                    viewBinding.fsLine.visibility = View.VISIBLE
                    initView()
                }
            })
        } else if (type == TYPE_WEEK) {
            // Positions in weekEn and weekCn must line up: position 0 sends "Mon" as the page key
            // and shows "周一" on the tab.
            weekEn.forEach {
                tabs.add(it)
            }
            initView()
        }
    }

    private fun initView() {
        viewBinding.apply {
            tabs.forEach {
                fsWeek.addTab(fsWeek.newTab().setText(it))
            }
            fsVp.apply {
                offscreenPageLimit = 1
                val fragments = arrayListOf<Fragment>()
                tabs.forEach {
                    fragments.add(ScheduleItemFragment().apply {
                        // Each page gets its tab string under "key" and the parent's type under
                        // TYPE_KEY.
                        this.arguments = bundleOf("key" to it, TYPE_KEY to type)
                    })
                }
                adapter = VpFragmentAdapter(this@ScheduleFragment, fragments)
            }
            // The mediator sets each tab's label by position, replacing the text set above. For
            // WEEK it uses weekCn, and for other types it uses the tab string itself.
            TabLayoutMediator(fsWeek, fsVp) { tab, position ->
                tab.text = if (type == TYPE_WEEK) weekCn[position] else tabs[position]
            }.attach()
        }
    }

    override fun onInitData() {
        super.onInitData()
    }

    override fun startLoading() {

    }

    override fun finishLoading() {

    }
}
