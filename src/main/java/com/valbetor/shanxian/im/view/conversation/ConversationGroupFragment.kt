package com.valbetor.shanxian.im.view.conversation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.utils.ViewWrapper
import com.valbetor.core.view.NavActivity
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentChatGroupBinding
import com.valbetor.shanxian.im.databinding.ItemMsgOrganizeAvatarBinding
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.GroupConvItemExt
import com.valbetor.shanxian.im.service.CacheAvatarService
import com.valbetor.shanxian.im.utils.ChatDateUtils
import com.valbetor.shanxian.im.utils.MsgUtils
import com.valbetor.shanxian.im.view.adapter.GroupConversationAdapter
import com.valbetor.shanxian.im.view.base.BaseChatFragment
import com.valbetor.shanxian.im.view.chat.ChatActivity
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.base.Page
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * 群聊会话
 */
class ConversationGroupFragment : BaseChatFragment<FragmentChatGroupBinding>() {

    private val conversationAdapter by lazy {
        GroupConversationAdapter(viewBinding.fcgRv).apply {
            setOnItemClickListener { _, _, position ->
                ChatActivity.startChat(
                    requireContext(),
                    data[position].groupId,
                    data[position].avatarUrl,
                    data[position].groupName,
                    "GROUP"
                )
            }
        }
    }

    override fun onLazyInit() {
        viewBinding.fcgRv.adapter = conversationAdapter
        //拉群组信息
        IMManage.loadAllGroups()
        //加载会话数据(先从db,有问题再从服务器)
        updateConversation(listOf())
        getCurOrganize()
    }

    override fun onResume() {
        if (isLoaded) {
            //加载会话数据(先从db,有问题再从服务器)
            updateConversation(listOf())
        }
        super.onResume()
    }

