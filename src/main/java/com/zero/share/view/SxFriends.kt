package com.zero.share.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zero.share.R
import com.zero.share.adapter.ShareFriendsAdapter
import com.zero.share.config.ShareActions
import com.zero.share.databinding.LayoutShareFriendsBinding
import com.valbetor.core.custom.sticky.StickyItemDecoration
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.provider.Provider
import com.valbetor.core.widget.showToast
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.OrganizeDetailBean
import com.valbetor.shanxian.model.ShareContentBean
import com.valbetor.shanxian.model.StickyLayoutBean
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.Page

/**
 * Bottom-sheet dialog that lists the user's friends and sends a team invite to the chosen one. The
 * caller sets content with with() and then calls share(); onStart loads the list, and a click
 * opens a confirm dialog whose confirm action sends the message, fires actionCallback and closes
 * the sheet.
 */
class SxFriends : BottomSheetDialogFragment() {
    private lateinit var binding: LayoutShareFriendsBinding
    /**
     * Only read as the page number of the friend request and never changed here, so every load
     * asks for page 1 with size 20.
     */
    private var pageNo = 1
    /**
     * Must be set through with() before share(); onItemClick reads it outside any try, so a click
     * without it throws.
     */
    private lateinit var shareData: ShareContentBean

    // 动作监听
    internal var actionCallback: ((view: View, action: ShareActions) -> Unit)? = null

    // 列表
    private val mAdapter: ShareFriendsAdapter by lazy { ShareFriendsAdapter(binding.lsfRv) }

    /**
     * The custom theme is set in onCreate, before the dialog is created, so it applies to the
     * dialog this fragment builds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutShareFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Debounce for the close button, kept per view creation. The first click compares against
        // 0, so it always dismisses. Clicks at 1000 ms and then 1300 ms give an interval of 300,
        // so the second is ignored. lastClick is updated before the check, so a run of quick
        // clicks keeps being ignored.
        var lastClick = 0L
        binding.lsfClose.setOnClickListener {
            val interval = System.currentTimeMillis() - lastClick
            lastClick = System.currentTimeMillis()
            if (interval < 500L) return@setOnClickListener
            dismiss()
        }

        binding.lsfRv.addItemDecoration(StickyItemDecoration())
        // The adapter is created lazily on first use here, after binding exists, since its
        // constructor reads binding.lsfRv.
        binding.lsfRv.adapter = mAdapter.apply { setOnItemClickListener(::onItemClick) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Drops the list without notifying the adapter; the next onStart reloads it through
        // getFriends.
        mAdapter.data.clear()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Fixes the sheet height to the screen minus the status bar and a 56 dp top area. With a
        // 2340 px screen, an 80 px status bar and density 3 (56 dp = 168 px), the height is 2340 -
        // 80 - 168 = 2092 px.
        val screenHeight = ScreenUtils.getScreenHeight()
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val topMenuHeight = SizeUtils.dp2px(56f)
        val peekHeight = screenHeight - statusBarHeight - topMenuHeight
        dialog?.let { dialog ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            // 窗口宽度铺满，高度为 peekHeight，贴底显示
            dialog.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, peekHeight)
                setGravity(Gravity.BOTTOM)
            }
        }
        // The behavior lookup is posted to run after the pending layout. The view's parent is the
        // sheet container, whose CoordinatorLayout params carry the BottomSheetBehavior. The peek
        // height is set to the same value so the sheet opens at full window height.
        view?.post {
            val parent = requireView().parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as BottomSheetBehavior<*>?
            behavior?.peekHeight = peekHeight
        }

        // Runs on every onStart; the observer clears the list first, so returning to the sheet
        // replaces the entries rather than duplicating them.
        getFriends()
    }

    // -----------------------------------------------------------------------------------------------------------------

    fun with(data: ShareContentBean) = apply { shareData = data }

    /**
     * A null callback keeps any actionCallback set earlier. The class simple name is the fragment
     * tag.
     */
    fun share(manager: FragmentManager, callback: ((View, ShareActions) -> Unit)? = null) {
        callback?.let { actionCallback = it }
        show(manager, this::class.java.simpleName)
    }

