/*
 * One page of a member's fund history, chosen by the "type" argument. onInitView adds a title row
 * whose column titles and weights depend on the type. getListData asks MemberVM for page pageNo of
 * the matching records for userId, and passes them to getLiveData typed to what that query
 * returns: MemberPayRecordBean for type 0, MemberFundsBean otherwise.
 */
package com.valbetor.shanxian.b.view.member

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.shanxian.b.view.adapter.FundDetailAdapter
import com.valbetor.shanxian.b.vm.MemberVM
import com.valbetor.shanxian.model.MemberFundsBean
import com.valbetor.shanxian.model.MemberPayRecordBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Describe: 会员资金明细的一页, type 0 买单记录 / 1 充值记录 / 2 扣款记录
 */
@AndroidEntryPoint
class FundDetailItemFragment : Hilt_FundDetailItemFragment() {

    private val vm: MemberVM by viewModels()

    /**
     * A missing argument gives type 0. Any value other than 0 or 1 falls into the deduction branch
     * in both when blocks.
     */
    private val type: Int by lazy { arguments?.getInt("type") ?: 0 }

    private val userId: String by lazy { arguments?.getString("userId") ?: "" }

    private val mAdapter: FundDetailAdapter by lazy { FundDetailAdapter(getViewBinding().ffdLv.rv, type) }

    override fun onInitView() {
        super.onInitView()
        // 表头: 列与 item_fund_detail 的列一一对应
        val columns = when (type) {
            0 -> listOf("类型" to 1.5f, "应付金额" to 1f, "实付金额" to 1f, "支付方式" to 1f, "时间" to 1.5f)
            1 -> listOf("充值金额" to 1f, "赠送金额" to 1f, "余额" to 1f, "时间" to 1.5f)
            else -> listOf("扣款金额" to 1f, "余额" to 1f, "时间" to 1f)
        }
        columns.forEach { (title, weight) ->
            getViewBinding().ffdTitleBar.addView(TextView(requireContext()).apply {
                text = title
                gravity = Gravity.CENTER
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight))
        }
    }

    override fun onRvAdapter(): BaseRvAdapter<*> = mAdapter

    override fun getListData() {
        when (type) {
            // Each type calls a different MemberVM query with the same page number and PAGE_SIZE
            // of 20 rows.
            0 -> vm.findUserBuy(userId, pageNo, PAGE_SIZE).observe(this, getLiveData<MemberPayRecordBean>())
            1 -> vm.memberFindChargeMoney(userId, pageNo, PAGE_SIZE).observe(this, getLiveData<MemberFundsBean>())
            else -> vm.memberFindDeductMoney(userId, pageNo, PAGE_SIZE).observe(this, getLiveData<MemberFundsBean>())
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
