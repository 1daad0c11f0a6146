/*
 * Shows two tabbed price pages in a ViewPager2 linked to a tab strip, each page a
 * PriceScheduleItemFragment. onInitView builds both pages from this fragment's arguments, tags
 * each with a pageType, and then attaches the adapter and TabLayoutMediator. The back button,
 * registered through setClick, navigates up or closes the activity.
 */
package com.valbetor.shanxian.b.view.main.script.price

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentPriceScheduleBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 价格设置界面
 */
@AndroidEntryPoint
class PriceScheduleFragment :
    Hilt_PriceScheduleFragment() {

    /**
     * Titles are looked up by pager position, so their order must match the order pages are added
     * below.
     */
    private val tabs = arrayOf("每周", "特殊")

    override fun onInitView() {
        val fragments = mutableListOf<Fragment>()
        arguments?.keySet()
            ?.forEach {
            }
        fragments.add(PriceScheduleItemFragment().apply {
            // Each page copies this fragment's arguments and adds pageType: the first page gets 1
            // and the second gets 2.
            arguments = Bundle(this@PriceScheduleFragment.arguments).apply {
                putInt("pageType", 1)
            }
        })
        fragments.add(PriceScheduleItemFragment().apply {
            arguments = Bundle(this@PriceScheduleFragment.arguments).apply {
                putInt("pageType", 2)
            }
        })

        viewBinding.run {
            // Pads the top by the status bar height so content starts below it.
            root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            fpsVp.adapter = VpFragmentAdapter(this@PriceScheduleFragment, fragments)
            TabLayoutMediator(fsSwitch, fpsVp) { tab, position ->
                tab.text = tabs[position]
            }.attach()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.back -> {
                // If no controller can pop a destination, navigateUp returns false and the whole
                // activity is finished.
                if (view == null) requireActivity().onBackPressed()
                else if (!Navigation.findNavController(requireView()).navigateUp()) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun setClick(vararg view: View?) {
        // Ignores the passed views and registers only the back button for clicks.
        super.setClick(viewBinding.back)
    }
}
