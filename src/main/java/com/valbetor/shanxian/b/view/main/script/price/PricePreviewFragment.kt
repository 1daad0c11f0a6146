/*
 * Shows a weekly price preview for one play: it asks SetPriceVM for the price list by shopPlayId,
 * writes a header with the play name and the start and end weekday and date, and builds a
 * column-title row plus a grid for the list adapter. The grid has one row per time period: the
 * first day's periods create the rows, and each later day appends its price at the same position.
 * Each row is a list of strings that bindData copies into the item layout's TextViews by index.
 */
package com.valbetor.shanxian.b.view.main.script.price

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentPricePreviewBinding
import com.valbetor.shanxian.b.vm.SetPriceVM
import com.valbetor.shanxian.model.ScriptPricePreviewBean
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

@AndroidEntryPoint
class PricePreviewFragment : Hilt_PricePreviewFragment() {

    private val vm: SetPriceVM by viewModels()
    @get:JvmName("listData")
    private val data get() = getData<ArrayList<String>>()

    /**
     * Both arguments fall back to 0 and an empty name when missing, so the query then goes out
     * with "0".
     */
    private val shopPlayId by lazy { arguments?.getLong("shopPlayId") ?: 0L }
    private val playName by lazy { arguments?.getString("playName") ?: "" }
    /**
     * Indexed by the numeric weekday string, so both 0 and 7 show 日; a null or non-numeric weekday
     * falls to index 0.
     */
    private val chinNumber = arrayOf("日", "一", "二", "三", "四", "五", "六", "日")

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return object : BaseRvAdapter<ArrayList<String>>(viewBinding.fppLv.rv) {
            init {
                isShowFooterView = false
                isNeedLoadMore = false
            }

            /**
             * Child N of the row layout gets entry N: the time range first, then one price per
             * day; entries past the eighth are dropped.
             */
            override fun bindData(holder: BaseViewHolder, position: Int, data: ArrayList<String>) {
                data.forEachIndexed { index, s ->
                    if (index < 8) {
                        val child = (holder.itemView as LinearLayout).getChildAt(index)
                        (child as TextView).text = s
                    }
                }
            }

            override fun onLayoutRes(position: Int): Int {
                return R.layout.item_price_preview
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
    }

    override fun getListData() {
        vm.queryShopPlayPriceList(shopPlayId.toString())
            .observe(this, object : StateObserver<ScriptPricePreviewBean>(this) {
                override fun onDataChanged(data: ScriptPricePreviewBean?) {
                    super.onDataChanged(data)
                    data ?: return@onDataChanged

                    // A "yyyy-MM-dd" value loses its first five characters and its dash becomes a
                    // dot, giving "MM.dd"; null or shorter values show "1.1".
                    val startDay = data.startDay.let {
                        if (it.isNullOrEmpty() || it.length < 10) {
                            "1.1"
                        } else {
                            it.substring(5, it.length)
                        }
                    }.replace("-", ".")

                    val endDay = data.endDay.let {
                        if (it.isNullOrEmpty() || it.length < 10) {
                            "1.1"
                        } else {
                            it.substring(5, it.length)
                        }
                    }.replace("-", ".")

                    val temp = arrayListOf<ArrayList<String>>()
                    // Produces "name 周X（MM.dd）~周Y（MM.dd）" from the two weekday indices and the
                    // trimmed dates.
                    viewBinding.fppNameTime.text = "$playName 周${chinNumber[data.startWeek?.toIntOrNull() ?: 0]}（$startDay）~周${chinNumber[data.endWeek?.toIntOrNull() ?: 0]}（$endDay）"

                    // With a null or empty tab list, nothing is rebuilt and the title row and list
                    // keep their earlier contents.
                    data.tabVoList?.takeIf { it.isNotEmpty() }?.let { list ->
                        viewBinding.fppListTitle.removeAllViews()
                        // The time column is weighted 1.5 against 1 for each day, so it is half
                        // again as wide.
                        viewBinding.fppListTitle.addView(getTabView("时间段", 1.5f))
                        list.forEachIndexed { index, tabVo ->
                            viewBinding.fppListTitle.addView(getTabView("周${chinNumber[tabVo.dayTab?.toIntOrNull() ?: 0]}"))
                            if (index == 0) {
                                tabVo.periodVoList?.forEach { periodVo ->
                                    val arr = arrayListOf<String>()
                                    arr.add("${periodVo.startTime}~${periodVo.endTime}")
                                    // Below 1000 the price has exactly two decimals, 12.5 giving
                                    // "12.50"; from 1000 up it is grouped with at most two
                                    // decimals, 1234.5 giving "1,234.5". A null price shows as
                                    // "0.00".
                                    val price = periodVo.price ?: 0.0
                                    (if (price < 1000f) {
                                        "%.2f".format(price)
                                    } else {
                                        DecimalFormat("#,###.##").format(price)
                                    }).also { pr ->
                                        arr.add(pr)
                                    }
                                    // Row order matches the first day's period order, which later
                                    // days rely on when they index temp by position.
                                    temp.add(arr)
                                }
                            } else {
                                // Later days append their prices to the rows built from the first day
                                tabVo.periodVoList?.forEachIndexed { index, periodVo ->
                                    temp[index].also { arr ->
                                        val price = periodVo.price ?: 0.0
                                        (if (price < 1000f) {
                                            "%.2f".format(price)
                                        } else {
                                            DecimalFormat("#,###.##").format(price)
                                        }).also { pr ->
                                            arr.add(pr)
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces the adapter's list with the new grid, and the full refresh
                        // redraws every row.
                        adapter.setData(temp)
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onDataEmpty() {
                    // Clears and refreshes only when rows are present, then lets the base observer
                    // handle the empty state.
                    if (data.isNotEmpty()) {
                        data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    super.onDataEmpty()
                }
            })
    }

    /**
     * Zero width plus a weight makes the titles share the row's width in proportion; the default
     * weight of 1 gives every day column the same width.
     */
    private fun getTabView(str: String, w: Float = 1f) =
        TextView(requireContext()).also { tv ->
            tv.layoutParams =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                    .apply { weight = w }
            tv.textSize = 12f
            tv.setTextColor(tv.context.getColor(R.color.textColor))
            tv.gravity = android.view.Gravity.CENTER
            tv.text = str
        }

}
