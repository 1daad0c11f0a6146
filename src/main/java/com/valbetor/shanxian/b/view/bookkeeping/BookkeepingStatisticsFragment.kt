/*
 * Shows a monthly bookkeeping statistics screen: a header row carrying a BillStatisticsBean,
 * followed by one detail row per income or cost entry. getListData queries the view model for the
 * selected month and week flag, then rebuilds the adapter list with the header first and the
 * income rows after it. Clicks on the header's children go through onRvAdapter. A date pick
 * changes month and re-queries. The week toggle changes week and re-queries. The income and expend
 * radios only swap the detail rows in place, using the lists already stored on the header bean.
 */
package com.valbetor.shanxian.b.view.bookkeeping

import android.os.Build
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.BookkeepingStatisticsAdapter
import com.valbetor.shanxian.b.vm.BookkeepingVM
import com.valbetor.shanxian.model.BillStatisticsBean
import com.valbetor.shanxian.model.BookkeepingStatisticsBean
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class BookkeepingStatisticsFragment : Hilt_BookkeepingStatisticsFragment() {

    private val vm: BookkeepingVM by viewModels()

    /**
     * Month currently queried, formatted as "yyyy-MM". It seeds the years list and is sent with
     * every queryBillCounter call.
     */
    private var month = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        SimpleDateFormat("yyyy-MM").format(Date())
    } else {
        SimpleDateFormat("yyyy-MM").format(System.currentTimeMillis())
    }

    // Years from the current one down to 2000
    private val years: ArrayList<String> by lazy {
        val d = ArrayList<String>()
        var i = month.split("-")[0].toInt()
        while (2000 <= i) {
            d.add(i.toString())
            i--
        }
        d
    }

    /**
     * Holds "01" to "12", zero-padded so the picked value matches the two-digit month in the
     * "yyyy-MM" pattern.
     */
    private val months: ArrayList<String> by lazy {
        val d = ArrayList<String>()
        for (i in 1..12) {
            d.add(if (i < 10) "0$i" else "$i")
        }
        d
    }

    /**
     * Week flag sent to queryBillCounter: 1 when the only-week toggle is selected, otherwise 0.
     */
    private var week = 0

    /**
     * Built lazily from the binding's rv, so it is created on first use rather than when the
     * fragment is constructed.
     */
    val mAdapter: BookkeepingStatisticsAdapter by lazy {
        BookkeepingStatisticsAdapter(getViewBinding().rv)
    }

    override fun onInitView() {
        super.onInitView()
        getViewBinding().rv.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {

        // Every branch below reads mAdapter.data[0] as the header bean, so these handlers need the
        // header row placed first by getListData.
        mAdapter.setOnItemChildClickListener { view, child, i ->

            when (child.id) {
                R.id.ibs_filter_date -> {
                    ListPicker(requireContext()).builder()
                        .setListData(years, months)
                        .setConfirmListener {
                            // it holds the picked indices into years and months. Picking indices 0
                            // and 2 gives "<first year>.03": the TextView shows the dotted form,
                            // and month stores the dashed form for the query.
                            val f = "${years[it[0]]}.${months[it[1]]}"
                            (child as TextView).text = f
                            month = f.replace(".", "-")
                            getListData()
                        }
                        .show()
                }
                R.id.ibs_only_week -> {
                    child.isSelected = !child.isSelected
                    val bean = (((mAdapter.data[0]) as BookkeepingStatisticsBean).data) as BillStatisticsBean
                    bean.onlyWeek = child.isSelected
                    week = if (child.isSelected) 1 else 0
                    getListData()
                }
                R.id.ibs_radio_income -> {
                    val bean = (((mAdapter.data[0]) as BookkeepingStatisticsBean).data) as BillStatisticsBean
                    // In this branch child.id is always the income radio, so type becomes 0.
                    bean.type = if (child.id == R.id.ibs_radio_income) 0 else 1
                    // Drops every detail row and keeps only the header. The rows are then rebuilt
                    // from incomeList or costList without a new query.
                    mAdapter.data.removeAll { it.itemType == R.layout.item_bookkeeping_t }

                    val nb = (((mAdapter.data[0]) as BookkeepingStatisticsBean).data) as BillStatisticsBean
                    if (nb.type == 0) {
                        nb.incomeList?.forEach {
                            mAdapter.data.add(
                                BookkeepingStatisticsBean(
                                    R.layout.item_bookkeeping_t,
                                    it
                                )
                            )
                        }
                    } else {
                        nb.costList?.forEach {
                            mAdapter.data.add(
                                BookkeepingStatisticsBean(
                                    R.layout.item_bookkeeping_t,
                                    it
                                )
                            )
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
                R.id.ibs_radio_expend -> {
                    val bean = (((mAdapter.data[0]) as BookkeepingStatisticsBean).data) as BillStatisticsBean
                    // In this branch child.id is the expend radio, so type becomes 1 and the rows
                    // come from costList.
                    bean.type = if (child.id == R.id.ibs_radio_income) 0 else 1
                    mAdapter.data.removeAll { it.itemType == R.layout.item_bookkeeping_t }

                    val nb = (((mAdapter.data[0]) as BookkeepingStatisticsBean).data) as BillStatisticsBean
                    if (nb.type == 0) {
                        nb.incomeList?.forEach {
                            mAdapter.data.add(
                                BookkeepingStatisticsBean(
                                    R.layout.item_bookkeeping_t,
                                    it
                                )
                            )
                        }
                    } else {
                        nb.costList?.forEach {
                            mAdapter.data.add(
                                BookkeepingStatisticsBean(
                                    R.layout.item_bookkeeping_t,
                                    it
                                )
                            )
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        return mAdapter
    }

    override fun getListData() {
        // Each response replaces the whole list with the header first, then one detail row per
        // incomeList entry.
        vm.queryBillCounter(month, week).observe(this, object : StateObserver<BillStatisticsBean>(this) {
            override fun onDataChanged(data: BillStatisticsBean?) {
                super.onDataChanged(data)

                data?.let {
                    mAdapter.data.clear()
                    mAdapter.data.add(
                        BookkeepingStatisticsBean(
                            R.layout.item_bookkeeping_statistics,
                            it.apply {
                                onlyWeek = week == 1
                            })
                    )

                    it.incomeList?.forEach { it1 ->
                        mAdapter.data.add(
                            BookkeepingStatisticsBean(
                                R.layout.item_bookkeeping_t,
                                it1
                            )
                        )
                    }
                    mAdapter.notifyDataSetChanged()
                }

                // A non-null response always adds the header, so this shows the empty view only
                // when data is null and the list was already empty.
                if (mAdapter.data.isNullOrEmpty()) {
                    showNoContentView()
                }
            }
        })
    }
}
