/*
 * Shows a paged list of the current shop's commission records, filtered by a date range. The start
 * and end date views first get hints covering the last three days. The quick-filter picker or the
 * calendar screen later writes text into them, and getListData reads the text, falling back to the
 * hint, to build the query. Search resets to page one, and the view model's dataLiveData feeds the
 * base list's observer from getLiveData. Each row masks the user and formats the amount and the
 * open time.
 */
package com.valbetor.shanxian.b.view.employee

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BarUtils
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.provider.Provider
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.CommissionVM
import com.valbetor.shanxian.model.CommissionBean
import com.valbetor.shanxian.model.QueryCommissionListByPageParams
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class CommissionFragment : Hilt_CommissionFragment() {

    private val vm by viewModels<CommissionVM>()

    /**
     * Order matters: setFilterDate maps picker index 0 to 5 onto 3, 7, 30, 90, 180 and 365 days,
     * so change both together.
     */
    private val filterList = arrayListOf("最近3天", "最近7天", "最近1个月", "最近3个月", "最近6个月", "最近1年")

    override fun onInitView() {
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
        super.onInitView()
        val vb = viewBinding

        vb.fcFilter.text = filterList[0]
        // Only hints are set here, so until the user picks a range, getListData queries with these
        // hint values.
        vb.fcDateStart.hint = daysBeforeToday(3)
        // Both branches give today's date. The second passes a Long, which
        // DateFormat.format(Object) accepts as milliseconds.
        vb.fcDateEnd.hint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        }
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        val vb = viewBinding
        return object : BaseRvAdapter<CommissionBean>(vb.fcLv.rv) {
            override fun onLayoutRes(position: Int): Int {
                return R.layout.item_commission
            }

            override fun bindData(holder: BaseViewHolder, position: Int, data: CommissionBean) {
                holder.setText(R.id.ic_user, "****")
                val commission = data.commission
                val amount = when {
                    commission == null -> "0.00"
                    // Under 1000, 12.5 becomes "12.50". At 1000 or more, "#,###.##" drops trailing
                    // zeros, so 1234.5 becomes "1,234.5".
                    commission < 1000.0 -> String.format("%.2f", commission)
                    else -> DecimalFormat("#,###.##").format(commission)
                }
                holder.setText(R.id.ic_commission, "￥$amount")
                val openTime = data.openTime
                // A literal "null" string is treated like a missing time and shown blank.
                holder.setText(R.id.ic_time, if (openTime.isNullOrEmpty() || openTime == "null") "" else openTime)
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        vm.dataLiveData.observe(this, getLiveData())
    }

    override fun getListData() {
        // Stripping dashes turns yyyy-MM-dd into an eight-digit number. Empty text such as
        // daysBeforeToday's "" or "--" fails to parse, becomes 0, and falls back to the epoch
        // start.
        val dateStart = viewBinding.fcDateStart.run { text.ifEmpty { hint } }.toString()
        val startTimes = if ((dateStart.replace("-", "").toIntOrNull() ?: 0) == 0) "1970-01-01 00:00:00" else "${dateStart} 00:00:00"
        val dateEnd = viewBinding.fcDateEnd.run { text.ifEmpty { hint } }.toString()
        // The end gets 23:59:59 so that records from the whole end day are included.
        val endTimes = if ((dateEnd.replace("-", "").toIntOrNull() ?: 0) == 0) "1970-01-01 00:00:00" else "${dateEnd} 23:59:59"

        vm.getListData(QueryCommissionListByPageParams(
            startTime = startTimes,
            endTime = endTimes,
            pageIndex = pageNo,
            shopId = Provider.getShopId(),
        ))
    }

    /**
     * Ignores the views passed in and always registers these four controls.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fcFilter,
            viewBinding.fcSearch,
            viewBinding.fcDateStart,
            viewBinding.fcDateEnd
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fc_search -> {
                // Resetting pageNo first makes a new filter load from the first page, not the
                // current one.
                pageNo = 1
                getListData()
            }
            R.id.fc_date_start, R.id.fc_date_end -> {
                val bundle = Bundle().also {
                    // Asks the calendar for a range. Code 2748 is matched in onFragmentResult.
                    it.putBoolean("isRange", true)
                }
                navForResult(R.id.fragment_schedule_calendar, 2748, bundle)
            }
            R.id.fc_filter -> {
                ListPicker(requireContext()).builder().setListData(filterList).setConfirmListener {
                    // Updates only the label and date texts; the list is not reloaded until search
                    // is tapped.
                    viewBinding.fcFilter.text = filterList[it[0]]
                    setFilterDate(it[0])
                }.show()
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        if (requestCode == 2748) {
            // Expects the start date at index 0 and the end date at index 1. With no list, the
            // texts stay unchanged.
            val list = data.getStringArrayList("data")
            list?.let {
                viewBinding.fcDateStart.text = it[0]
                viewBinding.fcDateEnd.text = it[1]
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun setFilterDate(position: Int) {
        // Any index outside 0 to 5 yields "--", which getListData turns into the epoch start time.
        viewBinding.fcDateStart.text = when (position) {
            0 -> daysBeforeToday(3)
            1 -> daysBeforeToday(7)
            2 -> daysBeforeToday(30)
            3 -> daysBeforeToday(90)
            4 -> daysBeforeToday(180)
            5 -> daysBeforeToday(365)
            else -> "--"
        }

        viewBinding.fcDateEnd.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        }
    }

    /** The date [days] days before today as yyyy-MM-dd, or "" if its timestamp has fewer digits than now. */
    private fun daysBeforeToday(days: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar is lenient by default, so a day-of-year of 0 or less rolls back into the
        // previous year rather than failing.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - days)
        val time = calendar.time.time
        return if (time.toString().length < System.currentTimeMillis().toString().length) {
            ""
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(time)
        }
    }
}
