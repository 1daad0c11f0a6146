/*
 * Shows a paged, searchable list of stores and lets the user either pick a store for the caller or
 * open its detail. onInitView fills the view model's shared shopListParams from the playId and
 * playTime arguments. getListData then sets the page index in those same params before each
 * request and feeds the results to the base list fragment's observer. A child click posts the
 * chosen store to the caller's back-stack entry and leaves the screen. A row click opens store
 * detail, either in this nav graph or through NavActivity, depending on the app's package name.
 */
package com.valbetor.common.ui.organize.publish

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.common.databinding.FragmentPublishOrganizeStoreBinding
import com.valbetor.common.ui.adapter.SxPublishCheckStoreAdapter
import com.valbetor.common.vm.SxPublishOrganizeVM
import com.valbetor.core.R
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.view.NavActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 门店列表
 */
@AndroidEntryPoint
class SxPublishOrganizeCheckStoreFragment : Hilt_SxPublishOrganizeCheckStoreFragment() {

    private val vm by viewModels<SxPublishOrganizeVM>()

    /**
     * If there are no arguments this gives 0, and any value of 0 or less is sent to the query as
     * null.
     */
    private val playId by lazy {
        arguments?.getLong("playId") ?: 0L
    }

    /**
     * Null only when there are no arguments; a missing key reads as 0L, which the length check in
     * onInitView skips.
     */
    private val playTime by lazy {
        arguments?.getLong("playTime")
    }

    override fun onInitView() {
        super.onInitView()

        vm.shopListParams.playId = if (playId <= 0) null else playId

        playTime?.let {
            // Skips values with fewer digits than the current epoch milliseconds: a 10-digit
            // seconds timestamp is shorter than a 13-digit millisecond one, so only millisecond
            // times set date and week.
            if (it.toString().length < System.currentTimeMillis().toString().length) return@let

            // Uses the default locale and time zone, which are also what the Calendar below uses.
            vm.shopListParams.date =
                SimpleDateFormat("yyyy-MM-dd").format(it)
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an index from 0 to 6
            // into vm.week.
            vm.shopListParams.week =
                vm.week[(Calendar.getInstance().apply { time = Date(it) }[Calendar.DAY_OF_WEEK] - 1).coerceAtLeast(0)]
        }

        viewBinding.posSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search starts again from the first page; returning false leaves the action
                // unconsumed.
                pageNo = 1
                getListData()
            }
            false
        }
    }

    /**
     * 按b版或c版执行
     */
    private fun eventBorC(b: () -> Unit, c: () -> Unit) {
        // Matches exact package names, so in any other package neither lambda runs and a row click
        // does nothing.
        when {
            requireContext().applicationInfo.packageName == "com.valbetor.shanxian" -> {
                c.invoke()
            }
            requireContext().applicationInfo.packageName == "com.valbetor.shanxian.b" -> {
                b.invoke()
            }
        }
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        val adapter = SxPublishCheckStoreAdapter(viewBinding.posLv.rv)
        adapter.setOnItemChildClickListener { _, _, position ->
            val result = bundleOf("storeInfo" to adapter.data[position])
            // A recipientId of 0 or less means no caller is waiting for a result, so nothing is
            // posted.
            val args = FragmentResultArgs(arguments).let { if (it.recipientId <= 0) null else it }
            if (args != null) {
                // Posts to the recipient's saved state under the request code as a string, and the
                // payload pairs that code with the store bundle.
                Navigation.findNavController(requireView())
                    .getBackStackEntry(args.recipientId)
                    .savedStateHandle
                    .getLiveData<AndroidPair<Int, *>>(args.requestCode.toString())
                    .postValue(AndroidPair(args.requestCode, result))
            }
            //返回
            if (view == null) {
                // With no view there is no nav controller to ask, so the system back action is
                // used.
                requireActivity().onBackPressed()
            } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                // navigateUp returns false when there is nothing to pop, and in that case the
                // hosting activity is closed.
                requireActivity().finish()
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            //门店详情
            eventBorC({
                // B package: navigates within the current graph, with the destination id resolved
                // by name and the shop id passed as a string.
                Navigation.findNavController(requireView()).navigate(
                    requireContext().resources.getIdentifier(
                        "fragment_store_detail",
                        "id", requireContext().packageName
                    ),
                    bundleOf("shopId" to adapter.getItemData(position).id.toString()),
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.common_slide_in_right).setExitAnim(R.anim.common_slide_out_left)
                        .setPopEnterAnim(R.anim.common_slide_in_left).setPopExitAnim(R.anim.common_slide_out_right)
                        .build()
                )
            }) {
                // C package: starts NavActivity on the nav_shop graph at the same store detail
                // destination.
                NavActivity.startUp(
                    requireContext(),
                    requireContext().resources.getIdentifier(
                        "nav_shop",
                        "navigation", requireContext().packageName
                    ),
                    bundleOf("shopId" to adapter.getItemData(position).id.toString()),
                    requireContext().resources.getIdentifier(
                        "fragment_store_detail",
                        "id", requireContext().packageName
                    )
                )
            }
        }
        return adapter
    }

    override fun getListData() {
        // The view model reads the page from the shared params, so it must be set before the
        // request; each call registers another observer on the LiveData that is returned.
        vm.shopListParams.pageIndex = pageNo
        vm.getShopListByPlayId().observe(this, getLiveData())
    }
}
