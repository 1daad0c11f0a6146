/*
 * Shows a paged member list with search, filter, sort and per-row actions (balance, remark, level,
 * funds, played, chat). All query state lives in the shared params object: every search, filter or
 * sort change resets pageNo to 1 and calls getListData, which sends params to the view model, and
 * results return through dataLiveData to the observer supplied by getLiveData. Row actions call
 * the view model and, once a StateObserver reports success in onDataChanged, patch the adapter's
 * bean and often the row's views directly instead of reloading the list.
 */
package com.valbetor.shanxian.b.view.member

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.BarUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.dialog.InputDialog
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.VipManageAdapter
import com.valbetor.shanxian.b.vm.MemberVM
import com.valbetor.shanxian.im.view.chat.ChatActivity
import com.valbetor.shanxian.model.MemberListBean
import com.valbetor.shanxian.model.SelectMembersParams
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class VipManageFragment : Hilt_VipManageFragment() {

    private val vm: MemberVM by viewModels()
    /**
     * One mutable query object reused for every request, so search text, top-up filter and both
     * sort flags add up across calls rather than replacing each other.
     */
    private val params = SelectMembersParams()
    /**
     * Built on first use, so viewBinding.fmvLv.rv must already exist then; child clicks in any row
     * are routed to onItemChildClick with the row view and its position.
     */
    private val vmAdapter by lazy {
        VipManageAdapter(viewBinding.fmvLv.rv).apply {
            setOnItemChildClickListener { parent, child, position ->
                onItemChildClick(parent, child, position)
            }
        }
    }

    override fun onInitView() {
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
        super.onInitView()
        // List responses from the view model reach the base class through the observer returned by
        // getLiveData.
        vm.dataLiveData.observe(this, getLiveData())
    }

    override fun getListData() {
        // The current page counter is copied in before each request, so handlers only need to
        // reset pageNo before calling this.
        params.pageIndex = pageNo
        vm.getListData(params)
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return vmAdapter
    }

    /**
     * The passed views are not used; these five views are always the ones registered, and their
     * clicks arrive in onClick.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fmvSearch,
            viewBinding.fmvFilter,
            viewBinding.fmvSortActive,
            viewBinding.fmvSortTime,
            viewBinding.fbmFab
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fmv_search -> {
                InputDialog(requireActivity()).build().setContent(viewBinding.fmvSearch.text.toString())
                    .setHint(viewBinding.fmvSearch.hint.toString()).onComplete {
                        viewBinding.fmvSearch.setText(it)
                        params.search = it
                        // A new search changes the result set, so paging restarts at the first
                        // page.
                        pageNo = 1
                        getListData()
                    }.show()
            }

            R.id.fmv_filter -> {
                ListPicker(requireContext()).builder().setListData(arrayListOf("全部", "充值会员"))
                    .setConfirmListener {
                        // The picker reports selected indexes; index 0 shows the first label, any
                        // other index the second, and the raw index is sent as topUp.
                        viewBinding.fmvFilter.setText(if (it[0] == 0) "全部" else "充值会员")
                        params.topUp = it[0]
                        pageNo = 1
                        getListData()
                    }.show()
            }

            R.id.fmv_sort_active -> {
                // Toggles per tap: an unselected view sends 1 and becomes selected, a selected one
                // sends 2 and is deselected, so taps send 1, 2, 1 in turn.
                params.active = if (!v.isSelected)  1 else 2
                v.isSelected = params.active == 1
                pageNo = 1
                getListData()
            }

            R.id.fmv_sort_time -> {
                // Same toggle as the activity sort, kept on its own field, so both sorts can be
                // active together.
                params.creation = if (!v.isSelected)  1 else 2
                v.isSelected = params.creation == 1
                pageNo = 1
                getListData()
            }

            R.id.fbm_fab -> {
                // The list is reloaded in onFragmentResult once a member has been added
                navForResult(R.id.fragment_vip_add, 2748)
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        // Only the request code used when opening the add page triggers a reload from page 1;
        // other codes are left to the base class.
        if (requestCode == 2748) {
            pageNo = 1
            getListData()
        }
    }

    private fun onItemChildClick(parent: View, child: View, position: Int) {
        when (child.id) {
            R.id.imv_btn_balance -> {
                val fragment = BalanceSettingFragment()
                fragment.arguments = Bundle().apply {
                    // The row's bean is handed over as a Parcelable under the key "data".
                    putParcelable("data", vmAdapter.data[position])
                }
                // The dialog returns the amount and the bonus; the row view is passed along so the
                // result can be drawn in place.
                fragment.setOnConfirm { money, give ->
                    setBalance(parent, position, money, give)
                }.show(requireActivity().supportFragmentManager, "BalanceSettingFragment")
            }

            R.id.imv_name -> {
                val fragment = VipRemarkFragment()
                val data = vmAdapter.data[position]
                // A missing note opens the editor empty.
                fragment.setContent(data.note ?: "")
                    .onConfirm { content ->
                        vmAdapter.data[position].note = content
                        // The note is written into the row before the request is sent, so the
                        // adapter holds the new text even before the server answers; onDataChanged
                        // writes it again.
                        vm.setMemberRemark(vmAdapter.data[position].userId.toString(), content)
                            .observe(this, object : StateObserver<Any?>() {
                                override fun onDataChanged(data: Any?) {
                                    super.onDataChanged(data)
                                    vmAdapter.data[position].note = content
                                }
                            })
                    }
                    .show(requireActivity().supportFragmentManager, "VipRemarkFragment")
            }

            R.id.imv_btn_level -> {
                val list = arrayListOf(
                    "普通会员",
                    "黄金会员",
                    "白金会员",
                    "黑金会员"
                )
                // The chosen index is both the level value sent to the server and the lookup into
                // list, e.g. picking the third entry sends 2 and shows that name.
                ListPicker(requireContext()).builder().setListData(list)
                    .setConfirmListener { levels ->
                        vm.setMemberLevel(
                            vmAdapter.data[position].userId.toString(),
                            levels[0]
                        ).observe(this, object : StateObserver<Any?>() {
                            override fun onDataChanged(data: Any?) {
                                super.onDataChanged(data)
                                // The row text is set directly through the row view, with no
                                // adapter refresh.
                                parent.findViewById<TextView>(R.id.imv_vip_type).text =
                                    list[levels[0]]
                                vmAdapter.data[position].level = levels[0]
                                vmAdapter.data[position].levelName = list[levels[0]]
                            }
                        })
                    }
                    .show()
            }

            R.id.imv_btn_funding -> {
                val bundle = Bundle()
                bundle.putString("userId", vmAdapter.data[position].userId.toString())
                // The member id is passed as a string under "userId", with slide animations for
                // both push and pop.
                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.fragment_funds_details, bundle, NavOptions.Builder()
                            .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            .build()
                    )
            }

            R.id.imv_btn_played -> {
                val bundle = Bundle()
                bundle.putString("userId", vmAdapter.data[position].userId.toString())
                // Same argument key and animations as the funds page, only the destination
                // differs.
                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.fragment_played_script, bundle, NavOptions.Builder()
                            .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            .build()
                    )
            }

            R.id.imv_comment -> {
                // Empty, null or the literal text "null" as nickname all fall back to the
                // anonymous label; a missing msgId is passed as an empty string.
                val item = getItemData<MemberListBean>(position)
                val nickName = item.nickName
                ChatActivity.startChat(
                    requireContext(),
                    item.msgId ?: "",
                    item.avatar,
                    if (nickName.isNullOrEmpty() || nickName == "null") "匿名" else nickName
                )
            }
        }
    }

    // Non-negative amounts are added (with the bonus), negative ones are deducted
    private fun setBalance(itemView: View, position: Int, money: Double, giveMoney: Double) {
        // Zero counts as an addition; for a negative amount the bonus is dropped and the absolute
        // value is sent, e.g. money -30.0 sends "30.0" and the local balance then falls by 30.
        if (money >= 0) {
            vm.memberAddMoney(
                vmAdapter.data[position].userId.toString(),
                money.toString(),
                giveMoney.toString()
            ).observe(this, object : StateObserver<Any?>() {
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    setItemBalanceView(itemView, position, money, giveMoney)
                }
            })
        } else {
            vm.memberDeductionsMoney(
                vmAdapter.data[position].userId.toString(),
                abs(money).toString()
            ).observe(this, object : StateObserver<Any?>() {
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    setItemBalanceView(itemView, position, money, 0.0)
                }
            })
        }
    }

    private fun setItemBalanceView(itemView: View, position: Int, money: Double, giveMoney: Double) {
        vmAdapter.data[position].apply {
            // A null balance counts as 0, e.g. null + 50.0 + 10.0 gives 60.0; negative money
            // lowers it.
            balance = (balance ?: 0.0) + money + giveMoney
        }
        // Five leading spaces set the number apart from the label; the Double prints with a
        // decimal, as in "60.0".
        val s1 = "     ${vmAdapter.data[position].balance}"
        // The creation value goes on a second line under the balance.
        val s2 = "\n${vmAdapter.data[position].creation}"

        itemView.findViewById<TextView>(R.id.imv_money_time).text =
            SpannableString("余额$s1 元$s2").apply {
                // Colours only the first two characters, the balance label.
                setSpan(
                    ForegroundColorSpan(requireContext().getColor(R.color.textColor)),
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Shrinks the two characters right after s1, the space and the unit; with s1 = "
                // 60.0" (length 9) that is range 11 to 13.
                setSpan(
                    AbsoluteSizeSpan(9, true),
                    2 + s1.length,
                    2 + s1.length + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }
}
