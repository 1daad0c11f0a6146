/*
 * Shows a member's funding history as three swipeable pages under a tab strip. The member id from
 * the fragment arguments is passed to each page along with a type of 0, 1 or 2. The tab at the
 * same position takes its title from tabTexts, so the two lists must keep the same order. The
 * pager adapter is set before the mediator is attached, and a tab listener restyles each tab's
 * custom view as the tab gains or loses selection.
 */
package com.valbetor.shanxian.b.view.member

import android.graphics.Color
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.base.BaseFragment
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentFundingDetailBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FundingDetailFragment : Hilt_FundingDetailFragment() {

    /**
     * Falls back to an empty string when the fragment has no arguments or no such key, and that
     * empty value is still passed on to every page.
     */
    private val userId: String by lazy {
        arguments?.getString("userId") ?: ""
    }

    /**
     * Built on first use in onInitView; the three pages differ only in their type value, 0, 1 and
     * 2, matching their index.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf(
            FundDetailItemFragment().apply {
                arguments = bundleOf(
                    "type" to 0,
                    "userId" to userId
                )
            },
            FundDetailItemFragment().apply {
                arguments = bundleOf(
                    "type" to 1,
                    "userId" to userId
                )
            },
            FundDetailItemFragment().apply {
                arguments = bundleOf(
                    "type" to 2,
                    "userId" to userId
                )
            }
        )
    }

    /**
     * Titles by pager position: index 0 labels the type 0 page, index 1 the type 1 page and index
     * 2 the type 2 page.
     */
    private val tabTexts = arrayOf(
        "买单记录",
        "充值记录",
        "扣款记录",
    )

    override fun onInitView() {
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)

        super.onInitView()
        // The adapter has to be set before TabLayoutMediator.attach below, which throws if the
        // pager has no adapter.
        getViewBinding().ffdVp.adapter = VpFragmentAdapter(requireActivity(), fragments)

        getViewBinding().ffdTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab has no custom view at first, so the first callback for it inflates the
                // shared tab layout, and later callbacks reuse that view.
                if (null == tab.customView) {
                    tab.setCustomView(R.layout.item_main_custom_tab)
                }
                val root = tab.customView
                root?.also {
                    val tv: TextView? = it.findViewById(R.id.tv)
                    tv?.apply {
                        text = tab.text
                        setLines(1)
                        // tabTextColors is a state list, so the colour follows the tab's selected
                        // state, and the checked style then changes the text appearance.
                        setTextColor(getViewBinding().ffdTab.tabTextColors)
                        setTextAppearance(activity, R.style.st_text_checked)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (null == tab.customView) {
                    tab.setCustomView(R.layout.item_main_custom_tab)
                }
                val root = tab.customView
                root?.also {
                    val tv: TextView? = it.findViewById(R.id.tv)
                    tv?.apply {
                        text = tab.text
                        setTextColor(getViewBinding().ffdTab.tabTextColors)
                        setTextAppearance(activity, R.style.st_text_normal)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The mediator creates one tab per page and names it from tabTexts by position, so
        // tabTexts needs at least as many entries as fragments has.
        TabLayoutMediator(getViewBinding().ffdTab, getViewBinding().ffdVp) { tab, position ->
            tab.text = tabTexts[position]
        }.attach()
    }
}
