/*
 * Loads one team's detail screen from the "teamId" argument and the cached location, fills the
 * included sections in setValue, and handles the follow, join, leave, pay-for-friends, cancel,
 * chat and share actions. Behaviour is split by application package through eventBorC: the ".b"
 * package only offers cancel and share, while the main package offers the rest. setValue stores
 * the bean in vm.teamDetailInfo, and every click and share path reads it from there, so setValue
 * must run before those paths are used. Network calls return observables watched with
 * StateObserver; progress dialogs opened before a call are dismissed in onComplete. For sharing,
 * shareState reporting Success fills the off-screen shareBinding, and the before-share listener
 * renders that layout into the share cache file.
 */
package com.valbetor.common.ui.organize

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.zero.share.config.ShareActions
import com.zero.share.provider.ShareProvider
import com.zero.share.view.SxShare
import com.valbetor.common.R
import com.valbetor.common.databinding.ActivityOrganizeDetailBinding
import com.valbetor.common.databinding.IncludeAodFollowBinding
import com.valbetor.common.databinding.IncludeAodInfoBinding
import com.valbetor.common.databinding.IncludeAodIntroduceBinding
import com.valbetor.common.databinding.IncludeAodNavBinding
import com.valbetor.common.databinding.IncludeAodPlayerBinding
import com.valbetor.common.databinding.IncludeAodRoleBinding
import com.valbetor.common.databinding.IncludeAodShopBinding
import com.valbetor.common.databinding.IncludeAodTimeBinding
import com.valbetor.common.databinding.LayoutOrgShareBinding
import com.valbetor.common.databinding.LayoutOrganizeShareBinding
import com.valbetor.common.ui.adapter.SxAdapterODPlayer
import com.valbetor.common.ui.adapter.SxAdapterOrganizeDetail
import com.valbetor.common.ui.adapter.SxAdapterScriptRole
import com.valbetor.common.ui.script.SxScriptRoleFragment
import com.valbetor.common.utils.OrgUtils
import com.valbetor.common.vm.SxOrganizeVM
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.expand.getPlaceholderDrawable
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SXDialog
import com.valbetor.core.widget.showToast
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.model.CreateOrganizeResBean
import com.valbetor.shanxian.model.JoinTeamParams
import com.valbetor.shanxian.model.OrganizeDetailBean
import com.valbetor.shanxian.model.ShareContentBean
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import com.valbetor.shanxian.resource.TagView
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.abs

@AndroidEntryPoint
class SxFragmentOrganizeDetail : Hilt_SxFragmentOrganizeDetail() {
    /**
     * Bindings for the included sections of the detail layout. Each lazy delegate builds its
     * binding once on first read and reuses it afterwards; navBinding is internal rather than
     * private.
     */
    private val infoBinding: IncludeAodInfoBinding by lazy(SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure(this))
    private val timeBinding: IncludeAodTimeBinding by lazy(SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure2(this))
    private val playerBinding: IncludeAodPlayerBinding by lazy(SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure3(this))
    private val followBinding: IncludeAodFollowBinding by lazy(SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure4(this))
    private val shopBinding: IncludeAodShopBinding by lazy(SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure5(this))
    private val introduceBinding: IncludeAodIntroduceBinding by lazy(SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure6(this))
    private val roleBinding: IncludeAodRoleBinding by lazy(SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure7(this))
    internal val navBinding: IncludeAodNavBinding by lazy(SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure8(this))

    /**
     * The view model is created lazily on first access. Besides issuing every request here, it
     * holds teamDetailInfo, the current bean that the click handlers and share code read.
     */
    private val vm: SxOrganizeVM by createViewModelLazy(
        SxOrganizeVM::class,
        SxFragmentOrganizeDetailSpecialInlinedViewModelsDefaultClosure2(
            SxFragmentOrganizeDetailSpecialInlinedViewModelsDefaultClosure(this)
        ),
        null
    )
    /**
     * Inflated without a parent and never attached to the window. It is only measured, laid out
     * and drawn into a bitmap by share2wxCircleV2, after initShare has filled it.
     */
    private val shareBinding by lazy { LayoutOrgShareBinding.inflate(layoutInflater) }

