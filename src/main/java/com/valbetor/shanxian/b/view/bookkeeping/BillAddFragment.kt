/*
 * Screen for entering one bill: a pager with an expense page and an income page, each a
 * four-column category grid, plus amount, date and remark fields. Categories are loaded through
 * BookkeepingVM into categories, one list per page, which adapters render. A tap checks one
 * category across both pages. onSave validates the amount and the checked category on the visible
 * page, sends SaveBillInfoParams, and leaves the screen when the save reports data or an empty
 * result.
 */
package com.valbetor.shanxian.b.view.bookkeeping

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.BirthdayPicker
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.BookkeepingVM
import com.valbetor.shanxian.model.BillCategory
import com.valbetor.shanxian.model.BillCategoryBean
import com.valbetor.shanxian.model.SaveBillInfoParams
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 说明: 记一笔 (支出 / 收入: 金额, 分类, 时间, 备注)
 */
@AndroidEntryPoint
class BillAddFragment : Hilt_BillAddFragment() {

    private val vm: BookkeepingVM by viewModels()

    /**
     * The index of each title is the page index used by categories and adapters.
     */
    private val tabs = arrayOf("支出", "收入")

    // 每页的分类: 0 支出, 1 收入
    private val categories = arrayOf(arrayListOf<BillCategory>(), arrayListOf<BillCategory>())

    /**
     * Filled when a page is bound and null before that, so updates use ?. and a page bound later
     * picks up the current list.
     */
    private val adapters = arrayOfNulls<CategoryAdapter>(2)

    override fun onInitView() {
        super.onInitView()
        viewBinding.apply {
            // Defaults to today in the same yyyy-MM-dd form the picker writes; the text is sent as
            // startTime.
            fbaSelectTime.text = SimpleDateFormat("yyyy-MM-dd").format(Date())
            fbaVp.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = tabs.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(RecyclerView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                        layoutManager = GridLayoutManager(parent.context, 4)
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val rv = holder.itemView as RecyclerView
                    // Rebinding a page replaces its adapter with a new one over the same list.
                    adapters[position] = CategoryAdapter(rv).apply {
                        setOnItemChildClickListener { _, _, i -> onCheck(position, i) }
                        setData(categories[position])
                    }
                    rv.adapter = adapters[position]
                }
            }
            TabLayoutMediator(fbaTab, fbaVp) { tab, position ->
                tab.text = tabs[position]
            }.attach()
        }
    }

    override fun onInitData() {
        vm.queryBillClassList().observe(this, object : StateObserver<BillCategoryBean>() {
            override fun onDataChanged(data: BillCategoryBean?) {
                super.onDataChanged(data)
                // Null data leaves the current categories unchanged.
                data ?: return
                // Index 0 takes costClassList and index 1 incomeClassList, matching the order of
                // tabs.
                listOf(data.costClassList, data.incomeClassList).forEachIndexed { i, list ->
                    categories[i].clear()
                    list?.forEach {
                        it.itemType = R.layout.item_month
                        // Loading clears every check, so no earlier selection survives a reload.
                        it.isChecked = false
                        categories[i].add(it)
                    }
                    adapters[i]?.setData(categories[i])
                }
            }
        })
    }

    private fun onCheck(page: Int, position: Int) {
        categories.forEachIndexed { i, list ->
            list.forEachIndexed { j, item -> item.isChecked = i == page && j == position }
            adapters[i]?.setData(list)
        }
    }

    override fun setClick(vararg view: View?) {
        super.setClick(viewBinding.fbaSelectTime, viewBinding.fbaAdd)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fba_select_time -> {
                BirthdayPicker(requireContext()).builder()
                    .setTitle("选择时间")
                    .setConfirmListener { year, month, day ->
                        viewBinding.fbaSelectTime.text =
                            "$year-${if (month < 10) "0$month" else "$month"}-${if (day < 10) "0$day" else "$day"}"
                    }.show()
            }
            R.id.fba_add -> onSave()
        }
    }

    private fun onSave() {
        val amount = viewBinding.fbaAmount.text.toString().trim()
        // The amount must parse to a positive number: empty text, "abc" or "0" are rejected, while
        // "12.5" passes and is sent as the trimmed text.
        if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
            showToast("请输入金额")
            return
        }
        val page = viewBinding.fbaVp.currentItem
        // Only the visible page counts. A category checked on the expense page and then swiped
        // away from fails this check on the income page.
        val category = categories[page].firstOrNull { it.isChecked }
        if (category == null) {
            showToast("请选择分类")
            return
        }
        vm.saveBillInfo(
            SaveBillInfoParams(
                type = category.type?.toIntOrNull() ?: if (page == 0) 1 else 2,
                startTime = viewBinding.fbaSelectTime.text.toString(),
                amount = amount,
                classId = "${category.classId}",
                teamName = category.className ?: "",
                remark = viewBinding.fbaRemark.text?.toString() ?: ""
            )
        ).observe(this, object : StateObserver<Any>(this) {
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                onSaved()
            }

            // 保存成功时服务端可能不返回数据
            override fun onDataEmpty() {
                finishLoading()
                onSaved()
            }
        })
    }

    private fun onSaved() {
        showToast("保存成功")
        // Without a view, it goes back through the activity. Otherwise it navigates up, and
        // finishes the activity when there is nothing to pop.
        if (view == null) {
            requireActivity().onBackPressed()
        } else if (!Navigation.findNavController(requireView()).navigateUp()) {
            requireActivity().finish()
        }
    }
}
