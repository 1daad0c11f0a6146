/*
 * Shows a paged list of receive records for one coupon in the current shop. The base fragment
 * drives paging: it calls getListData for each page and takes the results through getLiveData.
 */
package com.valbetor.shanxian.b.view.coupon

import androidx.fragment.app.viewModels
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.databinding.LayoutTitleRvBinding
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.CouponRecordAdapter
import com.valbetor.shanxian.b.vm.CouponVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CouponsRecordFragment : Hilt_CouponsRecordFragment() {

    private val vm by viewModels<CouponVM>()

    /**
     * Falls back to an empty id when the argument is missing, so the query still runs instead of
     * failing.
     */
    private val couponId by lazy { arguments?.getString("couponId") ?: "" }

    /**
     * Lazy because it reads the view binding, which exists only after the view is inflated.
     */
    private val mAdapter by lazy {
        CouponRecordAdapter(getViewBinding().ltrLv.rv)
    }

    override fun onInitView() {
        super.onInitView()

        val title = getString(R.string.coupon_receive_record)

        getViewBinding().ltrTitle.setTitle(title)
    }

    override fun onInitData() {
        super.onInitData()

    }

    override fun onRvAdapter(): BaseRvAdapter<*> = mAdapter

    override fun getListData() {

        val shopId = Provider.shopId

        // Requests 20 records per page for the current page number.
        vm.queryUserCouponsById(
            shopId, couponId, getPageNo(), 20
        ).observe(this, this.getLiveData())

    }

}
