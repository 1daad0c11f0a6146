/*
 * Hosts a two-page bookkeeping screen: a ViewPager2 holding a detail page and a statistics page,
 * linked to a TabLayout whose tabs are custom icon-and-text views. When the selected page changes,
 * a callback recolors the status bar and title bar. A floating button opens the bill-add
 * destination with slide animations. The tabs and icons arrays are read by the same page position,
 * so their order must match the adapter's fragment list.
 */
package com.valbetor.shanxian.b.view.bookkeeping

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.base.BaseFragment
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentBookkeepingBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import com.valbetor.shanxian.resource.DrawableTextView

class BookkeepingFragment : BaseFragment<FragmentBookkeepingBinding>() {

    /**
     * Labels are read by page position, so their count and order must match the fragments given to
     * the adapter.
     */
    private val tabs = arrayOf("明细", "统计")
    private val icons = arrayOf(
        R.drawable.selector_bookkeeping_detail,
        R.drawable.selector_bookkeeping_statistics
    )

    /**
     * Position 0 gets a white status bar and title bar with a textColor title; any other position
     * inverts this to a textColor background with a white title.
     */
    private val onPageChange = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            BarUtils.setStatusBarColor(
                requireActivity(), if (position == 0){
                    Color.WHITE
                }else{
                    requireContext().getColor(R.color.textColor)
                })
            viewBinding.fbTitle.apply {
                setBackgroundColor(
                    if (position == 0){
                        Color.WHITE
                    }else{
                        requireContext().getColor(R.color.textColor)
                    })
                setTitleColor(
                    if (position == 0){
                        requireContext().getColor(R.color.textColor)
                    }else{
                        Color.WHITE
                    })
            }
        }
    }

    override fun onInitView() {
        viewBinding.apply {
            fbVp.adapter = VpFragmentAdapter(
                this@BookkeepingFragment, arrayListOf(
                    BookkeepingDetailFragment(),
                    BookkeepingStatisticsFragment()
                )
            )
            fbVp.registerOnPageChangeCallback(onPageChange)

            // The mediator builds one tab per adapter page. The position indexes both tabs and
            // icons, so either array being shorter than the page list would throw.
            TabLayoutMediator(fbTab, fbVp) { tab, position ->
                tab.customView = getItemTab(tabs[position], icons[position])
            }.attach()
        }
    }

    /**
     * Builds a wrap-content tab with a 20dp icon left of the text and a 6dp gap between them. The
     * color state list lets the text color follow the tab's selected state.
     */
    private fun getItemTab(tabName: String, icon: Int): DrawableTextView {
        return DrawableTextView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDrawableResource(icon, DrawableTextView.DrawablePosition.LEFT)
            setDrawableSize(SizeUtils.dp2px(20f))
            setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.selector_tc_tcs
                )
            )
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = SizeUtils.dp2px(6f)

            text = tabName
        }
    }

    /**
     * Passes only fbFab to the base, whatever views the caller supplies.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(viewBinding.fbFab)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.fb_fab -> {
                // No arguments are passed. The pop animations mirror the forward ones, so going
                // back slides the opposite way.
                Navigation.findNavController(requireView()).navigate(
                    R.id.fragment_bill_add,
                    null,
                    NavOptions.Builder().setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        .build()
                )
            }
        }
    }
}
