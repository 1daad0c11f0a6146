/*
 * Shows a merchant's orders for a chosen date range and category and the summed amount of the
 * loaded orders. The start and end date text views, the filter label and the tag on the category
 * view hold the query state. The pickers, the calendar result and the search button change that
 * state, and getListData reads it to build the request to OrderVM. When the result arrives, the
 * adapter's rows are replaced and the total label is redrawn. Picking a quick filter reloads at
 * once, while a new category or calendar range takes effect on the next search.
 */
package com.valbetor.shanxian.b.view.transaction

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.BarUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.OrderListAdapter
import com.valbetor.shanxian.b.vm.OrderVM
import com.valbetor.shanxian.model.MerchantOrderListBean
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 订单列表
 *
 */
@AndroidEntryPoint
class OrderListFragment : Hilt_OrderListFragment() {
    //region property
    private val filterList =
        arrayListOf("所有", "最近3天", "最近7天", "最近1个月", "最近3个月", "最近6个月", "最近1年")
    /**
     * The picked index plus one is stored as the tag of folCategory, so "门票" becomes 1 and "优惠券"
     * becomes 2; 1 is also the fallback when no tag has been set.
     */
    private val categories =
        arrayListOf("门票", "优惠券")
    /**
     * Built on first use, which reads viewBinding, so it must not be touched before the view
     * exists. An item click opens the order detail with the item's code and the category tag as
     * orderType, falling back to 1 when no category has been picked.
     */
    private val mAdapter by lazy {
        OrderListAdapter(viewBinding.folLv.rv).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val vb = viewBinding
                val bundle = bundleOf("orderCode" to adapter.getItemData(position).code,
                    "orderType" to (vb.folCategory.tag ?: 1))
                Navigation.findNavController(requireView()).navigate(
                    R.id.fragment_order_detail, bundle,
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
    private val vm: OrderVM by viewModels()
    //endregion
    //region override
    override fun onInitView() {
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
        super.onInitView()
        val vb = viewBinding
        vb.folFilter.text = filterList[0]
        vb.folCategory.text = categories[0]
        // "--" means no lower bound: getListData strips the hyphens, gets an empty string and
        // queries from 1970-01-01.
        vb.folDateStart.text = "--"
        // Both branches give today's date as yyyy-MM-dd; one formats a Date and the other a
        // millisecond Long.
        val sdf = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        }
        vb.folDateEnd.text = sdf
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return mAdapter
    }

    override fun getListData() {
        // Only the first page is requested, so any page number above 1 returns without loading and
        // the list holds a single page.
        if (pageNo > 1) return
        val vb = viewBinding
        // Example: "--" becomes "" after the replace, so the start becomes "1970-01-01 00:00:00".
        // The empty string written by setFilterDate takes the same path, and a real yyyy-MM-dd
        // text is kept as shown.
        var start = vb.folDateStart.text.toString().replace("-", "")
        start = if (start.isEmpty()) "1970-01-01" else vb.folDateStart.text.toString()
        start += " 00:00:00"
        // The end is padded to the last second of the day so that orders placed on the end date
        // are included.
        val end = vb.folDateEnd.text.toString() + " 23:59:59"
        // A missing or non-Int tag falls back to 1, the first category.
        val type = vb.folCategory.tag as? Int ?: 1
        vm.queryOrderListByPage(start, end, type)
            .observe(this, object : StateObserver<Page<MerchantOrderListBean>>(this) {
                override fun onDataChanged(data: Page<MerchantOrderListBean>?) {
                    super.onDataChanged(data)
                    data?.run {
                        val adapter = mAdapter
                        // Rows are replaced rather than appended, matching the single-page load.
                        // The total is summed over the same items, and a null amount counts as 0.
                        adapter.data.clear()
                        var total = 0.0
                        this.nonNullList.forEach { bean ->
                            total += (bean.totalAmount ?: 0.0)
                            adapter.data.add(bean)
                        }
                        setTotalAmount(total)
                        adapter.notifyDataSetChanged()
                    }
                }

                // An empty result clears the previous rows and zeroes the total, so the last
                // query's data is not left on screen.
                override fun onDataEmpty() {
                    val adapter = mAdapter
                    adapter.data.clear()
                    setTotalAmount(0.0)
                    adapter.notifyDataSetChanged()
                    super.onDataEmpty()
                }
            })
    }

    /**
     * The views passed in are ignored; these five widgets are always the ones registered for
     * clicks.
     */
    override fun setClick(vararg view: View?) {
        val vb = viewBinding
        super.setClick(vb.folFilter, vb.folCategory, vb.folDateStart, vb.folDateEnd, vb.folSearch)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fol_filter -> {
                ListPicker(requireContext()).builder()
                    .setListData(filterList)
                    .setConfirmListener {
                        val vb = viewBinding
                        // it[0] is the selected index. The filter rewrites both dates and reloads
                        // straight away.
                        vb.folFilter.text = filterList[it[0]]
                        setFilterDate(it[0])
                        refreshData()
                    }.show()
            }
            R.id.fol_category -> {
                ListPicker(requireContext()).builder()
                    .setListData(categories)
                    .setConfirmListener {
                        val vb = viewBinding
                        vb.folCategory.text = categories[it[0]]
                        // Only the label and tag change here, with no reload, so the new category
                        // is used on the next search or refresh.
                        vb.folCategory.tag = it[0] + 1
                    }.show()
            }
            R.id.fol_date_start, R.id.fol_date_end -> {
                val intent = bundleOf(
                    "isRange" to true,
                    "isReverse" to true
                )
                // Opens the calendar in range mode under request code 0x0ABC; the chosen dates
                // come back through onFragmentResult.
                navForResult(R.id.fragment_schedule_calendar, 0x0ABC, intent)
            }
            R.id.fol_search -> {
                // The page is reset to 1 first so that the guard in getListData lets the request
                // through.
                setPageNo(1)
                getListData()
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        // Expects the "data" list to hold the start date at index 0 and the end date at index 1.
        if (requestCode == 0x0ABC) {
            data.getStringArrayList("data")?.run {
                val vb = viewBinding
                vb.folDateStart.text = this[0]
                vb.folDateEnd.text = this[1]
            }
        }
    }
    //endregion
    //region custom
    /**
     * 设置日期范围
     */
    private fun setFilterDate(position: Int) {
        val vb = viewBinding
        // Positions follow filterList: 1 to 6 go back 3, 7, 30, 90, 180 and 365 days, while 0
        // ("所有") and any other value give "--". A lenient Calendar rolls a negative day of year
        // into the previous year, so day 2 minus 7 lands in late December.
        vb.folDateStart.text = when (position) {
            1 -> {
                val caculateTime = Calendar.getInstance()
                caculateTime[Calendar.DAY_OF_YEAR] = caculateTime[Calendar.DAY_OF_YEAR] - 3
                val date = caculateTime.time
                // The date is kept only when its epoch millisecond value has at least as many
                // digits as the current time. Otherwise the start becomes "", which getListData
                // treats as no lower bound.
                if (date.time.toString().length >= System.currentTimeMillis().toString().length) {
                    SimpleDateFormat("yyyy-MM-dd").format(date)
                } else {
                    ""
                }
            }
            2 -> {
                val caculateTime = Calendar.getInstance()
                caculateTime[Calendar.DAY_OF_YEAR] = caculateTime[Calendar.DAY_OF_YEAR] - 7
                val date = caculateTime.time
                if (date.time.toString().length >= System.currentTimeMillis().toString().length) {
                    SimpleDateFormat("yyyy-MM-dd").format(date)
                } else {
                    ""
                }
            }
            3 -> {
                val caculateTime = Calendar.getInstance()
                caculateTime[Calendar.DAY_OF_YEAR] = caculateTime[Calendar.DAY_OF_YEAR] - 30
                val date = caculateTime.time
                if (date.time.toString().length >= System.currentTimeMillis().toString().length) {
                    SimpleDateFormat("yyyy-MM-dd").format(date)
                } else {
                    ""
                }
            }
            4 -> {
                val caculateTime = Calendar.getInstance()
                caculateTime[Calendar.DAY_OF_YEAR] = caculateTime[Calendar.DAY_OF_YEAR] - 90
                val date = caculateTime.time
                if (date.time.toString().length >= System.currentTimeMillis().toString().length) {
                    SimpleDateFormat("yyyy-MM-dd").format(date)
                } else {
                    ""
                }
            }
            5 -> {
                val caculateTime = Calendar.getInstance()
                caculateTime[Calendar.DAY_OF_YEAR] = caculateTime[Calendar.DAY_OF_YEAR] - 180
                val date = caculateTime.time
                if (date.time.toString().length >= System.currentTimeMillis().toString().length) {
                    SimpleDateFormat("yyyy-MM-dd").format(date)
                } else {
                    ""
                }
            }
            6 -> {
                val caculateTime = Calendar.getInstance()
                caculateTime[Calendar.DAY_OF_YEAR] = caculateTime[Calendar.DAY_OF_YEAR] - 365
                val date = caculateTime.time
                if (date.time.toString().length >= System.currentTimeMillis().toString().length) {
                    SimpleDateFormat("yyyy-MM-dd").format(date)
                } else {
                    ""
                }
            }
            else -> "--"
        }
        // Every quick filter also resets the end date to today.
        vb.folDateEnd.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        }
    }

    /**
     * 累计
     */
    private fun setTotalAmount(money: Double) {
        val vb = viewBinding
        // Below 1000 the amount gets two fixed decimals, so 12.5 becomes "12.50". From 1000 upward
        // it is grouped and trailing zeros are dropped, so 1234.5 becomes "1,234.5" and 1000.0
        // becomes "1,000".
        val text = if (money < 1000) {
            String.format("%.2f", money)
        } else {
            val format = DecimalFormat("#,###.##")
            format.format(money)
        }
        // Characters 0 to 4 cover "累计 ￥" and take the text colour, while only characters 0 to 2,
        // "累计", are shrunk to 10dp. The amount keeps the view's own style.
        val ssb = SpannableString("累计 ￥$text")
        ssb.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.textColor)), 0, 4,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(AbsoluteSizeSpan(10, true), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        vb.folGrandTotal.text = ssb
    }
    //endregion
}
