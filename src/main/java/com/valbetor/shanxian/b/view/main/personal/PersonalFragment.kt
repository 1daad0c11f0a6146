/*
 * Runs the merchant's store tab. It sizes a title bar and a rounded list that sits in a bottom
 * sheet, loads store data through PersonalVM, and routes taps on list items and buttons to
 * navigation graphs, a web page or a WeChat share. Results of vm.queryHomeInfo go to
 * stateObserver, which is built with this fragment and so can reach the internal mAdapter and
 * storeInfo. The share action later reads storeInfo. Each time the fragment is resumed while
 * visible, or is un-hidden, openProcess reads a cached per-shop flag. If the flag is not set, it
 * fetches the store-opening status and shows a dialog for that status, sometimes only after
 * counting the store's scripts.
 */
package com.valbetor.shanxian.b.view.main.personal

import android.app.Activity.RESULT_OK
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zero.share.provider.ShareProvider
import com.zero.share.view.SxShare
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SXDialog
import com.valbetor.core.view.SxWebActivity
import com.valbetor.network.UrlNet
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentPersonalBinding
import com.valbetor.shanxian.b.view.adapter.PersonalActionAdapter
import com.valbetor.shanxian.b.view.dialog.OpenProcessDialog
import com.valbetor.shanxian.b.vm.PersonalVM
import com.valbetor.shanxian.model.OpenProcess
import com.valbetor.shanxian.model.PersonalStoreBean
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ShareContentBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonalFragment : Hilt_PersonalFragment() {

    private val vm: PersonalVM by viewModels()
    /**
     * Lazy, so the adapter is built only on first access, after viewBinding exists (onInitView
     * assigns it to fpRv). The cast assumes the binding is a FragmentPersonalBinding. Both click
     * listeners go to this fragment's private handlers.
     */
    internal val mAdapter: PersonalActionAdapter by lazy {
        val binding = viewBinding as FragmentPersonalBinding
        PersonalActionAdapter(binding.fpRv).apply {
            setOnItemClickListener(this@PersonalFragment::onActionItemClickListener)
            setOnItemChildClickListener(this@PersonalFragment::onItemChildClick)
        }
    }
    /**
     * Starts as a default bean, so a share before any data arrives falls back to the "未知店铺" title
     * and a shopId of "0". It is internal, so code outside this class in the same module can
     * replace it.
     */
    internal var storeInfo: PersonalStoreBean = PersonalStoreBean()

    override fun onInitView() {
        val binding = viewBinding as FragmentPersonalBinding
        // Title height is the status bar plus 56dp. For example, a 72px status bar at density 3
        // gives 72 + 168 = 240px.
        binding.fpTitle.layoutParams.height = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(56f)
        binding.fpRv.apply {
            // The first two corner radii are 12dp and the last two are 0, filled white.
            background =
                ShapeUtils.getShapeDrawable(
                    SizeUtils.dp2px(12f).toFloat(),
                    SizeUtils.dp2px(12f).toFloat(),
                    0f,
                    0f,
                    Color.WHITE
                )
            // The list height is the screen minus the status bar, minus 28dp, and minus the nav
            // bar only when it is supported and visible. For example, 2400 − 80 − 84 − 130 =
            // 2106px.
            layoutParams.height =
                ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(28f) -
                        if (BarUtils.isSupportNavBar() && BarUtils.isNavBarVisible(requireActivity())) BarUtils.getNavBarHeight() else 0

            val bottomSheetBehavior = BottomSheetBehavior.from(this)
            // The expanded offset removes the same status bar plus 28dp that the height above
            // removes, so a fully expanded sheet fits the space left on screen.
            bottomSheetBehavior.expandedOffset =
                BarUtils.getStatusBarHeight() + SizeUtils.dp2px(28f)
            // When collapsed, the sheet leaves the top 200dp of the screen uncovered. For example,
            // 2400 − 600 = 1800px peek at density 3.
            bottomSheetBehavior.peekHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(200f)
            bottomSheetBehavior.addBottomSheetCallback(PersonalFragmentOnInitViewClosure1x1x1x1(binding))

            // This first access creates mAdapter.
            adapter = mAdapter
        }
    }

    override fun onInitData() {
        super.onInitData()

        // Observed with the fragment as lifecycle owner. basisSettingLauncher also calls this
        // method to reload after a successful edit.
        vm.queryHomeInfo()
            .observe(this, stateObserver)
    }

    private fun onItemChildClick(parent: View, view: View, position: Int) {
        when (view.id) {
            R.id.iph_switch_store -> {
                NavActivity.startUp(requireContext(), R.navigation.nav_store, null, R.id.fragment_store)
            }

            // Title and description both come from shopName. A null or empty name, or the literal
            // text "null", becomes "未知店铺". A missing shopId becomes "0" in both the mini-app path
            // and targetId.
            R.id.iph_share_store -> {
                SxShare()
                    .with(
                        ShareContentBean(
                            title = storeInfo.shopName.let { if (it.isNullOrEmpty() || it == "null") "未知店铺" else it },
                            description = storeInfo.shopName.let { if (it.isNullOrEmpty() || it == "null") "未知店铺" else it },
                            cover = storeInfo.shopPhotoVo?.photoUrl ?: "",
                            minPath = ShareProvider.minAppStorePath((storeInfo.shopId ?: 0L).toString()),
                            targetId = (storeInfo.shopId ?: 0L).toString()
                        )
                    )
                    .onlyWechat()
                    .showActions(false)
                    .share(requireActivity())
            }


        }
    }

    private fun onActionItemClickListener(
        parent: View,
        view: View,
        position: Int
    ) {
        // Branches on the tapped item's url field, used as an action code. Any code not listed
        // here does nothing.
        when (mAdapter.data[position].url) {
            "S1-1" -> {
                // Opens the store form with isAdd set to false. It goes through
                // basisSettingLauncher rather than startUp, so that a RESULT_OK return can reload
                // the page.
                val nav = NavActivity.startIntent(
                    context = requireContext(),
                    nav = R.navigation.nav_store,
                    fragmentId = R.id.fragment_store_add,
                    data = Bundle().apply {
                        putBoolean("isAdd", false)
                    }
                )
                basisSettingLauncher.launch(nav)
            }

            "S1-2" -> NavActivity.startUp(
                requireContext(),
                R.navigation.nav_store,
                null,
                R.id.fragment_store_setting
            )


            "S1-3" -> NavActivity.startUp(
                requireContext(),
                R.navigation.nav_web,
                null,
                R.id.fragment_store_incoming
            )

            "S1-4" -> NavActivity.startUp(requireContext(), R.navigation.nav_box_manage)
            "S1-5" -> NavActivity.startUp(requireContext(), R.navigation.nav_schedule)
            "S1-6" -> {
                NavActivity.startUp(
                    requireContext(),
                    R.navigation.nav_schedule,
                    null,
                    R.id.fragment_schedule_manage
                )
            }

            "S1-7" -> SxWebActivity.start(requireContext(), UrlNet.shopOpeningGuidePath)


            "S2-1" -> NavActivity.startUp(requireContext(), R.navigation.nav_payment_receive)
            "S2-2" -> NavActivity.startUp(
                requireContext(),
                R.navigation.nav_payment_receive,
                null,
                R.id.fragment_collection_record
            )

            "S2-3" -> NavActivity.startUp(
                requireContext(),
                R.navigation.nav_payment_receive,
                null,
                R.id.fragment_order_list
            )

            "S2-4" -> NavActivity.startUp(
                requireContext(),
                R.navigation.nav_payment_receive,
                null,
                R.id.fragment_withdraw
            )


            "S3-1" -> NavActivity.startUp(
                requireContext(),
                R.navigation.nav_member,
                null,
                R.id.fragment_manage_vip
            )

            "S3-2" -> NavActivity.startUp(
                requireContext(),
                R.navigation.nav_member,
                null,
                R.id.fragment_v_manage
            )

            "S3-3" -> NavActivity.startUp(requireContext(), R.navigation.nav_employee)

            "S3-4" -> NavActivity.startUp(
                requireContext(),
                R.navigation.nav_member,
                null,
                R.id.fragment_dm_score
            )

            "S3-5" -> {
                NavActivity.startUp(
                    requireContext(),
                    R.navigation.nav_member,
                    null,
                    R.id.fragment_commission
                )
            }


            "S4-1" -> NavActivity.startUp(requireContext(), R.navigation.nav_coupons)

            "S4-2" -> NavActivity.startUp(
                requireContext(),
                R.navigation.nav_web,
                null,
                R.id.fragment_vip_level
            )

            "S5-1" -> NavActivity.startUp(requireContext(), R.navigation.nav_bookkeeping)

            "S6-1" -> NavActivity.startUp(requireContext(), R.navigation.nav_log)

        }
    }

    /**
     * Ignores the views passed in and always registers these three with the base click handling.
     */
    override fun setClick(vararg view: View?) {
        val binding = viewBinding as FragmentPersonalBinding
        super.setClick(
            binding.fpSetting,
            binding.fpPersonalInfo,
            binding.fpStart
        )

    }

    /**
     * Handles only the settings and personal-info views. Any other id, fpStart included, falls
     * through with no action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fp_setting -> {
                NavActivity.startUp(requireContext(), R.navigation.nav_setting)
            }

            R.id.fp_personal_info -> {
                NavActivity.startUp(
                    requireContext(),
                    R.navigation.nav_login,
                    null,
                    R.id.fragment_info_complete
                )
            }
        }
    }

    /**
     * Created when the fragment is constructed and handed this fragment, so it can act on the
     * fragment's state when data arrives.
     */
    private val stateObserver = PersonalFragmentStateObserverClosure(this)

    /**
     * registerForActivityResult has to be called before the fragment is created, which is why this
     * is a property initializer rather than code in a click handler.
     */
    private val basisSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                onInitData()
            }
        }

    override fun onResume() {
        super.onResume()
        // onResume can also run while the fragment is hidden; the isVisible check keeps the status
        // query and its dialogs from running then.
        if (isVisible) {
            openProcess()
        }
    }

    /**
     * Covers show and hide switches, which do not trigger onResume, so the status check runs again
     * when the tab comes back into view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 显示时
            openProcess()
        }
    }


    internal fun openProcess() {
        // The key is per shop. It becomes true only when status 7 is seen with at least three
        // scripts, and after that no status query is made for that shop.
        if (Provider.cacheData.getBoolean("OPEN_PROCESS_COMPLETE_" + Provider.shopId)) {
            return
        }

        vm.queryOpenProcess(Provider.shopId)
            .observe(this, object : StateObserver<OpenProcess>() {
                override fun onDataChanged(data: OpenProcess?) {
                    super.onDataChanged(data)
                    data?.let {
                        // Status 2, 4 and 7 go through the script count. Status 3 shows the
                        // legal-validation QR as type 1, 5 shows the rejection dialog, and 6 shows
                        // the signing QR as type 0. A null data value, or any other status, shows
                        // nothing.
                        when (data.status) {
                            2, 4 -> {
                                // status is non-null here because it just matched 2 or 4.
                                getStoreScriptCount(data.status!!)
                            }


                            3 -> {
                                // Status 3 and status 6 show their QR dialog only when the
                                // matching URL is present. Otherwise nothing appears.
                                if (!data.legalValidationUrl.isNullOrEmpty()) {
                                    OpenProcessDialog(requireContext())
                                        .setQr(data.legalValidationUrl!!)
                                        .setType(1)
                                        .show()
                                }
                            }

                            5 -> {
                                SXDialog(requireContext())
                                    .builder()
                                    .setContent("温馨提示")
                                    .setTips("您提交的开店资料审核未通过，请根据提示修改后重新提交")
                                    .setConfirmText("开通收款")
                                    .setOnConfirmListener(PersonalFragmentOpenProcessOnDataChangedClosure1x1x1(this@PersonalFragment))
                                    .show()
                            }


                            6 -> {
                                if (!data.signUrl.isNullOrEmpty()) {
                                    OpenProcessDialog(requireContext())
                                        .setQr(data.signUrl!!)
                                        .setType(0)
                                        .show()
                                }
                            }

                            7 -> {
                                getStoreScriptCount(7)
                            }
                        }
                    }
                }
            })
    }

    private fun getStoreScriptCount(statusCode: Int) {
        // Reads the result in onComplete from the BaseModel, so a missing data field is handled
        // below rather than skipped.
        fire (PersonalFragmentGetStoreScriptCountClosure()).observe(this, object : StateObserver<Page<ScriptBean>>() {
            override fun onComplete(res: BaseModel<Page<ScriptBean>>) {
                super.onComplete(res)
                res.data?.let {
                    // A null total counts as 0. For example, total 2 with status 4 falls through
                    // to the add-scripts prompt. Total 3 with status 4 shows the under-review
                    // dialog without a cancel button.
                    if ((it.total ?: 0) >= 3) {
                        when (statusCode) {
                            2, 4 -> {
                                SXDialog(requireContext())
                                    .builder()
                                    .setContent("温馨提示")
                                    .setTips("开店资料正在审核中，请您耐心等待")
                                    .setConfirmText("我知道了")
                                    .setOnConfirmListener(PersonalFragmentGetStoreScriptCountOnCompleteClosure2x2)
                                    .showCancel(false)
                                    .show()
                            }

                            // Status 7 with enough scripts shows no dialog and only stores the
                            // per-shop flag, which stops later openProcess calls early.
                            7 -> {
                                Provider.cacheData.put(
                                    "OPEN_PROCESS_COMPLETE_" + Provider.shopId,
                                    true
                                )
                            }
                        }

                        // Returning here skips the add-scripts prompt for every status that
                        // reaches this point.
                        return
                    }
                }

                // Reached when data is null or total is below 3, for any of statuses 2, 4 or 7.
                // Its confirm listener is built with this fragment.
                SXDialog(requireContext())
                    .builder()
                    .setContent("温馨提示")
                    .setTips("添加3个剧本，用户就能看到您的门店了！添加的剧本越多，门店的排名会更靠前，组局成功率会更高！快去添加剧本吧！")
                    .setConfirmText("添加剧本")
                    .setOnConfirmListener(PersonalFragmentGetStoreScriptCountOnCompleteClosure2x1(this@PersonalFragment))
                    .show()
            }

        })
    }
}
