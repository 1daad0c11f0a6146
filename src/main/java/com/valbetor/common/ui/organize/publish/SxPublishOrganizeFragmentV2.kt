/*
 * Lets a user or a merchant set up a game session by choosing a script, a store and a start time,
 * and then submits it. A script or store arrives from the arguments or from a fragment result. It
 * is stored in playInfo or storeInfo and shown as an animated card by addScriptView or
 * addStoreView. The chosen start time lives as epoch milliseconds in fopCheckTime.tag. Each fill
 * step and each time change calls queryPlayPrice, which sends its request only once a script, a
 * store and a time are all set. eventBorC splits every platform-dependent step: merchants go
 * through merchantCreate with Provider.shopId, and users go through generalCreate. The progress
 * dialog that createOrganize opens is closed in the create request's onComplete.
 */
package com.valbetor.common.ui.organize.publish

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.common.R
import com.valbetor.common.databinding.FragmentOrganizePublishV2Binding
import com.valbetor.common.databinding.IncludeScriptInfoCheckBinding
import com.valbetor.common.databinding.IncludeStoreInfoBinding
import com.valbetor.common.vm.SxPublishOrganizeVM
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.utils.ViewWrapper
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.model.CreateOrganizeResBean
import com.valbetor.shanxian.model.CreateOrganizeStartTime
import com.valbetor.shanxian.model.DateBean
import com.valbetor.shanxian.model.MerchantCreateOrganizeParams
import com.valbetor.shanxian.model.PlayDetailBean
import com.valbetor.shanxian.model.PlayLibBean
import com.valbetor.shanxian.model.QueryUserHomeBean
import com.valbetor.shanxian.model.ShopInfoBean
import com.valbetor.shanxian.model.StoreNearBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.resource.DrawableTextView
import com.valbetor.shanxian.resource.TagView
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Hilt generates the Hilt_SxPublishOrganizeFragmentV2 base class from this annotation, and
 * extending it lets viewModels() below obtain an injected view model.
 */
@AndroidEntryPoint
class SxPublishOrganizeFragmentV2 : Hilt_SxPublishOrganizeFragmentV2() {

    /**
     * Selected script. It is set from fragment result 2748 or by getScriptInfo, and while it is
     * null createOrganize refuses to submit and queryPlayPrice does nothing.
     */
    internal var playInfo: PlayLibBean? = null
    /**
     * Selected store. It is set from fragment result 3021 or by getStoreInfo, and its openTime and
     * closeTime drive the hours list, the picker's validation and createOrganize's business-hours
     * check.
     */
    internal var storeInfo: StoreNearBean? = null

    /**
     * Fragment-scoped view model. generalCreate writes into its createParams object in place and
     * then calls createOrganize() with no arguments.
     */
    private val vm: SxPublishOrganizeVM by viewModels()

    /**
     * Built once, on first use, by the closure. The time picker's first column shows each entry's
     * date, and the selected entry's timestamp provides the calendar day of the start time.
     */
    private val checkDays: ArrayList<DateBean> by lazy(SxPublishOrganizeFragmentV2CheckDaysClosure2)

