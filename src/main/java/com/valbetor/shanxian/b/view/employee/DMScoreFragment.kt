/*
 * Shows a paged list of scores filtered by a date range, loaded through DMManageVM. The start and
 * end labels hold "yyyy-MM-dd" strings. They are set by a preset from the filter picker or by a
 * range returned from the calendar screen, or they keep their hints. getListData turns them into
 * full timestamps and sends them, with the base class's pageNo, to the view model. Its
 * dataLiveData feeds the list through getLiveData, and Search resets paging before loading.
 */
package com.valbetor.shanxian.b.view.employee

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BarUtils
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentDmScoreBinding
import com.valbetor.shanxian.b.view.adapter.DMScoreAdapter
import com.valbetor.shanxian.b.vm.DMManageVM
import com.valbetor.shanxian.b.vm.QueryDMKey
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class DMScoreFragment : Hilt_DMScoreFragment() {

    private val vm: DMManageVM by viewModels()

    /**
     * Lazy so the adapter is built only once viewBinding exists, on the RecyclerView inside fdsLv.
     */
    private val mAdapter:DMScoreAdapter by lazy {
        DMScoreAdapter(viewBinding.fdsLv.rv)
    }

    /**
     * Index 0 leaves the start open, and indices 1 to 6 match the day offsets in setFilterDate, so
     * the order of entries must follow those branches.
     */
    private val filterList = arrayListOf("所有", "最近3天", "最近7天", "最近1个月", "最近3个月", "最近6个月", "最近1年")

    override fun onInitView() {
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
        super.onInitView()
        viewBinding.fdsFilter.text = filterList[0]
        viewBinding.fdsDateStart.hint = "--"
        // An untouched end label falls back to this hint in getListData, so by default the query
        // runs through the end of today.
        viewBinding.fdsDateEnd.hint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        }
    }


    override fun onRvAdapter(): BaseRvAdapter<*> = mAdapter

    override fun onInitData() {
        super.onInitData()
        // Results from every getListData call arrive here and go to the base class's list
        // handling.
        vm.dataLiveData.observe(this, getLiveData())
    }

    override fun getListData() {
        // The chosen date is the text; the hint is only the placeholder
        val startDate = viewBinding.fdsDateStart.text.ifEmpty { viewBinding.fdsDateStart.hint }.toString()
        // Stripping dashes and parsing tells a real date from the placeholder: "--" becomes "",
        // parses to null, falls to 0, and the start becomes the fixed epoch-start timestamp.
        val startFormat = startDate.replace("-", "")
        val startDateType = startFormat.toIntOrNull() ?: 0
        val startText = if (startDateType == 0) "1970-01-01 00:00:00" else "$startDate 00:00:00"
        val endDate = viewBinding.fdsDateEnd.text.ifEmpty { viewBinding.fdsDateEnd.hint }.toString()
        val endFormat = endDate.replace("-", "")
        val endDateType = endFormat.toIntOrNull() ?: 0
        // The end takes the last second of its day so rows on the end date are included; a
        // non-numeric end gets the epoch-start timestamp too.
        val endText = if (endDateType == 0) "1970-01-01 00:00:00" else "$endDate 23:59:59"
        vm.getListData(QueryDMKey(pageNo, startText, endText))
    }

    override fun setClick(vararg view: View?) {
        // The passed views are ignored; these four are always registered.
        super.setClick(viewBinding.fdsFilter,viewBinding.fdsDateStart,viewBinding.fdsDateEnd,viewBinding.fdsSearch)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.fds_filter -> {
                ListPicker(requireContext()).builder()
                    .setListData(filterList).setConfirmListener {
                        viewBinding.fdsFilter.text = filterList[it[0]]
                        setFilterDate(it[0])
                    }.show()
            }
            R.id.fds_date_start,R.id.fds_date_end -> {
                // Both labels open the same range picker; isRange asks for a start and an end,
                // which come back in onFragmentResult.
                val bundle = Bundle().also {
                    it.putBoolean("isRange", true)
                }
                navForResult(R.id.fragment_schedule_calendar,REQ_DATE_PICKER,bundle)
            }
            R.id.fds_search -> {
                // Starting again from page 1 keeps a new range from being treated as a later page
                // of the old one.
                pageNo = 1
                getListData()
            }
        }
    }

    /**
     * Only rewrites the labels; nothing is loaded until Search is tapped. Position 0 or any
     * unknown index writes "--", which getListData reads as no lower bound.
     */
    private fun setFilterDate(position: Int){
        viewBinding.fdsDateStart.text = when(position){
            1 -> {
                // Subtracting from DAY_OF_YEAR relies on Calendar's lenient default to roll into
                // the previous year, so day 2 minus 7 lands in the prior December. The
                // digit-length check that follows gives an empty start when the result has fewer
                // millisecond digits than now.
                Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) - 3)
                }.run { this.time.run { if (this.time.toString().length >= System.currentTimeMillis().toString().length) SimpleDateFormat("yyyy-MM-dd").format(this) else "" } }
            }
            2 -> {
                Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) - 7)
                }.run { this.time.run { if (this.time.toString().length >= System.currentTimeMillis().toString().length) SimpleDateFormat("yyyy-MM-dd").format(this) else "" } }
            }
            3 -> {
                Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) - 30)
                }.run { this.time.run { if (this.time.toString().length >= System.currentTimeMillis().toString().length) SimpleDateFormat("yyyy-MM-dd").format(this) else "" } }
            }
            4 -> {
                Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) - 90)
                }.run { this.time.run { if (this.time.toString().length >= System.currentTimeMillis().toString().length) SimpleDateFormat("yyyy-MM-dd").format(this) else "" } }
            }
            5 -> {
                Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) - 180)
                }.run { this.time.run { if (this.time.toString().length >= System.currentTimeMillis().toString().length) SimpleDateFormat("yyyy-MM-dd").format(this) else "" } }
            }
            6 -> {
                Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) - 365)
                }.run { this.time.run { if (this.time.toString().length >= System.currentTimeMillis().toString().length) SimpleDateFormat("yyyy-MM-dd").format(this) else "" } }
            }
            else -> "--"
        }
        // Every preset ends at today, replacing any end picked earlier.
        viewBinding.fdsDateEnd.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        when (requestCode) {
            REQ_DATE_PICKER -> {
                // Index 0 is the start and index 1 the end; without a "data" list both labels stay
                // as they were.
                data.getStringArrayList("data")?.let {
                    viewBinding.fdsDateStart.text = it[0]
                    viewBinding.fdsDateEnd.text = it[1]
                }
            }
        }
    }

    companion object {
        /**
         * Matched only in onFragmentResult to recognise the calendar's reply.
         */
        private const val REQ_DATE_PICKER = 2748
    }
}
