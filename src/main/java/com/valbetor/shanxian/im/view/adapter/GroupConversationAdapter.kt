/*
 * Binds each group conversation row from a GroupConvItemExt: the avatar, the group name, the last
 * message, the time and an unread badge that is worked out from a count stored as a string. The
 * avatar image, which is rewritten on disk, is loaded with both Glide caches turned off. The row
 * layout is shared with other conversation lists, so icons that group rows don't use are hidden on
 * every bind.
 */
package com.valbetor.shanxian.im.view.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.model.GroupConvItemExt

/**
 * 群聊会话列表适配器
 * 群头像为 CacheAvatarService 合成的本地文件, 未合成时显示默认群头像
 */
class GroupConversationAdapter(rv: RecyclerView) : BaseRvAdapter<GroupConvItemExt>(rv) {
    /**
     * No footer row and no load-more, so the list holds exactly what setData supplies.
     */
    init {
        isShowFooterView = false
        needLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_conversation

    override fun bindData(holder: BaseViewHolder, position: Int, data: GroupConvItemExt) {
        holder.getView<ImageView>(R.id.ic_avatar).run {
            // The avatar path points to a local file. Until that file exists, the android.resource
            // URI of the default group image is loaded instead, so Glide always receives a string
            // it can resolve.
            val url = if (FileUtils.isFileExists(data.avatarUrl)) data.avatarUrl
            else Uri.parse("android.resource://${mContext.applicationContext.packageName}/${R.mipmap.ic_gae}").toString()
            Glide.with(context).load(url)
                // 群头像文件会被重新合成, 不缓存
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(this)
        }
        // INVISIBLE rather than GONE keeps the layout space these two icons take.
        holder.getView<View>(R.id.ic_avatar_logo).visibility = View.INVISIBLE
        holder.getView<View>(R.id.ic_follow_each).visibility = View.INVISIBLE
        // An empty name, which the fragment stores for null or "null" group names, shows a fixed
        // group label.
        holder.setText(R.id.ic_name, data.groupName.ifEmpty { "群聊" })
        holder.setText(R.id.ic_pre_msg, data.lastMessage)
        holder.setText(R.id.ic_time, data.time)
        holder.getView<TextView>(R.id.ic_msg_num).run {
            // Empty or non-numeric text counts as 0, and 0 or less hides the badge.
            val unreadCount = data.unreadCount.toIntOrNull() ?: 0
            if (unreadCount <= 0) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                // The badge is capped for display: 150 shows "99+", 42 shows "42" and 5 shows "5".
                text = if (unreadCount > 99) "99+" else unreadCount.toString()
                // Counts of 10 or more get 6dp of side padding and single digits get none. Padding
                // is set in both branches because holders are recycled, so a row that showed 42
                // must not keep its padding when it later shows 5.
                if (unreadCount > 9) setPadding(SizeUtils.dp2px(6f), 0, SizeUtils.dp2px(6f), 0)
                else setPadding(0, 0, 0, 0)
            }
        }
    }
}
