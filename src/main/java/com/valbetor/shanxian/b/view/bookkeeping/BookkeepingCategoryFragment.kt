/*
 * Shows a bottom-sheet dialog listing bill categories from the view model, lets the user tick one,
 * and hands the choice to a callback. getCategories runs from onViewCreated and fills the adapter
 * with an income header and its categories, then a cost header and its categories.
 * onItemChildClick unchecks the previously clicked row, tracked by checkedPosition, before
 * checking the new one. The confirm button sends the checked items to the callback registered
 * through onConfirm. onStart sizes the sheet to 80% of the screen height.
 */
package com.valbetor.shanxian.b.view.bookkeeping

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valbetor.core.databinding.LayoutMonthPickerBinding
import com.valbetor.core.expand.setOnSafeClickListener
import com.valbetor.core.network.StateObserver
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.BookkeepingVM
import com.valbetor.shanxian.model.BillCategory
import com.valbetor.shanxian.model.BillCategoryBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookkeepingCategoryFragment : Hilt_BookkeepingCategoryFragment() {

    private val vm: BookkeepingVM by viewModels()
    private lateinit var binding: LayoutMonthPickerBinding
    /**
     * Set through onConfirm; while null, the confirm button does nothing and the sheet stays open.
     */
    private var call: ((ArrayList<BillCategory>) -> Unit)? = null

    /**
     * Lazy because it reads binding, which exists only after onCreateView; touching mAdapter
     * earlier would throw an uninitialized-property error.
     */
    private val mAdapter: CategoryAdapter by lazy { CategoryAdapter(binding.lmpRv) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutMonthPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rounds only the top two corners, 18dp each, so the white sheet looks attached to the
        // bottom edge.
        binding.root.background = ShapeUtils.getShapeDrawable(
            SizeUtils.dp2px(18f).toFloat(),
            SizeUtils.dp2px(18f).toFloat(),
            0f, 0f,
            Color.WHITE
        )

        binding.lmpRv.apply {
            // Lets the last rows scroll up through the 30dp bottom padding instead of being cut
            // off by it.
            clipToPadding = false
            setPadding(
                SizeUtils.dp2px(8f),
                0,
                SizeUtils.dp2px(16f),
                SizeUtils.dp2px(30f)
            )
            mAdapter.setOnItemChildClickListener(this@BookkeepingCategoryFragment::onItemChildClick)
            adapter = mAdapter
        }
        binding.lmpCancel.setOnSafeClickListener {
            dismiss()
        }
        binding.lmpConfirm.setOnSafeClickListener {
            // Confirmation needs both a callback and at least one checked item; otherwise the
            // click is ignored and the dialog stays open.
            if (call != null) {
                val filter = mAdapter.data.filter { it.isChecked }
                if (filter.isNotEmpty()) {
                    dismiss()
                    call?.invoke(ArrayList(filter))
                }
            }
        }

        getCategories()
    }

    override fun onStart() {
        super.onStart()

        // Shared by the window height and the peek height; for example, a 2000px screen gives
        // 1600px.
        val maxHeight = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        dialog?.apply {
            // Stretches the sheet container so it fills the window, which is itself capped at
            // maxHeight.
            findViewById<View>(R.id.design_bottom_sheet).layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
            window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, maxHeight)
                setGravity(Gravity.BOTTOM)
            }
        }

        // Posted so it runs after the view is attached to the sheet container. That parent's
        // BottomSheetBehavior gets peekHeight equal to maxHeight, so the sheet opens at full
        // height rather than partly collapsed.
        view?.post {
            (requireView().parent as View).apply {
                (layoutParams as CoordinatorLayout.LayoutParams).behavior.apply {
                    (this as BottomSheetBehavior<*>?)?.peekHeight = maxHeight
                }
            }
        }
    }

    /**
     * Returns this so a caller can chain it onto creating the fragment before showing it.
     */
    fun onConfirm(callback: (ArrayList<BillCategory>) -> Unit): BookkeepingCategoryFragment {
        this.call = callback
        return this
    }

    /**
     * -1 means no row has been clicked yet.
     */
    private var checkedPosition = -1
    private fun onItemChildClick(parent: View, view: View, position: Int) {
        // Clears both the data flag and the visible checkbox. If the old row is scrolled off
        // screen, findViewByPosition returns null and only the flag is reset. Clicking the same
        // row twice unchecks it and then checks it again, so it stays selected.
        if (checkedPosition >= 0) {
            mAdapter.data[checkedPosition].isChecked = false
            binding.lmpRv.layoutManager?.findViewByPosition(checkedPosition)
                ?.findViewById<CheckBox>(R.id.im_month)?.isChecked = false
        }
        view.findViewById<CheckBox>(R.id.im_month)?.isChecked = true
        mAdapter.data[position].isChecked = true
        checkedPosition = position
    }

    /**
     * 获取账单类别数据。
     *
     */
    private fun getCategories() {
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        vm.queryBillClassList().observe(this@BookkeepingCategoryFragment,
            object : StateObserver<BillCategoryBean>() {
                override fun onDataChanged(data: BillCategoryBean?) {
                    super.onDataChanged(data)

                    // Null data is ignored. Headers carry R.layout.item_text and categories are
                    // tagged R.layout.item_month, so a header only appears when its list is
                    // non-empty.
                    data?.let { bean ->
                        val list = arrayListOf<BillCategory>()
                        bean.incomeClassList?.also {
                            if (it.isNotEmpty()) {
                                list.add(
                                    BillCategory(
                                        className = "收入",
                                        itemType = R.layout.item_text
                                    )
                                )
                                it.forEach {item->
                                    item.itemType = R.layout.item_month
                                    list.add(item)
                                }
                            }
                        }
                        bean.costClassList?.also {
                            if (it.isNotEmpty()) {
                                list.add(
                                    BillCategory(
                                        className = "支出",
                                        itemType = R.layout.item_text
                                    )
                                )
                                it.forEach {item->
                                    item.itemType = R.layout.item_month
                                    list.add(item)
                                }
                            }
                        }
                        // An empty result leaves whatever the adapter already shows untouched;
                        // otherwise the whole list is replaced and redrawn.
                        if (list.isNotEmpty()) {
                            mAdapter.apply {
                                this.data.clear()
                                this.data.addAll(list)
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            })
    }

}