    /**
     * 门店营业时间内可选的小时
     */
    private val hours: ArrayList<String>
        get() {
            // Recomputed on every read, so the picker rows and the index lookup in the confirm
            // listener both depend on storeInfo staying the same in between. Example: open "10:00"
            // and close "02:30" give begin 10 and end 2, so diff is 8 and the list is 10..23
            // followed by 00..02, 17 entries in all.
            val list = arrayListOf<String>()
            try {
                storeInfo?.let { bean ->
                    val begin = (bean.openTime.takeIf { t -> !t.isNullOrEmpty() && t != "null" } ?: "10:00")
                        .split(":")[0].toIntOrNull() ?: 0
                    val close = (bean.closeTime.takeIf { t -> !t.isNullOrEmpty() && t != "null" } ?: "23:00")
                        .split(":")
                    // A closeTime with no colon makes close[1] throw here before anything is
                    // added, so the catch leaves the list empty and the full-day fallback below
                    // applies.
                    val endMinute = close[1].toIntOrNull() ?: 0
                    var end = close[0].toIntOrNull() ?: 0
                    // 整点打烊时最后一个小时不可选
                    if (endMinute <= 0) {
                        end--
                    }
                    // A negative diff is a same-day range (open 10:00, close 23:00 gives 10..22).
                    // A positive diff crosses midnight. Zero, for example open 10:00 with close
                    // 11:00 (end becomes 10), lists all 24 hours.
                    val diff = begin - end
                    if (diff < 0) {
                        for (h in begin..end) {
                            list.add(if (h < 10) "0$h" else h.toString())
                        }
                    } else if (diff > 0) {
                        for (h in begin until 24) {
                            list.add(if (h < 10) "0$h" else h.toString())
                        }
                        for (h in 0..end) {
                            list.add(if (h < 10) "0$h" else h.toString())
                        }
                    } else {
                        for (h in 0 until 24) {
                            list.add(if (h < 10) "0$h" else h.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Used when storeInfo is null or parsing failed: all 24 hours, zero-padded 00..23.
            if (list.isEmpty()) {
                for (h in 0 until 24) {
                    list.add(if (h < 10) "0$h" else h.toString())
                }
            }
            return list
        }

    /**
     * Column three of the time picker; confirm reads minutes[index] and parses it to an Int, with
     * 0 if it is not numeric.
     */
    private val minutes: ArrayList<String> by lazy(SxPublishOrganizeFragmentV2MinutesClosure2)

    /**
     * Index 2 of compoundDrawables is the right-hand drawable. Each DrawableTextView that is a
     * direct child of fopContent gets it bounded to (8,4)-(22,18) dp, a 14 dp square.
     */
    override fun onInitView() {
        getViewBinding().fopContent.forEach {
            if (it is DrawableTextView) {
                it.compoundDrawables?.get(2)?.setBounds(
                    SizeUtils.dp2px(8f), SizeUtils.dp2px(4f),
                    SizeUtils.dp2px(22f), SizeUtils.dp2px(18f)
                )
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        // Merchant branch: the store row is hidden because the store is always Provider.shopId,
        // and the in-store player picker is shown instead.
        eventBorC({
            getViewBinding().fopCheckStore.visibility = View.GONE
            getViewBinding().fopCheckStoreDivider.visibility = View.GONE
            getViewBinding().fopNotify.text = "通知到门店会员"
            getViewBinding().fopPlayerBtn.visibility = View.VISIBLE
            getViewBinding().fopPlayerBtnDivider.visibility = View.VISIBLE

            arguments?.let {
                it.getString("playId")?.let { id ->
                    getScriptInfo(id)
                }
                // getLong returns 0 for a missing key, so takeIf drops it. Timestamps with fewer
                // digits than the current millis are formatted as an empty string; otherwise the
                // text "MM月dd日 HH:mm" is split into its date part and its clock part.
                val startTime = it.getLong("startTime").takeIf { t -> t > 0 }
                startTime?.let { st ->
                    val times = (if (st.toString().length < System.currentTimeMillis().toString().length) ""
                    else SimpleDateFormat("MM月dd日 HH:mm").format(st)).split(" ")
                    val weekDays = arrayOf("日", "一", "二", "三", "四", "五", "六")
                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes
                    // weekDays, which starts with Sunday. Wednesday is 4, giving index 3, "三".
                    val dayOfWeek = Calendar.getInstance().apply { time = Date(st) }.get(Calendar.DAY_OF_WEEK) - 1
                    getViewBinding().fopCheckTime.text =
                        "${times[0]} 周${weekDays[if (dayOfWeek >= 0) dayOfWeek else 0]} ${times[1]}"
                    // The raw millis in the tag are what queryPlayPrice, the store picker and
                    // createOrganize read later; the text is for display only.
                    getViewBinding().fopCheckTime.tag = st
                }
            }
            // Merchants always load their own shop; a storeId argument is not read in this branch.
            getStoreInfo(Provider.shopId)
        }, {
            // User branch: script, store and start time all come from the arguments, and each one
            // is optional.
            arguments?.let {
                it.getString("playId")?.let { id ->
                    getScriptInfo(id)
                }
                it.getString("storeId")?.let { id ->
                    getStoreInfo(id)
                }
                val startTime = it.getLong("startTime").takeIf { t -> t > 0 }
                startTime?.let { st ->
                    val times = (if (st.toString().length < System.currentTimeMillis().toString().length) ""
                    else SimpleDateFormat("MM月dd日 HH:mm").format(st)).split(" ")
                    // Only writes the label when formatting produced both a date part and a clock
                    // part, which a too-short timestamp does not.
                    if (times.size > 1) {
                        val weekDays = arrayOf("日", "一", "二", "三", "四", "五", "六")
                        val dayOfWeek = Calendar.getInstance().apply { time = Date(st) }.get(Calendar.DAY_OF_WEEK) - 1
                        getViewBinding().fopCheckTime.text =
                            "${times[0]} 周${weekDays[if (dayOfWeek >= 0) dayOfWeek else 0]} ${times[1]}"
                        getViewBinding().fopCheckTime.tag = st
                    }
                }
            }
            // Only the user branch asks for the isV flag that can reveal the boarding option.
            isV()
        })
    }

    /**
     * 商户/用户 场景
     */
    internal fun eventBorC(b: () -> Unit, c: () -> Unit) {
        // The user flag is checked first, so it wins if both flags are true; if neither is set,
        // neither callback runs.
        when {
            Provider.isUserPlatform -> c()
            Provider.isMerchantPlatform -> b()
        }
    }


    /**
     * The views passed in are ignored; these six views are registered every time.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            getViewBinding().fopCheckScript,
            getViewBinding().fopCheckStore,
            getViewBinding().fopCheckTimeBtn,
            getViewBinding().fopCreditPoints,
            getViewBinding().fopCreate,
            getViewBinding().fopPlayerBtn
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            getViewBinding().fopCheckScript -> {
                // Opens the script library for a result with request code 2748, which
                // onFragmentResult handles. The destination id is looked up by name at runtime,
                // and the current store id is passed along, or an empty string if there is none.
                navForResult(
                    requireContext().run { resources.getIdentifier("fragment_script_lib_v2", "id", packageName) },
                    2748,
                    bundleOf(
                        "fromPage" to javaClass.simpleName,
                        "shopId" to (storeInfo?.id?.toString() ?: "")
                    )
                )
            }

            getViewBinding().fopCheckStore -> {
                val identifier =
                    requireContext().run { resources.getIdentifier("fragment_check_store", "id", packageName) }
                // Request code 3021 opens the store picker with the script id and, when one is
                // set, the chosen start time as playTime.
                val bundle = bundleOf(
                    "playId" to playInfo?.id
                )
                getViewBinding().fopCheckTime.tag?.let {
                    // Only a Long tag is forwarded, and setStartTime and the argument parsing only
                    // ever store a Long.
                    val l = if (it is Long) {
                        it as Long
                    } else null
                    l?.let { t ->
                        bundle.putLong("playTime", t)
                    }
                }
                navForResult(
                    identifier,
                    3021,
                    bundle
                )
            }

            getViewBinding().fopCheckTimeBtn -> {
                // A store is required first because the hour column and the validation depend on
                // its business hours.
                if (storeInfo == null) {
                    activity?.let { showToast("请选择店铺") }
                    return
                }
                // Three columns weighted 2:1:1 (day, hour, minute). The confirm listener receives
                // the selected index of each column in that order.
                ListPicker(requireContext()).builder()
                    .setListData(
                        checkDays.map { it.date },
                        hours,
                        minutes
                    )
                    .setWeights(2F, 1F, 1F)
                    .setConfirmListener {
                        // hours is read again here, so it must give the same list the picker was
                        // shown with.
                        val h = hours[it[1]].toIntOrNull() ?: 0
                        val m = minutes[it[2]].toIntOrNull() ?: 0

                        // Minutes since midnight, for comparing with the business hours; 21:30
                        // becomes 1290.
                        val time = h * 60 + m

                        val time2 = checkDays[it[0]].timestamp

                        // Builds "yyyy-MM-dd HH:mm:00" from the chosen day's date and the picked
                        // hour and minute, then parses it back to millis. A parse failure yields
                        // epoch 0, which the 30-minute check below then rejects.
                        val data = if (time2.toString().length < System.currentTimeMillis().toString().length) ""
                        else SimpleDateFormat("yyyy-MM-dd").format(time2)
                        val time1 = "$data ${if (h < 10) "0$h" else h.toString()}:${
                            if (m < 10) "0$m" else m.toString()
                        }:00"
                        val date = try {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time1)!!
                        } catch (e: Exception) {
                            Date(0L)
                        }.time
                        // The earliest start that is accepted is 30 minutes from now.
                        val minTime = System.currentTimeMillis() + 30 * 60 * 1000L
                        // Business hours are turned into minutes since midnight, so "10:00"
                        // becomes 600 and "02:00" becomes 120. Unlike the hours getter, a missing
                        // or short value becomes 0 here, not 10:00 or 23:00.
                        val beginTime = storeInfo?.openTime?.split(":")?.takeIf { t -> t.size > 1 }
                            ?.let { times -> (times[0].toIntOrNull() ?: 0) * 60 + (times[1].toIntOrNull() ?: 0) }
                            ?: 0
                        val endTime = storeInfo?.closeTime?.split(":")?.takeIf { t -> t.size > 1 }
                            ?.let { times -> (times[0].toIntOrNull() ?: 0) * 60 + (times[1].toIntOrNull() ?: 0) }
                            ?: 0


                        if (date < minTime) {
                            activity?.let { showToast("开局时间必须在30分钟后") }
                        } else {
                            // Overnight hours, where open is later than close. With begin 600 and
                            // end 120, any time from 120 up to 599 is rejected, so 1290 (21:30) is
                            // accepted and exactly 02:00 is not.
                            if (beginTime - endTime > 0) {
                                if (endTime <= time && time < beginTime) {
                                    val openTime = storeInfo?.openTime
                                        .takeIf { t -> !t.isNullOrEmpty() && t != "null" } ?: "10:00"
                                    val closeTime = storeInfo?.closeTime
                                        ?.let { t -> if (t.isNotEmpty() && t != "null") t else "23:00" }
                                    // The toast shows the 10:00 / 23:00 fallback text even though
                                    // the comparison above used 0 for missing values.
                                    activity?.let { showToast("营业时间为$openTime~$closeTime") }
                                } else {
                                    // 更新开局时间
                                    setStartTime(date, it[0], it[1], it[2])
                                }
                            } else if (beginTime - endTime < 0) {
                                // Same-day hours include both ends: with 600..1380, both 10:00 and
                                // 23:00 are accepted. When begin equals end, for example both 0
                                // when unset, the final else accepts any time.
                                if (beginTime <= time && time <= endTime) {
                                    // 更新开局时间
                                    setStartTime(date, it[0], it[1], it[2])
                                } else {
                                    val openTime = storeInfo?.openTime
                                        .takeIf { t -> !t.isNullOrEmpty() && t != "null" } ?: "10:00"
                                    val closeTime = storeInfo?.closeTime
                                        ?.let { t -> if (t.isNotEmpty() && t != "null") t else "23:00" }
                                    activity?.let { showToast("营业时间为$openTime~$closeTime") }
                                }
                            } else {
                                // 更新开局时间
                                setStartTime(date, it[0], it[1], it[2])
                            }
                        }
                    }
                    .show()
            }

            // Row i stands for credit i+1. The tag stores that Int (1..9), which merchantCreate
            // and generalCreate read as credit; picking the third row stores 3.
            getViewBinding().fopCreditPoints -> {
                ListPicker(requireContext()).builder()
                    .setTitle(getString(R.string.credit_points))
                    .setListData(
                        arrayListOf(
                            "1以上",
                            "2分以上",
                            "3分以上",
                            "4分以上",
                            "5分以上",
                            "6分以上",
                            "7分以上",
                            "8分以上",
                            "9分以上"
                        )
                    )
                    .setConfirmListener {
                        getViewBinding().fopCredit.text = "${it[0] + 1} 分以上"
                        getViewBinding().fopCredit.tag = it[0] + 1
                    }
                    .show()
            }

            getViewBinding().fopCreate -> {
                createOrganize()
            }

            getViewBinding().fopPlayerBtn -> {
                // Offers 0..14 for each gender. The tag stores "male_female", for example "2_3",
                // which merchantCreate splits on the underscore.
                val playerList = arrayListOf<Int>()
                repeat(15) {
                    playerList.add(it)
                }
                ListPicker(requireContext()).builder()
                    .setTitle("店里玩家")
                    .setListData(
                        playerList.map { "${it}男" }, playerList.map { "${it}女" }
                    )
                    .setConfirmListener {
                        getViewBinding().fopPlayer.text =
                            getString(R.string.boy_girl, playerList[it[0]], playerList[it[1]])
                        getViewBinding().fopPlayer.tag = "${playerList[it[0]]}_${playerList[it[1]]}"
                    }
                    .show()
            }
        }
    }


    /**
     * 设置开球时间
     */
    @SuppressLint("SetTextI18n")
    private fun setStartTime(checkTimestamp: Long, dayIndex: Int, hourIndex: Int, minuteIndex: Int) {
        // Stores the validated millis and rebuilds the label from the same lists the picker used,
        // then requests the price, which now has a time to use.
        getViewBinding().fopCheckTime.apply {
            tag = checkTimestamp
            text =
                "${checkDays[dayIndex].date} ${hours[hourIndex]}:${minutes[minuteIndex]}"
        }
        queryPlayPrice()
    }

    /**
     * 添加选定剧本信息布局
     */
    @SuppressLint("SetTextI18n")
    private fun addScriptView() {
        // On the first call a card is inflated below the script button and animated open. Later
        // calls find the card by id and only refill it.
        getViewBinding().fopCheckScript.text = getString(R.string.change_script)
        if (getViewBinding().fopContent.findViewById<View>(com.valbetor.common.R.id.fop_script) == null) {
            val script = IncludeScriptInfoCheckBinding.inflate(layoutInflater).apply {
                // The card starts at zero height and invisible, so the height animation grows it
                // from nothing into the layout.
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
                root.visibility = View.INVISIBLE
                // Inserting at the button's index plus one places the card directly under the
                // script button.
                getViewBinding().fopContent.addView(
                    root,
                    getViewBinding().fopContent.indexOfChild(getViewBinding().fopCheckScript) + 1
                )
                // Each listener gets its own AtomicReference<Long?> starting at 0 and a reference
                // to this fragment.
                fopScriptBoarding.setOnClickListener(
                    SxPublishOrganizeFragmentV2AddScriptViewInlinedSetOnSafeClickListenerClosure(
                        AtomicReference<Long?>(0L),
                        this@SxPublishOrganizeFragmentV2
                    )
                )

                root.setOnClickListener(
                    SxPublishOrganizeFragmentV2AddScriptViewInlinedSetOnSafeClickListenerClosure2(
                        AtomicReference<Long?>(0L),
                        this@SxPublishOrganizeFragmentV2
                    )
                )
            }

            // The card is filled before its animation starts, so it opens with content already
            // bound.
            fillScriptView(script.root)

            // ObjectAnimator animates the ViewWrapper's "height" property. Given only an end
            // value, it reads the start value from the wrapper's height getter.
            ObjectAnimator.ofInt(
                ViewWrapper(script.root),
                "height",
                SizeUtils.dp2px(106F)
            ).setDuration(300).run {
                start()
                addListener(
                    SxPublishOrganizeFragmentV2AddScriptViewInlinedAddListenerDefaultClosure(
                        script,
                        this@SxPublishOrganizeFragmentV2
                    )
                )
            }
        } else {
            // The existing card is refilled. On the user platform the waiting-session count is
            // also fetched again for the new script.
            fillScriptView(getViewBinding().fopContent.findViewById(com.valbetor.common.R.id.fop_script))
            eventBorC(SxPublishOrganizeFragmentV2AddScriptViewClosure4) {
                getPlayOrganizeCount()
            }
        }
    }

    /**
     * 填充剧本信息布局
     */
    @SuppressLint("SetTextI18n")
    private fun fillScriptView(root: View) {
        // Binds every field of the script card from playInfo; a null playInfo shows empty text,
        // zero values and the placeholder cover.
        getViewBinding().fopCheckScript.text = getString(R.string.change_script)

        (root.findViewById<View>(R.id.fop_script_cover) as ImageView).apply {
            val url = playInfo?.photoVo?.photoUrl ?: ""
            val raius = SizeUtils.dp2px(8f)
            val transformation = MultiTransformation<Bitmap>(
                CenterCrop(),
                RoundedCornersTransformation(raius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
            // The rounded placeholder is sized from the ImageView's layout params and is shown
            // both while loading and on error, including when the URL is empty.
            val holder = ShapeUtils.getShapeDrawable(raius, getPlaceholderColor(), layoutParams.width, layoutParams.height)
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(transformation))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(holder).placeholder(holder)
                .into(this)
        }

        root.findViewById<TextView>(R.id.fop_script_name).apply {
            text = playInfo?.name ?: ""
        }

        root.findViewById<TagView>(R.id.fop_script_tags).apply {
            val array = playInfo?.tags?.map { TagView.Tag(it) }
            setTags(array?.toTypedArray() ?: arrayOf(), " ")
        }

        root.findViewById<AppCompatRatingBar>(R.id.fop_script_rating).apply {
            // The rating bar gets half the score, so 8.6 shows 4.3. A null score becomes the text
            // "null", which fails to parse and falls back to 0.
            rating = (playInfo?.score.toString().toFloatOrNull() ?: 0F) / 2
        }

        root.findViewById<TextView>(R.id.fop_script_score).apply {
            // A null score or 0.0 shows "暂无评分"; any other value is shown as it is.
            text = playInfo?.score?.let { if (it != 0.0) "$it" else "暂无评分" } ?: "暂无评分"
        }

        root.findViewById<TextView>(R.id.fop_script_limit).apply {
            // isLimit 0 hides the badge. A value of 2 gets the exclusive background and the label
            // "独家", 1 gets the limit background and "城限", and any other value gets the limit
            // background with empty text.
            val empty = playInfo?.isLimit == 0
            visibility = if (empty) View.INVISIBLE else View.VISIBLE
            if (!empty) {
                background = requireContext().getDrawable(
                    if (playInfo?.isLimit == 2) R.drawable.ic_bg_exclusive else {
                        R.drawable.ic_bg_limit
                    }
                )
                text = when (playInfo?.isLimit) {
                    1 -> "城限"
                    2 -> "独家"
                    else -> ""
                }
            }
        }

        root.findViewById<TextView>(R.id.fop_script_count).apply {
            text = requireContext().getString(R.string.boy_girl, playInfo?.manNum ?: 0, playInfo?.womenNum ?: 0)
        }

        root.findViewById<TextView>(R.id.fop_script_duration).apply {
            text = "${playInfo?.times ?: 0.0}"
        }

        requireContext().resources.getStringArray(R.array.play_difficulty).let { array ->
            root.findViewById<TextView>(R.id.fop_script_diff).apply {
                // diff is used directly as an index into the play_difficulty array, so it has to
                // fall inside that array.
                text = array[playInfo?.diff ?: 0]
            }
        }


        root.findViewById<TextView>(R.id.fop_script_organize_count).apply {
            // Starts at 0 until getPlayOrganizeCount updates it. The span runs from index 3, just
            // after "该本有", up to "个组局", so only the number is red; in "该本有12个…" it covers "12".
            text = SpannableString("该本有0个组局正在等人上车").apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4747")),
                    3, indexOf("个组局"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Every refill asks for the price again; queryPlayPrice returns early until store and time
        // are also set.
        queryPlayPrice()
    }

    /**
     * 添加选定门店布局
     */
    internal fun addStoreView() {
        // The store card follows the same pattern as the script card: inflated once under
        // fopCheckStore, grown to 86 dp, and only refilled on later calls.
        if (getViewBinding().fopContent.findViewById<View>(com.valbetor.common.R.id.fop_store) == null) {
            val store = IncludeStoreInfoBinding.inflate(layoutInflater).apply {
                root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                root.visibility = View.INVISIBLE
            }
            getViewBinding().fopContent.addView(
                store.root,
                getViewBinding().fopContent.indexOfChild(getViewBinding().fopCheckStore) + 1
            )

            ObjectAnimator
                .ofInt(ViewWrapper(store.root), "height", SizeUtils.dp2px(86f))
                .setDuration(300)
                .run {
                    start()
                    addListener(SxPublishOrganizeFragmentV2AddStoreViewInlinedAddListenerDefaultClosure(store))
                }

            store.root.setOnClickListener(
                SxPublishOrganizeFragmentV2AddStoreViewInlinedSetOnSafeClickListenerClosure(
                    AtomicReference<Long?>(0L),
                    this
                )
            )

            // The card is filled right after being added, while its height animation is still
            // running.
            fillStoreView(store.root)

        } else {
            fillStoreView(getViewBinding().fopContent.findViewById(com.valbetor.common.R.id.fop_store))
        }
    }

    /**
     * 填充门店信息
     */
    @SuppressLint("SetTextI18n")
    private fun fillStoreView(root: View) {
        (root.findViewById<View>(R.id.fop_store_cover) as ImageView).apply {
            val url = storeInfo?.photoVo?.photoUrl ?: ""
            val raius = SizeUtils.dp2px(8f)
            val transformation = MultiTransformation<Bitmap>(
                CenterCrop(),
                RoundedCornersTransformation(raius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
            val holder = ShapeUtils.getShapeDrawable(raius, getPlaceholderColor(), layoutParams.width, layoutParams.height)
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(transformation))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(holder).placeholder(holder)
                .into(this)
        }

        root.findViewById<TextView>(R.id.fop_store_name).apply {
            text = storeInfo?.name ?: ""
        }
        root.findViewById<TextView>(R.id.fop_store_distance).apply {
            // The distance text is parsed as a double, a non-numeric value shows 0.0, and "km" is
            // appended.
            text = "${(storeInfo?.distance?.toDoubleOrNull() ?: 0.0) * 100 / 100}km"
        }
        root.findViewById<AppCompatRatingBar>(R.id.fop_store_rating).apply {
            // The bar shows half of avgscore. The text below shows the full value, or "暂无评分" when
            // it is 0 or cannot be parsed.
            rating = (storeInfo?.avgscore?.toFloatOrNull() ?: 0F) / 2
        }
        root.findViewById<TextView>(R.id.fop_store_score).apply {
            val value = (storeInfo?.avgscore?.toDoubleOrNull() ?: 0.0) * 100 / 100
            text = if (value != 0.0) "$value" else "暂无评分"
        }
        root.findViewById<TextView>(R.id.fop_store_address).apply {
            text = storeInfo?.address ?: ""
        }

        getViewBinding().fopCheckStore.text = getString(R.string.change_store)
        // The time field's hint shows the business hours, falling back to 10:00~23:00 for parts
        // that are missing or the literal "null".
        getViewBinding().fopCheckTime.hint = "${
            storeInfo?.openTime.takeIf { t -> !t.isNullOrEmpty() && t != "null" } ?: "10:00"
        }~${
            storeInfo?.closeTime.takeIf { t -> !t.isNullOrEmpty() && t != "null" } ?: "23:00"
        }"
        // A store change can change the price, so it is requested again.
        queryPlayPrice()
    }

    /**
     * Turns minutes since midnight into "HH:mm" and wraps one day past 24:00: 1530 minus 1440
     * gives 90, which becomes "01:30".
     */
    private fun formatTime(time: Int): String {
        val fixedTime = if (time >= 24 * 60) {
            time - 24 * 60
        } else {
            time
        }
        val h = (fixedTime / 60).let {
            if (it < 10) "0$it" else it.toString()
        }
        val m = (fixedTime % 60).let {
            if (it < 10) "0$it" else it.toString()
        }
        return "$h:$m"
    }


    /**
     * Request 2748 returns a script and 3021 returns a store; a result without the expected
     * parcelable is ignored.
     */
    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        when (requestCode) {
            2748 -> {
                data.getParcelable<PlayLibBean>("playInfo")?.let {
                    playInfo = it
                    // The card is added 500 ms after the result arrives. requireView() is called
                    // here, when the result is handled, not when the delayed action runs.
                    requireView().postDelayed({
                        addScriptView()
                    }, 500L)
                }
            }

            3021 -> {
                data.getParcelable<StoreNearBean>("storeInfo")?.let {
                    storeInfo = it
                    requireView().postDelayed({
                        addStoreView()
                    }, 500L)
                }
            }
        }
    }

    /**
     * 获取剧本组局数量
     */
    internal fun getPlayOrganizeCount() {
        // Each call adds a new observer with this fragment as lifecycle owner. A null playInfo id
        // is sent as the text "null".
        vm.selectTeamNum(playInfo?.id.toString())
            .observe(this, object : StateObserver<Int>() {

                override fun onDataChanged(data: Int?) {
                    super.onDataChanged(data)
                    getViewBinding().fopContent.findViewById<View>(com.valbetor.common.R.id.fop_script)
                        ?.findViewById<TextView>(R.id.fop_script_organize_count)?.apply {
                            text = SpannableString("该本有${data ?: 0}个组局正在等人上车").apply {
                                setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FF4747")),
                                    3, indexOf("个组局"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    // The card grows to 156 dp when at least one session is waiting, otherwise it
                    // goes back to 106 dp; the listener closure receives the card and the count.
                    getViewBinding().fopContent.findViewById<View>(com.valbetor.common.R.id.fop_script)?.let { s ->
                        ObjectAnimator.ofInt(
                            ViewWrapper(s), "height",
                            if ((data ?: 0) > 0) SizeUtils.dp2px(156f) else SizeUtils.dp2px(106f)
                        ).setDuration(300).run {
                            start()
                            addListener(SxPublishOrganizeFragmentV2GetPlayOrganizeCountClosure1x1(s, data))
                        }
                    }

                    // The count row fades in from alpha 0 to 1 over 300 ms, and only when it is
                    // not already visible, so repeated results do not restart the fade.
                    if ((data ?: 0) > 0) {
                        getViewBinding().fopContent.findViewById<View>(com.valbetor.common.R.id.fop_script)?.run {
                            findViewById<View>(R.id.fop_script_organize_count_view)?.let {
                                if ((it.visibility != View.VISIBLE)) {
                                    it.visibility = View.VISIBLE
                                    ObjectAnimator.ofFloat(it, "alpha", 0.0F, 1.0F).run {
                                        addListener(
                                            SxPublishOrganizeFragmentV2GetPlayOrganizeCountOnDataChangedInlinedVisibleWithAnimationDefaultClosure1x1(it)
                                        )
                                        setDuration(300)
                                    }.start()
                                }
                            }
                        }
                    }
                }

            })
    }

    /**
     * 获取剧本价格
     */
    @SuppressLint("SetTextI18n")
    private fun queryPlayPrice() {
        // Sends nothing until script, store and start time all exist. Callers can therefore call
        // it after every change; the first request goes out once all three are set, and another
        // after each later change.
        if (playInfo == null || storeInfo == null || (getViewBinding().fopCheckTime.tag == null)) {
            return
        }
        // The tag is read through toString and toLongOrNull; a non-numeric tag becomes 0, which
        // the length check formats as an empty time string.
        val timeStr = getViewBinding().fopCheckTime.tag.toString()
        val time = timeStr.toLongOrNull() ?: 0
        vm.selectPlayPrice(
            playInfo?.id.toString(),
            storeInfo?.id.toString(),
            if (time.toString().length < System.currentTimeMillis().toString().length) ""
            else SimpleDateFormat("yyyy-MM-dd HH:mm").format(time)
        ).observe(this, object : StateObserver<Map<String, String>>() {

            override fun onDataChanged(data: Map<String, String>?) {
                super.onDataChanged(data)
                // The result is first passed to a platform-specific closure: the merchant one gets
                // this fragment and the data, the user one gets neither.
                eventBorC(
                    SxPublishOrganizeFragmentV2QueryPlayPriceOnDataChangedClosure1x1(
                        this@SxPublishOrganizeFragmentV2,
                        data
                    ),
                    SxPublishOrganizeFragmentV2QueryPlayPriceOnDataChangedClosure1x2
                )
                // Resets the price field to plain secondary-colored text. When "price" is present
                // it shows "￥price" with only the currency sign at 12 dp, in bold red.
                // merchantCreate later parses this text back after stripping "￥".
                data?.let {
                    getViewBinding().fopPrice.apply {
                        setTextColor(requireContext().getColor(R.color.textColorSecond))
                        setTypeface(Typeface.DEFAULT)
                        setText("")
                        if (!it["price"].isNullOrEmpty()) {
                            getViewBinding().fopPrice.setText(SpannableString("￥${data["price"]}").apply {
                                setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            })
                            setTypeface(typeface, Typeface.BOLD)
                            setTextColor(Color.parseColor("#FF4747"))
                        }
                    }
                }
            }

        })
    }

    /**
     * 创建组局
     */
    private fun createOrganize() {
        // Checks in order for a script, a store and a start time, and shows a toast for the first
        // one missing.
        if (playInfo == null) {
            activity?.let { showToast("请选择剧本") }
            return
        }
        if (storeInfo == null) {
            activity?.let { showToast("请选择店铺") }
            return
        }
        if (getViewBinding().fopCheckTime.tag == null) {
            activity?.let { showToast("请选择开局时间") }
            return
        }

        // Business hours and the start time are compared as HHmm integers: "10:00" becomes 1000,
        // "02:30" becomes 230 and a 23:15 start becomes 2315.
        val time = (storeInfo?.openTime.takeIf { t -> !t.isNullOrEmpty() && t != "null" } ?: "10:00")
            .replace(":", "")
            .toIntOrNull() ?: 0

        val time2 = (storeInfo?.closeTime.takeIf { t -> !t.isNullOrEmpty() && t != "null" } ?: "23:00")
            .replace(":", "")
            .toIntOrNull() ?: 0

        // The null check above guarantees a tag; setStartTime and the argument parsing store it as
        // a Long, so the cast holds for those paths.
        val startTime = getViewBinding().fopCheckTime.tag as Long
        val startHourTime = (if (startTime.toString().length < System.currentTimeMillis().toString().length) ""
        else SimpleDateFormat("HH:mm").format(startTime))
            .replace(":", "")
            .toIntOrNull() ?: 0
        // Overnight case: with 1000 and 230, the start is outside the hours when it falls in
        // 231..999, so 2315 passes. Same-day case: the start is outside when it is before opening
        // or after closing, and both ends count as open.
        val outside = if (time > time2) {
            startHourTime in (time2 + 1) until time
        } else {
            time > startHourTime || startHourTime > time2
        }
        if (outside) {
            activity?.let { showToast("不在营业时间内") }
            return
        }

        // The singleton progress dialog is shown only if it is not already up, and it cannot be
        // cancelled. The onComplete of the create request dismisses it.
        activity?.let {
            if (!LProgressDialog.getInstance().isShowing()) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }
        eventBorC({
            merchantCreate()
        }, {
            generalCreate()
        })
    }

    /**
     * 获取剧本详情
     */
    private fun getScriptInfo(id: String) {
        // Turns the detail response into a PlayLibBean. Null tag names become "", a non-numeric
        // diff becomes 0 and the score string is parsed to a double. The script card is then shown
        // or refilled.
        fire(SxPublishOrganizeFragmentV2GetScriptInfoClosure(id))
            .observe(this, object : StateObserver<PlayDetailBean>() {
                override fun onDataChanged(data: PlayDetailBean?) {
                    super.onDataChanged(data)
                    data?.let {
                        val tags = it.playTagsRefList?.map { tag -> tag.name ?: "" }
                        val diff = it.diff?.toIntOrNull() ?: 0
                        val score = (it.score?.toDoubleOrNull() ?: 0.0) * 100 / 100
                        playInfo = PlayLibBean(
                            diff = diff,
                            id = it.id,
                            womenNum = it.roleFemaleNum,
                            name = it.name,
                            photoVo = it.photoVo,
                            score = score,
                            tags = tags,
                            times = it.times,
                            manNum = it.roleMaleNum
                        )
                        addScriptView()
                    }
                }
            })
    }

    /**
     * 获取门店信息
     */
    private fun getStoreInfo(id: String?) {
        // The store id is taken from the requested id, not from the response, and becomes 0 if it
        // is not numeric. Platform closures then finish the setup; the merchant closure also
        // receives the response.
        fire(SxPublishOrganizeFragmentV2GetStoreInfoClosure(id ?: ""))
            .observe(this, object : StateObserver<ShopInfoBean>() {
                override fun onDataChanged(data: ShopInfoBean?) {
                    super.onDataChanged(data)
                    data?.let {
                        storeInfo = StoreNearBean(
                            it.address,
                            it.score,
                            it.distance,
                            id?.toLongOrNull() ?: 0L,
                            name = it.name,
                            photoVo = it.photoVo
                        )
                        eventBorC(
                            SxPublishOrganizeFragmentV2GetStoreInfoOnDataChangedClosure2x1x1(
                                this@SxPublishOrganizeFragmentV2,
                                it
                            ),
                            SxPublishOrganizeFragmentV2GetStoreInfoOnDataChangedClosure2x1x2(this@SxPublishOrganizeFragmentV2)
                        )
                    }
                }
            })
    }

    /**
     * isV 为 1 时展开上车选项布局
     */
    private fun isV() {
        // Only when the home data has isV equal to 1 does fopBoardingLayout animate to 64 dp; any
        // other value, or a null response, leaves it as it is.
        fire(SxPublishOrganizeFragmentV2IsVClosure())
            .observe(this, object : StateObserver<QueryUserHomeBean>() {
                override fun onDataChanged(data: QueryUserHomeBean?) {
                    super.onDataChanged(data)
                    if (data?.isV == 1) {
                        ObjectAnimator
                            .ofInt(ViewWrapper(getViewBinding().fopBoardingLayout), "height", SizeUtils.dp2px(64f))
                            .setDuration(300)
                            .run {
                                start()
                                addListener(
                                    SxPublishOrganizeFragmentV2IsVOnDataChangedInlinedAddListenerDefaultClosure2x1(
                                        this@SxPublishOrganizeFragmentV2
                                    )
                                )
                            }
                    }
                }
            })
    }

    /**
     * 商户创建组局
     */
    private fun merchantCreate() {
        // The price comes from the text that queryPlayPrice wrote. Anything that fails to parse
        // after "￥" is removed becomes 0.0 and is rejected.
        val price = (getViewBinding().fopPrice.text.toString()
            .replace("￥", "")
            .toDoubleOrNull() ?: 0.0) * 100 / 100
        if ((price <= 0.0)) {
            activity?.let { showToast("请填写价格") }
            return
        }
        // The player picker's "male_female" tag; when nothing was picked, both counts become 0.
        val mt = getViewBinding().fopPlayer.tag

        val tag = mt?.toString()

        val man = tag?.split("_")?.let {
            val male = it[0].toIntOrNull() ?: 0
            val female = it[1].toIntOrNull() ?: 0
            male to female
        }

        val playId = playInfo?.id.toString()
        // The merchant's store is always the logged-in shop, not storeInfo's id.
        val storeId = Provider.shopId
        val startTime = getViewBinding().fopCheckTime.tag as Long

        val start = CreateOrganizeStartTime(
            if (startTime.toString().length < System.currentTimeMillis().toString().length) ""
            else SimpleDateFormat("yyyy-MM-dd HH:mm").format(startTime), 1
        )
        // The merchant request encodes the notify switch as 2 or 0 and the public switch as 1 or
        // 0.
        val notes = if (getViewBinding().fopNotify.isChecked) 2 else 0
        val open = if (getViewBinding().fopPublic.isChecked) 1 else 0
        val payable = price.toString()
        val male = man?.first ?: 0
        val female = man?.second ?: 0
        val credit = getViewBinding().fopCredit.tag?.toString()?.toIntOrNull() ?: 0
        val createOrganize = MerchantCreateOrganizeParams(
            playId, storeId, start, notes, open, payable, male, female, credit = credit
        )

        if (getViewBinding().fopPlayer.tag != null && getViewBinding().fopPlayer.tag.toString().isNotEmpty()) {
            val playerCount = getViewBinding().fopPlayer.tag.toString().split("_")
            if (playerCount.size < 2) {
                createOrganize.male = playerCount[0].toIntOrNull() ?: 0
                createOrganize.female = playerCount[1].toIntOrNull() ?: 0
            }
        }

        // A null result shows "创建失败". Otherwise the app navigates to the session detail screen
        // with the team id as a string, which is "null" if the team is missing.
        vm.merchantCreate(createOrganize)
            .observe(this, object : StateObserver<CreateOrganizeResBean>() {
                override fun onDataChanged(data: CreateOrganizeResBean?) {
                    super.onDataChanged(data)
                    if (data == null) {
                        activity?.let { showToast("创建失败") }
                    } else {
                        val identifier = requireContext().run {
                            resources.getIdentifier("fragment_organize_detail", "id", packageName)
                        }
                        val bundle = bundleOf(
                            "teamId" to (data.team?.id).toString()
                        )
                        Navigation.findNavController(requireView()).navigate(
                            identifier,
                            bundle,
                            NavOptions.Builder().apply {
                                setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                                setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                                setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                                setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            }.build()
                        )
                    }
                }

                // Runs once the request finishes, whatever the result, and closes the dialog
                // opened in createOrganize.
                override fun onComplete(res: BaseModel<CreateOrganizeResBean>) {
                    super.onComplete(res)
                    activity?.let {
                        if (LProgressDialog.getInstance().isShowing()) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                }
            })
    }

    /**
     * 用户创建组局
     */
    private fun generalCreate() {
        // Writes the form state into the view model's shared createParams before createOrganize()
        // is called with no arguments.
        val createScene = vm.createParams
        createScene.apply {
            isOpen = if (getViewBinding().fopPublic.isChecked) 1 else 0
            // teamType is written only when the boarding switch is visible, which isV can make
            // happen: unchecked means 1 and checked means 0. Otherwise it keeps its earlier value.
            if (getViewBinding().fopBoarding.visibility == View.VISIBLE) {
                teamType = if (getViewBinding().fopBoarding.isChecked) 0 else 1
            }
            isNotes = if (getViewBinding().fopNotify.isChecked) 1 else 0
            playId = playInfo?.id.toString()
            shopId = storeInfo?.id.toString()
            // The start time is sent as "yyyy-MM-dd HH:mm", and isCustom is set to 1.
            start.time = (getViewBinding().fopCheckTime.tag as Long).let {
                if (it.toString().length < System.currentTimeMillis().toString().length) ""
                else SimpleDateFormat("yyyy-MM-dd HH:mm").format(it)
            }
            start.isCustom = 1
            credit = getViewBinding().fopCredit.tag?.toString()?.toIntOrNull() ?: 0
        }
        vm.createOrganize().observe(this, object : StateObserver<CreateOrganizeResBean>() {
            override fun onDataChanged(data: CreateOrganizeResBean?) {
                super.onDataChanged(data)
                if (data == null) {
                    activity?.let { showToast("创建组局失败") }
                    return
                }
                // If the boarding switch is visible but off, the app shows "创建成功", opens the
                // detail screen in a new NavActivity and closes this activity one second later.
                // Otherwise, including when the switch is hidden, it navigates to the pay screen
                // with the created data.
                if (getViewBinding().fopBoarding.run { visibility == View.VISIBLE && !isChecked }) {
                    activity?.let { showToast("创建成功") }
                    NavActivity.startUp(
                        requireContext(),
                        requireContext().run {
                            resources.getIdentifier("organize_navigation", "navigation", packageName)
                        },
                        bundleOf(
                            "teamId" to (data.team?.id.toString())
                        ),
                        requireContext().run {
                            resources.getIdentifier("fragment_organize_detail", "id", packageName)
                        }
                    )
                    requireView().postDelayed({
                        activity?.finish()
                    }, 1000L)
                } else {
                    val identifier = requireContext().run {
                        resources.getIdentifier("fragment_organize_pay", "id", packageName)
                    }
                    val bundle = bundleOf(
                        "fromPage" to this@SxPublishOrganizeFragmentV2.javaClass.simpleName,
                        "createInfo" to data
                    )
                    Navigation.findNavController(requireView()).navigate(
                        identifier,
                        bundle,
                        NavOptions.Builder().apply {
                            setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        }.build()
                    )
                }

            }

            // Dismisses the progress dialog once the request finishes, whether it succeeded or
            // not.
            override fun onComplete(res: BaseModel<CreateOrganizeResBean>) {
                super.onComplete(res)
                activity?.let {
                    if (LProgressDialog.getInstance().isShowing()) {
                        LProgressDialog.getInstance().dismiss()
                    }
                }
            }
        })
    }
}
