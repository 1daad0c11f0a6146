/*
 * Shows a paged list of coupons, picked by the isDel argument, and routes row taps to detail,
 * record, add or delete actions. The base list fragment asks onRvAdapter for the adapter and calls
 * getListData for each page. Each loaded bean gets isDel set before it is shown. A delete dims its
 * button until the request completes, and removes the row only when onDataChanged fires and the
 * item is still present.
 */
package com.valbetor.shanxian.b.view.coupon

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.databinding.LayoutRefreshRvBinding
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.CouponListAdapter
import com.valbetor.shanxian.b.vm.CouponVM
import com.valbetor.shanxian.model.CouponListBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CouponListFragment : Hilt_CouponListFragment() {

    private val vm: CouponVM by viewModels()

    /**
     * Falls back to 0 when there are no arguments or no key. Any value other than 1 counts as
     * false in the checks below.
     */
    private val isDel by lazy { arguments?.getInt("isDel", 0) ?: 0 }

    /**
     * Built on first use from the binding's RecyclerView, so it must not be touched before the
     * view binding exists. onRvAdapter and onDel share this one instance.
     */
    private val mAdapter by lazy {
        val rv = viewBinding.rv
        CouponListAdapter(rv)
    }

    /**
     * Attaches both click handlers to the shared adapter each time the base class asks for it.
     */
    override fun onRvAdapter(): BaseRvAdapter<out Any?> {
        return mAdapter.apply {
            setOnItemChildClickListener(::onItemChildClick)
            setOnItemClickListener(::onItemClick)
        }
    }

    override fun getListData() {
        // Loads page pageNo for this isDel value. The lambda marks the received bean with isDel ==
        // 1.
        vm.getCouponList(isDel, pageNo).observe(this, getLiveData<CouponListBean> {
            it.isDel = isDel == 1
        })
    }

    override fun showNoContentView(tip: String, icon: Int): View {
        // Keeps the tip but ignores the passed icon and always uses ic_cke.
        return super.showNoContentView(tip, R.mipmap.ic_cke)
    }

    private fun onItemChildClick(parent: View, child: View, position: Int) {
        when (child.id) {
            R.id.icl_btn_del -> onDel(position, child)
            R.id.icl_btn_record -> {
                // A null id is sent as an empty couponId.
                val id = (getItemData(position) as CouponListBean).id
                val args = bundleOf("couponId" to (id?.toString() ?: ""))
                Navigation.findNavController(requireView()).navigate(R.id.fragment_coupon_record,
                    args, NavOptions.Builder()
                        .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        .build())
            }
            R.id.icl_btn_share -> {
                val couponId = (getItemData(position) as CouponListBean).id.toString()
                val args = bundleOf("couponId" to couponId)
                Navigation.findNavController(requireView()).navigate(R.id.fragment_coupon_detail,
                    args, NavOptions.Builder()
                        .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        .build())
            }
        }
    }

    private fun onItemClick(parent: View, child: View, position: Int) {
        // Opening a row navigates to the coupon add destination with its couponId, using the same
        // slide animations as the other routes.
        val couponId = (getItemData(position) as CouponListBean).id.toString()
        val args = bundleOf("couponId" to couponId)
        Navigation.findNavController(requireView()).navigate(R.id.fragment_coupon_add,
            args, NavOptions.Builder()
                .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                .build())
    }

    private fun onDel(position: Int, v: View) {
        // Disables and dims the button while the request runs, so repeated taps cannot send
        // duplicate deletes. onComplete restores it.
        v.isClickable = false
        v.isEnabled = false
        v.isFocusable = false
        v.alpha = 0.6f
        // Keeps the item itself rather than the position, because rows can shift before the
        // response arrives.
        val item = mAdapter.data[position]
        vm.deleteCouponsById(item.id.toString(), isDel == 1)
            .observe(this, object : StateObserver<Any?>() {
                override fun onComplete(res: BaseModel<Any?>) {
                    super.onComplete(res)
                    v.isClickable = true
                    v.isEnabled = true
                    v.isFocusable = true
                    v.alpha = 1f
                }

                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    // Finds the row again by identity. If the data was replaced meanwhile, the
                    // item is not found and nothing is removed.
                    val index = mAdapter.data.indexOfFirst { it === item }
                    if (index < 0) return
                    mAdapter.notifyItemRemoved(index)
                    mAdapter.data.removeAt(index)
                    // After the last row is removed, the empty view takes the list's place.
                    if (mAdapter.data.isEmpty()) {
                        mAdapter.notifyDataSetChanged() // the footer row goes with the last item
                        showNoContentView("~门店还没有优惠券哦~", R.mipmap.ic_cke)
                    }
                }
            })
    }
}
