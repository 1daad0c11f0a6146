/*
 * Hosts two pages, the total script library and the store library, in a ViewPager kept in step
 * with a TabLayout, under a header that shows the store's script count. On data init it requests
 * one page of the shop's play list and uses only its total. The count text view is the shared
 * state: setStoreLibCount overwrites it, and storeLibIncrease parses it back, adds to it and
 * caches, under a per-shop key, whether the result reached 3. A dialog explains the three-script
 * minimum while the total is below 3 and no cached confirmation exists.
 */
package com.valbetor.shanxian.b.view.main.script

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SXDialog
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentScriptBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptParams
import com.valbetor.shanxian.model.base.Page
import android.view.View

class ScriptFragment : BaseFragment<FragmentScriptBinding>() {

    /**
     * tab名称
     */
    private val tabs by lazy {
        // Lazy because getString needs an attached context; order must match fragments, since the
        // mediator labels tab i with tabs[i].
        arrayOf(getString(R.string.script_lib_total), getString(R.string.script_lib_store))
    }

    /**
     * vp碎片
     */
    private val fragments = arrayListOf<Fragment>(
        ScriptLibTotalFragment(),
        ScriptLibStoreFragment()
    )

    /**
     * Whatever is written here is later read back by storeLibIncrease, so it should stay a plain
     * integer string.
     */
    fun setStoreLibCount(count: String) {
        viewBinding.fsStoreCount.text = count
    }

    /**
     * 门店脚本递增。
     */
    fun storeLibIncrease(count: Int = 1) {
        // Empty or non-numeric text counts as 0; e.g. text "2" with count 1 shows "3" and caches
        // true, because 3 >= 3.
        val storeCount = viewBinding.fsStoreCount.text.toString().toIntOrNull() ?: 0
        viewBinding.fsStoreCount.text = "${storeCount + count}"
        // The flag is rewritten on every call, so a negative count can turn it back to false.
        Provider.cacheData.put("OPEN_PROCESS_COMPLETE_" + Provider.shopId, (storeCount + count) >= 3)
    }

    override fun onInitView() {
        viewBinding.apply {
            // padding
            this.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            // tabs
            fsTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The custom view is created on first select or unselect, so the lookup below
                    // finds the tv view.
                    if (tab.customView == null) tab.setCustomView(R.layout.item_main_custom_tab)
                    val textView = tab.customView?.findViewById<TextView>(R.id.tv)
                    textView?.apply {
                        // Selected tabs use 16sp against 14sp when unselected; copying tab.text
                        // keeps the custom label in sync with the text set by the mediator.
                        this.textSize = 16f
                        this.setTextColor(fsTabs.tabTextColors)
                        this.text = tab.text
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.customView == null) tab.setCustomView(R.layout.item_main_custom_tab)
                    val textView = tab.customView?.findViewById<TextView>(R.id.tv)
                    textView?.apply {
                        this.textSize = 14f
                        this.setTextColor(fsTabs.tabTextColors)
                        this.text = tab.text
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
            // vp
            fsVp.adapter = VpFragmentAdapter(requireActivity(), fragments)
            // attach() needs the adapter already set; the mediator creates one tab per page, so
            // tabs and fragments must have equal length.
            TabLayoutMediator(fsTabs, fsVp) { tab, position ->
                tab.text = tabs[position]
            }.attach()
        }
    }

    override fun onInitData() {
        super.onInitData()
        // Refreshes the header from the server total each time data init runs, replacing any
        // locally incremented value.
        getStoreScriptCount()
    }

    override fun setClick(vararg view: View?) {
        // Ignores the views passed in and hands only the add-script button to the base click
        // setup.
        super.setClick(viewBinding.fsAddScript)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens a NavActivity on the script upload navigation graph.
            R.id.fs_add_script -> NavActivity.startUp(requireContext(), R.navigation.nav_script_upload)
        }
    }

    /**
     * 初始化获取门店剧本数据。
     */
    private fun getStoreScriptCount() {
        fire {
            MerchantNet.queryShopPlayListByPage(
                ScriptParams(
                    1,
                    1,
                )
            )
        }.observe(this, object : StateObserver<Page<ScriptBean>>() {
            override fun onDataChanged(data: Page<ScriptBean>?) {
                super.onDataChanged(data)
                data?.apply {
                    // Only the page total is used here; the returned items are ignored.
                    setStoreLibCount(total.toString())
                    // show the prompt only until the user has confirmed it once
                    if (total < 3 && !Provider.cacheData.getBoolean("MERCHANT_SCRIPT_FRAGMENT_PROMPT")) {
                        SXDialog(requireContext())
                            .builder()
                            .setContent("温馨提示")
                            .setTips("在剧本总库查找您店里已有的剧本到门店库，至少添加3个剧本，用户就能看到您的门店了！添加的剧本越多，门店的排名会更靠前，组局成功率会更高！快去添加剧本吧！")
                            .setConfirmText("我知道了")
                            .showCancel(false)
                            .setCancelable(false)
                            .setOnConfirmListener { _, _ ->
                                Provider.cacheData.put("MERCHANT_SCRIPT_FRAGMENT_PROMPT", true)
                            }.show()
                    }
                }
            }
        })
    }

}
