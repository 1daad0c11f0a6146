/*
 * Shows the vote form for one chat message and submits the user's vote. onInitData looks up the
 * message on an IO coroutine, matches its custom event to a ChatExtEvent, and stores teamId and
 * adminId from the message params. It then asks for vote details on the UI thread, and the result
 * goes to a separate observer class. The initMvp, initViolations and initDm methods add rows to
 * fdsContentLayout. submit later reads the checked views back from that layout by view type, id
 * and tag, so the rows built and the rows read must stay in step.
 */
package com.valbetor.shanxian.im.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.hyphenate.chat.EMCustomMessageBody
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.MsgNet
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentVoteBinding
import com.valbetor.shanxian.im.databinding.IncludeVoteDmScoreBinding
import com.valbetor.shanxian.im.databinding.IncludeVoteMvpBinding
import com.valbetor.shanxian.im.databinding.IncludeVoteViolationsBinding
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ChatExtEvent
import com.valbetor.shanxian.model.VoteBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.resource.rating.AndRatingBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MsgVoteFragment : BaseFragment<FragmentVoteBinding>() {

    /**
     * Stays DM until onInitData replaces it with the matched event; getVoteDetail and submit both
     * branch on it.
     */
    var voteType = ChatExtEvent.CHAT_EXT_VOTE_DM
    /**
     * Comes from the "messageId" argument, or is empty when that argument is absent.
     */
    private val msgId: String by lazy {
        getArguments()?.getString("messageId") ?: ""
    }

    /**
     * Filled from the message params in onInitData; toString turns a missing key into the text
     * "null".
     */
    private var teamId = ""
    private var adminId = ""

    override fun onInitView() {
    }

    override fun onInitData() {
        super.onInitData()
        // The message lookup runs on IO, so every UI change below is posted back with
        // runOnUiThread.
        lifecycleScope.launch(Dispatchers.IO) {
            val msg = IMManage.getMessageById(msgId)
            if (msg != null && msg.body is EMCustomMessageBody) {
                val body = msg.body as EMCustomMessageBody
                // Compares the body's event string with each enum entry; when several match, only
                // the first is used.
                val filter = ChatExtEvent.values().filter {
                    it.event == body.event()
                }
                if (filter.isNotEmpty()) {
                    voteType = filter[0]
                    val params = body.params
                    // When params is null nothing follows: no error view is shown and no details
                    // are requested.
                    if (params != null) {
                        teamId = params["teamId"].toString()
                        adminId = params["adminId"].toString()

                        // The details request is started from the main thread because its result
                        // is observed with this fragment as lifecycle owner.
                        requireActivity().runOnUiThread {
                            // 获取投票详情
                            getVoteDetail(msg.msgTime)
                        }

                    }
                } else {
                    showError("无效的投票消息")
                }
            } else {
                showError("无效的投票消息")
            }
        }
    }

    /**
     * Called from the IO coroutine, so the error view is posted to the UI thread.
     */
    private fun showError(msg: String) {
        requireActivity().runOnUiThread {
            showLoadErrView(msg)
        }
    }

    /**
     * Ignores the passed views and registers only the submit button; the violation radio buttons
     * get their listeners in initViolations.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(getViewBinding().fdsSubmit)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Each violation row is its own ViewGroup, so the rows are not linked and the code
            // enforces one choice by hand. It unchecks every RadioButton in every row except the
            // clicked one. Example: clicking "late" in row 2 clears "jump" in row 1 and "jump" in
            // row 2.
            R.id.ivv_jump, R.id.ivv_late -> {
                val contentLayout = getViewBinding().fdsContentLayout
                for (index in 0 until contentLayout.childCount) {
                    val childAt = contentLayout.getChildAt(index)
                    if (childAt is ViewGroup) {
                        for (pIndex in 0 until childAt.childCount) {
                            val pChild = childAt.getChildAt(pIndex)
                            if (pChild is RadioButton) {
                                if (v != pChild) {
                                    pChild.isChecked = false
                                }
                            }
                        }
                    }
                }
            }
            R.id.fds_submit -> {
                submit()
            }
        }
    }

    /*
     获取投票详情
     */
    private fun getVoteDetail(msgTime: Long) {
        // DM and MVP each have their own query; any other event falls to the jump query used for
        // the violations vote. msgTime is handed on to the observer.
        fire {
            when (voteType) {
                ChatExtEvent.CHAT_EXT_VOTE_DM -> MsgNet.queryDmVoteDetails(teamId, adminId)
                ChatExtEvent.CHAT_EXT_VOTE_MVP -> MsgNet.queryMvpVoteDetails(teamId, adminId)
                else -> MsgNet.queryJumpVoteDetails(teamId, adminId)
            }
        }.observe(this, MsgVoteFragmentGetVoteDetailClosure2(this, msgTime))
    }

    /*
    mvp投票 单选
     */
    internal fun initMvp(data: VoteBean) {
        // One group holds all MVP rows; submit looks for a checked RadioButton among this group's
        // direct children.
        val rg = RadioGroup(requireContext())
        rg.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rg.orientation = RadioGroup.VERTICAL

        // With no members, an error view is shown and submit is disabled and dimmed to 0.6 alpha,
        // yet the empty group is still added below.
        if (data.userList.isNullOrEmpty()) {
            showLoadErrView("组局成员加载异常")
            getViewBinding().fdsSubmit.isClickable = false
            getViewBinding().fdsSubmit.isEnabled = false
            getViewBinding().fdsSubmit.isFocusable = false
            getViewBinding().fdsSubmit.setAlpha(0.6f)
        }
        data.userList?.forEach { bean ->
            val vm = IncludeVoteMvpBinding.inflate(LayoutInflater.from(requireContext()))
            vm.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(40f)
            )
            // Null, empty and the literal text "null" all show as "匿名".
            vm.ivmName.text = bean.name.let {
                if (it.isNullOrEmpty() || it == "null") {
                    "匿名"
                } else {
                    it
                }
            }
            // Preselects the member whose userId equals toUserId; nothing is preselected when
            // toUserId is null.
            vm.ivmName.isChecked = data.toUserId?.let {
                it == bean.userId
            } ?: false
            // submit sends this tag as mvpId.
            vm.ivmName.tag = bean.userId
            rg.addView(vm.root)
        }

        // Only isVote == 1 counts as already voted; null or any other value leaves the group
        // enabled.
        data.isVote?.let {
            if (it == 1) {
                rg.isEnabled = false
            }
        }

        getViewBinding().fdsContentLayout.addView(rg)
    }

    /*
    迟到跳位投票 同一人单选
     */
    internal fun initViolations(data: VoteBean) {
        // Same empty-member guard as initMvp: show the error and disable the submit button.
        if (data.userList.isNullOrEmpty()) {
            showLoadErrView("组局成员加载异常")
            getViewBinding().fdsSubmit.isClickable = false
            getViewBinding().fdsSubmit.isEnabled = false
            getViewBinding().fdsSubmit.isFocusable = false
            getViewBinding().fdsSubmit.setAlpha(0.6f)
        }
        data.userList?.forEach { bean ->
            val iv = IncludeVoteViolationsBinding.inflate(LayoutInflater.from(requireContext()))
            iv.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(40f)
            )
            iv.ivvName.text = bean.name.let {
                if (it.isNullOrEmpty() || it == "null") {
                    "匿名"
                } else {
                    it
                }
            }
            // 已投票
            data.isVote?.let {
                // Once voted, both options are disabled in every row, and only the toUserId row
                // shows the earlier choice. Type 1 checks jump; any other type, or null, checks
                // late.
                if (it == 1) {
                    // 选项均不可选
                    iv.ivvLate.isEnabled = false
                    iv.ivvJump.isEnabled = false
                    // 是否投票的人
                    data.toUserId?.let { toUserId ->
                        if (toUserId == bean.userId) {
                            // 投票类型，1：跳位，其余为迟到
                            data.type?.let { type ->
                                if (type == 1) {
                                    iv.ivvJump.isChecked = true
                                } else {
                                    iv.ivvLate.isChecked = true
                                }
                            } ?: kotlin.run {
                                iv.ivvLate.isChecked = true
                            }
                        }
                    }

                }
            }
            // Both buttons route to onClick, which keeps one choice across all rows.
            iv.ivvJump.setOnClickListener(this::onClick)
            iv.ivvLate.setOnClickListener(this::onClick)
            // The tag sits on the row root, not on the button; submit reads it from the parent of
            // the checked button.
            iv.root.tag = bean.userId
            getViewBinding().fdsContentLayout.addView(iv.root)
        }
    }

    /*
    服务东道主投票 score
     */
    internal fun initDm(data: VoteBean) {
        // One layout holds both rating bars and the remark field; submit finds them again by id.
        val ds = IncludeVoteDmScoreBinding.inflate(LayoutInflater.from(requireContext()))

        // 已投票
        data.isVote?.let {
            // Indicator mode makes both rating bars display-only, and the remark field is locked
            // as well.
            if (it == 1) {
                // 分数仅显示，不可操作
                ds.fdsProficiency.setIsIndicator(true)
                ds.fdsService.setIsIndicator(true)
                ds.fdsRemarks.isEnabled = false
                ds.fdsRemarks.isFocusable = false
                ds.fdsRemarks.isClickable = false
            }
        }
        // A null score shows as 0.
        ds.fdsService.rating = data.serviceScore?.toFloat() ?: 0f
        ds.fdsProficiency.rating = data.proficiencyScore?.toFloat() ?: 0f
        ds.fdsRemarks.setText(data.note ?: "")

        getViewBinding().fdsContentLayout.addView(ds.root)
    }

    /*
    提交投票
     */
    private fun submit() {
        // 开启弹窗
        activity?.let {
            // The dialog is a shared instance and is shown only if it is not already visible. It
            // cannot be cancelled, so it stays up until onComplete.
            if (!LProgressDialog.getInstance().isShowing()) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }
        fire {
            when (voteType) {
                ChatExtEvent.CHAT_EXT_VOTE_DM -> {
                    // These lookups depend on initDm having added its layout. Ratings are sent as
                    // float strings, for example 4.5 becomes "4.5".
                    val ds = getViewBinding().fdsContentLayout.findViewById<AndRatingBar>(R.id.fds_service)
                    val dp = getViewBinding().fdsContentLayout.findViewById<AndRatingBar>(R.id.fds_proficiency)
                    val dn = getViewBinding().fdsContentLayout.findViewById<EditText>(R.id.fds_remarks)
                    MsgNet.voteDM(teamId, ds.rating.toString(), dp.rating.toString(), dn.text.toString())
                }
                ChatExtEvent.CHAT_EXT_VOTE_MVP -> {
                    // Stays empty when nothing is checked; if several buttons were checked, the
                    // last one found wins.
                    var mvpId = ""
                    getViewBinding().fdsContentLayout.forEach {
                        if (it is RadioGroup) {
                            it.forEach { pCh ->
                                if (pCh is RadioButton && pCh.isChecked) {
                                    mvpId = pCh.tag.toString()
                                }
                            }
                        }
                    }
                    MsgNet.voteMVP(teamId, mvpId)
                }
                else -> {
                    var vud = ""// toUserId
                    var vType = 0// 投票类型，1：跳位，2：迟到
                    // Scans every child group, takes the userId from the row tag, and sends 1 for
                    // jump or 2 for late. Example: "late" checked in a row tagged "u7" gives vud
                    // "u7" and vType 2. With nothing checked, the values stay "" and 0.
                    getViewBinding().fdsContentLayout.forEach {
                        if (it is ViewGroup) {
                            it.forEach { pCh ->
                                if (pCh is RadioButton && pCh.isChecked) {
                                    vud = it.tag.toString()
                                    vType = if (pCh.id == R.id.ivv_jump) 1 else 2
                                }
                            }
                        }
                    }
                    MsgNet.voteJump(teamId, vud, vType)
                }
            }
        }.observe(this, object : StateObserver<Any?>() {
            // After the success toast, the fragment closes itself. Without a view it calls
            // onBackPressed; otherwise it navigates up, and it finishes the activity when there is
            // nothing to go up to.
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                // 提示投票成功
                activity?.let {
                    showToast("投票成功")
                }
                if (view == null) {
                    requireActivity().onBackPressed()
                } else {
                    if (!Navigation.findNavController(requireView()).navigateUp()) {
                        requireActivity().finish()
                    }
                }
            }

            // Dismisses the shared dialog opened at the start of submit, checking first that it is
            // still showing.
            override fun onComplete(res: BaseModel<Any?>) {
                super.onComplete(res)
                // 关闭弹窗
                activity?.let {
                    if (LProgressDialog.getInstance().isShowing()) {
                        LProgressDialog.getInstance().dismiss()
                    }
                }
            }
        })

    }
}
