/*
 * Shows staff from StaffVM in a dialog, one page at a time, with checkboxes for choosing
 * receivers. onCreateView sizes the dialog. onViewCreated wires the adapter, the debounced buttons
 * and the LiveData observer, then asks for page 1. Loading more raises pageIndex and asks again.
 * The observer replaces the list for the first page and appends later pages that are not empty.
 */
package com.valbetor.shanxian.b.view.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentDialogReceiverBinding
import com.valbetor.shanxian.b.vm.StaffVM
import com.valbetor.shanxian.model.QueryStaffListByPageParams
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReceiverFragment : Hilt_ReceiverFragment() {

    /**
     * Assigned in onCreateView and must be set before mAdapter is first read, because the adapter
     * is built from binding.fdrRv.
     */
    private lateinit var binding: FragmentDialogReceiverBinding

    private val vm: StaffVM by viewModels()

    /**
     * Starts at 1 and only increases, through onLoadMore.
     */
    private var pageIndex = 1

    private val mAdapter: ReceiverAdapter by lazy {
        ReceiverAdapter(binding.fdrRv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = dialog?.window
        // When a dialog window exists, the view is inflated against its content view with
        // attachToRoot false, so the root gets LayoutParams and the width assignment below can use
        // them.
        binding = FragmentDialogReceiverBinding.inflate(
            inflater,
            if (window != null) window.findViewById<ViewGroup>(android.R.id.content) else container,
            false
        )
        // Width is the screen width minus 48dp, for example 1080 px minus 144 px at density 3,
        // which gives 936 px.
        window?.setLayout(
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fdrRv.let {
            mAdapter.setOnLoadListener { onLoadMore() }
            // Flips the model flag without a notify call, which keeps the data in step with the
            // checkbox the user just toggled.
            mAdapter.setOnItemChildClickListener { _, _, position ->
                mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
            }
            it.adapter = mAdapter
        }
        // clicks within 500 ms of the previous one are ignored
        var lastResetClick = 0L
        binding.fdrReset.setOnClickListener {
            val interval = System.currentTimeMillis() - lastResetClick
            lastResetClick = System.currentTimeMillis()
            if (interval < 500L) return@setOnClickListener
            onClick(it)
        }
        var lastConfirmClick = 0L
        binding.fdrConfirm.setOnClickListener {
            val interval = System.currentTimeMillis() - lastConfirmClick
            lastConfirmClick = System.currentTimeMillis()
            if (interval < 500L) return@setOnClickListener
            onClick(it)
        }
        vm.dataLiveData.observe(this, object : StateObserver<Page<StaffBean>>() {
            override fun onDataChanged(data: Page<StaffBean>?) {
                data ?: return
                // A later page that comes back empty leaves the list as it is.
                if (data.isFirstPage) {
                    mAdapter.setData(data.nonNullList)
                } else if (data.nonNullList.isNotEmpty()) {
                    mAdapter.data.addAll(data.nonNullList)
                    mAdapter.notifyDataSetChanged()
                }
            }

        })
        getData()
    }

    internal fun onClick(v: View) {
        when (v.id) {
            R.id.fdr_reset -> {
                dismiss()
            }
        }
    }

    private fun getData() {
        vm.getListData(QueryStaffListByPageParams(pageIndex = pageIndex))
    }

    private fun onLoadMore() {
        // Incremented before the request, so each load-more asks for the next page.
        pageIndex++
        getData()
    }

}
