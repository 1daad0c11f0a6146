/*
 * Shows one schedule list page: a swipe-to-refresh RecyclerView filled from ScheduleVM. On lazy
 * init it stores its TYPE in vm.type, observes dataLiveData, and requests the list for its "key"
 * argument. Pull-to-refresh repeats the same request. startLoading and finishLoading toggle the
 * refresh spinner.
 */
package com.valbetor.shanxian.b.view.schedule

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.databinding.LayoutRefreshRvBinding
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.ScheduleAdapter
import com.valbetor.shanxian.b.vm.ScheduleVM
import com.valbetor.shanxian.model.ScheduleItemBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Schedule Item Fragment
 * 档期详细列表Fragment
 */
@AndroidEntryPoint
class ScheduleItemFragment
    : Hilt_ScheduleItemFragment() {

    // Scoped to this fragment, so every page holds its own type and data.
    private val vm: ScheduleVM by viewModels()
    // Lazy because it needs viewBinding.rv, which exists by the time onInitView first touches it.
    private val adapter: ScheduleAdapter by lazy {
        ScheduleAdapter(viewBinding.rv)
    }

    override fun onInitView() {
        super.onInitView()
        viewBinding.apply {
            rv.adapter = adapter
            refreshLayout.setOnRefreshListener(this@ScheduleItemFragment::onRefresh)
            adapter.setOnItemChildClickListener(this@ScheduleItemFragment::onItemChildClickListener)
        }
    }

    override fun onLazyInit() {
        // Must be set before onRefresh, and the edit click reads it later.
        vm.type = arguments?.getString(ScheduleFragment.TYPE_KEY) ?: ""
        vm.dataLiveData.observe(this, object : StateObserver<ArrayList<ScheduleItemBean>>(this) {
            override fun onDataChanged(data: ArrayList<ScheduleItemBean>?) {
                super.onDataChanged(data)
                // On null or empty data the adapter is not updated, so rows from an earlier load
                // stay in it.
                if (data == null || data.isEmpty()) {
                    onDataEmpty()
                } else {
                    adapter.setData(data)
                }
            }
        })
        // The first load is requested only after the observer is in place.
        onRefresh()
    }

    override fun startLoading() {
        viewBinding.refreshLayout.isRefreshing = true
    }

    override fun finishLoading() {
        viewBinding.refreshLayout.isRefreshing = false
    }

    private fun onItemChildClickListener(parent: View, child: View, position: Int) {
        when (child.id) {
            R.id.is_edit -> {
                Navigation.findNavController(requireView())
                    .navigate(R.id.fragment_schedule_week_setting,
                        bundleOf("type" to if (vm.type == ScheduleFragment.TYPE_WEEK) 1 else 0), NavOptions.Builder().apply {
                            this.setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            this.setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            this.setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            this.setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        }.build())
            }
        }
    }

    private fun onRefresh() {
        // The tab label given by ScheduleFragment, for example "Mon", or an empty string if it is
        // absent.
        val key = arguments?.getString("key") ?: ""
        vm.getScheduleList(key)
    }

    override fun onInitData() {
        super.onInitData()
    }
}
