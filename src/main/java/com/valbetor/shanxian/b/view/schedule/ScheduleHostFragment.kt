/*
 * Hosts two ScheduleFragment pages in a pager, with SPECIAL first and WEEK second, and labels them
 * from tabs by position. The root view is given a top margin equal to the status bar height. The
 * back button navigates up, or closes the activity if navigation cannot go up. The floating button
 * opens the week setting destination and passes the current page index, so the setting screen
 * learns which mode was showing.
 */
package com.valbetor.shanxian.b.view.schedule

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentScheduleHostBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Schedule Host Fragment
 * 档期控制器Fragment
 */
@AndroidEntryPoint
class ScheduleHostFragment :
    Hilt_ScheduleHostFragment() {

    /**
     * The label order must match the fragment order in onInitView: index 0 is the SPECIAL page and
     * index 1 is the WEEK page.
     */
    private val tabs = arrayOf("特殊", "每周")

    override fun onInitView() {
        super.onInitView()
        // The root's layout params are cast to MarginLayoutParams, and the top margin is set to
        // the status bar height so the content starts below the status bar.
        viewBinding.apply {
            (root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0, BarUtils.getStatusBarHeight(), 0, 0
            )
            fshVp.apply {
                val fragments = arrayListOf<Fragment>()
                fragments.add(ScheduleFragment().apply {
                    this.arguments = Bundle().apply {
                        putString(ScheduleFragment.TYPE_KEY, ScheduleFragment.TYPE_SPECIAL)
                    }
                })
                fragments.add(ScheduleFragment().apply {
                    this.arguments = Bundle().apply {
                        putString(ScheduleFragment.TYPE_KEY, ScheduleFragment.TYPE_WEEK)
                    }
                })
                adapter = VpFragmentAdapter(this@ScheduleHostFragment, fragments)
            }
            TabLayoutMediator(fsSwitch, fshVp) { tab, position ->
                tab.text = tabs[position]
            }.attach()
        }
    }

    override fun setClick(vararg view: View?) {
        // Registers back and fsFab for clicks, whatever views the caller passes.
        super.setClick(viewBinding.back, viewBinding.fsFab)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.back -> {
                // Without a fragment view there is no NavController to find, so the activity's
                // back handling is used instead.
                if (view == null) {
                    requireActivity().onBackPressed()
                } else {
                    val navController = Navigation.findNavController(requireView())
                    // navigateUp returns false when there is nothing to go up to, and the activity
                    // is then finished.
                    val isSuccessful  = navController.navigateUp()
                    if (!isSuccessful) {
                        requireActivity().finish()
                    }
                }
            }
            R.id.fs_fab -> {
                Navigation.findNavController(requireView()).navigate(R.id.fragment_schedule_week_setting,
                    Bundle().apply {
                        // Passes the pager index as "type", so 0 means the special page and 1
                        // means the weekly page.
                        this.putInt("type", viewBinding.fshVp.currentItem)
                    }, NavOptions.Builder().apply {
                    // The new screen slides in from the right on the way in, and the pop
                    // animations reverse this on the way back.
                    this.setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                    this.setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                    this.setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                    this.setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                }.build())
            }
        }
    }
}
