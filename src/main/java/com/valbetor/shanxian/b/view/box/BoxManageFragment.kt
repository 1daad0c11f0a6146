/*
 * Shows a paged list of box items from BoxManageVM. Each row can be deleted after a confirmation
 * dialog, or opened in fragment_box_add for editing; the floating button opens the same screen to
 * add a new item. Pages arrive through vm.dataLiveData: the first page replaces the adapter data,
 * and later non-empty pages are appended. Whenever the fragment becomes visible again it resets
 * pageNo to 1 and reloads. A deletion is observed on its own LiveData, and the row is removed only
 * when that call delivers data.
 */
package com.valbetor.shanxian.b.view.box

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.network.StateObserver
import com.valbetor.core.view.SXDialog
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.BoxAdapter
import com.valbetor.shanxian.b.vm.BoxManageVM
import com.valbetor.shanxian.model.base.BoxItemBean
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BoxManageFragment : Hilt_BoxManageFragment() {

    private val vm by viewModels<BoxManageVM>()

    /**
     * Built on first use from viewBinding's RecyclerView, so nothing may touch it before the
     * binding exists.
     */
    private val mAdapter: BoxAdapter by lazy { BoxAdapter(viewBinding.fbmLv.rv) }

    override fun onInitView() {
        super.onInitView()
        // Pushes the divider line down by the title bar height, and the list 1dp further so it
        // starts below the line; for example, a 56px bar puts the line at 56 and the list at 56 +
        // dp2px(1).
        val params1 = viewBinding.fbmLine.layoutParams as CoordinatorLayout.LayoutParams
        params1.setMargins(0, viewBinding.fbmTitle.getBarHeight(), 0, 0)
        val params2 = viewBinding.fbmLv.refreshLayout.layoutParams as CoordinatorLayout.LayoutParams
        params2.setMargins(0, viewBinding.fbmTitle.getBarHeight() + SizeUtils.dp2px(1f), 0, 0)
        // Child clicks inside a row; only the delete and edit buttons are handled, and any other
        // child id is ignored.
        mAdapter.setOnItemChildClickListener { parent, view, position ->
            when (view.id) {
                R.id.ibm_delete -> {
                    val builder = SXDialog(
                        requireContext()
                    ).builder()
                    builder.setContent("确定要删除该包厢吗？")
                        .setOnClickListener({
                            // The position captured at click time is what deleteRoom removes once
                            // the server call returns.
                            deleteRoom(position)
                        })
                        .show()
                }

                R.id.ibm_edit -> {
                    val bundle = Bundle()
                    // Edit mode passes the item id as a string under "id", while the add button
                    // passes no bundle; this is how the destination can tell the two apart.
                    bundle.putString("id", mAdapter.data[position].id.toString())
                    Navigation.findNavController(requireView())
                        .navigate(
                            R.id.fragment_box_add,
                            bundle,
                            NavOptions.Builder()
                                .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                                .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                                .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                                .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right).build()
                        )
                }
            }
        }
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return mAdapter
    }

    override fun getListData() {
        vm.getListData(pageNo)
    }

    override fun onLazyInit() {
        // Reset before super so that the first lazy load asks for page 1.
        pageNo = 1
        super.onLazyInit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Shows the refresh spinner and reloads from page 1 each time the fragment is shown
            // again.
            refreshView?.isRefreshing = true
            pageNo = 1
            getListData()
        }
    }

    override fun onInitData() {
        vm.dataLiveData.observe(this, object : StateObserver<Page<BoxItemBean>?>(this) {
            override fun onDataChanged(data: Page<BoxItemBean>?) {
                data?.let {
                    // A first page replaces the list, a later page appends, and an empty later
                    // page changes nothing: page 1 with 10 items gives 10 rows, page 2 with 10
                    // gives 20, and an empty page 3 leaves 20.
                    if (it.isFirstPage) {
                        mAdapter.setData(it.nonNullList)
                    } else if (it.nonNullList.isNotEmpty()) {
                        mAdapter.data.addAll(it.nonNullList)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun setClick(vararg view: View?) {
        // Ignores the views passed in and registers only the floating button.
        super.setClick(viewBinding.fbmFab)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fbm_fab -> {
                // Passing a null bundle opens the add/edit screen with no "id", which is add mode.
                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.fragment_box_add,
                        null,
                        NavOptions.Builder()
                            .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right).build()
                    )
            }
        }
    }

    private fun deleteRoom(position: Int) {
        vm.delRoomInfo(mAdapter.data[position].id.toString()).observe(this, object : StateObserver<Any?>() {
            override fun onDataChanged(data: Any?) {
                // notifyItemRemoved refreshes only that row rather than rebinding the whole list.
                mAdapter.data.removeAt(position)
                mAdapter.notifyItemRemoved(position)
            }
        })
    }

}
