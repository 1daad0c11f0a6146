/*
 * Drives one chat screen for a single target, either a person or a group, on top of the Hyphenate
 * SDK through IMManage. Every outgoing message (text, voice, photo, location card, team card) goes
 * through sendMessage, which attaches the current user's profile from curUserInfo as extension
 * attributes and inserts the result into the ChatLayout list. History is read from the local store
 * in pages whenever the list asks for older entries, and incoming batches arrive through
 * updateConversation. curUserInfo is filled asynchronously from onInitData, so messages sent
 * before it arrives carry fallback profile values. Taps inside list rows are routed by view id in
 * setOnChatItemChildClick.
 */
package com.valbetor.shanxian.im.view.chat

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import com.valbetor.core.contract.TakeCameraUri
import com.valbetor.core.expand.getPlaceholderDrawable
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SxBrowse
import com.valbetor.core.view.SxWebActivity
import com.valbetor.core.widget.showToast
import com.valbetor.core.widget.voice.VoicePlayer
import com.valbetor.network.FileNet
import com.valbetor.network.UrlNet
import com.valbetor.network.UserNet
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentChatBinding
import com.valbetor.shanxian.im.databinding.LayoutChatOrganizingBinding
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ChatExtEvent
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.utils.AvatarUtils
import com.valbetor.shanxian.im.view.base.BaseChatFragment
import com.valbetor.shanxian.im.widget.ChatInputMenuView
import com.valbetor.shanxian.im.widget.ChatLayout
import com.valbetor.shanxian.im.widget.ChatMenuExt
import com.valbetor.shanxian.im.widget.ChatMenuOrganize
import com.valbetor.shanxian.map.bean.PoiInfo
import com.valbetor.shanxian.map.view.MapNavFragment
import com.valbetor.shanxian.map.view.MapPoiActivity
import com.valbetor.shanxian.model.OrganizeDetailBean
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.PersonalStoreBean
import com.valbetor.shanxian.model.PhotoVoBean
import com.valbetor.shanxian.model.UserBaseBean
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.upload.MediaUploadParams
import com.valbetor.shanxian.model.upload.PicUploadBean
import com.valbetor.shanxian.resource.DrawableTextView
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every piece of target state below is a lazy read of the fragment arguments, so it is resolved on
 * first use and stays fixed for the fragment's life even if the arguments later change.
 */
class ChatFragment : BaseChatFragment<FragmentChatBinding>() {
    /**
     * A missing targetId becomes the empty string, and that empty string is then passed as-is to
     * every IMManage and network call that takes the id.
     */
    private val targetId by lazy { arguments?.getString("targetId") ?: "" }
    private val targetAvatar by lazy {
        val url = arguments?.getString("targetAvatar")
        // The fallback is an android.resource URI built from this app's package name and the
        // resource id returned by AvatarUtils.getDefault(0). It is built on every first access but
        // used only when the argument is absent, empty, or the literal text "null".
        Uri.parse("android.resource://${requireContext().applicationContext.packageName}/${AvatarUtils.getDefault(0)}").toString().run {
            if (url.isNullOrEmpty() || url == "null") this
            else url
        }
    }
    private val targetNick by lazy {
        (arguments?.getString("targetNick")?.run {
            // The literal text "null" is treated like a missing nickname and replaced by a fixed
            // placeholder. The outer elvis covers the case where the argument is absent
            // altogether.
            if (isNullOrEmpty() || this == "null") "匿名"
            else this
        }) ?: "匿名"
    }
    private val chatType by lazy {
        // Elvis binds tighter than ==, so an absent argument becomes "CHAT" before the comparison.
        // Only the exact text "GROUP" selects group chat; any other value, including "group",
        // gives one-to-one chat.
        if (arguments?.getString("chatType") ?: "CHAT" == "GROUP") EMMessage.ChatType.GroupChat
        else EMMessage.ChatType.Chat
    }

