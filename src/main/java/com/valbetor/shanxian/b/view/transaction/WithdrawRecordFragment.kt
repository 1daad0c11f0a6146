/*
 * Shows a paged list of withdrawal records, filtered by a year and month the user picks. The
 * picker offers the current year and the two before it, each with twelve months. Confirming a pick
 * writes the chosen label into the month view's text and tag, resets pageNo to 1 and reloads.
 * getListData reads that tag as the filter and passes the view model's LiveData to the base list
 * observer. Tapping a row opens the withdrawal detail screen, with the row's data under the key
 * "data".
 */
package com.valbetor.shanxian.b.view.transaction

import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.WithdrawRecordAdapter
import com.valbetor.shanxian.b.vm.WithdrawVM
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Describe:提现记录
 */
@AndroidEntryPoint
class WithdrawRecordFragment : Hilt_WithdrawRecordFragment() {

    private val vm by viewModels<WithdrawVM>()

    private val mAdapter: WithdrawRecordAdapter by lazy {
        WithdrawRecordAdapter(viewBinding.fwrLv.rv)
    }

    private val months: ArrayList<String> by lazy {
        val months = arrayListOf<String>()
        for (m in 1..12) {
            months.add("${m}月")
        }
        months
    }

    private val years: ArrayList<String> by lazy {
        val cyStr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy").format(Date())
        } else {
            SimpleDateFormat("yyyy").format(System.currentTimeMillis())
        }
        // If the year text does not parse, cy becomes 0 and the list holds the years -2 through 0.
        val cy = cyStr.toIntOrNull() ?: 0

        val years = arrayListOf<String>()
        // The range is inclusive, so cy = N gives three entries: N-2, N-1 and N.
        for (y in cy - 2..cy) {
            years.add("${y}年")
        }
        years
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        mAdapter.setOnItemClickListener { p, _, pos ->
            //跳转提现详情
            val bundle = bundleOf("data" to mAdapter.getItemData(pos))
            Navigation.findNavController(requireView()).navigate(
                R.id.fragment_withdraw_detail, bundle, NavOptions.Builder()
                    .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                    .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                    .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                    .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                    .build()
            )
        }
        return mAdapter
    }

    override fun getListData() {
        val p = pageNo
        // Until the user confirms a pick the tag is null, so an empty month string is sent.
        val month: String = viewBinding.fwrMonth.tag?.toString() ?: ""

        vm.selectWithdrawRecord(p, month).observe(this, getLiveData())
    }

    override fun setClick(vararg view: View?) {
        super.setClick(viewBinding.fwrMonth)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fwr_month -> {
                ListPicker(requireContext())
                    .builder()
                    .setListData(years, months)
                    .setConfirmListener {
                        // it holds the selected indices into years and months, and the label joins
                        // the two strings. The tag copies the label so that getListData can read
                        // the filter.
                        viewBinding.fwrMonth.text = "${years[it[0]]}${months[it[1]]}"
                        viewBinding.fwrMonth.tag = viewBinding.fwrMonth.text
                        // A new filter restarts paging from the first page.
                        pageNo = 1
                        getListData()
                    }
                    .show()
            }
        }
    }

}
