/*
 * Binds a script detail screen as one RecyclerView list. Each row's itemType is a layout resource
 * id, and each row carries an untyped payload that bindData casts according to that type. bindData
 * sends each row to one setter per kind: cover and facts, score summary, description, comment
 * header with tag chips, a single review, and three horizontal lists. Those three lists share one
 * layout and are told apart by the row's ext value. Each horizontal list reuses one nested
 * adapter, kept in a field and refilled on every bind. Clicks go to the SxScriptDetailAction given
 * to setOnActions.
 */
package com.valbetor.common.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.ChipGroup
import com.valbetor.common.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.model.EvaListBean
import com.valbetor.shanxian.model.MediaBean
import com.valbetor.shanxian.model.PlayDetailBean
import com.valbetor.shanxian.model.PlayRoleBean
import com.valbetor.shanxian.model.PlayScoreBean
import com.valbetor.shanxian.model.ScriptDetailCommentHeadBean
import com.valbetor.shanxian.model.ScriptDetailInfoBean
import com.valbetor.shanxian.model.StoreRecommendBean
import com.valbetor.shanxian.model.UserPlayBean
import com.valbetor.shanxian.resource.DrawableTextView
import com.valbetor.shanxian.resource.TagView
import com.valbetor.shanxian.resource.nineimg.NineGridImageView
import com.valbetor.shanxian.resource.rating.AndRatingBar
import com.valbetor.shanxian.view.script.action.SxScriptDetailAction

import java.util.Calendar
import java.util.Date

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.round

/**
 * <pre>
 *      desc    ：剧本详情列表
 * </pre>
 */
