/*
 * Binds team-up notification messages taken directly from the IM SDK. Time comes from msgTime.
 * Title and content come from a custom body's params when they are present, with fixed or summary
 * fallbacks. getTeamId lets a click handler find the team that a row refers to.
 */
package com.valbetor.shanxian.im.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.utils.ChatDateUtils
import com.valbetor.shanxian.im.utils.MsgUtils
import java.util.Date

/**
 * 组局通知列表: "flash_team" 会话中的消息
 */
class OrganizeNotifyAdapter(rv: RecyclerView) : BaseRvAdapter<EMMessage>(rv) {

    override fun onLayoutRes(position: Int): Int = R.layout.item_organize_notify

    override fun bindData(holder: BaseViewHolder, position: Int, data: EMMessage) {
        // msgTime is in milliseconds, which is what the Date constructor expects.
        holder.setText(R.id.ion_time, ChatDateUtils.getTimestampString(mContext, Date(data.msgTime)))
        val body = data.body
        // params is null for any body that is not custom, so such messages always get the fixed
        // title.
        val params = (body as? EMCustomMessageBody)?.params
        holder.setText(
            R.id.ion_title,
            params?.get("title")?.takeIf { it.isNotEmpty() && it != "null" } ?: "组局通知"
        )
        // Text bodies show their message. Custom bodies show the "msg" param, falling back to the
        // MsgUtils summary when it is absent, empty or "null". Other body types use that summary
        // directly.
        holder.setText(
            R.id.ion_content,
            when (body) {
                is EMTextMessageBody -> body.message
                is EMCustomMessageBody -> params?.get("msg")?.takeIf { it.isNotEmpty() && it != "null" }
                    ?: MsgUtils.getLastMsgContent(body)

                else -> MsgUtils.getLastMsgContent(body)
            }
        )
    }

    /**
     * 通知对应的组局 id: 取自消息体参数或消息扩展字段 teamId
     */
    fun getTeamId(position: Int): String {
        // The lookup order is the custom body's teamId param, then the message ext teamId as a
        // string, then "". Callers get an empty string, not null, when neither is set.
        val message = getItemData(position)
        return (message.body as? EMCustomMessageBody)?.params?.get("teamId")
            ?: message.ext()["teamId"]?.toString()
            ?: ""
    }
}
