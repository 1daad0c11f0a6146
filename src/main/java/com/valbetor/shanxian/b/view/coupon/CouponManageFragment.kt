/*
 * Hosts two coupon list pages in a ViewPager with tabs: the first is built with isDel 0 and the
 * second with isDel 1. A floating button opens the add screen for a result. When that result comes
 * back, only the page currently shown is refreshed.
 */
package com.valbetor.shanxian.b.view.coupon

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.base.BaseFragment
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentCouponManageBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CouponManageFragment : Hilt_CouponManageFragment() {

    /**
     * Created once with this fragment and handed to the pager adapter. The index order must match
     * tabs.
     */
    private val fragments = arrayListOf(
        CouponListFragment().apply { arguments = Bundle().apply { putInt("isDel", 0) } },
        CouponListFragment().apply { arguments = Bundle().apply { putInt("isDel", 1) } }
    )
    private val tabs = arrayOf("使用中", "已下架")

    override fun onInitView() {
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
        viewBinding.fcmVp.adapter = VpFragmentAdapter(requireActivity(), fragments)
        TabLayoutMediator(viewBinding.fcmTab, viewBinding.fcmVp) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    override fun setClick(vararg view: View?) {
        // Ignores the passed views and registers only the floating button for clicks.
        super.setClick(viewBinding.fcmFab)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fcm_fab -> navForResult(R.id.fragment_coupon_add, CODE_NEW_COUPON)
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        when (requestCode) {
            // Only the visible page reloads, so the other tab keeps its old data.
            CODE_NEW_COUPON -> fragments[viewBinding.fcmVp.currentItem].refreshData()
        }
    }

    companion object {
        private const val CODE_NEW_COUPON = 0xAAA
    }
}