class SxScriptDetailAdapter(rv: RecyclerView) :
    BaseRvAdapter<ScriptDetailInfoBean>(rv) {

    /**
     * Each constant is a layout id that also serves as the view type. ROLE and GUESS hold the same
     * id, so role rows reach bindData's GUESS branch and are picked out by ext.
     */
    companion object {
        val ITEM_SCRIPT_DETAIL_INFO = R.layout.item_script_detail_info
        val ITEM_SCRIPT_DETAIL_SCORE = R.layout.item_script_detail_score
        val ITEM_SCRIPT_DETAIL_DES = R.layout.item_script_detail_des
        val ITEM_SCRIPT_DETAIL_ROLE = R.layout.item_guess
        val ITEM_SCRIPT_DETAIL_COMMENT_HEAD = R.layout.item_store_detail_comment_head
        val ITEM_SCRIPT_DETAIL_REVIEWS = R.layout.item_reviews
        val ITEM_SCRIPT_DETAIL_GUESS = R.layout.item_guess
    }

    /**
     * Stays null until setOnActions is called. Every callback is invoked through ?., so clicks
     * before then do nothing.
     */
    private var actions: SxScriptDetailAction? = null

    //剧本角色
    private var roleAdapter: SxRolesAdapter? = null

    //猜你喜欢
    private var guessLikeAdapter: SxRecommendScriptAdapter? = null

    //推荐门店
    private var recommendStoreAdapter: SxRecommendStoreAdapter? = null

    /**
     * Load-more and the footer are turned off because the detail list is a fixed set of rows.
     */
    init {
        setNeedLoadMore(false)
        setShowFooterView(false)
    }

	/**
	 * Lazy, so the resource array is read on the first info bind. setInfo indexes it with the
	 * parsed diff value.
	 */
	private val arrDifficulty by lazy {
		mContext.resources.getStringArray(R.array.play_difficulty)
	}
	/** 点评图片 Adapter */
	private val imageAdapter: MomentMediaAdapter by lazy(SxScriptDetailAdapterImageAdapterClosure2)

    /**
     * 设置按钮监听
     */
    fun setOnActions(action: SxScriptDetailAction) {
        actions = action
    }

    /**
     * The view type is the layout id itself, so it is returned without any mapping.
     */
    override fun onLayoutRes(position: Int): Int {
        return data[position].itemType
    }

    /**
     * The payload is cast by item type. A payload of another class for that type throws
     * ClassCastException. For shared-layout rows, an ext other than 0, 1 or 2 binds nothing.
     */
    override fun bindData(holder: BaseViewHolder, position: Int, data: ScriptDetailInfoBean) {
        val itemType = data.itemType
        if (itemType == ITEM_SCRIPT_DETAIL_INFO) {
            setInfo(holder, position, data.data as PlayDetailBean?)
        } else if (itemType == ITEM_SCRIPT_DETAIL_SCORE) {
            setScore(holder, position, data.data as PlayScoreBean?)
        } else if (itemType == ITEM_SCRIPT_DETAIL_DES) {
            setDes(holder, position, data.data.toString())
        } else if (itemType == ITEM_SCRIPT_DETAIL_COMMENT_HEAD) {
            setCommentHead(holder, position, data.data as ScriptDetailCommentHeadBean)
        } else if (itemType == ITEM_SCRIPT_DETAIL_REVIEWS) {
            setReviews(holder, position, data.data as EvaListBean)
        } else if (itemType == ITEM_SCRIPT_DETAIL_GUESS) {
            when (data.ext) {
                0 -> setRole(holder, position, data.data as ArrayList<PlayRoleBean>)
                1 -> setGuess(holder, position, data.data as List<UserPlayBean>)
                2 -> setRecommend(holder, position, data.data as List<StoreRecommendBean>)
            }
        }
    }

    /**
     * The base listeners are registered first. Then only these view types gain extra child-click
     * ids, and other types keep just what the base class registers.
     */
    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        when (viewType) {
            ITEM_SCRIPT_DETAIL_INFO -> {
                holder.setOnItemChildClickById(R.id.is_want_play)
            }

            ITEM_SCRIPT_DETAIL_COMMENT_HEAD -> {
                holder.setOnItemChildClickById(R.id.isc_more)
            }

            ITEM_SCRIPT_DETAIL_REVIEWS -> {
                holder.setOnItemChildClickById(R.id.ir_avatar, R.id.ir_comment, R.id.ir_thumb)
            }
        }
    }

    /**
     * 剧本详情
     */
    private fun setInfo(holder: BaseViewHolder, position: Int, pdb: PlayDetailBean?) {
        //封面
        val iv = holder.getView<ImageView>(R.id.is_cover)
        val url = pdb?.photoVo?.photoUrl ?: ""
        val radius = SizeUtils.dp2px(8f)
        val multiTransformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
        // The placeholder uses the same radius and the view's layout-param size, so it lines up
        // with the rounded, center-cropped image.
        val sd = ShapeUtils.getShapeDrawable(radius,getPlaceholderColor(), width = iv.layoutParams.width, height = iv.layoutParams.height)
        val rb: RequestBuilder<Drawable> =
            Glide.with(iv.context).load(url).
                apply(RequestOptions.bitmapTransform(multiTransformation))
                .transition(DrawableTransitionOptions().crossFade(500))
        // The same rounded drawable serves as both the error and the placeholder image.
        rb.error(sd).placeholder(sd).into(iv)
        //剧本名字
        var tmptxt = pdb?.name ?: ""
        holder.setText(R.id.is_name, tmptxt)
        //服装
        var tv = holder.getView<TextView>(R.id.is_clothing)
        // Set visible on every bind, whatever pdb holds.
        tv.visibility = View.VISIBLE
        //收藏剧本
        val notice = holder.getView<DrawableTextView>(R.id.is_want_play)
        // An isContent of exactly "1" gives the filled heart. Any other value, including null,
        // gives the outline.
        notice.setDrawableResource(
            if (pdb?.isContent == "1") {
                R.drawable.ic_baseline_favorite_24
            } else {
                R.drawable.ic_baseline_favorite_border_24
            }, DrawableTextView.DrawablePosition.LEFT
        )
        //标签
        val tabview = holder.getView<TagView>(R.id.is_tabview)
        // Each tag gets the same light grey color. A null tag list yields an empty array, which
        // clears the tags.
        tabview.setTags(
            pdb?.playTagsRefList?.map { TagView.Tag(it.name ?: "", Color.parseColor("#EEEEEE")) }
        ?.toTypedArray() ?: arrayOf(),"  ")
        //作者
        val author = pdb?.writer?:""
        val orgnizer = pdb?.issuer?:""
        tmptxt = "作者：${author}\n发行：${orgnizer}"
        holder.setText(R.id.is_author, tmptxt)
        //点击量
        val heat = pdb?.heat?.toIntOrNull()?:0
        val order = pdb?.orders?.toIntOrNull()?:0
        tmptxt = mContext.getString(R.string.ms_dfp,heat,order)
        holder.setText(R.id.is_dfp, tmptxt)
        //人数
        val mman = pdb?.roleMaleNum?:0
        val fman = pdb?.roleFemaleNum?:0
        tmptxt = mContext.getString(R.string.boy_girl,mman,fman)
        holder.setText(R.id.is_count, tmptxt)
        //时长
        tmptxt = mContext.getString(R.string.hour, pdb?.times ?: "0")
        holder.setText(R.id.is_duration, tmptxt)
        //难度
        tmptxt = arrDifficulty[pdb?.diff?.toIntOrNull()?:0]
        holder.setText(R.id.is_diff, tmptxt)
    }

    /**
     * 评分
     */
    private fun setScore(holder: BaseViewHolder, position: Int, data: PlayScoreBean?) {
        // The score is halved for the five-star scale. For example, "7.6" gives 3.8, which rounds
        // to 4 and picks the fourth label. An unparseable score gives 0, which falls to the else
        // label, as does any rounded value outside 1 to 5.
        var score = data?.score?.toFloatOrNull()?:0f
        //评分描述
        val scoreFloat = score / 2
        // kotlin.math.round rounds halves to even, so 5.0 / 2 = 2.5 becomes 2 and 7.0 / 2 = 3.5
        // becomes 4.
        val scoreInt = round(scoreFloat).toInt()
        val scoretxt =  when (scoreInt) {
            1 -> "垃圾"
            2 -> "差评"
            3 -> "一般"
            4 -> "优秀"
            5 -> "超赞"
            else -> "暂无评分"
        }

        //评分
        val scoreSize = 32
        val tv = holder.getView<TextView>(R.id.iss_score)
        // The score is parsed again for display, so "8" shows as "8.0".
        val ss = SpannableString("${data?.score?.toFloatOrNull()?:0f}  ${scoretxt}")
        val span = AbsoluteSizeSpan(scoreSize, true)
        // Only the first three characters get the 32dp size (the true flag means dip). For "7.6
        // label", that is the number.
        ss.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tv.text = ss
        //打分人数
        holder.setText(
            R.id.iss_evaluation, "${(data?.scoreper)?.toIntOrNull() ?: 0}人评分")
        //星级
        val rating = holder.getView<AndRatingBar>(R.id.iss_rating)
        // The stars get the unrounded half score, so 3.8 shows partial stars while the label uses
        // 4.
        rating.setRating(scoreFloat)
        //各星占比
        var percent = (data?.fivePercentage)?.toIntOrNull() ?: 0
        var pb = holder.getView<ProgressBar>(R.id.iss_score_five)
        // Each percentage is multiplied by 100 before being set as progress, e.g. 45 becomes 4500.
        pb.progress = percent * 100

        percent = (data?.fourPercentage)?.toIntOrNull() ?: 0
        pb = holder.getView<ProgressBar>(R.id.iss_score_four)
        pb.progress = percent * 100

        percent = (data?.threePercentage)?.toIntOrNull() ?: 0
        pb = holder.getView<ProgressBar>(R.id.iss_score_three)
        pb.progress = percent * 100

        percent = (data?.twoPercentage)?.toIntOrNull() ?: 0
        pb = holder.getView<ProgressBar>(R.id.iss_score_two)
        pb.progress = percent * 100

        percent = (data?.onePercentage)?.toIntOrNull() ?: 0
        pb = holder.getView<ProgressBar>(R.id.iss_score_one)
        pb.progress = percent * 100
    }

    /**
     * 设置剧本描述
     */
    private fun setDes(holder: BaseViewHolder, position: Int, data: String?) {
        holder.setText(R.id.isd_des, data ?: "")
    }

    /**
     * 设置剧本角色
     */
    private fun setRole(holder: BaseViewHolder, position: Int, list: ArrayList<PlayRoleBean>) {
        holder.setText(R.id.ig_title, "剧本角色")

        val rv = holder.getView<RecyclerView>(R.id.ig_rv)
        // One SxRolesAdapter is created on the first bind and shared by every later role bind. Its
        // click listener is attached only then, and passes the list from that first call.
        if (null == roleAdapter) {
            roleAdapter = SxRolesAdapter(rv)
            roleAdapter!!.setOnItemClickListener { _, iv, pos ->
                actions?.onRoleItemClick(iv, pos, list)
            }
        }
        // The nested adapter's list is refilled in place. Assigning the adapter again afterwards
        // makes the inner RecyclerView rebind from the new contents.
        val items = roleAdapter!!.data
        items.clear()
        items.addAll(list)
        rv.adapter = roleAdapter
    }

    /**
     * 设置猜你喜欢
     */
    private fun setGuess(
        holder: BaseViewHolder, position: Int, list: List<UserPlayBean>
    ) {
        // The guess and recommend rows share this layout. Each setter sets the separator's
        // visibility explicitly, so a recycled view does not keep the other row's setting.
        holder.getView<View>(R.id.ig_separator).visibility = View.VISIBLE
        holder.setText(R.id.ig_title, "猜你喜欢")

        val rv = holder.getView<RecyclerView>(R.id.ig_rv)
        if (null == guessLikeAdapter) {
            guessLikeAdapter = SxRecommendScriptAdapter(rv)
            // The clicked item is read from the adapter's current data at click time, so it
            // reflects the latest refill.
            guessLikeAdapter!!.setOnItemClickListener { _, itemView, pos ->
                actions?.onGuessItemClick(itemView, pos, guessLikeAdapter!!.data[pos])
            }
        }
        val items = guessLikeAdapter!!.data
        items.clear()
        items.addAll(list)
        rv.adapter = guessLikeAdapter
    }

    /**
     * 设置推荐门店
     */
    private fun setRecommend(
        holder: BaseViewHolder, position: Int, list: List<StoreRecommendBean>
    ) {
        // Same pattern as setGuess, but the separator is hidden for the store list.
        holder.getView<View>(R.id.ig_separator).visibility = View.GONE
        holder.setText(R.id.ig_title, "推荐门店")

        val rv = holder.getView<RecyclerView>(R.id.ig_rv)
        if (null == recommendStoreAdapter) {
            recommendStoreAdapter = SxRecommendStoreAdapter(rv)
            recommendStoreAdapter!!.setOnItemClickListener { _, iv, pos ->
                actions?.onRecommendItemClick(iv, pos, recommendStoreAdapter!!.data[pos])
            }
        }
        val items = recommendStoreAdapter!!.data
        items.clear()
        items.addAll(list)
        rv.adapter = recommendStoreAdapter
    }

    /**
     * 设置精选点评头部
     */
    private fun setCommentHead(holder: BaseViewHolder, position: Int, data: ScriptDetailCommentHeadBean){
        //点评总数
        val tmptext = mContext.getString(R.string.featured_reviews,data.commentTotalCount.toString())
        holder.setText(R.id.isc_more, tmptext)

        //评价标签
        val tag = holder.getView<ChipGroup>(R.id.isc_tag)
        val tags = data.tags
        // A null or empty tag list hides the whole chip group.
        if(tags.isNullOrEmpty()){
            tag.visibility = View.GONE
        }else{
            tag.visibility = View.VISIBLE
            // Chips are built only when the group has no children. A group that already holds
            // chips keeps them unchanged on later binds.
            if(tag.childCount == 0){
                //有标签，没生成过，生成标签
                tags.forEachIndexed{ i, tgb ->
                    val tv = TextView(mContext)
                    val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , SizeUtils.dp2px(30f))
                    tv.layoutParams = lp
                    tv.background = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(15f),Color.parseColor("#F6F7F9"))
                    tv.gravity = Gravity.CENTER_VERTICAL
                    tv.setPadding(SizeUtils.dp2px(10f),0,SizeUtils.dp2px(10f),0)
                    tv.setTextColor(mContext.getColor(R.color.textColor))
                    tv.textSize = 12f
                    tv.text = "${tgb.content}(${tgb.num})"

                    // Each chip's listener captures its own index and tag bean, so the action
                    // receives the clicked entry.
                    tv.setOnClickListener{ v ->
                        actions?.onEvaluationTagClick(v,i,tgb)
                    }
                    tag.addView(tv)
                }
            }
        }
    }

    /**
     * 设置精选点评
     */
    private fun setReviews(holder: BaseViewHolder, position: Int, data: EvaListBean) {
        //头像
        val iv = holder.getView<ImageView>(R.id.ir_avatar)
        var url = data.avatarVo?.photoUrl ?: ""
        // Half the width as the radius makes a circular placeholder, matching the CircleCrop
        // applied to the avatar.
        val sd = ShapeUtils.getShapeDrawable(radius = iv.layoutParams.width/2,backgroundColor = getPlaceholderColor(),width = iv.layoutParams.width,height = iv.layoutParams.height)
        val rb: RequestBuilder<Drawable> =
            Glide.with(iv.context).load(url).transition(
                DrawableTransitionOptions().crossFade(500)
            ).apply(RequestOptions.bitmapTransform(CircleCrop()))
        rb.placeholder(sd).error(sd).into(iv)
        //昵称
        val nickname = data.name
        // A null or empty name, or the literal string "null", shows the anonymous label instead.
        val display: String =
            if (nickname.isNullOrEmpty() || nickname == "null") "匿名" else nickname
        holder.setText(R.id.ir_nick, display)
        //评分
        var star = data.myScore
        var starf = star?.toFloatOrNull()?:0f
        val rat = holder.getView<RatingBar>(R.id.ir_rating)
        rat.rating = starf
        // The same parsed score is shown as text, so "4" displays as "4.0". An unparseable value
        // shows "0.0" and zero stars.
        holder.setText(R.id.ir_score, (data.myScore?.toFloatOrNull()?:0f).toString())
        //点评
        holder.setText(R.id.ir_content, "${data.title}  ${data.body}")
        //点评图
        val photos = holder.getView<NineGridImageView<MediaBean>>(R.id.ir_pics)
        // A single lazily made imageAdapter serves every review row. setImagesData supplies each
        // row's own media list.
        photos.setAdapter(imageAdapter)
        photos.setImagesData(data.medias)
        //点评时间
        var retxt: String
        try{
            val cld = Calendar.getInstance()
            // A null creationTime falls back to epoch 0.
            cld.time = Date(data.creationTime?:0L)
            val hour = cld.get(Calendar.HOUR_OF_DAY)
            val minute = cld.get(Calendar.MINUTE)
            // Hour and minute are zero-padded to two digits, e.g. 9:05 becomes "09:05".
            var hourtxt = if (hour < 10) "0${hour}" else hour.toString()
            var minutetxt = if(minute < 10) "0${minute}" else minute.toString()
            retxt = "${hourtxt}:${minutetxt}"

            //按时间差显示【刚刚/n分钟前/半小时前/n小时前/时:分/昨天/前天/n天前/n月前/年.月.日】
            val nowMs = System.currentTimeMillis()
            // The difference is in whole seconds, and every later division is integer division.
            val timeDiff = (nowMs - cld.time.time) / 1000//点评时间和当前时间差秒数
            val secMin = 60
            val hourSec = 60 * 60
            val daySec = 60 * 60 * 24
            val monthSec = 60 * 60 * 24 * 30
            // Branches are tested in order and the first match wins, because the ranges overlap at
            // their edges. Under 2 minutes gives "just now". 30 and 45 minutes both give "n
            // minutes ago", while 35 gives the half-hour label. 150 minutes gives 9000 / 3600 = 2
            // hours ago.
            retxt = if(timeDiff / secMin < 2){  //一分钟(含)内
                "刚刚"
            }else if((1 <= (timeDiff / secMin) && (timeDiff / secMin) < 31) || (40 <= (timeDiff / secMin) && (timeDiff / secMin) < 61)){//2-30分钟前(含)  40-60分钟前(含)
                "${timeDiff/secMin}分钟前"
            }else if(30 <= timeDiff / secMin && timeDiff / secMin < 41){//30-40分钟前(含)
                "半小时前"
            }else if(60 <= timeDiff / secMin && timeDiff / secMin <= 300){
                "${timeDiff / hourSec}小时前"
            }else if(300 <= timeDiff / secMin && timeDiff / secMin <= 1440){
                // From 301 to 1440 minutes, only the padded hour:minute built above is shown.
                retxt
            }else if(1440 <= timeDiff / secMin && timeDiff / secMin <= 2880){
                "昨天${retxt}"
            }else if(2880 <= timeDiff / secMin && timeDiff / secMin <= 4320){
                "前天${retxt}"
            }else if(4320 <= timeDiff / secMin && timeDiff / secMin <= 43200){
                "${timeDiff / daySec}天前"
            }else if(43200 <= timeDiff / secMin && timeDiff / secMin <= 525600){
                "${timeDiff / monthSec}月前"
            }else{
                // Reached past 525600 minutes, roughly a year. At that point the full date is
                // shown, with the month adjusted by one because Calendar months start at 0. In the
                // branches above, 10000 minutes gives 600000 / 86400 = 6 days and 100000 minutes
                // gives 2 months.
                val year = cld.get(Calendar.YEAR)
                val month = cld.get(Calendar.MONTH) + 1
                val day = cld.get(Calendar.DAY_OF_MONTH)
                val monthtxt = if(month < 10) "0${month}" else "${month}"
                val daytxt = if(day < 10) "0${day}" else "${day}"
                "${year}.${monthtxt}.${daytxt}"
            }
        }catch(e: Exception){
            // Any exception while formatting yields a fixed date string instead of a relative
            // time.
            retxt = "1970.01.01"
        }
        //点评时间+来自XX门店
        holder.setText(R.id.ir_time_address, retxt + " " + data.place)
        //分割线，最后一个不显示
        val div = holder.getView<View>(R.id.ir_divider)
        // The divider is made INVISIBLE, keeping its space, when the next row is not a review and
        // lies before the last index. Otherwise it is shown.
        if (position + 1 < mData.lastIndex && getItemViewType(position + 1) != ITEM_SCRIPT_DETAIL_REVIEWS) {
            div.visibility = View.INVISIBLE
        } else {
            div.visibility = View.VISIBLE
        }
    }
}