    override fun onInitView() {
        viewBinding.root.visibility = View.INVISIBLE
        viewBinding.aodAbl.run {
            // Top padding equals the title bar height so the app bar content starts below the
            // title bar that lies over it.
            setPadding(0, viewBinding.aodTitle.getBarHeight(), 0, 0)

            val coverHeight = SizeUtils.dp2px(90f)
            // Recolours the title bar as the app bar collapses. verticalOffset is 0 when fully
            // expanded and reaches -totalScrollRange when fully collapsed.
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange
                val dy = abs(verticalOffset).toFloat()
                val per = totalScrollRange.toFloat()
                // Only the two extremes switch the icon and title colour: white at full expansion
                // and textColor at full collapse. At partial offsets the previous colour stays.
                if (verticalOffset >= 0) {
                    viewBinding.aodTitle.setBackBtnColor(Color.WHITE)
                    viewBinding.aodTitle.setTitleColor(Color.WHITE)
                } else if (abs(verticalOffset) >= totalScrollRange) {
                    viewBinding.aodTitle.setBackBtnColor(requireContext().getColor(R.color.textColor))
                    viewBinding.aodTitle.setTitleColor(requireContext().getColor(R.color.textColor))
                }
                // Background alpha grows linearly with the scrolled distance. For example, with
                // totalScrollRange 400 and offset -100, alpha is 255 * 0.25 = 63. With a range of
                // 0, the only offset is 0, and 0/0 gives NaN, whose toInt() is 0, so the bar stays
                // transparent.
                if (dy <= per)
                    viewBinding.aodTitle.setBackgroundColor(
                        Color.argb(
                            (255 * (dy / per)).toInt(), 255, 255, 255
                        )
                    )
            })
        }

        eventBorC(
            SxFragmentOrganizeDetailOnInitViewClosure1x2(viewBinding),
            SxFragmentOrganizeDetailOnInitViewClosure1x3
        )

        // Each Success emission from shareState rebuilds the share layout from the current
        // teamDetailInfo. The Success check filters out loading and error states.
        vm.shareState.observe(this) {
            if (it is Success) {
                initShare()
            }
        }
    }

    /**
     * Binds every section from one detail bean. Null numbers fall back to 0 and null strings to
     * "", so a sparse bean still renders.
     */
    @SuppressLint("SetTextI18n")
    internal fun setValue(data: OrganizeDetailBean) {
        // Stored first, because the click handlers, getFollowingUser and the share code all read
        // vm.teamDetailInfo instead of a parameter.
        vm.teamDetailInfo = data

        // Requests the share QR code for this team; a null teamId is sent as "0".
        vm.getShareQrcode((data.teamId ?: 0L).toString())

        viewBinding.run {
            // The follow state is the string "1". Any other value, including null, gets the second
            // label and the darker tint.
            navBinding.aodNavFollow.text =
                if (data.isAtt == "1") {
                    "取消关注"
                } else {
                    "关注组局"
                }
            navBinding.aodNavFollow.backgroundTintList =
                ColorStateList.valueOf(
                    Color.parseColor(
                        if (data.isAtt == "1") {
                            "#F7F7FB"
                        } else {
                            "#9295A9"
                        }
                    )
                )
            // Runs exactly one of the two closures, chosen by application package; other packages
            // run neither.
            eventBorC(
                SxFragmentOrganizeDetailSetValueClosure1x1x1(navBinding),
                SxFragmentOrganizeDetailSetValueClosure1x1x2(navBinding, data, this@SxFragmentOrganizeDetail)
            )
            infoBinding.run {
                aodCover.let {
                    // Cover image: centre-cropped, then 8dp rounded corners. One shape drawable
                    // sized to the view's layout params serves as both placeholder and error
                    // image, so a missing or empty URL shows a rounded block of placeholder
                    // colour.
                    val url = data.playPhotoVo?.photoUrl ?: ""
                    val cornerSize = SizeUtils.dp2px(8f)
                    val option = MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            cornerSize,
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )

                    val placeholder = ShapeUtils.getShapeDrawable(
                        cornerSize,
                        getPlaceholderColor(),
                        it.layoutParams.width,
                        it.layoutParams.height
                    )

                    Glide.with(it.context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(option))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(placeholder)
                        .placeholder(placeholder)
                        .into(it)
                }

                aodLimit.let {
                    // isLimit 0 hides the badge. Value 2 gets the exclusive background; every
                    // other value gets the limit background. Only 1 and 2 have text, so any other
                    // non-zero value shows a badge with empty text.
                    it.visibility = if (data.isLimit != 0) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    it.background = requireContext().getDrawable(
                        if (data.isLimit == 2) {
                            R.drawable.ic_bg_exclusive
                        } else {
                            R.drawable.ic_bg_limit
                        }
                    )
                    it.text = when (data.isLimit) {
                        1 -> {
                            "城限"
                        }

                        2 -> {
                            "独家"
                        }

                        else -> {
                            ""
                        }
                    }
                }
                aodClothing.visibility = if (data.changeClothes == 1) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // The rating bar gets half the parsed score. For example, "8.6" gives 4.3; a null
                // or unparseable score gives 0.
                aodDiffProgress.rating = (data.score?.toFloatOrNull() ?: 0f) / 2

                // A parsed score of exactly 0, which also covers null and unparseable input, shows
                // the no-rating text instead of "0.0".
                aodScore.text = (data.score?.toFloatOrNull() ?: 0f).let {
                    if (it == 0f) "暂无评分" else it.toString()
                }
                aodDfp.text =
                    getString(
                        R.string.ms_dfp,
                        data.orders ?: 0,
                        data.heat ?: 0,
                    )

                aodName.text = data.playName ?: ""

                aodTabs.adapter = SxAdapterOrganizeDetail(aodTabs).apply {
                    data.tags?.forEach { tag ->
                        this.data.add(tag)
                    }
                }

                // Shows the male/female split when their sum is positive, otherwise totalNum with
                // the cross-gender note. For example, male 0, female 0 and totalNum 6 gives
                // "6人（可反串）".
                aodCount.text = if (((data.male ?: 0) + (data.female ?: 0)) > 0) {
                    getString(R.string.boy_girl, data.male ?: 0, data.female ?: 0)
                } else {
                    "${data.totalNum ?: 0}人（可反串）"
                }
                aodDuration.text = getString(R.string.hour, "${data.duration}")
                // diff is used directly as an index into play_difficulty, with null mapped to 0. A
                // value outside the array's range throws ArrayIndexOutOfBoundsException.
                aodLevel.text = requireContext().resources.getStringArray(R.array.play_difficulty)[data.diff ?: 0]
                aodTag.text = if (data.changeClothes == 1) "换装" else ""
            }

            // Shows the second and third dash-separated parts of startTime when present
            val openTimes = (data.startTime?.split("-")) ?: emptyList()

            timeBinding.run {
                // With at least three parts, such as "a-b-c d", the text becomes "b-c d"; the
                // first part and any part after the third are dropped. Fewer parts show the raw
                // startTime.
                aodOpenTime.text = if (openTimes.size > 2) {
                    "${openTimes[1]}-${openTimes[2]}"
                } else {
                    data.startTime ?: ""
                }
                // A null poorDate is passed as 0L to the view's Long overload of setText.
                aodRemain.setText(data.poorDate ?: 0L)
                // Status 3 halves the shown price; for example, 88.0 becomes 44.0. The
                // struck-through original price and the half tag are shown only in that same
                // status.
                val price = if (data.status == 3) {
                    (data.price ?: 0.0) / 2
                } else {
                    data.price ?: 0.0
                }
                // Span indices hang off the "/" position. For "￥88.0 元/人", indexOf("/") is 7, so
                // 0..6 ("￥88.0 ") is red and bold, "￥" is 12sp, "88.0 " is 16sp, and "元/人" from 6
                // to the end is 12sp. The string always contains "/", so the index is never -1.
                aodPrice.text = SpannableString("￥$price 元/人").run {
                    val rC = Color.parseColor("#FF4747")
                    setSpan(ForegroundColorSpan(rC), 0, indexOf("/") - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(AbsoluteSizeSpan(16, true), 1, indexOf("/") - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), 0, indexOf("/") - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        AbsoluteSizeSpan(12, true),
                        indexOf("/") - 1,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this
                }
                aodHalfTag.visibility = if (data.status == 3) View.VISIBLE else View.INVISIBLE
                aodPriceOld.visibility = if (data.status == 3) View.VISIBLE else View.INVISIBLE
                // The strikethrough starts at index 1, so the currency sign is not struck.
                aodPriceOld.text = SpannableString(
                    "¥${data.price ?: 0.0}"
                ).run {
                    setSpan(StrikethroughSpan(), 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    this
                }
                // The boarding view is hidden whatever the data.
                aodBoarding.visibility = View.INVISIBLE
            }

            playerBinding.run {
                aodBoardingCount.text = "${data.userList?.size ?: 0}人"
                // The adapter is filled with the joined users inside apply, and run then returns
                // the same adapter for assignment, after padding and the package-specific hook.
                aodPlayer.adapter = SxAdapterODPlayer(aodPlayer).apply {
                    data.userList?.forEach {
                        this.data.add(it)
                    }
                }.run {
                    // Pads the list with empty UserInfoBean slots up to totalNum. For example,
                    // totalNum 6 with 2 users adds 4 blanks. When totalNum is null the comparison
                    // is against 0 and fails, so the !! is reached only with a non-null value.
                    if (this.data.size < (data.totalNum ?: 0)) {
                        repeat(data.totalNum!! - this.data.size) {
                            this.data.add(UserInfoBean())
                        }
                    }

                    eventBorC(
                        SxFragmentOrganizeDetailSetValueClosure1x4x1x1x3,
                        SxFragmentOrganizeDetailSetValueClosure1x4x1x1x4(this, this@SxFragmentOrganizeDetail, data)
                    )
                    this
                }
            }

            shopBinding.run {
                // Distance is parsed as a float and formatted back to text. Null or unparseable
                // input shows "0.0".
                aodShopDistance.text = getString(R.string.distance_u, (data.distance?.toFloatOrNull() ?: 0f).toString())
                aodShopName.text = data.shopName ?: ""
                aodShopAddress.text = data.shopAddr ?: ""

                aodShopCover.let {
                    val url = data.shopPhotoVo?.photoUrl ?: ""
                    val cornerSize = SizeUtils.dp2px(8f)
                    val option = MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            cornerSize,
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )

                    val placeholder = ShapeUtils.getShapeDrawable(
                        cornerSize,
                        getPlaceholderColor(),
                        it.layoutParams.width,
                        it.layoutParams.height
                    )

                    Glide.with(it.context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(option))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(placeholder)
                        .placeholder(placeholder)
                        .into(it)
                }
            }

            introduceBinding.aodIntroduce.text = data.details ?: ""

            // The role adapter keeps its own copy of roleList. The click handler passes that whole
            // list plus the tapped index to the role pager fragment, shown on the hosting
            // activity.
            roleBinding.aodRoles.adapter =
                SxAdapterScriptRole(roleBinding.aodRoles).apply roleAdapter@{
                    data.roleList?.forEach {
                        this.data.add(it)
                    }

                    setOnItemClickListener { _, _, index ->
                        SxScriptRoleFragment().apply {
                            arguments = bundleOf("list" to this@roleAdapter.data, "index" to index)
                        }.run {
                            show(this@SxFragmentOrganizeDetail.requireActivity())
                        }
                    }
                }
        }
    }

    // Runs c in the main app package and b in the ".b" app package
    private fun eventBorC(
        b: () -> Unit,
        c: () -> Unit,
    ) {
        // Any package name other than the two listed does nothing, so neither closure runs there.
        when (requireContext().applicationInfo.packageName) {

            "com.valbetor.shanxian.b" -> {
                b()
            }

            "com.valbetor.shanxian" -> {
                c()
            }

            else -> {

            }
        }
    }

    /**
     * The views passed by the caller are ignored. Each package registers its own fixed set: the
     * ".b" package only the pay button and share; the main package also registers follow, more
     * followers, pay for friends, comment and the shop card.
     */
    override fun setClick(vararg views: View?) {
        eventBorC(
            { super.setClick(navBinding.aodNavPay, viewBinding.aodShare) },
            {
                super.setClick(
                    navBinding.aodNavFollow,
                    navBinding.aodNavPay,
                    followBinding.aodFollowMore,
                    followBinding.aodPayForFriends,
                    viewBinding.aodShare,
                    viewBinding.aodComment,
                    shopBinding.iasRoot,
                )
            }
        )
    }

    /**
     * The base handling runs first, then the id is dispatched by package to onClick4B or
     * onClick4C.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        eventBorC({ onClick4B(v) }, { onClick4C(v) })
    }

    private fun onClick4C(v: View) {
        when (v.id) {
            R.id.aod_nav_follow -> {
                followTeam()
            }

            R.id.aod_nav_pay -> {
                // isJoin 1 means the user is already on board, so the pay button leaves the team
                // after confirmation. Otherwise it joins for the current user alone with payType
                // 0.
                if (vm.teamDetailInfo.isJoin == 1) {
                    SXDialog(requireContext())
                        .builder()
                        .setContent("提示")
                        .setTips(
                            when (vm.teamDetailInfo.status) {
                                // Status 7 shows a different confirmation text before leaving;
                                // every other status uses the generic confirmation.
                                7 -> {
                                    "亲~，您跳车后已支付的费用不退，还会扣除您的信用1分，确定吗？"
                                }

                                else -> {
                                    "亲~，您确定要下车吗？"
                                }
                            }
                        )
                        .setOnConfirmListener { _, _ ->
                            offBoarding()
                        }
                        .show()
                } else {
                    toPageOrganizePay(listOf(Provider.userId))
                }
            }

            R.id.aod_follow_more -> {
                // The destination id is looked up by name at run time through getIdentifier, and
                // teamId is passed as a string.
                Navigation.findNavController(requireView()).navigate(
                    requireContext().resources.getIdentifier(
                        "fragment_following_player",
                        "id",
                        requireContext().packageName
                    ),
                    bundleOf(
                        "teamId" to vm.teamDetailInfo.teamId.toString()
                    ),
                    NavOptions.Builder().run {
                        setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        build()
                    }
                )
            }

            R.id.aod_pay_for_friends -> {
                // Free seats are the male+female capacity, or totalNum when that sum is 0, minus
                // the joined count. For example, 3 + 2 with 3 joined leaves 2; 0 + 0 with totalNum
                // 6 and 4 joined leaves 2. Zero or fewer shows a toast and stops.
                val diffNum =
                    (vm.teamDetailInfo.male ?: 0).plus(vm.teamDetailInfo.female ?: 0).let {
                        if (it == 0) vm.teamDetailInfo.totalNum ?: 0 else it
                    } - (vm.teamDetailInfo.userList?.size ?: 0)

                if (diffNum <= 0) {
                    activity?.let {
                        showToast("已满车")
                    }
                    return
                }

                // When the only joined user is the current user, there is no friend to pay for, so
                // it toasts and stops.
                if (vm.teamDetailInfo.userList?.size == 1) {
                    val id = vm.teamDetailInfo.userList?.get(0)?.userId

                    if (id?.toString() == Provider.userId) {
                        activity?.let {
                            showToast("还没有好友上车，快去喊好友上车吧~")
                        }
                        return
                    }
                }

                // The pay-for-friends sheet is created by class name through reflection. Arguments
                // are set only when the instance is a Fragment; lookup or invocation failures are
                // not caught here.
                Class.forName("com.valbetor.shanxian.view.organize.Pay4FriendsFragment").run {
                    this.newInstance().let {
                        if (it is Fragment) {
                            it.arguments = bundleOf(
                                "max_num" to diffNum,
                                "price" to (vm.teamDetailInfo.price ?: "0.0"),
                                "teamId" to (vm.teamDetailInfo.teamId?.toString() ?: "")
                            )
                        }

                        // The callback is handed over as a Function2. Its second argument, the
                        // picked users, is mapped to user id strings and used to join with payType
                        // 1.
                        this.getMethod("onConfirmCallback", Function2::class.java)
                            .invoke(it, { _: Any, list: List<UserInfoBean> ->
                                toPageOrganizePay(list.map { lit -> lit.userId.toString() }, 1)
                            })

                        this.getMethod("show", FragmentActivity::class.java).invoke(it, requireActivity())
                    }
                }
            }

            R.id.aod_share -> {
                onShare()
            }

            // Opens chat with the shop. DATA carries the target id, avatar and name; NAV_KEY and
            // FRAGMENT_ID are a nav graph and a destination id resolved by name.
            R.id.aod_comment -> {
                Intent(
                    requireContext(),
                    Class.forName("com.valbetor.shanxian.im.view.chat.ChatActivity")
                ).run {
                    putExtra(
                        "DATA",
                        bundleOf(
                            "targetId" to (vm.teamDetailInfo.shopIMId ?: ""),
                            "targetAvatar" to (vm.teamDetailInfo.shopPhotoVo?.photoUrl ?: ""),
                            "targetNick" to (vm.teamDetailInfo.shopName ?: ""),
                            "chatType" to "CHAT"
                        )
                    )
                    putExtra(
                        "NAV_KEY",
                        requireContext().resources.getIdentifier(
                            "nav_chat_fragment",
                            "navigation",
                            requireContext().packageName
                        )
                    )
                    putExtra(
                        "FRAGMENT_ID",
                        requireContext().resources.getIdentifier(
                            "fragment_msg_chat",
                            "id",
                            requireContext().packageName
                        )
                    )
                    startActivity(this)
                }
            }

            // Opens the shop detail in a NavActivity, passing the nav graph and destination ids
            // resolved by name and shopId as a string.
            R.id.ias_root -> {
                NavActivity.startUp(
                    requireContext(),
                    requireContext().resources.getIdentifier(
                        "nav_shop",
                        "navigation",
                        requireContext().packageName
                    ),
                    bundleOf("shopId" to vm.teamDetailInfo.shopId.toString()),
                    requireContext().resources.getIdentifier(
                        "fragment_store_detail",
                        "id",
                        requireContext().packageName
                    )
                )
            }

            else -> Unit
        }
    }

    private fun onClick4B(v: View) {
        when (v.id) {
            R.id.aod_nav_pay -> {
                // In the ".b" package the pay button cancels the whole team after confirmation.
                SXDialog(requireContext())
                    .builder()
                    .setContent("提示")
                    .setTips("您确定要取消此组局吗？")
                    .setOnConfirmListener { _, _ ->
                        cancelOrganize()
                    }
                    .show()
            }

            R.id.aod_share -> {
                onShare()
            }

            else -> {

            }
        }
    }

    override fun onInitData() {
        super.onInitData()

        // The detail request uses the cached longitude and latitude and the "teamId" argument, or
        // "" when it is missing. The result goes to the observer closure.
        val cacheLocation = Provider.cacheLocation
        vm.selectTeamDetails(
            cacheLocation.lng,
            cacheLocation.lat,
            arguments?.getString("teamId") ?: ""
        ).observe(this, SxFragmentOrganizeDetailOnInitDataClosure(this))
    }

    /**
     * Leaves the team behind a non-cancelable progress dialog. The dialog is a shared instance, so
     * it is shown only if not already showing and is dismissed in onComplete.
     */
    private fun offBoarding() {
        activity?.let {
            if (!LProgressDialog.getInstance().isShowing()) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }

        // The second argument is 0 for status 1 or 6 and 1 for every other status.
        vm.leaveTeam(
            vm.teamDetailInfo.teamId.toString(),
            if (vm.teamDetailInfo.status == 1 || vm.teamDetailInfo.status == 6) 0 else 1
        ).observe(
            this,
            object : StateObserver<Any>() {
                override fun onComplete(res: BaseModel<Any>) {
                    super.onComplete(res)
                    activity?.let {
                        if (LProgressDialog.getInstance().isShowing()) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                }

                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)

                    // Without a view, navigation has no controller, so a back press is sent
                    // instead. Otherwise navigateUp is tried, and the activity finishes when there
                    // is nothing to pop.
                    if (view == null) {
                        requireActivity().onBackPressed()
                        return
                    }
                    if (!Navigation.findNavController(requireView()).navigateUp()) {
                        requireActivity().finish()
                    }
                }
            }
        )
    }

    /**
     * Joins the given users and then opens the pay page. payType 1 marks a pay-for-friends join;
     * the default 0 is a self join.
     */
    private fun toPageOrganizePay(users: List<String>, payType: Int = 0) {
        activity?.let {
            if (!LProgressDialog.getInstance().isShowing()) {
                LProgressDialog
                    .getInstance()
                    .builder()
                    .setCancelable(false)
                    .show()
            }
        }

        vm.joinTeam(
            JoinTeamParams(
                vm.teamDetailInfo.teamId.toString(),
                users
            )
        ).observe(
            this,
            object : StateObserver<CreateOrganizeResBean>() {
                override fun onComplete(res: BaseModel<CreateOrganizeResBean>) {
                    super.onComplete(res)
                    activity?.let {
                        if (LProgressDialog.getInstance().isShowing()) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                }

                override fun onDataChanged(data: CreateOrganizeResBean?) {
                    super.onDataChanged(data)
                    // The returned creation result, the caller's simple class name and the pay
                    // type flag ("PAY_FOR_FRIENDS" or "") go to the pay destination, which is
                    // resolved by name.
                    Navigation.findNavController(requireView()).navigate(
                        requireContext().resources.getIdentifier(
                            "fragment_organize_pay",
                            "id",
                            requireContext().packageName
                        ),
                        bundleOf(
                            "createInfo" to data,
                            "fromPage" to this@SxFragmentOrganizeDetail.javaClass.simpleName,
                            "payType" to if (payType == 1) "PAY_FOR_FRIENDS" else ""
                        ),
                        NavOptions.Builder().run {
                            setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            build()
                        }
                    )
                }
            }
        )
    }

    /**
     * Builds the share message from teamDetailInfo. The image is produced just before sharing,
     * because the listener runs after a target is chosen.
     */
    private fun onShare() {
        ShareContentBean(
            title = vm.teamDetailInfo.playName.let {
                // A null, empty or literal "null" play name falls back to the unknown-script
                // title.
                if (it.isNullOrEmpty() || it == "null") "未知剧本" else it
            },
            description = vm.teamDetailInfo.details ?: "",
            cover = "",
            minPath = ShareProvider.minAppOrganizeDetailPath(vm.teamDetailInfo.teamId.toString()),
            targetId = vm.teamDetailInfo.teamId.toString(),
            tag = vm.teamDetailInfo,
            fromUser = UserInfoBean(avatarVo = vm.teamDetailInfo.shopPhotoVo, name = vm.teamDetailInfo.shopName)
        ).run {
            SxShare().with(this)
                .setBeforeShareClickListener { _, shareAction, message ->
                    val catchPath = Provider.getShareCachePath(vm.teamDetailInfo.teamId.toString())
                    // Only two actions write an image. The SHARE_APP_WECHAT action saves a JPEG of
                    // the app bar's first child; the friend-circle action renders the share
                    // layout, or toasts while the QR URL is still empty.
                    when (shareAction) {
                        ShareActions.SHARE_APP_WECHAT -> {
                            (viewBinding.aodAbl.getChildAt(0)).drawToBitmap().run {
                                ImageUtils.save(
                                    this,
                                    catchPath,
                                    Bitmap.CompressFormat.JPEG
                                )
                            }
                        }

                        ShareActions.SHARE_APP_WECHAT_FRIEND_CIRCLE -> {
                            val qrCodePath = vm.teamDetailInfo.qrCodeUrl ?: ""
                            if (vm.teamDetailInfo.qrCodeUrl.isNullOrEmpty()) {
                                activity?.let {
                                    showToast("分享图生成中...")
                                }
                            } else {
                                share2wxCircleV2(catchPath, qrCodePath)
                            }
                        }

                        else -> Unit
                    }
                    // The cover is set to the cache path for every action, including those for
                    // which nothing was saved here.
                    message.cover = catchPath
                }
                .share(requireActivity())
        }
    }

    /**
     * Loads the first page of followers, up to 10, and shows the total count plus an avatar strip.
     * The StateObserver works in onComplete, so the count updates even when page data is null.
     */
    internal fun getFollowingUser() {
        vm.getFollowUsers(vm.teamDetailInfo.teamId.toString(), 1, 10)
            .observe(
                this,
                object : StateObserver<Page<UserInfoBean>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onComplete(res: BaseModel<Page<UserInfoBean>>) {
                        super.onComplete(res)
                        res.data.let { page ->
                            followBinding.run {
                                aodFollowCount.text = "${page?.total ?: 0}人"

                                eventBorC(
                                    SxFragmentOrganizeDetailGetFollowingUserOnCompleteClosure1x1x1(this),
                                    SxFragmentOrganizeDetailGetFollowingUserOnCompleteClosure1x1x2(page, this)
                                )


                                aodFollow.run {
                                    adapter = SxAdapterODPlayer(aodFollow).apply {
                                        page?.nonNullList?.let { list ->
                                            list.forEach {
                                                this.data.add(it)
                                            }

                                            // The strip is padded to at least 4 slots. For
                                            // example, 1 follower adds 3 blanks. A null list
                                            // leaves the adapter empty.
                                            if (list.size < 4) {
                                                repeat(4 - list.size) {
                                                    this.data.add(UserInfoBean())
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            )
    }

    /**
     * The button is disabled and dimmed to 0.6 until the request finishes, which blocks repeated
     * taps. onComplete restores it whatever the outcome.
     */
    private fun followTeam() {
        navBinding.aodNavFollow.run {
            this.isClickable = false
            this.isEnabled = false
            this.isFocusable = false
            this.alpha = 0.6f
        }

        vm.followTeam().observe(
            this,
            object : StateObserver<Any>() {
                override fun onComplete(res: BaseModel<Any>) {
                    super.onComplete(res)
                    navBinding.aodNavFollow.run {
                        this.isClickable = true
                        this.isEnabled = true
                        this.isFocusable = true
                        this.alpha = 1f
                    }
                }

                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    // On success the local follow flag is flipped rather than fetched again, and
                    // the label is updated from the new value.
                    vm.teamDetailInfo.isAtt = if (vm.teamDetailInfo.isAtt == "1") "0" else "1"
                    navBinding.aodNavFollow.text =
                        if (vm.teamDetailInfo.isAtt == "1") {
                            "取消关注"
                        } else {
                            "关注"
                        }
                    // Reloads the follower list so the count reflects the change.
                    getFollowingUser()
                }
            }
        )
    }

    /**
     * Cancels the team for the current user behind the shared progress dialog.
     */
    private fun cancelOrganize() {
        activity?.let {
            if (!LProgressDialog.getInstance().isShowing()) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }

        vm.cancelOrganize(vm.teamDetailInfo.teamId.toString(), Provider.userId).observe(
            this,
            object : StateObserver<Any>() {
                override fun onComplete(res: BaseModel<Any>) {
                    super.onComplete(res)
                    activity?.let {
                        if (LProgressDialog.getInstance().isShowing()) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                }

                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    // RESULT_OK with the teamId lets the launching screen know which team was
                    // cancelled before the activity finishes.
                    requireActivity().setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            this.putExtra("teamId", vm.teamDetailInfo.teamId.toString())
                        }
                    )
                    requireActivity().finish()
                }
            }
        )
    }

    private fun share2wxCircle(catchPath: String, qrPath: String) {
        try {
            val scrollView = viewBinding.aodAbl
            val content1Bitmap = scrollView.drawToBitmap()
            val content2Bitmap = playerBinding.lapRoot.drawToBitmap()

            val content1Iv = ImageView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(-1, (((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f)) / content1Bitmap.width.toFloat()) * content1Bitmap.height).toInt())
                setImageBitmap(content1Bitmap)
            }

            val content2Iv = ImageView(requireContext()).apply {
                layoutParams = ViewGroup.MarginLayoutParams(-1, (((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f)) / content2Bitmap.width.toFloat()) * content2Bitmap.height).toInt()).apply {
                    setMargins(
                        0,
                        SizeUtils.dp2px(32f),
                        0,
                        0
                    )
                }

                setImageBitmap(content2Bitmap)
            }

            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight =
                SizeUtils.dp2px(34f) + content1Bitmap.height + content2Bitmap.height

            LayoutOrganizeShareBinding.inflate(layoutInflater).run {
                losContent.addView(content1Iv)
                losContent.addView(content2Iv)

                val orgBgHeight = (624f * (screenWidth / 1125f)).toInt()

                losBg.layoutParams.height = orgBgHeight

                val screenHeight2 = screenHeight + orgBgHeight

                losStoreCover.setImageBitmap(
                    shopBinding.aodShopCover.drawToBitmap()
                )

                losName.text =
                    vm.teamDetailInfo.shopName
                        .let {
                            if (it.isNullOrEmpty() || it == "null") {
                                "--"
                            } else {
                                it
                            }
                        }

                losAddress.text =
                    vm.teamDetailInfo.shopAddr
                        .let {
                            if (it.isNullOrEmpty() || it == "null") {
                                "--"
                            } else {
                                it
                            }
                        }

                losInv.text = SpannableString("闪现APP邀请码\n前往小程序即可进入组局详情").run {
                    setSpan(
                        AbsoluteSizeSpan(20, true),
                        0,
                        indexOf("\n"),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        indexOf("\n"),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    this
                }

                val bitmap =
                    ImageUtils.getBitmap(qrPath, SizeUtils.dp2px(82f), SizeUtils.dp2px(82f))
                val paint = Paint().apply {
                    isAntiAlias = true
                }
                // Crops the QR code bitmap into a circle
                val rcBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.width,
                    Bitmap.Config.ARGB_8888
                ).apply {
                    Canvas(this).run {
                        drawCircle(
                            bitmap.width / 2f,
                            bitmap.width / 2f,
                            bitmap.width / 2f,
                            paint
                        )
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        drawBitmap(bitmap, 0f, 0f, paint)
                    }
                }
                losQr.setImageBitmap(rcBitmap)

                root.measure(
                    View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screenHeight2, View.MeasureSpec.EXACTLY)
                )
                Bitmap.createBitmap(screenWidth, screenHeight2, Bitmap.Config.ARGB_8888)
                    .apply {
                        Canvas(this)
                            .run {
                                root.layout(0, 0, screenWidth, screenHeight2)
                                root.draw(this)

                                ImageUtils.save(
                                    this@apply,
                                    catchPath,
                                    Bitmap.CompressFormat.PNG,
                                    true
                                )
                                Runtime.getRuntime().gc()
                            }
                    }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            activity?.let {
                showToast("分享失败")
            }
        }
    }

    /**
     * Fills the off-screen share layout: cover, name, tags, price, time, seats, avatars, shop and
     * QR. The Glide loads are asynchronous, so the images may still show placeholders when the
     * layout is drawn.
     */
    private fun initShare() {
        shareBinding.run {
            losCover.let {
                val url = vm.teamDetailInfo.run { playPhotoVo?.photoUrl } ?: ""
                val cornerSize = SizeUtils.dp2px(8f)
                val option = MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        cornerSize,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )

                val placeholder = ShapeUtils.getShapeDrawable(
                    cornerSize,
                    getPlaceholderColor(),
                    it.layoutParams.width,
                    it.layoutParams.height
                )

                Glide.with(it.context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(option))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .error(placeholder)
                    .placeholder(placeholder)
                    .into(it)
            }
            losName.text = vm.teamDetailInfo.playName ?: ""
            // Every tag gets the same dark colour and is separated by two spaces. Null tags give
            // an empty list.
            losTags.setTags(
                vm.teamDetailInfo.tags?.map {
                    TagView.Tag(
                        it,
                        Color.parseColor("#343434")
                    )
                } ?: emptyList(),
                "  "
            )
            // For "￥88.0/人", indexOf("/") is 5: indices 0..5 are red and 1..5 ("88.0") are 18sp,
            // so "/人" keeps the default style.
            losPrice.text = SpannableString(
                "￥${vm.teamDetailInfo.price ?: 0.0}/人"
            ).run {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4747")),
                    0,
                    indexOf("/"),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    AbsoluteSizeSpan(18, true),
                    1,
                    indexOf("/"),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                this
            }

            losDate.text = vm.teamDetailInfo.startTime ?: ""

            val total = vm.teamDetailInfo.totalNum ?: 0
            val players = vm.teamDetailInfo.userList?.size ?: 0

            // Missing seats are total minus joined players. For example, total 6 with 4 players
            // shows "(等2人)".
            losLack.text = "(等${total - players}人)"

            losPlayerCount.text = "上车玩家${players}/${total}"

            // With no players, one blank avatar and a white 24dp-high hint label are added instead
            // of avatars.
            if (vm.teamDetailInfo.userList.isNullOrEmpty()) {
                losPlayers.addView(
                    OrgUtils.getAvatarView(
                        requireContext(),
                        "",
                        0,
                        0
                    )
                )
                losPlayers.addView(TextView(requireContext()).run {
                    layoutParams = ViewGroup.LayoutParams(-2, SizeUtils.dp2px(24f))
                    setGravity(Gravity.CENTER_VERTICAL)
                    textSize = 14f
                    setTextColor(Color.WHITE)
                    text = "快来上车~"
                    setPadding(SizeUtils.dp2px(8f), 0, 0, 0)
                    this
                })
            } else {
                // Only indices 0 to 8 get avatars, so at most 9 are shown. Gender is parsed to an
                // int, with 0 for null or unparseable values, and each view also receives its
                // index.
                vm.teamDetailInfo.userList?.forEachIndexed { index, userInfoBean ->
                    if (index < 9) {
                        losPlayers.addView(
                            OrgUtils.getAvatarView(
                                requireContext(),
                                userInfoBean.avatarVo?.photoUrl ?: "",
                                userInfoBean.gender?.toIntOrNull() ?: 0,
                                index
                            )
                        )
                    }
                }
            }

            losShopLogo.let {
                val url = vm.teamDetailInfo.run { shopPhotoVo?.photoUrl } ?: ""
                val cornerSize = SizeUtils.dp2px(8f)
                val option = MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        cornerSize,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )

                val placeholder = ShapeUtils.getShapeDrawable(
                    cornerSize,
                    getPlaceholderColor(),
                    it.layoutParams.width,
                    it.layoutParams.height
                )

                Glide.with(it.context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(option))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .error(placeholder)
                    .placeholder(placeholder)
                    .into(it)
            }

            losShopName.text = vm.teamDetailInfo.shopName ?: ""

            val placeholderDrawable = getPlaceholderDrawable()
            // The QR image comes from qrCodeUrl; a null URL loads "" and shows the placeholder
            // drawable.
            Glide.with(losQr.context)
                .load(vm.teamDetailInfo.qrCodeUrl ?: "")
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(losQr)
        }
    }

    /**
     * Draws the already filled shareBinding into a PNG at catchPath. qrPath only acts as a gate:
     * when it is empty, nothing is written.
     */
    private fun share2wxCircleV2(catchPath: String, qrPath: String) {
        if (qrPath.isEmpty()) return
        try {
            shareBinding.root.run {
                // Width is fixed to the screen width and height is unspecified, so measuredHeight
                // is the layout's natural height. The bitmap, layout and draw all use that size.
                measure(
                    View.MeasureSpec.makeMeasureSpec(
                        ScreenUtils.getScreenWidth(),
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val h = shareBinding.root.measuredHeight
                Bitmap.createBitmap(
                    ScreenUtils.getScreenWidth(),
                    h,
                    Bitmap.Config.ARGB_8888
                ).apply {
                    Canvas(this)
                        .run {
                            layout(
                                0,
                                0,
                                ScreenUtils.getScreenWidth(),
                                h
                            )
                            draw(this)

                            // The trailing true asks ImageUtils to recycle the bitmap after
                            // saving, and a garbage collection is then requested to free the large
                            // buffer.
                            ImageUtils.save(
                                this@apply,
                                catchPath,
                                Bitmap.CompressFormat.PNG,
                                true
                            )
                            Runtime.getRuntime().gc()
                        }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception during measuring, drawing or saving is printed and reported with a
            // failure toast, provided the fragment is still attached.
            e.printStackTrace()
            activity?.let {
                showToast("分享失败")
            }
        }
    }
}
