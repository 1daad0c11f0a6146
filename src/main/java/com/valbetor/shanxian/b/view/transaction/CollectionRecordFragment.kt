/*
 * Shows a list of collection records with a period filter, a start/end date pair and a
 * running-total label. onInitView fills the header with defaults: the first filter entry, today's
 * date in both date fields and a styled total. getListData seeds the adapter. Clicks go either to
 * a picker that rewrites the filter label or to a calendar screen, whose result comes back through
 * onFragmentResult into the two date fields.
 */
package com.valbetor.shanxian.b.view.transaction

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentCollectionRecordBinding
import com.valbetor.shanxian.b.view.adapter.CollectionRecordAdapter
import java.text.SimpleDateFormat
import java.util.Date

class CollectionRecordFragment : BaseListFragment<FragmentCollectionRecordBinding>() {

    /**
     * Lazy because it needs viewBinding.fcrLv.rv, which exists only after the view is inflated.
     */
    private val mAdapter by lazy {
        CollectionRecordAdapter(viewBinding.fcrLv.rv)
    }
    /**
     * Picker entries: index 0 is the default label, and the index the picker returns maps straight
     * back into this list.
     */
    private val filterList = arrayListOf("所有", "最近3天", "最近7天", "最近1个月", "最近3个月", "最近6个月", "最近1年")

    override fun onInitView() {
        BarUtils.setStatusBarColor(requireActivity(),Color.WHITE)
        super.onInitView()
        viewBinding.fcrFilter.text = filterList[0]
        // Both branches give today's date as yyyy-MM-dd; the older-SDK branch passes the
        // millisecond Long, which SimpleDateFormat.format accepts as a Number.
        viewBinding.fcrDateStart.text = if (Build.VERSION.SDK_INT >= 24) {
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            SimpleDateFormat("yyyy-MM-dd").format(currentTimeMillis)
        }

        viewBinding.fcrDateEnd.text = if (Build.VERSION.SDK_INT >= 24) {
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            SimpleDateFormat("yyyy-MM-dd").format(currentTimeMillis)
        }

        // Span ranges count characters: 0 to 4 covers "累计 ￥" for the colour, and 0 to 2 covers
        // only "累计" for the 10dp size, so the amount keeps the TextView's own colour and size.
        viewBinding.fcrGrandTotal.text = SpannableString("累计 ￥20,000.00").apply {
            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.textColor)),
                0,
                4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(AbsoluteSizeSpan(10, true), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    }


    override fun onRvAdapter(): BaseRvAdapter<*> {
        return mAdapter
    }

    override fun getListData() {
        // Keeps repeat calls from appending another batch of items.
        if (mAdapter.data.isNotEmpty()) return
        // Placeholder items: the ints 0 through 19, giving 20 rows.
        for (i in 0..19) {
            mAdapter.data.add(i)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun setClick(vararg view: View?) {
        // The vararg argument is not used; these four views are always the ones registered, and
        // onClick dispatches on their ids.
        super.setClick(
            viewBinding.fcrFilter, viewBinding.fcrDateStart,
            viewBinding.fcrDateEnd,viewBinding.fcrSearch
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fcr_filter -> {
                ListPicker(requireContext()).builder().setListData(filterList).setConfirmListener {
                    // it[0] is used as an index into filterList, so the label shows the chosen
                    // period's text.
                    viewBinding.fcrFilter.text = filterList[it[0]]
                }.show()
            }
            R.id.fcr_date_start,R.id.fcr_date_end->{
                // Both date fields open the same calendar screen; the chosen range returns through
                // onFragmentResult below.
                navForResult(R.id.fragment_schedule_calendar,2748)
            }
            else -> {

            }

        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        // Needs at least two entries: index 0 fills the start date and index 1 the end date. A
        // missing "data" list leaves both fields unchanged.
        data.getStringArrayList("data")?.let {
            viewBinding.fcrDateStart.text = it[0]
            viewBinding.fcrDateEnd.text = it[1]
        }
    }

}
