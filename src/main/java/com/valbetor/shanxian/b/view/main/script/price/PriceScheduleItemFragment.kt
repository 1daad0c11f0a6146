/*
 * Shows price-schedule tabs for the first shop play id passed in the arguments, with one content
 * fragment per tab. On lazy init it asks the view model for the tab list, shows a progress dialog
 * until the request completes, and builds a pager whose TabLayoutMediator reads labels from
 * tabList. When pageType is 2, the fav button opens a calendar screen for a result. The returned
 * tabs are merged into tabList without duplicates, sorted, and the pager and mediator are rebuilt.
 * In that mode each tab also has a delete button that removes the tab and its page together.
 */
package com.valbetor.shanxian.b.view.main.script.price

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentPriceScheduleItemBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import com.valbetor.shanxian.b.vm.SetPriceVM
import com.valbetor.shanxian.model.ScriptScheduleTabBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PriceScheduleItemFragment : Hilt_PriceScheduleItemFragment() {

    private val vm by viewModels<SetPriceVM>()

    /**
     * Falls back to 1 only when there is no arguments bundle at all. A value of 1 labels tabs by
     * weekday, and 2 enables the fav button and the deletable custom tabs.
     */
    private val pageType by lazy {
        arguments?.getInt("pageType") ?: 1
    }

    private val shopPlayIds by lazy {
        arguments?.getStringArrayList("shopPlayIds") ?: emptyList()
    }

    /**
     * Indexed by the numeric tab value, so both 0 and 7 map to 日. For example, tab "3" is labelled
     * 周三.
     */
    private val weekDay = arrayOf("日", "一", "二", "三", "四", "五", "六", "日")

    private var mTabLayoutMediator: TabLayoutMediator? = null

    /**
     * tabList and the adapter's fragment list are kept index-aligned: initTab builds one page per
     * entry, and the delete handler removes the same index from both.
     */
    val tabList = arrayListOf<String>()

    override fun onInitView() {
        super.onInitView()
        viewBinding.fsiTopBar.visibility = View.INVISIBLE
        viewBinding.fsiFav.visibility = if (pageType == 2) View.VISIBLE else View.INVISIBLE
    }

    override fun onLazyInit() {
        getTabs()
    }

    private fun getTabs() {
        // With no ids there is nothing to query, so the empty view is shown and no dialog is
        // opened.
        if (shopPlayIds.isEmpty()) {
            showNoContentView()
            return
        }
        if (activity != null) {
            // The dialog is a shared instance, and checking isShowing keeps it from being shown a
            // second time.
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }
        vm.queryShopPlayPriceTabs(shopPlayIds[0], pageType).observe(this, object :
            StateObserver<ScriptScheduleTabBean>(this) {
            override fun onDataChanged(data: ScriptScheduleTabBean?) {
                super.onDataChanged(data)
                // Null data and an empty day list are both treated as no content, and the top bar
                // stays hidden.
                if (data?.dayTabList.isNullOrEmpty()) {
                    showNoContentView()
                } else {
                    viewBinding.fsiTopBar.fadeIn()
                    // Appends to tabList without clearing it first.
                    tabList.addAll(data!!.dayTabList!!)
                    initTab()
                }
            }

            override fun onComplete(res: BaseModel<ScriptScheduleTabBean>) {
                super.onComplete(res)
                // Closes the dialog that getTabs opened, only while the fragment is still attached
                // to an activity.
                if (activity != null) {
                    if (LProgressDialog.getInstance().isShowing) {
                        LProgressDialog.getInstance().dismiss()
                    }
                }
            }
        })
    }

    /**
     * Each page receives its own tab value plus the same ids and pageType as this fragment.
     */
    private fun getContentFragment(tab: String): Fragment {
        return PriceScheduleContentFragment().apply {
            arguments = bundleOf(
                "tab" to tab,
                "shopPlayIds" to shopPlayIds,
                "pageType" to pageType
            )
        }
    }

    fun initTab() {
        val fragmentList = arrayListOf<Fragment>()
        tabList.forEach {
            fragmentList.add(getContentFragment(it))
        }
        viewBinding.fsiVp.adapter = VpFragmentAdapter(this, fragmentList)
        mTabLayoutMediator = TabLayoutMediator(
            viewBinding.fsiTab,
            viewBinding.fsiVp
        ) { tab, position ->
            when (pageType) {
                1 -> {
                    // A non-numeric tab falls back to index 0; for example, "abc" becomes 周日.
                    tab.text = "周${weekDay[tabList[position].toIntOrNull() ?: 0]}"
                }

                2 -> {
                    tab.setCustomView(R.layout.layout_text_del)
                    tab.customView?.findViewById<TextView>(R.id.ltd_text)?.text = tabList[position]
                    // position is captured when the tab is configured. The click removes that
                    // index from both lists and then notifies the adapter.
                    tab.customView?.findViewById<View>(R.id.ltd_del)?.setOnClickListener {
                        (viewBinding.fsiVp.adapter as VpFragmentAdapter).apply {
                            tabList.removeAt(position)
                            fragments.removeAt(position)
                            notifyDataSetChanged()
                            // Once the last tab is removed, the bar is hidden and the empty view
                            // replaces the pager.
                            if (tabList.isEmpty()) {
                                viewBinding.fsiTopBar.visibility = View.INVISIBLE
                                showNoContentView()
                            }
                        }
                    }
                }
            }
        }.apply { attach() }
    }

    override fun setClick(vararg view: View?) {
        super.setClick(viewBinding.fsiFav)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.fsi_fav) {
            // 2730 is the request code that onFragmentResult checks for.
            navForResult(
                R.id.fragment_schedule_calendar,
                2730
            )
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        if (requestCode == 2730) {
            val list =
                data.getStringArrayList("data")
            if (list != null) {
                // No adapter means no pager was built yet, so the returned list becomes the whole
                // tab list.
                if (viewBinding.fsiVp.adapter == null) {
                    tabList.clear()
                    tabList.addAll(list)
                    initTab()
                } else {
                    // The set is seeded with the current tabs, so set.add returns true only for
                    // new values, and duplicates are skipped.
                    val set = hashSetOf<String>().apply {
                        addAll(tabList)
                    }
                    list.forEach {
                        if (set.add(it)) {
                            tabList.add(it)
                        }
                    }
                    // Dashes are stripped and the rest parsed as an int; non-numeric tabs sort as
                    // 0. For example, "2-3" gives 23 and "1-15" gives 115, so "2-3" comes first.
                    tabList.sortBy { tab ->
                        tab.replace("-", "").toIntOrNull() ?: 0
                    }
                    // The old mediator, adapter and tabs are cleared so initTab starts from an
                    // empty TabLayout with a single mediator.
                    mTabLayoutMediator?.detach()
                    mTabLayoutMediator = null
                    viewBinding.fsiVp.adapter = null
                    viewBinding.fsiTab.removeAllTabs()
                    initTab()
                }
                // fadeIn has no effect when the bar is already visible.
                viewBinding.fsiTopBar.fadeIn()
            }
        }
    }

    /** Makes the view visible with a short alpha fade-in, if it is not visible yet. */
    private fun View.fadeIn() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            // Animates alpha from 0 to 1 over 300 ms; the end callback drops the listener.
            ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).also {
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        animator.removeAllListeners()
                        this@fadeIn.clearAnimation()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
                it.setDuration(300L).start()
            }
        }
    }
}
