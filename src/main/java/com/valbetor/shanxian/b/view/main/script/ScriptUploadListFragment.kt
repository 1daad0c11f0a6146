/*
 * Shows the shop's uploaded scripts as a paged list, fed by the view model's page LiveData. The
 * first page replaces the adapter data and later pages are appended. The bottom button opens the
 * script upload screen empty, while an item's edit control opens it with that item's playId.
 * Deleting an item shows a blocking progress dialog, asks the view model to delete it, removes the
 * row when data comes back and dismisses the dialog on completion.
 */
package com.valbetor.shanxian.b.view.main.script

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.ScriptUploadListAdapter
import com.valbetor.shanxian.b.vm.ScriptUploadVM
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScriptUploadListFragment : Hilt_ScriptUploadListFragment() {

    private val vm by viewModels<ScriptUploadVM>()

    /**
     * Lazy so the adapter is built only when first used, which is in onInitView, once the view
     * binding and its RecyclerView exist.
     */
    private val sulAdapter by lazy {
        ScriptUploadListAdapter(getViewBinding().fulLv.rv)
    }

    override fun onInitView() {
        super.onInitView()

        getViewBinding().fulLv.rv.run {
            // With clipToPadding off, rows still draw inside the 250dp bottom padding, and the
            // padding lets the last rows scroll up past that strip.
            clipToPadding = false
            setPadding(0, 0, 0, SizeUtils.dp2px(250f))
        }

        sulAdapter.setOnItemChildClickListener(::onItemChildClick)
    }

    override fun onLazyInit() {
        super.onLazyInit()

        vm.dataLiveData.observe(this, object : StateObserver<Page<ScriptBean>>(this) {
            override fun onDataChanged(data: Page<ScriptBean>?) {
                data?.run {
                    // A first page always replaces the list, even when it is empty. A later page
                    // with no items changes nothing.
                    if (isFirstPage) {
                        sulAdapter.setData(this.nonNullList)
                    } else {
                        if (this.nonNullList.isNotEmpty()) {
                            sulAdapter.data.addAll(this.nonNullList)
                            sulAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    override fun onRvAdapter(): BaseRvAdapter<*> = sulAdapter

    /**
     * pageNo comes from the base list fragment, so paging order is set there.
     */
    override fun getListData() = vm.getListData(pageNo)

    /**
     * Ignores the views passed in and registers only fulBtn, the one id handled in onClick.
     */
    override fun setClick(vararg view: View?) = super.setClick(getViewBinding().fulBtn)

    override fun onClick(v: View) {
        when(v.id) {
            R.id.ful_btn -> Navigation.findNavController(requireView()).navigate(
                R.id.fragment_script_upload,
                null,
                NavOptions.Builder()
                    .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                    .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                    .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                    .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                    .build()
            )
        }
    }

    private fun onItemChildClick(parent: View, child: View, position: Int) {
        when(child.id) {
            R.id.is_delete -> delPlay(position)
            R.id.is_edit -> {
                val bundle = Bundle()

                val scriptBean = sulAdapter.data[position]
                // The upload screen gets this playId, while the button in onClick passes no bundle
                // at all.
                bundle.putString("playId", scriptBean.playId)

                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.fragment_script_upload,
                        bundle,
                        NavOptions.Builder()
                            .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            .build()
                    )
            }
        }
    }

    /**
     * 删除剧本
     */
    private fun delPlay(position: Int) {
        // A null or non-numeric review becomes 0. For example, "1" gives 1 and the flag below is
        // false, while null or "x" gives 0 and the flag is true.
        val tag: Int = sulAdapter.data[position].run {
            review?.toIntOrNull() ?: 0
        }

        if (activity != null) {
            // The progress dialog is a shared singleton, so it is shown only if not already
            // visible and cannot be cancelled by the user.
            if (!LProgressDialog.getInstance().isShowing()) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }

        vm.delPlay(
            sulAdapter.data[position].shopPlayId ?: "",
            Provider.shopId,
            tag == 0
        )
            .observe(this, object : StateObserver<Any>() {
                // Uses the position captured when delete was tapped, not a fresh lookup of the
                // item.
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)

                    sulAdapter.notifyItemRemoved(position)
                    sulAdapter.data.removeAt(position)
                }

                // Dismisses the singleton dialog opened before the call, checking activity and
                // visibility as when it was shown.
                override fun onComplete(res: BaseModel<Any>) {
                    super.onComplete(res)
                    if (activity != null) {
                        if (LProgressDialog.getInstance().isShowing()) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                }
            })
    }
}
