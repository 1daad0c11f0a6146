/*
 * Shows a bottom-sheet dialog listing box items, with a check mark on the item whose id equals the
 * "boxId" argument. Tapping a row hands that item to the callback set through setItemClickCallback
 * and then dismisses the sheet. Page 1 is requested when the view is created, and each later page
 * comes from the adapter's load listener. Results are merged through dataLiveData with the same
 * rule as the management list: a first page replaces the rows, and later non-empty pages are
 * appended. onStart sizes the sheet and sets its peek height to the same value so the sheet opens
 * at full height.
 */
package com.valbetor.shanxian.b.view.box

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.network.StateObserver
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.BoxManageVM
import com.valbetor.shanxian.model.base.BoxItemBean
import com.valbetor.shanxian.model.base.Page
import com.valbetor.shanxian.resource.databinding.LayoutRvBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BoxShopFragment : Hilt_BoxShopFragment() {

    /**
     * Assigned in onCreateView; the lazy adapter reads binding.rv, so it must not be used before
     * then.
     */
    private lateinit var binding: LayoutRvBinding

    /**
     * Without a "boxId" argument this stays "0", so a row is checked only if its id is "0".
     */
    private var checkedId: String = "0"

    private val vm by viewModels<BoxManageVM>()

    private val adapter: ShopBoxAdapter by lazy { ShopBoxAdapter(binding.rv) }

    /**
     * This fragment keeps its own page counter: it starts at 1 and only the load listener raises
     * it.
     */
    private var pageNo: Int = 1

    /**
     * While this is null, tapping a row does nothing and the sheet stays open.
     */
    private var itemClickCallback: ((BoxItemBean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the custom bottom-sheet theme is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutRvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any row is bound; bindData compares each item's id with this value.
        checkedId = arguments?.getString("boxId") ?: "0"
        binding.rv.run {
            layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter = this@BoxShopFragment.adapter.apply {
                setOnItemClickListener { parent, view, position ->
                    itemClickCallback?.let {
                        // The callback runs before dismiss, so it receives the item while the
                        // sheet is still showing.
                        it.invoke(data[position])
                        dismiss()
                    }
                }
                setOnLoadListener {
                    // Requests the next page; the rows arrive through the dataLiveData observer
                    // below, not from this call.
                    pageNo += 1
                    vm.getListData(pageNo)
                }
            }
        }
        vm.dataLiveData.observe(this, object : StateObserver<Page<BoxItemBean>?>() {
            override fun onDataChanged(data: Page<BoxItemBean>?) {
                data?.let {
                    // A first page replaces the rows, a later non-empty page is appended, and an
                    // empty later page is ignored.
                    if (it.isFirstPage) {
                        adapter.setData(it.nonNullList)
                    } else if (it.nonNullList.isNotEmpty()) {
                        adapter.data.addAll(it.nonNullList)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // On a new instance this asks for page 1, because pageNo starts at 1.
        vm.getListData(pageNo)
    }

    override fun onStart() {
        super.onStart()
        // The sheet takes 80% of the screen height
        val maxHeight = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        getDialog()?.let {
            val sheet = it.findViewById<View>(R.id.design_bottom_sheet)
            // The sheet fills its window, and the window itself is limited to maxHeight just
            // below.
            sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // White background with an 18dp radius given for the first two corners and 0 for the
            // other two.
            sheet.background = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f), 0f, 0f, Color.WHITE)
            it.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)
                setGravity(Gravity.BOTTOM)
            }
        }
        // Posted so the view is attached to its sheet container before the parent's
        // CoordinatorLayout params and BottomSheetBehavior are read.
        view?.post {
            val parent = requireView().parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            (params.behavior as BottomSheetBehavior<View>?)?.apply {
                // A peek height equal to the window height makes the sheet open fully rather than
                // partly expanded.
                peekHeight = maxHeight
            }
        }
    }

    /**
     * Returns this so it can be chained when the sheet is built, before it is shown.
     */
    fun setItemClickCallback(callback: (BoxItemBean) -> Unit): BoxShopFragment {
        this.itemClickCallback = callback
        return this
    }

    private inner class ShopBoxAdapter(rv: RecyclerView) : BaseRvAdapter<BoxItemBean>(rv) {
        override fun onLayoutRes(position: Int): Int {
            return android.R.layout.simple_list_item_checked
        }

        override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
            super.onInitViewHolder(holder, viewType)
            val checkedTextView = holder.getView<CheckedTextView>(android.R.id.text1)
            // Swaps in the app's check drawable once per view holder rather than on every bind.
            checkedTextView.checkMarkDrawable = ContextCompat.getDrawable(mContext, R.drawable.selector_check_trans_main)
        }

        override fun bindData(holder: BaseViewHolder, position: Int, data: BoxItemBean) {
            holder.setText(android.R.id.text1, data.roomName ?: "")
            val checkedTextView = holder.getView<CheckedTextView>(android.R.id.text1)
            // The check mark is set by string equality of ids, so exactly the rows whose id
            // matches checkedId appear checked.
            checkedTextView.isChecked = checkedId == data.id
        }
    }

}
