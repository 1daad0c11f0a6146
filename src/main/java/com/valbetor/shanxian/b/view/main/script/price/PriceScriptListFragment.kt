/*
 * Shows the store's scripts as a checkable list for price setting, preselects the script whose id
 * arrives in the "shopPlayId" argument, and forwards the checked ids to the schedule screen.
 * getListData fills the shared data list through the view model and sets each item's checked flag.
 * The adapter draws each row from that list. Row clicks, the select-all box and the next button
 * all read or write the same isChecked flags, then redraw.
 */
package com.valbetor.shanxian.b.view.main.script.price

import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentPriceScriptListBinding
import com.valbetor.shanxian.b.vm.SetPriceVM
import com.valbetor.shanxian.model.StoreScriptListBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PriceScriptListFragment : Hilt_PriceScriptListFragment() {
    private val vm: SetPriceVM by viewModels()
    @get:JvmName("listData")
    private val data get() = getData<StoreScriptListBean>()
    /**
     * Falls back to 0 when there are no arguments. With that value, only items whose shopPlayId is
     * 0 are preselected.
     */
    private val storeScriptId: Long by lazy {
        arguments?.getLong("shopPlayId") ?: 0
    }

    override fun onInitView() {
        super.onInitView()
        // The top padding keeps content below the status bar. The 80dp bottom padding with
        // clipToPadding off lets the last rows scroll clear of the bottom edge.
        viewBinding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        viewBinding.fpsLv.rv.setPadding(0, 0, 0, SizeUtils.dp2px(80f))
        viewBinding.fpsLv.rv.clipToPadding = false
    }

    override fun onRvAdapter(): BaseRvAdapter<StoreScriptListBean> {
        val adapter = object : BaseRvAdapter<StoreScriptListBean>(viewBinding.fpsLv.rv) {
            // The whole list comes from a single query, so the footer and load-more paging are
            // switched off.
            init {
                setShowFooterView(false)
                setNeedLoadMore(false)
            }

            override fun onLayoutRes(position: Int): Int {
                return R.layout.item_price_script
            }

            override fun bindData(holder: BaseViewHolder, position: Int, data: StoreScriptListBean) {
                val checkBox = holder.getView<CheckBox>(R.id.ips_name)
                checkBox.text = data.name ?: ""
                // The checkbox state is taken from the bean on every bind, so a recycled row shows
                // the model's flag and not a leftover click.
                checkBox.isChecked = data.isChecked
                holder.setText(R.id.ips_name, data.name ?: "")
                // Null male or female role counts are shown as 0.
                val listStr = mContext.getString(
                    R.string.boy_girl,
                    (data.roleMaleNum ?: 0),
                    (data.roleFemaleNum ?: 0)
                )
                holder.setText(R.id.ips_count, listStr)
                // A null or empty duration, or the literal text "null", is formatted as "0" hours.
                val times = data.times
                holder.setText(
                    R.id.ips_duration,
                    mContext.getString(R.string.hour, if (times.isNullOrEmpty() || times == "null") "0" else times)
                )
            }

            override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
                super.setItemChildListener(holder, viewType)
                // Clicks on the preview view and the name checkbox are sent to onItemChildClick.
                holder.setOnItemChildClickById(R.id.ips_preview, R.id.ips_name)
            }

        }
        adapter.setOnItemChildClickListener(::onItemChildClick)
        return adapter
    }

    /**
     * Handles clicks inside a row. v is the clicked child view and position is the row.
     */
    fun onItemChildClick(iv: View, v: View, position: Int) {
        when (v.id) {
            R.id.ips_name -> {
                if (v is CheckBox) {
                    // Copies the checkbox's new state into the item. Select-all is then ticked
                    // only when every item is checked: 3 of 3 gives true, 2 of 3 gives false.
                    getItemData<StoreScriptListBean>(position).isChecked = v.isChecked
                    val checkedAll = data.filter {
                        it.isChecked
                    }

                    viewBinding.fpsCheckedAll.isChecked = checkedAll.size == data.size
                }
            }
            R.id.ips_preview -> {
                // The preview screen gets this row's shopPlayId and name.
                val bundle = bundleOf(
                    "shopPlayId" to getItemData<StoreScriptListBean>(position).shopPlayId,
                    "playName" to getItemData<StoreScriptListBean>(position).name
                )
                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.fragment_price_preview, bundle,
                        NavOptions.Builder()
                            .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            .build()
                    )
            }
        }
    }

    /**
     * Loads all scripts and replaces the list contents when they arrive.
     */
    override fun getListData() {
        vm.queryAllShopPlayList().observe(
            this,
            object : StateObserver<List<StoreScriptListBean>>(this@PriceScriptListFragment) {
                override fun onDataChanged(data: List<StoreScriptListBean>?) {
                    super.onDataChanged(data)
                    this@PriceScriptListFragment.data.clear()
                    data?.forEach {
                        // An item starts checked only when its shopPlayId is non-null and equals
                        // the argument id. For ids 5 and 7 with an argument of 7, only the second
                        // item is checked.
                        it.isChecked = it.shopPlayId != null && it.shopPlayId == storeScriptId
                        this@PriceScriptListFragment.data.add(it)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onDataEmpty() {
                    // Stale rows are cleared only if some exist, and then the base class handles
                    // the empty state.
                    if (this@PriceScriptListFragment.data.isNotEmpty()) {
                        this@PriceScriptListFragment.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    super.onDataEmpty()
                }
            }
        )
    }

    /**
     * The views passed in are ignored, and only the select-all box and the next button get click
     * handling.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fpsCheckedAll,
            viewBinding.fpsNext
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fps_checked_all -> {
                // Applies the select-all box's current state to every item, then redraws all rows.
                data.forEach {
                    it.isChecked = viewBinding.fpsCheckedAll.isChecked
                }
                adapter.notifyDataSetChanged()
            }
            R.id.fps_next -> {
                // Collects the checked items' ids as strings, with a null id becoming "0". Nothing
                // happens when no item is checked.
                val queryList = data.filter {
                    it.isChecked
                }.map {
                    (it.shopPlayId ?: 0L).toString()
                }
                if (queryList.isEmpty()) {
                    return
                }
                // The ids are packed under "shopPlayIds" for the schedule screen.
                val bundle = bundleOf(
                    "shopPlayIds" to ArrayList(queryList)
                )
                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.fragment_price_schedule, bundle,
                        NavOptions.Builder()
                            .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            .build()
                    )
            }
            else -> {

            }
        }
    }
}
