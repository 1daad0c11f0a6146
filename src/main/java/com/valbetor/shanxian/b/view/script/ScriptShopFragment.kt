/*
 * Shows a paged list of ScriptBean names as a bottom sheet dialog, checks the entry whose playId
 * matches the "playId" argument, and passes a tapped entry to the registered callback before
 * closing. onViewCreated sets up the adapter, observes ScriptVM's page LiveData and requests page
 * one. Each load-more request raises pageNo and asks for the next page. onStart sizes the sheet
 * from the screen height and makes it open fully.
 */
package com.valbetor.shanxian.b.view.script

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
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
import com.valbetor.shanxian.b.vm.ScriptVM
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import com.valbetor.shanxian.resource.databinding.LayoutRvBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScriptShopFragment : Hilt_ScriptShopFragment() {
    private lateinit var binding: LayoutRvBinding
    private val vm: ScriptVM by viewModels()
    /**
     * Lazy because binding.rv exists only after onCreateView; it is first used in onViewCreated.
     */
    private val adapter: ShopScriptAdapter by lazy { ShopScriptAdapter(binding.rv) }
    /**
     * Set through setItemClickCallback; item clicks do nothing while it is unset.
     */
    private lateinit var itemClickCallback: (ScriptBean) -> Unit
    /**
     * Page number of the latest request: starts at 1 and grows by one for each load-more request,
     * and is never reset here.
     */
    private var pageNo = 1
    private lateinit var checkedId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, so it is applied in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = LayoutRvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the playId that bindData compares to mark the checked row; a missing argument
        // falls back to a blank value.
        checkedId = arguments?.getString("playId") ?: ""

        binding.rv.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The sheet is dismissed only after the callback gets the item at the clicked position;
        // with no callback set, the sheet stays open.
        adapter.setOnItemClickListener { holder, itemView, position ->
            if (this::itemClickCallback.isInitialized) {
                itemClickCallback.invoke(adapter.data[position])
                dismiss()
            }
        }

        // For example, after pages 1 and 2 have loaded, pageNo becomes 3 and page 3 is requested.
        adapter.setOnLoadListener {
            pageNo += 1
            vm.getListData(ScriptParams(pageNo))
        }
        binding.rv.adapter = adapter

        vm.dataLiveData.observe(this, object : StateObserver<Page<ScriptBean>>() {
            override fun onDataChanged(data: Page<ScriptBean>?) {
                data?.let {
                    // A first page replaces the whole list. A later page is appended, and an empty
                    // later page leaves the list and the adapter unchanged.
                    if (it.isFirstPage) {
                        adapter.setData(it.nonNullList)
                    } else {
                        if (it.nonNullList.isNotEmpty()) {
                            adapter.data.addAll(it.nonNullList)
                            // The list was changed directly, so the adapter is told to refresh
                            // everything.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onComplete(res: BaseModel<Page<ScriptBean>>) {
                super.onComplete(res)
            }
        })

        // Initial request, made with pageNo 1.
        vm.getListData(ScriptParams(pageNo))
    }

    override fun onStart() {
        super.onStart()
        // 80% of the screen height; for example, a 2400 px screen gives 1920.
        val height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        dialog?.let {
            val bottomSheetLayout = it.findViewById<View>(R.id.design_bottom_sheet)
            // The sheet view fills its window, and the window height is then set to the computed
            // height, anchored at the bottom.
            bottomSheetLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetLayout.background = ShapeUtils.getShapeDrawable(
                SizeUtils.dp2px(18f),
                SizeUtils.dp2px(18f),
                0f,
                0f,
                Color.WHITE
            )
            it.window?.let { window ->
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
                window.setGravity(Gravity.BOTTOM)
            }
        }

        //设置弹出高度，弹出即完全展开
        view?.post {
            // Runs in a post so the view is attached; its parent carries the BottomSheetBehavior
            // in its CoordinatorLayout params.
            val parent = requireView().parent as View
            val bottomSheetBehavior =
                (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
            bottomSheetBehavior?.peekHeight = height
        }
    }

    /**
     * 设置点击回调，选中剧本
     */
    fun setItemClickCallback(callback: ((ScriptBean) -> Unit)): ScriptShopFragment {
        // Returns this so the call can be chained where the fragment is created.
        this.itemClickCallback = callback
        return this
    }

    private inner class ShopScriptAdapter(rv: RecyclerView) :
        BaseRvAdapter<ScriptBean>(rv) {
        override fun onLayoutRes(position: Int): Int {
            // Platform checked-row layout whose text view has the id text1.
            return android.R.layout.simple_list_item_checked
        }

        /**
         * The checkmark drawable is set once, when the holder is created, and not on every bind.
         */
        override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
            super.onInitViewHolder(holder, viewType)
            (holder.getView(android.R.id.text1) as CheckedTextView).checkMarkDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.selector_check_trans_main)
        }

        override fun bindData(holder: BaseViewHolder, position: Int, data: ScriptBean) {
            val text = data.name
            // A null name is shown as empty text.
            holder.setText(android.R.id.text1, text ?: "")
            (holder.getView(android.R.id.text1) as CheckedTextView).isChecked = checkedId == data.playId
        }
    }
}
