/*
 * Binds a chat conversation's EMMessage list to a RecyclerView, choosing each row's layout from
 * the message body type, its direction and, for custom bodies, the event name. onLayoutRes returns
 * an ItemType layout id, and onInitViewHolder and setItemChildListener later compare their
 * viewType against those same ids. bindData then fills the row: a timestamp and avatar section
 * shared by all rows, then a branch per body type that hands custom cards to the private organize,
 * location, vote and tip helpers. The vote helpers share two icon bitmaps that are built on first
 * use and then kept by the adapter. Any new custom event has to be added to both onLayoutRes and
 * bindData, so that the chosen layout holds the views the binder writes to.
 */
package com.valbetor.shanxian.im.view.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.expand.getPlaceholderDrawable
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.CircleImageView
import com.valbetor.core.widget.voice.VoiceView
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ChatExtEvent
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.utils.AvatarUtils
import com.valbetor.shanxian.im.utils.ChatDateUtils
import com.valbetor.shanxian.resource.rating.AndRatingBar

import java.io.File
import java.util.Date

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 聊天页面消息列表适配器
 */
class ChatAdapter constructor(
    rv: RecyclerView
) : BaseRvAdapter<EMMessage>(rv) {

    /**
     * Sets the base adapter's needLoadMore and showFooterView flags to false when the adapter is
     * built, before any row is bound.
     */
    init {
        needLoadMore = false
        showFooterView = false
    }

    /**
     * Computed once at construction as screen width minus 120dp; on a 1080px-wide screen at
     * density 3 that is 1080 - 360 = 720px. onInitViewHolder applies it to text bubbles.
     */
    private val contentViewMaxWith = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(120f)
    /**
     * Cached 14dp title icon for the MVP, late-or-absent and violations cards; built by whichever
     * of those binders runs first and reused for every later row.
     */
    private var iconVote: Bitmap? = null
    /**
     * Cached 14dp title icon for the DM score card, built on first use like iconVote.
     */
    private var iconScore: Bitmap? = null

    /**
     * Returns the layout resource for the row, and that id also serves as the view type. Text,
     * image and voice bodies split on direction into send and receive layouts. Custom bodies are
     * matched on event(): organize and location cards keep the direction split, the four vote
     * events all share CHAT_VOTE, and the two tip events share CHAT_TIP.
     */
    override fun onLayoutRes(position: Int): Int {
        val message = data[position]
        val type = when (message.body) {
            is EMTextMessageBody -> {
                if (message.direct() == EMMessage.Direct.SEND) ItemType.CHAT_TEXT_SEND
                else ItemType.CHAT_TEXT_RECEIVE
            }
            is EMImageMessageBody -> {
                if (message.direct() == EMMessage.Direct.SEND) ItemType.CHAT_PIC_SEND
                else ItemType.CHAT_PIC_RECEIVE
            }
            is EMVoiceMessageBody -> {
                if (message.direct() == EMMessage.Direct.SEND) ItemType.CHAT_VOICE_SEND
                else ItemType.CHAT_VOICE_RECEIVE
            }
            is EMCustomMessageBody -> {
                // Re-casts message.body because the when subject is a getter call rather than a
                // local, so the smart cast from the is branch does not carry into this block.
                val event = (message.body as EMCustomMessageBody).event()
                when {
                    // 组局邀请卡片
                    event == ChatExtEvent.CHAT_EXT_ORGANIZE.event -> {
                        if (message.direct() == EMMessage.Direct.SEND) ItemType.CHAT_ORGANIZE_SEND
                        else ItemType.CHAT_ORGANIZE_RECEIVE
                    }
                    // 人位置卡片
                    event == ChatExtEvent.CHAT_EXT_LOCATION.event -> {
                        if (message.direct() == EMMessage.Direct.SEND) ItemType.CHAT_LOCATION_SEND
                        else ItemType.CHAT_LOCATION_RECEIVE
                    }
                    // 投票卡片 - mvp
                    event == ChatExtEvent.CHAT_EXT_VOTE_MVP.event -> {
                        ItemType.CHAT_VOTE
                    }
                    // 投票卡片 - dm
                    event == ChatExtEvent.CHAT_EXT_VOTE_DM.event -> {
                        ItemType.CHAT_VOTE
                    }
                    // 投票卡片 - 违规
                    event == ChatExtEvent.CHAT_EXT_VIOLATIONS.event -> {
                        ItemType.CHAT_VOTE
                    }
                    // 投票卡片 - 跳车或迟到
                    event == ChatExtEvent.CHAT_EXT_VOTE.event -> {
                        ItemType.CHAT_VOTE
                    }
                    // 提示卡片
                    event == ChatExtEvent.CHAT_EXT_CREATE_GROUP.event -> {
                        ItemType.CHAT_TIP
                    }
                    // 提示卡片
                    event == ChatExtEvent.CHAT_EXT_TIP.event -> {
                        ItemType.CHAT_TIP
                    }
                    // 未知卡片
                    message.direct() == EMMessage.Direct.SEND -> {
                        ItemType.CHAT_TEXT_SEND
                    }
                    else -> ItemType.CHAT_TEXT_RECEIVE
                }
            }
            else -> if (message.direct() == EMMessage.Direct.SEND) ItemType.CHAT_TEXT_SEND else ItemType.CHAT_TEXT_RECEIVE
        }
        return type.layout
    }

    /**
     * Runs once per created holder rather than on every bind, so the width cap is set a single
     * time for each recycled text row.
     */
    override fun onInitViewHolder(
        holder: BaseViewHolder,
        viewType: Int
    ) {
        super.onInitViewHolder(holder, viewType)
        /**
         * 聊天框内容栏设置最大宽度
         */
        if (holder.itemView is ConstraintLayout && (
                    viewType == ItemType.CHAT_TEXT_SEND.layout
                            || viewType == ItemType.CHAT_TEXT_RECEIVE.layout
                    )
        ) {
            val layoutParams = holder.getView<View>(R.id.ict_content).layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
                contentViewMaxWith
        }
    }

    /**
     * Fills one row in a fixed order: the timestamp, the avatar, the avatar badge, then the
     * body-specific content. tipChat rewrites ic_time afterwards, so tip rows always show a time
     * even when the gap check below would blank it.
     */
    override fun bindData(
        holder: BaseViewHolder,
        position: Int,
        data: EMMessage
    ) {
        // 聊天时间
        if (position > 0) {
            // Reads the adapter's own list through this.data, because the parameter named data is
            // the current message.
            val preData = this.data[position - 1]
            if (ChatDateUtils.isCloseEnough(data.msgTime, preData.msgTime)) {
                holder.setText(R.id.ic_time, "")
            } else {
                val timeString = ChatDateUtils.getTimestampString(mContext, Date(data.msgTime))
                holder.setText(R.id.ic_time, timeString)
            }
        } else {
            holder.setText(R.id.ic_time, "")
        }
        // 用户头像
        holder.itemView.findViewById<ImageView>(R.id.ic_avatar)
            ?.let { view ->
                val resource: String
                // secretary
                if (data.direct() == EMMessage.Direct.RECEIVE &&
                    data.conversationId() == ConversationType.MSG_EXT_SECRETARY.id
                ) {
                    val icon = ConversationType.MSG_EXT_SECRETARY.icon
                    // Builds an android.resource URI string from the package name and resource id,
                    // so bundled icons and remote URLs go through the same Glide string load.
                    resource = Uri.parse("android.resource://${mContext.applicationContext.packageName}/$icon").toString()
                } else {
                    // 头像
                    val header = data.ext()?.get("avatarUrl").toString()
                    // 性别
                    val sex = data.ext()?.get("gender").toString().toIntOrNull() ?: 0
                    // default header
                    val temp = AvatarUtils.getDefault(sex)
                    resource = if (header.isEmpty() || header == "null") {
                        Uri.parse("android.resource://${mContext.applicationContext.packageName}/$temp").toString()
                    } else {
                        header
                    }
                }
                val placeholderDrawable = getPlaceholderDrawable()
                // The same placeholder drawable is used while loading and on error. The cross-fade
                // is skipped when the target is a CircleImageView and applied to any other
                // ImageView.
                Glide.with(view.context).load(resource)
                    .apply { if (view !is CircleImageView) transition(DrawableTransitionOptions().crossFade(500)) }
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .into(view)
            }
        // The badge next to the avatar appears only on received messages whose ext messageId
        // starts with "b" or "s". A missing messageId becomes "null", which matches neither
        // prefix, so the badge stays INVISIBLE and keeps its layout space.
        holder.itemView.findViewById<ImageView>(R.id.ic_avatar_logo)
            ?.let { view ->
                if (data.direct() == EMMessage.Direct.RECEIVE) {
                    when {
                        data.ext()?.get("messageId").toString().startsWith("b") -> {
                            // 陪玩
                            view.visibility = View.VISIBLE
                            view.setImageResource(R.mipmap.ic_dp)
                        }

                        data.ext()?.get("messageId").toString().startsWith("s") -> {
                            // 客服中心
                            view.visibility = View.VISIBLE
                            view.setImageResource(R.mipmap.ic_kfs)
                        }

                        else -> {
                            view.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    view.visibility = View.INVISIBLE
                }
            }
        val body = data.body
        when (body) {
            // 文本消息
            is EMTextMessageBody -> {
                holder.setText(R.id.ict_content, body.message)
            }
            // 图片消息
            is EMImageMessageBody -> {
                // Uses the local thumbnail file when it exists on disk and otherwise loads
                // thumbnailUrl. Both branches apply the same 8dp center-crop rounding and a
                // placeholder sized from the view's layout params.
                if (FileUtils.isFileExists(body.thumbnailLocalPath())) {
                    holder.getView<ImageView>(R.id.icp_iv).let { view ->
                        val resource: String = body.thumbnailLocalPath()
                        val radius = SizeUtils.dp2px(8f)
                        val transformation = MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                radius,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        // The placeholder takes the width and height declared in the ImageView's
                        // layout params, so its shape matches the image slot before the bitmap
                        // arrives.
                        val placeholderDrawable =
                            ShapeUtils.getShapeDrawable(
                                radius = radius,
                                bgColor = getPlaceholderColor(),
                                width = view.layoutParams.width,
                                height = view.layoutParams.height
                            )
                        Glide.with(view.context).load(resource)
                            .apply(RequestOptions.bitmapTransform(transformation))
                            .transition(DrawableTransitionOptions().crossFade(500))
                            .error(placeholderDrawable)
                            .placeholder(placeholderDrawable)
                            .into(view)
                    }
                } else {
                    holder.getView<ImageView>(R.id.icp_iv).let { view ->
                        val resource: String = body.thumbnailUrl
                        val radius = SizeUtils.dp2px(8f)
                        val transformation = MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                radius,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        val placeholderDrawable =
                            ShapeUtils.getShapeDrawable(
                                radius = radius, bgColor = getPlaceholderColor(),
                                width = view.layoutParams.width, height = view.layoutParams.height
                            )
                        Glide.with(view.context).load(resource)
                            .apply(RequestOptions.bitmapTransform(transformation))
                            .transition(DrawableTransitionOptions().crossFade(500))
                            .error(placeholderDrawable)
                            .placeholder(placeholderDrawable)
                            .into(view)
                    }
                }
            }
            // 语音消息
            is EMVoiceMessageBody -> {
                // The unread dot is hidden for sent voice messages and for received ones already
                // listened to, and shown only for received messages that have not been played.
                holder.getView<View>(R.id.icv_unread)
                    .visibility =
                    if (data.direct() == EMMessage.Direct.SEND || data.isListened) View.INVISIBLE else View.VISIBLE
                holder.getView<VoiceView>(R.id.icv_voice).let { view ->
                    val exists = File(body.localUrl).exists()
                    view.setVoiceUrl(if (exists) body.localUrl else body.remoteUrl)
                    // Multiplies the body length by 1000 before passing it on; a length of 3
                    // becomes 3000.
                    view.setVoiceDuration(body.length * 1000)
                    view.setPosition(position)
                    // The listener is replaced on every bind, so it always refers to the message
                    // and holder of the current binding. On the first ACTION_UP for an unheard
                    // message it hides the dot, reports the message through IMManage and sets
                    // isListened so later taps do nothing.
                    view.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP && !data.isListened) {
                            holder.getView<View>(R.id.icv_unread).visibility =
                                View.INVISIBLE
                            IMManage.setVoiceMessageListened(data)
                            data.isListened = true
                        }
                        // Returning false leaves the touch event unconsumed, so VoiceView still
                        // gets its normal touch and click handling.
                        false
                    }
                }
            }
            // 自定义消息
            is EMCustomMessageBody -> {
                // Dispatches on the same event names as onLayoutRes; each helper expects the views
                // of the layout chosen there for that event.
                val event = body.event()
                when {
                    // 组局邀请卡片
                    event == ChatExtEvent.CHAT_EXT_ORGANIZE.event -> {
                        organizeChat(holder, body, data)
                    }
                    // 人位置卡片
                    event == ChatExtEvent.CHAT_EXT_LOCATION.event -> {
                        locationChat(holder, body, data)
                    }
                    // 投票卡片
                    event == ChatExtEvent.CHAT_EXT_VOTE_MVP.event -> {
                        voteMvpChat(holder, body, data)
                    }
                    // 投票卡片
                    event == ChatExtEvent.CHAT_EXT_VOTE_DM.event -> {
                        voteDmChat(holder, body, data)
                    }
                    // 投票卡片 - 跳车或迟到
                    event == ChatExtEvent.CHAT_EXT_VOTE.event -> {
                        voteChat(holder, body, data)
                    }
                    // 投票卡片 - 违规
                    event == ChatExtEvent.CHAT_EXT_VIOLATIONS.event -> {
                        voteViolationsChat(holder, body, data)
                    }
                    // 提示卡片
                    event == ChatExtEvent.CHAT_EXT_CREATE_GROUP.event -> {
                        tipChat(holder, body, data)
                    }
                    // 提示卡片
                    event == ChatExtEvent.CHAT_EXT_TIP.event -> {
                        tipChat(holder, body, data)
                    }
                    else -> {
                        // Matches the fallback text layout that onLayoutRes picks for unrecognised
                        // events.
                        holder.setText(R.id.ict_content, "[未知消息]")
                    }
                }
            }
            else -> {
                holder.setText(R.id.ict_content, "[未知消息]")
            }
        }
    }

    /**
     * Registers child-click ids for each view type. The avatar is always registered and the type's
     * own ids are spread after it, so text, voice and tip rows only report avatar clicks.
     */
    override fun setItemChildListener(
        holder: BaseViewHolder,
        viewType: Int
    ) {
        super.setItemChildListener(holder, viewType)
        // Starts empty, so any view type not listed below also registers only the avatar.
        var ids = intArrayOf()
        when (viewType) {
            ItemType.CHAT_TEXT_SEND.layout,
            ItemType.CHAT_TEXT_RECEIVE.layout -> {
                ids = intArrayOf()
            }
            ItemType.CHAT_PIC_SEND.layout,
            ItemType.CHAT_PIC_RECEIVE.layout -> {
                ids = intArrayOf(R.id.icp_iv)
            }
            ItemType.CHAT_VOICE_SEND.layout,
            ItemType.CHAT_VOICE_RECEIVE.layout -> {
                ids = intArrayOf()
            }
            ItemType.CHAT_ORGANIZE_SEND.layout,
            ItemType.CHAT_ORGANIZE_RECEIVE.layout -> {
                // Organize cards report clicks on both the card body and the pay-boarding view.
                ids = intArrayOf(R.id.ico_content_layout, R.id.ico_pay_boarding)
            }
            ItemType.CHAT_LOCATION_SEND.layout,
            ItemType.CHAT_LOCATION_RECEIVE.layout -> {
                ids = intArrayOf(R.id.icl_content)
            }
            ItemType.CHAT_VOTE.layout -> {
                ids = intArrayOf(R.id.icv_vote)
            }
            ItemType.CHAT_TIP.layout -> {
                ids = intArrayOf()
            }
        }
        // The spread operator passes the array's contents as separate vararg ids after ic_avatar.
        holder.setOnItemChildClickById(R.id.ic_avatar, *ids)
    }

    /**
     * Fills the organize card from the custom params: cover image, name, start time, score and
     * tips. A missing key shows as the text "null" because of toString() on a null value.
     */
    private fun organizeChat(holder: BaseViewHolder, body: EMCustomMessageBody, data: EMMessage) {
        holder.getView<ImageView>(R.id.ico_cover).let { view ->
            val resource: String = body.params["playPhoto"].toString()
            val radius = SizeUtils.dp2px(8f)
            val transformation = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
            val placeholderDrawable =
                ShapeUtils.getShapeDrawable(
                    radius = radius, bgColor = getPlaceholderColor(),
                    width = view.layoutParams.width, height = view.layoutParams.height
                )
            Glide.with(view.context).load(resource)
                .apply(RequestOptions.bitmapTransform(transformation))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(placeholderDrawable)
                .placeholder(placeholderDrawable)
                .into(view)
        }
        holder.setText(R.id.ico_name, body.params["playName"].toString())
        holder.setText(R.id.ico_time, body.params["startTime"].toString())
        // 距离为固定值
        holder.setText(R.id.ico_distance, mContext.getString(R.string.distance_u, "5.2"))
        // A score that is missing or not a number becomes 0. The rating bar gets half of it, so a
        // score of 8.6 fills 4.3 stars while the text shows "8.6".
        val score = body.params["score"]?.toString()?.toFloatOrNull() ?: 0f
        holder.getView<AndRatingBar>(R.id.ico_rating).rating = (score / 2)
        holder.setText(R.id.ico_score, score.toString())
        holder.setText(R.id.ico_tip, body.params["tips"].toString())
        // The pay-boarding view is shown only on received cards; on sent ones it is INVISIBLE and
        // keeps its space.
        holder.getView<View>(R.id.ico_pay_boarding)
            .visibility = if (data.direct() == EMMessage.Direct.SEND) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Fills the location card's title and address from params, then loads mapPhoto with a center
     * crop and corners rounded only at the bottom.
     */
    private fun locationChat(holder: BaseViewHolder, body: EMCustomMessageBody, data: EMMessage) {
        holder.setText(R.id.icl_title, body.params["poiTitle"].toString())
        holder.setText(R.id.icl_subtitle, body.params["address"].toString())
        if (data.direct() == EMMessage.Direct.SEND) {
            // In Glide's GranularRoundedCorners the order is top-left, top-right, bottom-right,
            // bottom-left. Sent cards get a 4dp bottom-right and 16dp bottom-left corner; received
            // cards below swap them.
            holder.getView<ImageView>(R.id.icl_map).let { view ->
                val resource: String = body.params["mapPhoto"].toString()
                Glide.with(view.context).load(resource)
                    .transition(DrawableTransitionOptions().crossFade(500))
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            0f, 0f,
                            SizeUtils.dp2px(4f).toFloat(),
                            SizeUtils.dp2px(16f).toFloat()
                        )
                    )
                    .into(view)
            }
        } else {
            holder.getView<ImageView>(R.id.icl_map).let { view ->
                val resource: String = body.params["mapPhoto"].toString()
                Glide.with(view.context).load(resource)
                    .transition(DrawableTransitionOptions().crossFade(500))
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            0f, 0f,
                            SizeUtils.dp2px(16f).toFloat(),
                            SizeUtils.dp2px(4f).toFloat()
                        )
                    )
                    .into(view)
            }
        }
    }

    /**
     * Returns a new bitmap stretched to exactly w by h, scaling each axis on its own without
     * keeping the aspect ratio. For a 96x96 source and a target of 42x42 both factors are 0.4375.
     * The last argument to createBitmap turns on filtering while scaling.
     */
    private fun scaleImage(bitMap: Bitmap, w: Int, h: Int): Bitmap {
        val width = bitMap.width
        val height = bitMap.height
        val matrix = Matrix()
        val scaleWidth = w.toFloat() / width
        val scaleHeight = h.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true)
    }

    /**
     * Builds the MVP vote card: an icon-prefixed title, fixed hint text, and a button whose label
     * follows the isVote param.
     */
    private fun voteMvpChat(holder: BaseViewHolder, body: EMCustomMessageBody, data: EMMessage) {
        val view = holder.getView<TextView>(R.id.icv_title)
        // The title starts with two spaces; the icon span below replaces the first one and the
        // second keeps a gap before the text.
        val ssb = SpannableString("  MVP投票")
        if (iconVote == null) {
            val drawable = mContext.getDrawable(R.mipmap.ic_vtp)!!
            val bitmap = drawable.toBitmap()
            iconVote = scaleImage(bitmap, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
        }
        // The span covers index 0 to 1, which is exactly the first leading space, and ALIGN_CENTER
        // centers the icon on the text line.
        iconVote?.let { ssb.setSpan(ImageSpan(mContext, it, ImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        view.setText(ssb)
        holder.setText(R.id.icv_content, "快来选出本场你心中的mvp吧~")
        val buttonView = holder.getView<TextView>(R.id.icv_btn)
        // Shows 已投票 only when params["isVote"] equals the string "1"; a missing key, any other
        // value or a non-string value shows 去投票.
        buttonView.text =
            if (body.params["isVote"] == "1") "已投票" else "去投票"
        // All vote-type cards use this same background shape and color for the button.
        buttonView.background = ShapeUtils.getShapeDrawable(
            0f, 0f,
            SizeUtils.dp2px(16f).toFloat(), SizeUtils.dp2px(16f).toFloat(),
            Color.parseColor("#FACCD9")
        )
    }

    /**
     * Same layout as the MVP card, but it uses its own cached iconScore icon, a string resource as
     * the hint, and score labels on the button.
     */
    private fun voteDmChat(holder: BaseViewHolder, body: EMCustomMessageBody, data: EMMessage) {
        val view = holder.getView<TextView>(R.id.icv_title)
        val ssb = SpannableString("  DM评分")
        if (iconScore == null) {
            val drawable = mContext.getDrawable(R.mipmap.ic_collection)!!
            val bitmap = drawable.toBitmap()
            iconScore = scaleImage(bitmap, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
        }
        iconScore?.let { ssb.setSpan(ImageSpan(mContext, it, ImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        view.setText(ssb)
        holder.setText(
            R.id.icv_content,
            mContext.getString(R.string.dm_score_hint)
        )
        val buttonView = holder.getView<TextView>(R.id.icv_btn)
        // Shows 已评分 only when isVote equals the string "1", and 去评分 otherwise.
        buttonView.text =
            if (body.params["isVote"] == "1") "已评分" else "去评分"
        buttonView.background = ShapeUtils.getShapeDrawable(
            0f, 0f,
            SizeUtils.dp2px(16f).toFloat(), SizeUtils.dp2px(16f).toFloat(),
            Color.parseColor("#FACCD9")
        )
    }

    /**
     * Fills the late-or-absent vote card with the same title and content text, sharing iconVote
     * with the MVP card.
     */
    private fun voteChat(holder: BaseViewHolder, body: EMCustomMessageBody, data: EMMessage) {
        val view = holder.getView<TextView>(R.id.icv_title)
        val ssb = SpannableString("  本场游戏有人跳车或迟到吗？")
        if (iconVote == null) {
            val drawable = mContext.getDrawable(R.mipmap.ic_vtp)!!
            val bitmap = drawable.toBitmap()
            iconVote = scaleImage(bitmap, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
        }
        iconVote?.let { ssb.setSpan(ImageSpan(mContext, it, ImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        view.setText(ssb)
        holder.setText(R.id.icv_content, "本场游戏有人跳车或迟到吗？")
        val buttonView = holder.getView<TextView>(R.id.icv_btn)
        buttonView.text =
            if (body.params["isVote"] == "1") "已投票" else "去投票"
        buttonView.background = ShapeUtils.getShapeDrawable(
            0f, 0f,
            SizeUtils.dp2px(16f).toFloat(), SizeUtils.dp2px(16f).toFloat(),
            Color.parseColor("#FACCD9")
        )
    }

    /**
     * Binds the violations vote card with the same texts, icon and button rules as voteChat.
     */
    private fun voteViolationsChat(
        holder: BaseViewHolder,
        body: EMCustomMessageBody,
        data: EMMessage
    ) {
        val view = holder.getView<TextView>(R.id.icv_title)
        val ssb = SpannableString("  本场游戏有人跳车或迟到吗？")
        if (iconVote == null) {
            val drawable = mContext.getDrawable(R.mipmap.ic_vtp)!!
            val bitmap = drawable.toBitmap()
            iconVote = scaleImage(bitmap, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
        }
        iconVote?.let { ssb.setSpan(ImageSpan(mContext, it, ImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        view.setText(ssb)
        holder.setText(R.id.icv_content, "本场游戏有人跳车或迟到吗？")
        val buttonView = holder.getView<TextView>(R.id.icv_btn)
        buttonView.text =
            if (body.params["isVote"] == "1") "已投票" else "去投票"
        buttonView.background = ShapeUtils.getShapeDrawable(
            0f, 0f,
            SizeUtils.dp2px(16f).toFloat(), SizeUtils.dp2px(16f).toFloat(),
            Color.parseColor("#FACCD9")
        )
    }

    /**
     * Sets ic_time to the full timestamp after bindData has already run its gap check, so a tip
     * row always shows its time.
     */
    private fun tipChat(holder: BaseViewHolder, body: EMCustomMessageBody, data: EMMessage) {
        holder.setText(
            R.id.ic_time,
            ChatDateUtils.getTimestampString(mContext, Date(data.msgTime))
        )
        // Shows the params msg text, or "[未知消息]" when the key is absent or null.
        holder.setText(R.id.icg_text, body.params["msg"] as String? ?: "[未知消息]")
    }

    /**
     * 聊天消息类型
     */
    enum class ItemType(val layout: Int, val des: String) {
        /**
         * Each layout id doubles as the adapter view type, so every entry needs its own layout.
         * Send and receive entries come in pairs, while CHAT_VOTE and CHAT_TIP are used for both
         * directions.
         */
        CHAT_TEXT_SEND(R.layout.item_chat_text_send, "文本消息-发送"),
        CHAT_TEXT_RECEIVE(R.layout.item_chat_text_receive, "文本消息-接收"),
        CHAT_PIC_SEND(R.layout.item_chat_pic_send, "图片消息-发送"),
        CHAT_PIC_RECEIVE(R.layout.item_chat_pic_receive, "图片消息-接收"),
        CHAT_VOICE_SEND(R.layout.item_chat_voice_send, "语音消息-发送"),
        CHAT_VOICE_RECEIVE(R.layout.item_chat_voice_receive, "语音消息-接收"),
        CHAT_ORGANIZE_SEND(R.layout.item_chat_organize_send, "组局消息-发送"),
        CHAT_ORGANIZE_RECEIVE(R.layout.item_chat_organize_receive, "组局消息-接收"),
        CHAT_LOCATION_SEND(R.layout.item_chat_location_send, "位置消息-发送"),
        CHAT_LOCATION_RECEIVE(R.layout.item_chat_location_receive, "位置消息-接收"),
        CHAT_VOTE(R.layout.item_chat_vote, "投票消息"),
        CHAT_TIP(R.layout.item_chat_tip, "提示消息"),
    }
}
