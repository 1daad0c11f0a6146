/*
 * Shows bills as one flat list of month headers, day headers and bill rows, one month per page,
 * filtered by a month and a category picked from two header views. getListData reads the month
 * from the date view's text and the category from the type view's tag. It asks BookkeepingVM for
 * that month and appends the flattened result to the adapter's data. A scroll listener copies
 * month header text into a sticky view. Tapping a bill opens its detail screen, and the returned
 * position removes that bill and any headers it leaves empty.
 */
package com.valbetor.shanxian.b.view.bookkeeping

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.network.StateObserver
import com.valbetor.core.view.picker.MonthPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentBookkeepingDetailBinding
import com.valbetor.shanxian.b.view.adapter.BookKeepingAdapter
import com.valbetor.shanxian.b.vm.BookkeepingVM
import com.valbetor.shanxian.model.BKBill
import com.valbetor.shanxian.model.BKDay
import com.valbetor.shanxian.model.BKMonth
import com.valbetor.shanxian.model.BookkeepingListBean
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * @Description 账单明细
 */
@AndroidEntryPoint
class BookkeepingDetailFragment :
    Hilt_BookkeepingDetailFragment() {

    /**
     * Scoped to this fragment by viewModels(), so each query shares one view model for the
     * fragment's lifetime.
     */
    private val vm: BookkeepingVM by viewModels()

    /**
     * Created on first use, so viewBinding must already be available the first time anything
     * touches the adapter.
     */
    private val mAdapter: BookKeepingAdapter by lazy { BookKeepingAdapter(viewBinding.fbdLv.rv) }

    override fun onInitView() {
        super.onInitView()

        // Starts the filter at the current month as year.MM, with MONTH shifted from zero-based:
        // month index 2 gives "<year>.03". getListData splits this text on the dot, so every
        // writer of it must keep that form.
        Calendar.getInstance().apply {
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH) + 1
            viewBinding.fbdFilterDate.text = "$year.${if (month < 10) "0$month" else "$month"}"

            // The tag, not the text, is what getListData sends as the category, so text and tag
            // are always set together here and in onClick.
            viewBinding.fbdFilterType.apply {
                setText(R.string.all)
                tag = ""
            }
        }

        viewBinding.fbdLv.rv.apply {
            // Bottom padding with clipToPadding off lets the last rows scroll up above the bottom
            // 56dp.
            setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(56f))
            clipToPadding = false
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    // Index of the row just above the first visible one, which is -1 while the
                    // list sits at its top.
                    val firstPosition =
                        (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() - 1
                    when {
                        firstPosition < 0 ->
                            viewBinding.fbdSticky.visibility = View.INVISIBLE
                        firstPosition >= 0 -> {
                            // The sticky text only changes when that row is a month header, so it
                            // keeps showing the last month passed while day and bill rows scroll
                            // by.
                            if (mAdapter.data[firstPosition].itemType == R.layout.item_bookkeeping_month) {
                                if (viewBinding.fbdSticky.visibility != View.VISIBLE) {
                                    viewBinding.fbdSticky.visibility = View.VISIBLE
                                }
                                viewBinding.fbdSticky.text =
                                    (mAdapter.data[firstPosition].data).toString()
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return mAdapter.apply {
            // Every row click reaches onItemClick, which itself skips rows that are not bills.
            setOnItemClickListener(::onItemClick)
        }
    }

    /**
     * Page n loads the month n-1 before the filter month, so paging walks backwards one month at a
     * time.
     */
    override fun getListData() {
        val date = viewBinding.fbdFilterDate.text.split(".")
        var year = date[0].toInt()
        var month = date[1].toInt()

        // Borrows years while the month drops below 1: filter month 2 on page 4 gives 2-3 = -1,
        // then 11 of the previous year.
        if (pageNo > 1) {
            month -= pageNo - 1
            while (month < 1) {
                month += 12
                year--
            }
        }
        // The month is sent zero-padded after a dash, e.g. month 7 gives "<year>-07", along with
        // the type tag as the category.
        vm.queryBillListByMonth(
            "$year-${if (month < 10) "0${month}" else "$month"}",
            viewBinding.fbdFilterType.tag.toString()
        ).observe(this, object : StateObserver<BKMonth>(this) {
            override fun onDataChanged(data: BKMonth?) {
                super.onDataChanged(data)
                data?.apply {
                    // The first page replaces the list; later pages only append.
                    if (pageNo <= 1) mAdapter.data.clear()
                    // An empty month shows the empty view only when nothing is loaded yet, so an
                    // empty older month leaves earlier pages on screen.
                    if (dayList.isNullOrEmpty()) {
                        if (mAdapter.data.isEmpty()) showNoContentView()
                    } else {
                        // Rows go in the order month header, then for each day its header followed
                        // by its bills; onFragmentResult relies on this order to find a bill's
                        // headers.
                        mAdapter.data.add(
                            BookkeepingListBean(
                                R.layout.item_bookkeeping_month, BKMonth(
                                    this.month,
                                    monthCost,
                                    monthIncome
                                )
                            )
                        )
                        dayList?.forEach { day ->
                            mAdapter.data.add(
                                BookkeepingListBean(
                                    R.layout.item_bookkeeping_day, BKDay(
                                        day.day,
                                        day.dayCost,
                                        day.dayIncome
                                    )
                                )
                            )
                            day.billList?.forEach { bill ->
                                mAdapter.data.add(
                                    BookkeepingListBean(
                                        R.layout.item_bookkeeping_item,
                                        bill
                                    )
                                )
                            }
                        }
                    }
                    // A full refresh, since rows may have been cleared as well as added.
                    mAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun setClick(vararg view: View?) {
        // Whatever views are passed in are replaced by the two filter views, which are the only
        // ones given the shared click handler.
        super.setClick(viewBinding.fbdFilterDate, viewBinding.fbdFilterType)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fbd_filter_date -> {
                MonthPicker()
                    .isSingle(true)
                    .onConfirm {
                        // The picker's tag becomes the date text, so it must be in the year.month
                        // form that getListData splits.
                        viewBinding.fbdFilterDate.text = it[0].tag
                        refreshData()
                    }
                    .show(requireActivity().supportFragmentManager, "MonthPicker")
            }
            R.id.fbd_filter_type -> {
                // The chosen category's name is shown while its id goes into the tag used by the
                // query.
                BookkeepingCategoryFragment().onConfirm {
                    viewBinding.fbdFilterType.apply {
                        text = it[0].className
                        tag = it[0].classId
                    }
                    refreshData()
                }.show(requireActivity().supportFragmentManager, "BookkeepingCategoryFragment")
            }
        }
    }

    private fun onItemClick(parent: View, itemView: View, position: Int) {
        // Only bill rows open the detail screen; the position is passed along so the result can
        // say which row to drop.
        if (mAdapter.data[position].itemType == R.layout.item_bookkeeping_item) {
            navForResult(
                R.id.fragment_bill_info, 2748, Bundle().apply {
                    putString("id", "${(mAdapter.data[position].data as BKBill?)?.id}")
                    putInt("position", position)
                }
            )
        }
    }


    /**
     * Request code 2748 matches the one used in onItemClick; the position sent back is the row to
     * remove.
     */
    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        if (requestCode == 2748) {
            // With no position in the result, the default -1 leaves the list unchanged.
            val position = data.getInt("position", -1)
            if (position < 0) {
                return
            }
            var start = position
            var count = 1
            // For rows [month, day, bill] and position 2, the day above with nothing after gives
            // start 1 and count 2; the month two rows up then gives start 0 and count 3, clearing
            // the whole group.
            if (position - 2 >= 0) {
                // The day header goes too when this was its last bill
                if (mAdapter.data[position - 1].itemType == R.layout.item_bookkeeping_day &&
                    (position + 1 > mAdapter.data.lastIndex || mAdapter.data[position + 1].itemType != R.layout.item_bookkeeping_item || position == mAdapter.data.lastIndex)
                ) {
                    count = 2
                    start = position - 1
                }
                // The month header goes too when this was its last entry
                if (mAdapter.data[position - 2].itemType == R.layout.item_bookkeeping_month &&
                    (position + 1 > mAdapter.data.lastIndex || mAdapter.data[position + 1].itemType == R.layout.item_bookkeeping_month || position == mAdapter.data.lastIndex)
                ) {
                    count = 3
                    start = position - 2
                }
            }

            mAdapter.notifyItemRangeRemoved(start, count)
            // Removes position, then position-1, then position-2, going downwards so each earlier
            // index is still valid after the row behind it is gone.
            repeat(count) {
                mAdapter.data.removeAt(position - it)
            }

            // Removing the last group leaves nothing, so the empty view replaces the list.
            if (mAdapter.data.isEmpty()) {
                showNoContentView()
            }
        }
    }
}