    override fun setClick(vararg view: View?) {
        super.setClick(viewBinding.fcgSearch, viewBinding.fcgAllOrganize, viewBinding.fcgOrganize.loRoot)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fcg_search -> {
                NavActivity.startUp(
                    requireContext(),
                    R.navigation.nav_chat_contact_search,
                    bundleOf("from" to this.javaClass.simpleName),
                    R.id.fragment_search_contact
                )
            }
            R.id.fcg_all_organize -> {
                NavActivity.startUp(
                    requireContext(),
                    resources.getIdentifier(
                        "mine_navigation",
                        "navigation",
                        requireContext().packageName
                    ),
                    null,
                    resources.getIdentifier(
                        "fragment_mine_organize",
                        "id",
                        requireContext().packageName
                    )
                )
            }
            R.id.lo_root -> {
                try {
                    NavActivity.startUp(
                        requireContext(),
                        resources.getIdentifier(
                            "organize_navigation",
                            "navigation",
                            requireContext().packageName
                        ),
                        bundleOf("teamId" to v.tag?.toString()),
                        resources.getIdentifier(
                            "fragment_organize_detail",
                            "id",
                            requireContext().packageName
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Synchronized
    override fun updateConversation(msg: List<EMMessage>) {
        var count = 0
        val items = ArrayList<GroupConvItemExt>()
        lifecycleScope.launch(Dispatchers.IO) {
            //获取所有group
            val allGroups = IMManage.getAllGroups()
            //当前消息全部数据
            val conversationFromDao = IMManage.getAllConversationFromDao()
            val tempConversation =
                if (conversationFromDao.isNullOrEmpty()) {
                    IMManage.getAllConversationFromServer()
                } else {
                    conversationFromDao
                }

            val map = LinkedHashMap<String, EMConversation>()
            tempConversation.entries.forEach { m ->
                if (m.value.isGroup)
                    count += m.value.unreadMsgCount
                if (m.value.isGroup)
                    map[m.key] = m.value
            }
            //重新会话列表根据时间戳排序
            val sortedConversations = map.values.sortedByDescending {
                it.lastMessage?.msgTime ?: 0L
            }
            for (conv in sortedConversations) {
                allGroups.firstOrNull { it.groupId == conv.conversationId() }
                    ?.let {
                        //群聊
                        val lastMsg = conv.lastMessage
                        items.add(
                            GroupConvItemExt(
                                getGroupAvatar(it.groupId),
                                if (it.groupName.isNullOrEmpty() || "null" == it.groupName) "" else it.groupName,
                                MsgUtils.getLastMsgContent(lastMsg?.body),
                                conv.unreadMsgCount.toString(),
                                if (lastMsg == null) "" else ChatDateUtils.getTimestampString(
                                    requireContext(),
                                    Date(lastMsg.msgTime)
                                ),
                                it.groupId
                            )
                        )
                    }
            }
            val list = items.filter { !FileUtils.isFileExists(it.avatarUrl) }
            if (list.isNotEmpty()) {
                //开启头像缓存service
                requireActivity().startService(
                    Intent(
                        requireContext(),
                        CacheAvatarService::class.java
                    )
                )
            }
        }.invokeOnCompletion { _ ->
            requireActivity().runOnUiThread {
                conversationAdapter.data.clear()
                conversationAdapter.data.addAll(items)
                if (conversationAdapter.data.isNullOrEmpty()) {
                    showNoContentView("还没有群聊消息哦~")
                } else {
                    startLoading()
                }
                viewBinding.fcgCount.text =
                    if (conversationAdapter.data.isEmpty()) "" else "${conversationAdapter.data.size}个群聊"
                conversationAdapter.notifyDataSetChanged()
                //设置群聊未读信息
                parentFragmentManager.fragments.filterIsInstance<ConversationFragment>().getOrNull(0)
                    ?.setGroupUnread(count)
            }
        }
    }

    private fun getGroupAvatar(groupId: String): String {
        return "${requireContext().cacheDir}/im_group_avatar/$groupId"
    }

    private fun getCurOrganize() {
        fire { curOrganizeRequest() }
            .observe(this, object :
                StateObserver<Page<OrganizeListBean>>() {

                override fun onDataChanged(data: Page<OrganizeListBean>?) {
                    super.onDataChanged(data)
                    val tempList: List<OrganizeListBean> =
                        data?.nonNullList?.takeIf { it.isNotEmpty() }
                            ?.filter { it.status == "1" && (it.startTimeStamp ?: 0L) > System.currentTimeMillis() }
                            ?: return
                    if (tempList.isEmpty()) {
                        return
                    }
                    val orgBean = tempList.get(0)
                    with(viewBinding.fcgOrganize) {
                        //封面
                        val shapeDrawable = ShapeUtils.getShapeDrawable(
                            SizeUtils.dp2px(8f),
                            placeholderColor,
                            loCover.layoutParams.width,
                            loCover.layoutParams.height
                        )
                        Glide.with(loCover.context)
                            .load(
                                orgBean.playPhotoVo?.photoUrl ?: ""
                            )
                            .apply(
                                RequestOptions.bitmapTransform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCornersTransformation(
                                            SizeUtils.dp2px(8f),
                                            0,
                                            RoundedCornersTransformation.CornerType.ALL
                                        )
                                    )
                                )
                            )
                            .transition(DrawableTransitionOptions().crossFade(500))
                            .error(shapeDrawable)
                            .placeholder(shapeDrawable)
                            .into(loCover)
                        //姓名
                        loName.text =
                            if (orgBean.playName.isNullOrEmpty() || "null" == orgBean.playName) "--" else orgBean.playName
                        //换衣
                        loClothing.visibility =
                            if (orgBean.changeClothes == 1) View.VISIBLE else View.INVISIBLE
                        //时间
                        loTime.text =
                            if (orgBean.startTime.isNullOrEmpty() || "null" == orgBean.startTime) "--" else orgBean.startTime
                        //地址
                        loAddress.text =
                            if (orgBean.shopName.isNullOrEmpty() || "null" == orgBean.shopName) "--" else orgBean.shopName
                        //距离
                        loDistance.text = getString(
                            R.string.distance_u,
                            if (orgBean.distance.isNullOrEmpty() || "null" == orgBean.distance) "0.0" else orgBean.distance
                        )
                        //缺少位置
                        loLack.text = orgBean.lack ?: ""
                        //members
                        loMembers.removeAllViews()
                        loMembers.setPadding(0, 0, 0, 0)
                        orgBean.userList?.forEachIndexed { index, userBean ->
                            if (index < 5) {
                                ItemMsgOrganizeAvatarBinding.inflate(LayoutInflater.from(requireContext()))
                                    .apply {
                                        if (index == 4) {
                                            //遮罩
                                            imaRemain.setBackgroundColor(Color.argb(127, 0, 0, 0))
                                            //剩余人数
                                            imaRemain.text = "+${orgBean.userList!!.size - 5}"
                                        }
                                        Glide.with(imaAvatar.context).load(
                                            userBean.avatarVo?.photoUrl ?: ""
                                        ).placeholder(placeholderDrawable)
                                            .error(placeholderDrawable)
                                            .into(
                                                imaAvatar
                                            )
                                        //性别
                                        imaSex.setImageResource(
                                            if (userBean.gender == "1") {
                                                R.mipmap.ic_boy
                                            } else {
                                                R.mipmap.ic_girl
                                            }
                                        )
                                        loMembers.addView(root)
                                    }
                            }
                        }
                        //跳转详情
                        viewBinding.fcgOrganize.loRoot.tag = orgBean.teamId
                        //show
                        ObjectAnimator.ofInt(
                            ViewWrapper(viewBinding.fcgOrganizeLayout),
                            "height",
                            SizeUtils.dp2px(194f)
                        ).setDuration(300).apply {
                            start()
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    viewBinding.fcgOrganizeLayout.requestLayout()
                                }
                            })
                        }
                    }
                }

            })
    }

}
