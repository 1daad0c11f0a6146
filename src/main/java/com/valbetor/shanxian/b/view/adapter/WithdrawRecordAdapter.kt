/*
 * Lists withdrawal records. Each row shows the target account, a formatted amount, the creation
 * time and a colored status label.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.WithdrawRecord
import java.text.DecimalFormat

class WithdrawRecordAdapter(rv: RecyclerView) :
    BaseRvAdapter<WithdrawRecord>(rv) {

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_withdraw_record
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: WithdrawRecord) {

        // 提现明细
        holder.setText(
            R.id.iwr_name,
            "提现至 ${data.accountName}(${data.accountNumber})"
        )

        // 提现金额
        val amount = data.amount
        // Below 1000 the amount keeps exactly two decimals (999.5 gives "999.50"). From 1000 up
        // the pattern adds group separators and drops trailing zeros (1234.5 gives "1,234.5" and
        // 2000 gives "2,000"). A null amount shows "0.00".
        val total = when {
            amount == null -> "0.00"
            amount < 1000 -> String.format("%.2f", amount)
            else -> {
                val df = DecimalFormat("#,###.##") // 添加千位分隔符
                df.format(amount)
            }
        }

        holder.setText(R.id.iwr_amount, "¥$total")

        // 创建时间
        val time = data.creation

        // The literal text "null" counts as missing, just like null or empty, and shows "--".
        holder.setText(R.id.iwr_time, if (time.isNullOrEmpty() || time == "null") "--" else time)

        val tvStatus = holder.getView<TextView>(R.id.iwr_status)

        // Statuses 1 to 3 each have their own label and color, and any other value gets the
        // application label. Every branch sets both text and color because rows are recycled.
        when (data.status) {
            1 -> {
                tvStatus.text = "处理中"
                tvStatus.setTextColor(Color.parseColor("#FFCE44"))
            }
            2 -> {
                tvStatus.text = "提现成功"
                tvStatus.setTextColor(Color.parseColor("#9BA1B2"))
            }
            3 -> {
                tvStatus.text = "提现失败"
                tvStatus.setTextColor(Color.parseColor("#FF4747"))
            }
            else -> {
                tvStatus.text = "提现申请"
                tvStatus.setTextColor(Color.parseColor("#FFCE44"))
            }
        }

    }


}
