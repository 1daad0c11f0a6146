/*
 * Shows and edits a vertical list of priced time periods for one tab and page type. onLazyInit
 * attaches PriceAdapter and loads periods for the first shop play id. The load either copies the
 * returned periods or, if none come back, builds four six-hour periods at the default price.
 * Tapping a price edits that row's PeriodVo in place, then saves the whole adapter list, which is
 * the state shared by loading, editing and saving.
 */
package com.valbetor.shanxian.b.view.main.script.price

import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.dialog.InputDialog
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.SetPriceVM
import com.valbetor.shanxian.model.PeriodVo
import com.valbetor.shanxian.model.TabVo
import com.valbetor.shanxian.resource.databinding.LayoutRvBinding
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.DecimalFormat

@AndroidEntryPoint
class PriceScheduleContentFragment :
    Hilt_PriceScheduleContentFragment() {

    private val vm: SetPriceVM by viewModels()

    private val shopPlayIds: List<String> by lazy {
        arguments?.getStringArrayList("shopPlayIds") ?: emptyList()
    }

    private val tab: String by lazy {
        arguments?.getString("tab") ?: ""
    }

    private val pageType: Int by lazy {
        // getInt returns 0 when arguments exist but lack the key, so the fallback 1 applies only
        // when arguments are null.
        arguments?.getInt("pageType") ?: 1
    }

    private val mAdapter: PriceAdapter by lazy {
        PriceAdapter()
    }

    override fun onLazyInit() {
        val rv = viewBinding.rv
        rv.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mAdapter.setOnItemChildClickListener(this::onItemChildClick)
        rv.adapter = mAdapter
        // Loading uses only the first id, so the list must hold at least one or indexing throws,
        // while saving sends every id.
        getPriceInfoList(tab, pageType, shopPlayIds[0])
    }

    private fun onItemChildClick(iv: View, v: View, position: Int) {
        InputDialog(requireActivity())
            .build()
            .setContent(BigDecimal.valueOf(mAdapter.data[position].price ?: 0.0).toPlainString())
            .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .onComplete {
                (v as TextView).text = it
                val periodVo = mAdapter.data[position]
                // Input that is not a number is stored as 0.0, while the TextView keeps the text
                // as typed.
                periodVo.price =
                    ((it.toDoubleOrNull() ?: 0.0) * 100).div(100)
                savePrice()
            }
            .show()
    }

    private fun getPriceInfoList(dayTab: String, type: Int, shopPlayId: String) {
        vm.queryShopPlayPriceInfo(shopPlayId, type, dayTab)
            .observe(this, object : StateObserver<TabVo>(this) {
                override fun onDataChanged(data: TabVo?) {
                    super.onDataChanged(data)
                    // A null result shows the load-error view and leaves the list untouched.
                    if (data == null) showLoadErrView() else {
                        // With no periods returned, four periods covering the whole day are built,
                        // each priced at defaultPrice, or 0.0 when that is null or not numeric.
                        if (data.periodVoList.isNullOrEmpty()) {
                            // 默认从0点到24点每隔6小时分为一段
                            val times = arrayOf(
                                "00:00~05:59",
                                "06:00~11:59",
                                "12:00~17:59",
                                "18:00~23:59",
                            )
                            for (j in times) {
                                mAdapter.data.add(
                                    PeriodVo(
                                        endTime = j.split("~")[1],
                                        startTime = j.split("~")[0],
                                        price = (data.defaultPrice?.toDoubleOrNull() ?: 0.0)
                                            .times(100).div(100)
                                    )
                                )
                                mAdapter.notifyDataSetChanged()
                            }

                        } else {
                            mAdapter.data.addAll(data.periodVoList ?: listOf())
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    /**
     * Each edit resends all rows with every shop play id, the page type and the tab.
     */
    fun savePrice() {
        vm.saveShopPlayPriceInfo(
            shopPlayIds,
            pageType,
            tab,
            mAdapter.data
        ).observe(this, object : StateObserver<Any>() {

        })
    }

    /**
     * Inner so it can hand the fragment's RecyclerView to BaseRvAdapter.
     */
    inner class PriceAdapter() :
        BaseRvAdapter<PeriodVo>(viewBinding.rv) {

        init {
            // The schedule is one fixed list, so the footer and load-more paging are off.
            setShowFooterView(false)
            setNeedLoadMore(false)
        }

        override fun bindData(
            holder: BaseViewHolder,
            position: Int,
            data: PeriodVo
        ) {
            holder.setText(
                R.id.ips_time,
                "${data.startTime}~${data.endTime}"
            )
            // 格式化价格
            val price = data.price ?: 0.0
            // Below 1000 a price gets exactly two decimals, e.g. 999.5 shows "999.50". Above that
            // it gets grouping and up to two decimals, e.g. 1234.5 shows "1,234.5".
            val priceFormatted = if (price < 1000) {
                "%.2f".format(price) // 保留两位小数
            } else {
                val formatter = java.text.DecimalFormat("#,###.##")
                formatter.format(price)
            }
            holder.setText(R.id.ips_price, priceFormatted)
        }

        override fun setItemChildListener(
            holder: BaseViewHolder,
            viewType: Int
        ) {
            super.setItemChildListener(holder, viewType)
            // Registers the price view as a clickable child, routing taps to onItemChildClick with
            // that row's position.
            holder.setOnItemChildClickById(
                R.id.ips_price
            )
        }

        override fun onLayoutRes(position: Int): Int =
            R.layout.item_price_schedule_set
    }
}