    // -----------------------------------------------------------------------------------------------------------------
    // 分享给好友点击事件
    private fun onItemClick(rv: View, iv: View, position: Int) {
        // Only friend rows react. The header row added in getFriends has a different item type, so
        // a click on it returns here.
        val item = mAdapter.data[position]
        if (item.itemType != ShareFriendsAdapter.ITEM_FRIENDS) return
        SxShareConfirm(requireContext())
            .setShareUser(mAdapter.data[position].data as UserInfoBean)
            .setShareContent(shareData)
            .of { v ->
                val userInfo = item.data as UserInfoBean
                
                // 获取消息目标 id，优先使用 cMsgId，然后是 bMsgId，最后是 msgId
                val userId = when {
                    // The first non-empty id wins: with cMsgId empty, bMsgId "b1" and msgId "m1",
                    // the target is "b1". If all three are empty, "" is passed and sendMessage
                    // shows the error toast.
                    !userInfo.cMsgId.isNullOrEmpty() -> userInfo.cMsgId
                    !userInfo.bMsgId.isNullOrEmpty() -> userInfo.bMsgId
                    !userInfo.msgId.isNullOrEmpty() -> userInfo.msgId
                    else -> ""
                }
                
                // 发送消息
                sendMessage(userId)
                
                // 调用分享回掉
                actionCallback?.invoke(v, ShareActions.SHARE_APP_SX)
                // Closes the sheet after sendMessage returns and the callback runs. The callback
                // fires even when sending failed.
                dismiss()
            }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // 请求好友列表
    private fun getFriends() {
        fire { UserNet.getFriendList(pageNo, 20) }
            .observe(this, object : StateObserver<Page<UserInfoBean>>() {
                // The header row is always added first. A null page leaves only the header.
                override fun onDataChanged(data: Page<UserInfoBean>?) {
                    super.onDataChanged(data)
                    // 添加列表栏目
                    mAdapter.data.clear()
                    mAdapter.data.add(StickyLayoutBean(0xABCDEF, "我的好友"))
                    data?.nonNullList?.forEach { item ->
                        mAdapter.data.add(
                            StickyLayoutBean(
                                ShareFriendsAdapter.ITEM_FRIENDS,
                                item
                            )
                        )
                    }
                    // A full refresh, since the whole list was replaced.
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    // -----------------------------------------------------------------------------------------------------------------
    // 发送消息
    internal fun sendMessage(targetId: String?) {
        // Null and empty ids are both rejected before any work, with a toast.
        if (targetId.isNullOrEmpty()) {
            showToast("发送失败：用户信息错误")
            return
        }
        // If shareData.tag is not an OrganizeDetailBean, the method returns silently with no
        // toast. The invite content replaces an empty or literal "null" play name with "未知剧本" and
        // score with "0.0", and adds "开局" after startTime.
        try {
            // 获取 shareData 中的 tag 作为 OrganizeDetailBean
            val organizeDetail = shareData.tag as? OrganizeDetailBean ?: return
            
            // 构建消息内容
            val content = mapOf(
                "teamId" to organizeDetail.teamId.toString(),
                "playPhoto" to (organizeDetail.playPhotoVo?.photoUrl ?: ""),
                "playName" to organizeDetail.playName.let { if (it.isNullOrEmpty() || it == "null") "未知剧本" else it },
                "score" to organizeDetail.score.let { if (it.isNullOrEmpty() || it == "null") "0.0" else it },
                "startTime" to "${organizeDetail.startTime}开局",
                "tips" to "我正在组局，快上车陪我玩吧"
            )
            
            // 获取当前用户数据
            val userInfo = Provider.getUser()
            
            // 使用反射获取 IMManage 并发送消息
            val imManageClass = Class.forName("com.valbetor.shanxian.im.manage.IMManage")
            
            // 创建 IMManage 实例
            val instanceConstructor = imManageClass.getDeclaredConstructor()
            // The no-argument constructor is made accessible so a private constructor can be
            // called; a new instance is created on each send.
            instanceConstructor.isAccessible = true
            val instance = instanceConstructor.newInstance()
            
            // 调用 getCurUserId 方法获取当前用户ID
            val curUserIdMethod = imManageClass.getDeclaredMethod("getCurUserId")
            // The result becomes the sender map's "messageId" through toString, so a null return
            // is sent as the text "null".
            val curUserId = curUserIdMethod.invoke(instance)
            
            // 调用 sendCustomMessage 方法发送消息
            val sendMethod = imManageClass.getDeclaredMethod(
                "sendCustomMessage",
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.java,
                Map::class.java
            )
            // The lookup needs the exact parameter types (String, String, Map, primitive int,
            // Map). The call passes the target id, the type "flash_team_message", the invite
            // content, 0, and the sender map. In that map, an empty or "null" name becomes "匿名"
            // and gender becomes "1".
            sendMethod.isAccessible = true
            
            // 准备发送者信息
            val messageContent = mapOf(
                "avatarUrl" to (userInfo.avatarVo?.photoUrl ?: ""),
                "nickName" to userInfo.name.let { if (it.isNullOrEmpty() || it == "null") "匿名" else it },
                "gender" to userInfo.gender.let { if (it.isNullOrEmpty() || it == "null") "1" else it },
                "userId" to userInfo.userId.toString(),
                "messageId" to curUserId.toString()
            )
            
            // 调用发送方法
            sendMethod.invoke(
                instance,
                targetId,
                "flash_team_message",
                content,
                0,
                messageContent
            )
        } catch (e: Exception) {
            // Catches any failure: missing class or method, access errors, an uninitialized
            // shareData, and exceptions thrown inside the called method, which arrive wrapped in
            // InvocationTargetException. Each one ends in the generic failure toast.
            e.printStackTrace()
            showToast("发送失败")
        }
    }
}
