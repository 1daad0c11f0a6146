/*
 * Shows one status tab of a shop's team list, pages its data through BOrganizeVM, and handles the
 * actions on each row. The tab comes from an Int code in the fragment arguments. pageType maps
 * that code to a Type, which both the adapter and the list query use. Tapping a row opens a detail
 * screen through navLauncher, and the result of that screen can remove the row. Child buttons take
 * an order, assign a DM, notify members or share. Most actions show the shared LProgressDialog,
 * observe the LiveData the view model returns, and then patch the affected row in place instead of
 * reloading the list.
 */
package com.valbetor.shanxian.b.view.main.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.zero.share.config.ShareActions
import com.zero.share.view.SxShare
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.databinding.LayoutRefreshRvBinding
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SXDialog
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.OrganizingAdapter
import com.valbetor.shanxian.b.vm.BOrganizeVM
import com.valbetor.shanxian.model.GetOnlineTeamListParams
import com.valbetor.shanxian.model.MerchantOrganizeBean
import com.valbetor.shanxian.model.ShareContentBean
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeListFragment : Hilt_HomeListFragment() {

    /**
     * Evaluated once, on first use. If the arguments or the key are missing, ORGANIZE's code 0 is
     * used; for example, code 2 gives START. A code that matches no entry leaves the filtered list
     * empty, and the [0] index then throws.
     */
    private val pageType by lazy {
        val s = arguments?.getInt(ARGUMENT_KEY) ?: Type.ORGANIZE.code
        Type.values().filter { it.code == s }[0]
    }

    /**
     * code is the value sent as type in GetOnlineTeamListParams and stored under ARGUMENT_KEY;
     * text is a label for the tab.
     */
    enum class Type(val text: String, val code: Int) {
        ORGANIZE("组局中", 0),
        ORDER("待接单", 1),
        START("待开局", 2),
        STARTED("已开局", 3),
        COMPLETE("已完成", 4);
    }

    private val vm by viewModels<BOrganizeVM>()
    /**
     * Registered as a property initializer, because registerForActivityResult has to be called
     * before the fragment is created.
     */
    private val navLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            // The detail screen returns teamId as a string. A non-numeric value becomes 0L and can
            // then match only a bean whose teamId is 0.
            result.data?.getStringExtra("teamId")?.let {
                val teamId = it.toLongOrNull() ?: 0L
                // Only the first matching item is removed. The return then leaves the whole
                // callback, so the loop stops right after the list changes.
                getData<MerchantOrganizeBean>().forEachIndexed { index, bean ->
                    if (bean.teamId == teamId) {
                        adapter.notifyItemRemoved(index)
                        getData<MerchantOrganizeBean>().removeAt(index)
                        return@registerForActivityResult
                    }
                }
            }
        }

    companion object {
        /**
         * pageType reads the tab code from the arguments under this key.
         */
        const val ARGUMENT_KEY = "TYPE"
    }

    override fun onInitView() {
        super.onInitView()
        viewBinding.rv.apply {
            clipToPadding = false
            // With clipToPadding off, rows draw inside the 72dp bottom padding, and the last row
            // can still scroll up clear of it.
            setPadding(0, 0, 0, SizeUtils.dp2px(72f))
        }
    }

    /**
     * Both click kinds are routed to the private handlers below, which look items up by adapter
     * position.
     */
    override fun onRvAdapter(): BaseRvAdapter<*> {
        return OrganizingAdapter(
            viewBinding.rv,
            pageType
        ).apply {
            setOnItemChildClickListener(::onItemChildClick)
            setOnItemClickListener(::onItemClick)
        }
    }

    /**
     * Requests page pageNo for this tab's code and the current shop. Results come back through
     * vm.dataLiveData, which onInitData observes.
     */
    override fun getListData() {
        vm.getListData(
            GetOnlineTeamListParams(
                type = pageType.code,
                pageIndex = pageNo,
                shopId = Provider.shopId
            )
        )
    }

    override fun onInitData() {
        super.onInitData()
        // The base class's observer receives every page, so getListData only has to start the
        // request.
        vm.dataLiveData.observe(this, getLiveData())
    }

    /**
     * Reuses the base empty view and shows its action button, which opens the publish screen.
     */
    override fun showNoContentView(tip: String, icon: Int): View {
        return super.showNoContentView(tip, icon).apply {
            findViewById<TextView>(R.id.noContentClick).apply {
                text = "去组局"
                visibility = View.VISIBLE
                setOnClickListener(object : View.OnClickListener {
                    // lastClick lives inside the listener object, so each button keeps its own
                    // debounce state. It starts at 0, so the first tap always goes through.
                    var lastClick = 0L
                    override fun onClick(v: View) {
                        val current = System.currentTimeMillis()
                        val delta = current - lastClick
                        // Updated even when the tap is ignored, so a steady run of taps less than
                        // 500 ms apart is dropped entirely.
                        lastClick = System.currentTimeMillis()
                        // Ignore repeated taps within 500 ms
                        if (delta < 500) {
                            return
                        }

                        NavActivity.startUp(
                            context,
                            R.navigation.nav_organize_publish,
                            null,
                            R.id.fragment_publish_organize_v2
                        )
                    }
                })
            }
        }
    }

    /**
     * Launched through navLauncher so the detail screen's result can remove this row. The teamId
     * is passed as a string in the bundle.
     */
    private fun onItemClick(rv: View, iv: View, position: Int) {
        navLauncher.launch(
            NavActivity.startIntent(
                requireContext(),
                R.navigation.nav_details,
                R.id.fragment_organize_detail,
                bundleOf(
                    Pair(
                        "teamId",
                        getItemData<MerchantOrganizeBean>(position)!!.teamId.toString()
                    )
                )
            )
        )
    }

    /**
     * itemData is looked up before the when, so every child click needs a non-null item at that
     * position, even for the share button.
     */
    private fun onItemChildClick(iv: View, v: View, position: Int) {
        val itemData = getItemData<MerchantOrganizeBean>(position)!!
        when (v.id) {
            R.id.ilh_btn_order -> {
                merchantTaking(position)
            }
            // Both DM buttons confirm first. The staff list loads only after the user confirms,
            // 500 ms later and on the fragment's view.
            R.id.ilh_btn_dm, R.id.is_btn_dm -> {
                SXDialog(requireContext())
                    .builder()
                    .setContent("提示")
                    .setTips("指定DM后将会影响到DM的提成收入，确定要修改吗？")
                    .setOnConfirmListener { _, _ ->
                        requireView().postDelayed({
                            getDmList(itemData.teamId.toString(), position)
                        }, 500)
                    }
                    .show()
            }
            R.id.ilh_btn_notify_vip -> {
                notifyVip(itemData.teamId.toString(), position)
            }
            R.id.ilh_btn_share -> {
                // Shares only to the WeChat app platform, with the action list hidden and an empty
                // result callback.
                SxShare()
                    .setPlatforms(ShareActions.SHARE_APP_WECHAT)
                    .showActions(false)
                    .with(
                        ShareContentBean(
                            title = "",
                            description = "",
                            defaultUrl = "",
                            cover = ""
                        )
                    )
                    .share(requireActivity()) { _, _ -> }
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog unless one is already showing, then loads all staff.
     * If the list is empty, a toast is shown. Otherwise a ListPicker offers the names, and the
     * chosen entry goes to appointDM with the same position.
     */
    private fun getDmList(teamId: String, position: Int) {
        if (activity != null && !LProgressDialog.getInstance().isShowing) {
            LProgressDialog.getInstance().builder().setCancelable(false).show()
        }
        vm.queryAllStaffList().observe(this, object : StateObserver<List<StaffBean>>() {
            override fun onDataChanged(data: List<StaffBean>?) {
                super.onDataChanged(data)
                data?.let { list ->
                    if (list.isEmpty() && activity != null) {
                        showToast("暂无DM")
                    }
                    if (list.isNotEmpty()) {
                        ListPicker(requireContext())
                            .builder()
                            .setTitle("DM设置")
                            .setListData(
                                list.map { staffBean -> staffBean.name ?: "" } as ArrayList<String>
                            )
                            .setConfirmListener { res ->
                                requireView().postDelayed({
                                    appointDM(
                                        teamId,
                                    list[res[0]].staffId.toString(),
                                    position,
                                        list[res[0]].name ?: ""
                                    )
                                }, 500)

                            }.show()
                    }
                }
            }

            // Hides the dialog only if it is still showing. This matters because other actions
            // share the same singleton.
            override fun onComplete(res: BaseModel<List<StaffBean>>) {
                super.onComplete(res)
                if (activity != null && LProgressDialog.getInstance().isShowing) {
                    LProgressDialog.getInstance().dismiss()
                }
            }
        })
    }

    /**
     * On success, updates both the visible row's DM label and the bean's staffName, so a later
     * rebind shows the new name too. If the row is off screen, findViewByPosition gives null and
     * only the bean changes.
     */
    fun appointDM(teamId: String, staffId: String, position: Int, dmName: String) {
        if (activity != null && !LProgressDialog.getInstance().isShowing) {
            LProgressDialog.getInstance().builder().setCancelable(false).show()
        }
        vm.appointDM(teamId, staffId).observe(this, object : StateObserver<Any>() {
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                val tv = viewBinding.rv.layoutManager?.findViewByPosition(position)
                    ?.findViewById<TextView>(R.id.ilh_dm_name)
                tv?.text = requireContext().getString(R.string.host_and_nick, dmName)
                getItemData<MerchantOrganizeBean>(position)!!.staffName = dmName
            }

            override fun onComplete(res: BaseModel<Any>) {
                super.onComplete(res)
                if (activity != null && LProgressDialog.getInstance().isShowing) {
                    LProgressDialog.getInstance().dismiss()
                }
            }
        })
    }

    /**
     * Shows no progress dialog. On success it sets isNotice to 1 and disables and dims the visible
     * button, so the notice cannot be sent again from that row.
     */
    private fun notifyVip(teamId: String, position: Int) {
        vm.sendMemberTeamNotice(teamId).observe(this, object : StateObserver<Any>() {
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                if (activity != null) {
                    showToast("已通知")
                }
                getItemData<MerchantOrganizeBean>(position)!!.isNotice = 1
                viewBinding.rv.layoutManager?.findViewByPosition(position)
                    ?.findViewById<View>(R.id.ilh_btn_notify_vip)
                    ?.apply {
                        isClickable = false
                        isEnabled = false
                        isFocusable = false
                        alpha = 0.6f
                    }
            }
        })
    }

    /**
     * A null teamId is sent as 0. The current user's id is sent as the taker.
     */
    private fun merchantTaking(position: Int) {
        if (activity != null && !LProgressDialog.getInstance().isShowing) {
            LProgressDialog.getInstance().builder().setCancelable(false).show()
        }
        val teamId = getItemData<MerchantOrganizeBean>(position)!!.teamId ?: 0L
        vm.merchantTaking(teamId.toString(), Provider.getUserId())
            .observe(this, object : StateObserver<Any>() {
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    if (activity != null) {
                        showToast("已接单")
                    }
                    // Only on the ORDER tab does a taken order leave the list. On other tabs the
                    // row stays, with only the toast shown.
                    if (pageType == Type.ORDER) {
                        adapter.notifyItemRemoved(position)
                        getData<MerchantOrganizeBean>().removeAt(position)
                    }
                }

                override fun onComplete(res: BaseModel<Any>) {
                    super.onComplete(res)
                    if (activity != null && LProgressDialog.getInstance().isShowing) {
                        LProgressDialog.getInstance().dismiss()
                    }
                }
            })

    }
}