    /**
     * Null until the request started in getCurUserInfo delivers. sendMessage reads it at send
     * time, so an earlier send gets empty avatar and name, gender "1", and userId "null", because
     * toString on a null Long yields that text.
     */
    private var curUserInfo: UserInfoBean? = null
    /**
     * Launched with a capture intent when the camera permission is already held, or with null from
     * requestPermission's grant callback. Whatever the TakeCameraUri contract hands back is sent
     * directly as an image body.
     */
    private val takePicLauncher = registerForActivityResult(TakeCameraUri()) {
        sendMessage(EMImageMessageBody(it))
    }
    private val albumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picker returns its selection as a Parcelable list under "DATA". Each entry
                // whose type does not contain "video" becomes its own image message, in list
                // order, so picked videos produce no message at all.
                result.data?.getParcelableArrayListExtra<Photo>("DATA")?.run {
                    if (isNotEmpty()) {
                        this.forEach { photo ->
                            if (!photo.type.contains("video")) sendMessage(
                                EMImageMessageBody(
                                    photo.uri
                                )
                            )
                        }
                    }
                }
            }
        }
    /**
     * Hooks the input bar calls back into. Each one either builds a message body at once or starts
     * a picker whose launcher sends the message later.
     */
    private val onMsgListener = object : ChatInputMenuView.OnMessageSend {
        override fun onTextMessage(msg: String) {
            sendMessage(EMTextMessageBody(msg))
        }

        override fun onVoiceMessage(localUrl: String, duration: Int) {
            sendMessage(EMVoiceMessageBody(File(localUrl), duration))
        }


        override fun onExtMessage(extType: ChatMenuExt.Type, data: Any?) {
            when (extType) {
                ChatMenuExt.Type.CAMERA -> {
                    // The camera is launched here only when the permission is already granted;
                    // otherwise requestPermission asks for it and starts the camera itself once it
                    // is granted.
                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA))
                        takePicLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
                    else requestPermission()
                }

                ChatMenuExt.Type.PICTURE -> {
                    albumLauncher.launch(
                        SxPhotosActivity.requestParams(
                            this@ChatFragment, 9
                        )
                    )
                }

                ChatMenuExt.Type.MAP -> {
                    // mapLauncher is declared after this object, which is fine because it is read
                    // only when a menu item is tapped, long after every property initializer of
                    // the fragment has run.
                    mapLauncher.launch(Intent(requireContext(), MapPoiActivity::class.java).apply {
                        putExtra("fromPage", this@ChatFragment.javaClass.simpleName)
                    })
                }

                ChatMenuExt.Type.ORGANIZE -> {
                    (data as? OrganizeListBean)?.also {
                        // The team card is a custom message whose params are all strings. A play
                        // name or score that is missing or "null" gets a fixed fallback (score
                        // "0.0"), a missing photo becomes the empty string, and teamId is
                        // stringified. The card click handler later reads teamId back out of these
                        // params. Data that is not an OrganizeListBean sends nothing.
                        sendMessage(EMCustomMessageBody(ChatExtEvent.CHAT_EXT_ORGANIZE.event).apply {
                            setParams(
                                mapOf<String, String>(
                                    "teamId" to it.teamId.toString(),
                                    "playPhoto" to (it.playPhotoVo?.photoUrl.orEmpty()),
                                    "playName" to (if (it.playName.isNullOrEmpty() || it.playName == "null") "未知剧本"
                                    else it.playName!!),
                                    "score" to (if (it.score.isNullOrEmpty() || it.score == "null") "0.0"
                                    else it.score!!),
                                    "startTime" to "${it.startTime}开局",
                                    "tips" to "我正在组局，快上车陪我玩吧"
                                )
                            )
                        })
                    }
                }

                else -> {}
            }
        }
    }
    /**
     * The location card is sent at once with the picker's ext value in mapPhoto, and ext is then
     * handed to the single-picture upload. If the upload returns a non-empty photoUrl, mapPhoto is
     * overwritten on the same message and the message is saved again, so the card exists before
     * the upload finishes.
     */
    private val mapLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<PoiInfo?>("address")?.also {
                val msg =
                    sendMessage(EMCustomMessageBody(ChatExtEvent.CHAT_EXT_LOCATION.event).apply {
                        setParams(
                            mapOf<String, String>(
                                "latitude" to it.lat.toString(),
                                "longitude" to it.lng.toString(),
                                "address" to it.address,
                                "poiTitle" to it.name,
                                "mapPhoto" to it.ext
                            )
                        )
                    })
                // The upload result is observed with this fragment as lifecycle owner, so a result
                // that arrives after the fragment's lifecycle has ended is not delivered and
                // mapPhoto keeps the ext value.
                fire { FileNet.uploadPicBySingle(MediaUploadParams(it.ext, 8, 0)) }.observe(
                    this,
                    object : StateObserver<PicUploadBean>() {
                        override fun onDataChanged(bean: PicUploadBean?) {
                            super.onDataChanged(bean)
                            bean?.photoUrl?.also { photoUrl ->
                                if (photoUrl.isNotEmpty()) {
                                    // The hard cast holds because msg was built from an
                                    // EMCustomMessageBody a few lines above. The params map of the
                                    // message returned by sendMessage is edited in place, then
                                    // handed to IMManage.updateMessage.
                                    msg.apply {
                                        (body as EMCustomMessageBody).params["mapPhoto"] = photoUrl
                                    }.also { message -> IMManage.updateMessage(message) }
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Layout runs before any data arrives. The list is made to sit under the title bar: its top
     * padding clears the status bar plus the bar, and its height is fixed from the screen height.
     */
    override fun onInitView() {
        viewBinding.fcStatusBar.layoutParams.height = BarUtils.getStatusBarHeight()
        viewBinding.fcTitleAvatar.apply {
            val placeholder = getPlaceholderDrawable()
            // Placeholder and error share one drawable, so a failed avatar load looks the same as
            // one that is still loading.
            Glide.with(context).load(targetAvatar).placeholder(placeholder).error(placeholder).into(this)
        }
        viewBinding.fcTitle.text = targetNick
        viewBinding.fcRv.apply {
            // Example at density 3 with a 72px status bar: top padding is 72 + 168 = 240px, bottom
            // padding 72px. The height set on the next line is the screen height minus 192px.
            setPadding(0, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(56f), 0, SizeUtils.dp2px(24f))
            layoutParams.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(64f)
            requestLayout()
        }
        setInputMenu()
        viewBinding.fcRv.setOnActionListener(object : ChatLayout.OnActionListener {
            override fun loadMsg(lastData: EMMessage) {
                // The list hands back one of its loaded messages; that message's msgTime becomes
                // the start time of the next local-store query. toBottom is false here, unlike the
                // first load in onInitData.
                getChatListFromDao(lastData.msgTime, false)
            }
        })
        viewBinding.fcRv.chatAdapter.setOnItemChildClickListener { rv, iv, position ->
            setOnChatItemChildClick(rv, iv, position)
        }
        // For the conversation whose id equals ConversationType.MSG_EXT_SECRETARY.id, the more
        // button is made INVISIBLE. It keeps its space in the title bar, but the settings pages
        // cannot be reached from it.
        if (targetId == ConversationType.MSG_EXT_SECRETARY.id) viewBinding.fcTitleMore.visibility =
            View.INVISIBLE
    }

    private fun setInputMenu() {
        viewBinding.fcBottomMenu.apply {
            setOnMessageSend(onMsgListener)
        }
    }

    override fun onInitData() {
        super.onInitData()
        // The first page is queried from the current time with toBottom true. The user-profile
        // request starts right after this query and resolves on its own schedule.
        getChatListFromDao(System.currentTimeMillis(), true)
        getCurUserInfo()
        // The input menu asks for the user's team list through this callback, passing its own
        // ChatMenuOrganize view so the result can be shown there.
        viewBinding.fcBottomMenu.setOnLoadOrganize {
            getCurUserOrganizeList(it)
        }
    }

    /**
     * Runs the visible-time work: marking the conversation read, the group team banner, and the
     * title status icon.
     */
    override fun onLazyInit() {
        IMManage.hasRead(targetId)
        groupOrganize()
        checkStatus()
    }

    // 检查当前对话的情况
    private fun checkStatus() {
        // Both lookups run on the IO dispatcher, and every view change is posted back through
        // ThreadUtils.runOnUiThread. When neither condition holds, no icon is set and the title
        // keeps whatever drawable it had.
        lifecycleScope.launch(Dispatchers.IO) {
            if (chatType == EMMessage.ChatType.GroupChat) {
                val group = IMManage.getGroupInfoFromServer(targetId)
                // A group with messages blocked gets ic_mdr, the same icon
                // notifyGroupChatPageChange shows when "disturb" is true.
                if (group.isMsgBlocked) {
                    ThreadUtils.runOnUiThread {
                        viewBinding.fcTitle.setDrawableResource(
                            R.mipmap.ic_mdr, DrawableTextView.DrawablePosition.RIGHT
                        )
                    }
                }
            } else {
                // In one-to-one chat ic_ixh is shown only when IMManage reports the target as a
                // friend.
                if (IMManage.isFriends(targetId)) {
                    ThreadUtils.runOnUiThread {
                        viewBinding.fcTitle.setDrawableResource(
                            R.mipmap.ic_ixh,
                            DrawableTextView.DrawablePosition.RIGHT
                        )
                    }
                }
            }
        }
    }

    /**
     * Incoming messages are copied into a mutable list and passed to insertMessage without a
     * toBottom argument.
     */
    override fun updateConversation(msg: List<EMMessage>) {
        viewBinding.fcRv.insertMessage(msg.toMutableList())
    }

    // 从本地数据库获取聊天记录
    private fun getChatListFromDao(startTime: Long, toBottom: Boolean) {
        // chatType is mapped to the matching conversation type, so group history is read from the
        // group conversation.
        viewBinding.fcRv.insertMessage(
            IMManage.getChatHistoryFormDao(
                targetId,
                if (chatType == EMMessage.ChatType.GroupChat) EMConversation.EMConversationType.GroupChat
                else EMConversation.EMConversationType.Chat,
                startTime
            ), toBottom
        )
    }

    private fun getChatList(statMsgId: String) {
        IMManage.getHistoryMsg(targetId,
            EMConversation.EMConversationType.Chat,
            30,
            "",
            object : EMValueCallBack<EMCursorResult<EMMessage>> {
                override fun onSuccess(value: EMCursorResult<EMMessage>?) {
                    value?.apply {
                        viewBinding.fcRv.insertMessage(data)
                    }
                }

                override fun onError(error: Int, errorMsg: String?) {
                }
            })
    }

    /**
     * The vararg passed in is not used. The three title-bar views are always the ones registered,
     * and their clicks arrive in onClick below.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fcTitleFollow, viewBinding.fcTitleMore, viewBinding.fcTitleBack
        )
    }

    /**
     * The request codes used here must match the branches in onFragmentResult. 4095 routes results
     * to the group handler and 3822 to the private one.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fc_title_back -> {
                requireActivity().onBackPressed()
            }

            R.id.fc_title_more -> {
                if (chatType == EMMessage.ChatType.GroupChat) {
                    navForResult(
                        R.id.fragment_chat_group_setting,
                        4095,
                        bundleOf("groupId" to targetId)
                    )
                } else if (chatType == EMMessage.ChatType.Chat) {
                    navForResult(
                        R.id.fragment_private_chat_setting,
                        3822,
                        bundleOf("userId" to targetId)
                    )
                }

            }
        }
    }

    /**
     * Any voice clip that is playing is stopped by destroying the shared player when the fragment
     * pauses.
     */
    override fun onPause() {
        super.onPause()
        VoicePlayer.instance.destroy()
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        when (requestCode) {
            3822 -> {
                notifyPrivateChatPageChange(data)
            }

            4095 -> {
                notifyGroupChatPageChange(data)
            }
        }
    }

    private fun notifyGroupChatPageChange(data: Bundle) {

        // Group settings report their change through "status". Any other or missing status leaves
        // the page unchanged.
        when (data.getString("status")) {

            "UPDATE_GROUP_NAME" -> {
                viewBinding.fcTitle.text = data.getString("name")
            }

            "MESSAGE_DISTURB" -> {
                viewBinding.fcTitle.setDrawableResource(
                    if (data.getBoolean("disturb")) R.mipmap.ic_mdr else R.mipmap.ic_ixh,
                    DrawableTextView.DrawablePosition.RIGHT
                )
            }

            "CLEAR_CHAT" -> {
                // Only the adapter's in-memory list is replaced with an empty one; nothing here
                // touches the local store.
                viewBinding.fcRv.chatAdapter.setData(arrayListOf())
            }

            else -> {}
        }

    }

    private fun notifyPrivateChatPageChange(data: Bundle) {
    }


    private fun setOnChatItemChildClick(rv: View, iv: View, position: Int) {
        // The tapped row's message is looked up by adapter position before the view id decides the
        // action.
        val msg = viewBinding.fcRv.chatAdapter.getItemData(position)
        when (iv.id) {
            R.id.ic_avatar -> {
                try {
                    if (msg.direct() == EMMessage.Direct.RECEIVE) {
                        // The avatar action runs only on the user platform for received messages
                        // whose userName is not numeric but is numeric after its first character.
                        // Example: "s42" fails the first check and "42" passes the second, so it
                        // continues; "42" alone stops here. An empty userName makes substring
                        // throw, and the catch below handles that.
                        if (Provider.isUserPlatform() && msg.userName.let {
                                it.isNullOrEmpty() == false && it.matches("-?\\d+(\\.\\d+)?".toRegex())
                            } == false && msg.userName.substring(
                                1, msg.userName.length
                            ).let { it.isEmpty() == false && it.matches("-?\\d+(\\.\\d+)?".toRegex()) }) {
                            // A "b" prefix opens the store page with shopId taken from the
                            // message's userId extension. An "s" prefix uses the digits after the
                            // prefix, so "s42" gives shopId "42".
                            if (msg.userName.startsWith("b")) {
                                NavActivity.startUp(
                                    requireContext(),
                                    requireContext().resources.getIdentifier(
                                        "nav_shop", "navigation", requireContext().packageName
                                    ),
                                    bundleOf("shopId" to msg.ext()["userId"]?.toString()),
                                    requireContext().resources.getIdentifier(
                                        "fragment_store_detail", "id", requireContext().packageName
                                    )
                                )
                            } else if (msg.userName.startsWith("s")) {
                                NavActivity.startUp(
                                    requireContext(),
                                    requireContext().resources.getIdentifier(
                                        "nav_shop", "navigation", requireContext().packageName
                                    ),
                                    bundleOf("shopId" to "${msg.userName.substring(1, msg.userName.length)}"),
                                    requireContext().resources.getIdentifier(
                                        "fragment_store_detail", "id", requireContext().packageName
                                    )
                                )
                            } else {
                                (msg.ext()["userId"]?.toString()).apply {
                                    if (!isNullOrEmpty()) {
                                        // The profile class is loaded by name and its
                                        // show(FragmentActivity, String) method is invoked with
                                        // the userId. Any missing class or method ends in the
                                        // catch below, where the exception is only printed.
                                        val kclass =
                                            Class.forName("com.valbetor.shanxian.view.user.UserProfile").newInstance()
                                        val profileMethod = kclass.javaClass.getDeclaredMethod(
                                            "show", FragmentActivity::class.java, String::class.java
                                        )
                                        profileMethod.invoke(kclass, requireActivity(), this)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.icp_iv -> {
                // The preview shows only image messages, and cur is the tapped message's index
                // within that filtered list. Example: rows [text, imgA, imgB] with imgB tapped
                // give dataList [imgA, imgB] and cur 1. A local file is preferred when it still
                // exists; otherwise the remote URL is used.
                val imgItem = viewBinding.fcRv.chatAdapter.data.filter {
                    it.body is EMImageMessageBody
                }
                val dataList = mutableListOf<PhotoVoBean>()
                var cur = 0
                imgItem.forEachIndexed { index, item ->
                    if (item.body is EMImageMessageBody) {
                        (item.body as EMImageMessageBody).let {
                            if (item == msg) cur = index
                            dataList.add(PhotoVoBean(photoUrl = it.localUrl.takeIf { localPath ->
                                !localPath.isNullOrEmpty() && FileUtils.isFileExists(localPath)
                            } ?: it.remoteUrl))
                        }
                    }
                }
                SxBrowse.prv(this, dataList, cur) {
                    // The callback maps a preview index back to the image's adapter position and
                    // returns that row's ImageView. It returns null when the row is not currently
                    // laid out.
                    val chatIndex = viewBinding.fcRv.chatAdapter.data.indexOf(imgItem[it])
                    viewBinding.fcRv.run {
                        (layoutManager?.findViewByPosition(chatIndex)
                            ?.findViewById<ImageView>(R.id.icp_iv))
                    }
                }
            }

            R.id.ico_content_layout, R.id.ico_pay_boarding -> {
                try {
                    if (msg.body is EMCustomMessageBody) {
                        // getIdentifier resolves the graph and destination by name at runtime. The
                        // graph name depends on the package name, and a missing name yields 0. A
                        // card without teamId passes the text "null".
                        NavActivity.startUp(
                            requireContext(),
                            requireContext().resources.getIdentifier(
                                if (requireContext().packageName == "com.valbetor.shanxian.b") "nav_details"
                                else "organize_navigation",
                                "navigation",
                                requireContext().packageName
                            ),
                            bundleOf(
                                "teamId" to (msg.body as EMCustomMessageBody).params["teamId"].toString()
                            ),
                            requireContext().resources.getIdentifier(
                                "fragment_organize_detail", "id", requireContext().packageName
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.icl_content -> {
                (msg.body as? EMCustomMessageBody)?.also { body ->
                    if (body.event() == ChatExtEvent.CHAT_EXT_LOCATION.event) {
                        // Missing or unparsable coordinates fall back to 0.0, and the title is
                        // stringified, so an absent poiTitle becomes "null".
                        MapNavFragment.start(
                            requireContext(),
                            body.params["poiTitle"].toString(),
                            ((body.params["latitude"]?.toDoubleOrNull() ?: 0.0) * 100.0 / 100.0),
                            ((body.params["longitude"]?.toDoubleOrNull() ?: 0.0) * 100.0 / 100.0)
                        )
                    }
                }
            }

            R.id.icv_vote -> {
                try {
                    (msg.body as? EMCustomMessageBody)?.apply {
                        // A custom body counts as valid if its event matches any ChatExtEvent
                        // value, not only a vote event. A non-custom body, an unknown event, or
                        // any exception while opening the page shows the same toast.
                        if (ChatExtEvent.values().filter { it.event == event() }.isNotEmpty()) {
                            params?.also {
                                SxWebActivity.start(
                                    requireActivity(),
                                    UrlNet.getVote(it["teamId"].toString())
                                )
                            }
                        } else {
                            activity?.also { showToast("无效的投票消息") }
                        }
                    } ?: run { activity?.also { showToast("无效的投票消息") } }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity?.also { showToast("无效的投票消息") }
                }
            }
        }
    }

    /**
     * Each message carries the sender's avatar, nickname, gender and userId, plus IMManage's
     * current user id under "messageId". The sent message is both inserted into the list and
     * returned, so callers such as the location flow can edit it afterwards.
     */
    private fun sendMessage(body: EMMessageBody): EMMessage = IMManage.sendMessage(
        targetId, body, chatType, mapOf(
            "avatarUrl" to (curUserInfo?.avatarVo?.photoUrl ?: ""),
            "nickName" to (curUserInfo?.name ?: ""),
            "gender" to (curUserInfo?.gender ?: "1"),
            "userId" to (curUserInfo?.userId.toString()),
            "messageId" to IMManage.getCurUserId()
        )
    ).also { viewBinding.fcRv.insertMessage(it) }

    private fun getCurUserInfo() {
        // On the merchant platform the store profile is reshaped into a UserInfoBean: shopId
        // becomes userId (0 when null), gender is fixed at "0", and a null bMsgId becomes the
        // empty string. A null store result leaves curUserInfo unchanged.
        if (Provider.isMerchantPlatform()) fire(ChatFragmentGetCurUserInfoClosure()).observe(
            this@ChatFragment,
            object : StateObserver<PersonalStoreBean?>() {
                override fun onDataChanged(data: PersonalStoreBean?) {
                    super.onDataChanged(data)
                    data?.let {
                        UserInfoBean().apply {
                            userId = it.shopId ?: 0L
                            avatarVo = it.shopPhotoVo
                            name = it.shopName
                            gender = "0"
                            cMsgId = it.bMsgId ?: ""
                        }
                    }?.also { curUserInfo = it }
                }
            })
        else fire(ChatFragmentGetCurUserInfoClosure3()).observe(
            this@ChatFragment, object : StateObserver<UserInfoBean?>() {
                // On the user platform curUserInfo is replaced even with null. The first adapter
                // item's avatarUrl is then compared with the new avatar, and a non-empty,
                // different avatar triggers the rewrite of sent messages.
                override fun onDataChanged(userInfo: UserInfoBean?) {
                    super.onDataChanged(userInfo)
                    curUserInfo = userInfo
                    viewBinding.fcRv.chatAdapter.data.apply {
                        if (isEmpty()) return@apply
                        this[0].let {
                            // 最近一条消息的头像与当前用户头像不一致时，更新已发送的消息
                            it.ext()["avatarUrl"]?.also { avatarUrl ->
                                if (userInfo?.avatarVo?.photoUrl.isNullOrEmpty() == false && avatarUrl != userInfo?.avatarVo?.photoUrl) {
                                    updateMessage()
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Rewrites the profile attributes of every sent message, first in the local store and then on
     * the in-memory adapter messages, and finally redraws the list. messageId is left as it was
     * when the message was sent.
     */
    private fun updateMessage() {

        lifecycleScope.launch(Dispatchers.IO) {

            // Int.MAX_VALUE with direction UP from the current time asks for the conversation's
            // whole stored history in one query.
            IMManage.getChatHistoryFormDao(
                targetId,
                if (chatType == EMMessage.ChatType.GroupChat) EMConversation.EMConversationType.GroupChat
                else EMConversation.EMConversationType.Chat,
                System.currentTimeMillis(),
                EMConversation.EMSearchDirection.UP,
                Int.MAX_VALUE
            ).forEach {
                // Only messages sent from this device's account are touched; received messages
                // keep the other side's profile.
                if (it.direct() == EMMessage.Direct.SEND) {

                    it.setAttribute("avatarUrl", curUserInfo?.avatarVo?.photoUrl ?: "")
                    it.setAttribute("nickName", curUserInfo?.name ?: "")
                    it.setAttribute("gender", curUserInfo?.gender ?: "1")
                    it.setAttribute("userId", curUserInfo?.userId?.toString() ?: "")
                    IMManage.updateMessage(it)
                }
            }
            // The adapter's messages are updated separately on the main thread, so rows already
            // shown reflect the new profile without being reloaded.
            ThreadUtils.runOnUiThread {
                viewBinding.fcRv.chatAdapter.data.forEach {
                    if (it.direct() == EMMessage.Direct.SEND) {
                        it.setAttribute("avatarUrl", curUserInfo?.avatarVo?.photoUrl ?: "")
                        it.setAttribute("nickName", curUserInfo?.name ?: "")
                        it.setAttribute("gender", curUserInfo?.gender ?: "1")
                        it.setAttribute("userId", curUserInfo?.userId?.toString() ?: "")
                    }
                }
            }
        }.invokeOnCompletion {
            // The completion handler fires after the coroutine body, so this redraw is posted
            // after the attribute update above it. It also fires if the job is cancelled.
            ThreadUtils.runOnUiThread {
                viewBinding.fcRv.chatAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun getChatUserInfo() {
        if (chatType == EMMessage.ChatType.Chat && targetId.substring(
                1, targetId.length
            ).let {
                it.isEmpty() == false && it.matches("-?\\d+(\\.\\d+)?".toRegex())
            })
            fire(
                ChatFragmentGetChatUserInfoClosure(
                    targetId.substring(
                        1, targetId.length
                    )
                )
            ).observe(this@ChatFragment, object : StateObserver<UserBaseBean?>() {
                override fun onDataChanged(data: UserBaseBean?) {
                    super.onDataChanged(data)
                    if (data?.attentionStatus ?: 0 == 0 && viewBinding.fcTitleFollow.visibility != View.VISIBLE) viewBinding.fcTitleFollow.apply {
                        visibility = View.VISIBLE
                        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                            addListener(
                                ChatFragmentGetChatUserInfoOnDataChangedInlinedVisibleWithAnimationDefaultClosure2x1(
                                    viewBinding.fcTitleFollow
                                )
                            )
                        }
                            .setDuration(300).start()
                    }
                }
            })
    }

    /**
     * The team list is fetched on demand, and its observer is given the menu view that requested
     * it.
     */
    private fun getCurUserOrganizeList(v: ChatMenuOrganize) {
        fire(ChatFragmentGetCurUserOrganizeListClosure()).observe(
            this@ChatFragment, ChatFragmentGetCurUserOrganizeListClosure2(v)
        )
    }

    /**
     * On grant the camera is launched with a null input, the same contract the menu path uses. On
     * denial the app's system settings page is opened instead.
     */
    private fun requestPermission() {
        PermissionUtils.permission("CAMERA")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    takePicLauncher.launch(null)
                }

                override fun onDenied() {
                    PermissionUtils.launchAppDetailsSettings()
                }
            }).request()
    }

    /**
     * A team banner is shown only in group chats, and only when the group has a team with a
     * positive teamId.
     */
    private fun groupOrganize() {
        if (chatType != EMMessage.ChatType.GroupChat) return
        fire { UserNet.selectTeamByGroupId(targetId) }.observe(
            this, object : StateObserver<OrganizeDetailBean>() {
                override fun onDataChanged(data: OrganizeDetailBean?) {
                    super.onDataChanged(data)
                    if (data != null && (data.teamId ?: 0L) > 0L) {
                        LayoutChatOrganizingBinding.inflate(layoutInflater).apply {
                            lcoName.text = data?.playName.orEmpty()
                            // The text is startTime, a space, then either the total count when
                            // male plus female is zero or less, or the formatted boy_girl string.
                            // The span colours everything from the end of startTime: with "20:00"
                            // it starts at index 5 and covers the space and the counts.
                            lcoTime.text = SpannableString(
                                "${data?.startTime} ${
                                    if ((data?.female ?: 0) + (data?.male ?: 0) <= 0) "${data?.totalNum ?: 0}人 可反串"
                                    else getString(R.string.boy_girl, data?.male ?: 0, data?.female ?: 0)}").apply {
                                setSpan(
                                    ForegroundColorSpan(requireContext().getColor(R.color.colorMain)),
                                    data?.startTime?.length ?: 0,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                            // The banner starts INVISIBLE and is added below the title bar, 48dp
                            // narrower than the screen and 64dp tall. This only works because the
                            // root is a RelativeLayout.
                            root.visibility = View.INVISIBLE
                            this@ChatFragment.viewBinding.root.addView(root, RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f), SizeUtils.dp2px(64f)).apply {
                                addRule(RelativeLayout.BELOW, R.id.fc_title_bar)
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                            })
                            // A mutable holder starting at 0L, passed to the click listener
                            // together with the fragment and the team data.
                            val lastClick = AtomicReference<Long?>(0L)
                            root.setOnClickListener(
                                ChatFragmentGroupOrganizeClosure2x1(lastClick, this@ChatFragment, data)
                            )
                            // After a one-second delay the banner slides from 0 to 30dp and
                            // settles back at 15dp over 1000 ms. At the same time it fades in over
                            // 300 ms if it is not yet visible.
                            root.postDelayed({
                                ObjectAnimator.ofFloat(root, "translationY", 0f, SizeUtils.dp2px(30f).toFloat(), SizeUtils.dp2px(15f).toFloat()).apply{
                                    interpolator = AccelerateDecelerateInterpolator()
                                    duration = 1000
                                    start()
                                }
                                if (root.visibility != View.VISIBLE) root.apply {
                                    visibility = View.VISIBLE
                                    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                                        addListener(object : Animator.AnimatorListener {
                                            override fun onAnimationStart(animation: Animator) {}
                                            // On fade end, the listeners are removed and any view
                                            // animation is cleared, so the finished animator keeps
                                            // no reference to this listener.
                                            override fun onAnimationEnd(animation: Animator) {
                                                animation.removeAllListeners()
                                                root.clearAnimation()
                                            }

                                            override fun onAnimationCancel(animation: Animator) {}
                                            override fun onAnimationRepeat(animation: Animator) {}
                                        })
                                    }.setDuration(300).start()
                                }
                            }, 1000L)
                        }
                    }
                }

            })
    }
}
