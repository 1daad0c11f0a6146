package com.valbetor.shanxian.im.view.adapter

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.reflect.TypeToken
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.model.ConversationItemExt
import com.valbetor.shanxian.im.utils.AvatarUtils

class ConversationListAdapter(rv: RecyclerView) : BaseRvAdapter<EMUserInfo>(rv) {
    init {
        isShowFooterView = false
        needLoadMore = false
    }

    // A first row without a user id is the service entry
    override fun onLayoutRes(position: Int): Int {
        return if (position == 0 && data[0].userId.isNullOrEmpty()) {
            R.layout.item_conversation_service
        } else {
            R.layout.item_conversation
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: EMUserInfo) {
        if (position == 0 && data.userId.isNullOrEmpty()) {
            holder.getView<FrameLayout>(R.id.ics_avatars).run {
                removeAllViews()
                val urls = try {
                    GsonUtils.fromJson<ArrayList<String>>(
                        data.ext,
                        object : TypeToken<ArrayList<String>>() {}.type
                    )
                } catch (e: Exception) {
                    arrayListOf<String>()
                }
                urls.forEachIndexed { index, url ->
                    addView(getHeaderAvatar(url, index))
                }
                holder.getView<View>(R.id.ics_unread)
                    .setVisibility(if (urls.isNotEmpty()) View.VISIBLE else View.INVISIBLE)
            }
        } else {
            val ext: ConversationItemExt =
                try {
                    if (data.ext.isEmpty()) {
                        ConversationItemExt::class.java.newInstance()
                    } else {
                        GsonUtils.fromJson(
                            data.ext,
                            ConversationItemExt::class.java
                        ) ?: ConversationItemExt::class.java.newInstance()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ConversationItemExt::class.java.newInstance()
                }

            with(holder) {
                getView<ImageView>(R.id.ic_avatar).run {
                    val defaultUrl = Uri.parse(
                        "android.resource://${mContext.applicationContext.packageName}/${AvatarUtils.getDefault(data.gender)}"
                    ).toString()
                    val url = data.avatarUrl.takeIf { !it.isNullOrEmpty() && it != "null" } ?: defaultUrl
                    val builder = Glide.with(context).load(url)
                    if (this !is CircleImageView) {
                        builder.transition(DrawableTransitionOptions().crossFade(500))
                    }
                    builder.placeholder(placeholderDrawable).error(placeholderDrawable)
                        .into(this)
                }
            }
            holder.getView<ImageView>(R.id.ic_avatar_logo)
                .run {
                    when {
                        data.userId.startsWith("b") -> {
                            visibility = View.VISIBLE
                            setImageResource(R.mipmap.ic_dp)
                        }

                        data.userId.startsWith("s") -> {
                            visibility = View.VISIBLE
                            setImageResource(R.mipmap.ic_kfs)
                        }

                        else -> {
                            visibility = View.INVISIBLE
                        }
                    }
                }

            holder.setText(
                R.id.ic_name,
                data.nickName.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "匿名")

            holder.setText(R.id.ic_pre_msg, ext.lastMessage)

            holder.getView<View>(R.id.ic_follow_each).setVisibility(View.INVISIBLE)

            holder.setText(R.id.ic_time, ext.time)

            holder.getView<TextView>(R.id.ic_msg_num).run {
                val unreadCount = ext.unreadCount?.toIntOrNull() ?: 0
                if (unreadCount <= 0) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    if (unreadCount > 9) {
                        setPadding(SizeUtils.dp2px(6f), 0, SizeUtils.dp2px(6f), 0)
                        text = if (unreadCount > 99) {
                            "99+"
                        } else {
                            unreadCount.toString()
                        }
                    } else {
                        text = unreadCount.toString()
                        setPadding(0, 0, 0, 0)
                    }
                }
            }
        }

    }

    private fun getHeaderAvatar(url: String, index: Int): CircleImageView {
        return CircleImageView(mContext).apply {
            setPadding(0, 0, 0, 0)
            layoutParams =
                FrameLayout.LayoutParams(
                    SizeUtils.dp2px(34f),
                    SizeUtils.dp2px(34f)
                ).apply {
                    setMargins(SizeUtils.dp2px(20f) * index, 0, 0, 0)
                }

            setBorderColor(Color.WHITE)
            setBorderWidth(SizeUtils.dp2px(2f))

            val defaultUrl = Uri.parse(
                "android.resource://${mContext.applicationContext.packageName}/${R.mipmap.ic_no_avatar}"
            ).toString()
            Glide.with(context)
                .load(url.takeIf { !it.isNullOrEmpty() && it != "null" } ?: defaultUrl)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(this)
        }
    }

}
