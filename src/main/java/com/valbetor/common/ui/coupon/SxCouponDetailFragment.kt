/*
 * Shows one coupon's details as a list filled from the view model's state stream, and runs the
 * bottom buy, contact and share actions around it. onInitData watches that state. A success fills
 * the adapter, copies shopId from the first item when it is a CouponDetailBean and sets the buy
 * button's label. onClick4C later reads that label back to choose between opening the store,
 * sharing first, claiming for free or going to purchase. Most view changes and clicks go through
 * eventBorC, so behaviour depends on the application package. The share paths build their content
 * from the first list item, and createShareImg draws and caches a poster bitmap.
 */
package com.valbetor.common.ui.coupon

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zero.share.config.ShareActions
import com.zero.share.provider.ShareProvider
import com.zero.share.view.SxShare
import com.valbetor.common.R
import com.valbetor.common.databinding.FragmentCouponDetailBinding
import com.valbetor.common.databinding.LayoutCouponShareBinding
import com.valbetor.common.ui.adapter.SxCouponDetailAdapter
import com.valbetor.common.vm.SxCouponsVM
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.expand.setOnSafeClickListener
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SXDialog
import com.valbetor.core.view.SxBrowse
import com.valbetor.core.widget.showToast
import com.valbetor.network.utils.Complete
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.model.CouponDetailBean
import com.valbetor.shanxian.model.MultiItemBean
import com.valbetor.shanxian.model.PhotoInCoupons
import com.valbetor.shanxian.model.PhotoVoBean
import com.valbetor.shanxian.model.ShareContentBean
import com.valbetor.shanxian.model.VideoVoBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 优惠券详情
 */
@AndroidEntryPoint
class SxCouponDetailFragment : Hilt_SxCouponDetailFragment() {

    private val vm: SxCouponsVM by viewModels()

    /**
     * Read once, on first access. A missing argument gives an empty id, and that empty id is still
     * passed to getCouponDetail.
     */
    private val couponId: String by lazy {
        arguments?.getString("couponId") ?: ""
    }

    /**
     * Stays empty until a successful load copies it from the coupon item. So the first getListData
     * call sends an empty shop id, and later refreshes send the loaded one.
     */
    private var shopId: String = ""

    /**
     * Gates the paid or free buy flow. While false, pressing buy opens the share2wx dialog
     * instead, and that dialog's button sets it to true. It lasts only as long as this fragment
     * instance.
     */
    var isShared = false

    override fun onInitView() {
        super.onInitView()

        // Hides the title and bottom menu until data arrives; the Success branch shows them again.
        setViewState(false)
        getViewBinding().fcdLv
            .ltrTitle.setTitle("优惠券详情")
        getViewBinding().fcdLv
            .ltrLv.rv.apply {
                clipToPadding = false
                // Adds 96dp of scroll space below the last item. With clipToPadding off, items
                // still draw through that padding while scrolling.
                setPadding(0, 0, 0, SizeUtils.dp2px(96F))
            }
    }

    private fun setViewState(isVisible: Boolean) {
        // The block is a trailing lambda, so it binds to eventBorC's c parameter. The visibility
        // changes therefore run only for the C-side package, and the B side keeps the layout's own
        // visibility.
        eventBorC {
            if (isVisible) {
                getViewBinding().fcdLv.ltrTitle.visibility = View.VISIBLE
                getViewBinding().fcdBottomMenu.visibility = View.VISIBLE
            } else {
                getViewBinding().fcdLv.ltrTitle.visibility = View.GONE
                getViewBinding().fcdBottomMenu.visibility = View.GONE
            }
        }
    }

    override fun onInitData() {
        super.onInitData()

        // Tied to this fragment's lifecycle. Loading and Complete drive the loading indicator, and
        // the other two branches replace the list contents.
        vm.state.observe(this) {
            when (it) {
                Loading -> { startLoading() }
                Complete -> { finishLoading() }
                is Fail -> {
                    (adapter as SxCouponDetailAdapter).apply {
                        // A failure clears any rows left from an earlier load before the empty
                        // view appears, so old coupon data is not shown under the error message.
                        if (!data.isNullOrEmpty()) {
                            data.clear()
                            notifyDataSetChanged()
                        }
                    }
                    showNoContentView(it.msg)
                }
                is Success -> {
                    val adapter = adapter as SxCouponDetailAdapter
                    // A payload that is not an ArrayList becomes an empty list instead of
                    // throwing. In that case firstOrNull below is null, and shopId and the label
                    // keep their old values.
                    adapter.setData(it.data as? ArrayList<MultiItemBean> ?: arrayListOf())
                    val bean = (adapter.data.firstOrNull() as? MultiItemBean)?.data
                    if (bean is CouponDetailBean) {
                        shopId = bean.shopId.toString()
                        // Owned coupons (buyNum > 0) get the use label. Otherwise a payment of 0.0
                        // gets the claim label, and any other payment the buy label. For example,
                        // buyNum null with payment null counts as 0 and 0.0, giving the claim
                        // label. onClick4C compares against these exact strings.
                        getViewBinding().fcdBuy.text =
                            if ((bean.buyNum ?: 0) > 0) "立即使用" else {
                                if ((bean.payment ?: 0.0) == 0.0) "立即领取" else "立即购买"
                            }
                    }
                    setViewState(true)
                }
            }
        }
    }

    override fun getListData() {
        // Both ids are read at call time, so a refresh after the first success includes the shopId
        // taken from the loaded item.
        vm.getCouponDetail(couponId, shopId)
    }

    override fun onRvAdapter(): BaseRvAdapter<MultiItemBean> {
        val adapter =
            SxCouponDetailAdapter(this.getViewBinding().fcdLv.ltrLv.rv)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.icd_buy -> {
                    eventBorC {
                        // Forwards the in-list buy button to the bottom bar's button, so both run
                        // the same fcd_buy branch of onClick4C. Like setViewState, this works only
                        // for the C-side package.
                        getViewBinding().fcdBuy.performClick()
                    }
                }
                R.id.icd_store_layout, R.id.ihs_store -> {
                    eventBorC {
                        val data = adapter.getItemData(position).data
                        // Prefers the shop id carried by the clicked row and falls back to the
                        // fragment's shopId for rows whose data is not a CouponDetailBean.
                        val storeId = if (data is CouponDetailBean) data.shopId.toString() else shopId
                        // The navigation graph and start destination are looked up by resource
                        // name at runtime. Resources.getIdentifier returns 0 when a name does not
                        // exist.
                        NavActivity.startUp(
                            requireContext(),
                            requireContext().resources.getIdentifier(
                                "nav_shop", "navigation", requireContext().packageName
                            ),
                            bundleOf("shopId" to storeId),
                            requireContext().resources.getIdentifier(
                                "fragment_store_detail", "id", requireContext().packageName
                            )
                        )
                    }
                }
            }
        }
        adapter.setOnItemClickListener { _, view, position ->
            val data = adapter.getItemData(position)
            val itemBean: Any? = data.data
            when (data.itemType) {
                SxCouponDetailAdapter.ITEM_COUPON,
                SxCouponDetailAdapter.ITEM_STORE -> {
                }
                SxCouponDetailAdapter.ITEM_IMAGE -> {
                    if (itemBean is PhotoInCoupons) {
                        // photoType 1 opens the video previewer. Any other value opens the photo
                        // previewer, with a one-element list built from the row, or a blank bean
                        // when the row's object is null.
                        if (itemBean.photoType == 1) {
                            SxBrowse.prvVideo(
                                requireContext(),
                                listOf(itemBean.videoVo ?: VideoVoBean())
                            )
                        } else {
                            SxBrowse.prv(
                                this,
                                listOf(itemBean.photoVo ?: PhotoVoBean()),
                                position
                            ) {
                                // Supplies the view the preview animates from: the ii_img child of
                                // the row now at that position, or the clicked view if that row is
                                // not laid out.
                                val rvCouponsImg = getViewBinding().fcdLv.ltrLv.rv
                                rvCouponsImg.layoutManager?.findViewByPosition(position)
                                    ?.findViewById<View>(R.id.ii_img) ?: view
                            }
                        }
                    }
                }
                SxCouponDetailAdapter.ITEM_REVIEWS -> {
                }
                SxCouponDetailAdapter.ITEM_TAGS -> {
                }
            }
        }
        return adapter
    }

    override fun setClick(vararg view: View?) {
        // The vararg argument is ignored. The B side registers only the share button, and the C
        // side also registers contact and buy, so onClick4B only ever sees fcm_fab.
        eventBorC(
            b = {
                super.setClick(this.getViewBinding().fcmFab)
            },
            c = {
                super.setClick(
                    this.getViewBinding().fcdContact,
                    this.getViewBinding().fcdBuy,
                    this.getViewBinding().fcmFab
                )
            }
        )
    }

    /**
     * 按应用包名分别执行 B 端或 C 端的逻辑
     */
    private fun eventBorC(
        b: () -> Unit = {},
        c: () -> Unit = {}
    ) {
        try {
            // The choice rests on the running package name. Any package other than the two listed
            // runs neither lambda.
            val flavor = requireContext().applicationInfo.packageName
            if (flavor == "com.valbetor.shanxian.b") {
                //B 端
                b()
            } else if (flavor == "com.valbetor.shanxian") {
                //C 端
                c()
            }
        } catch (e: Exception) {
            // Errors inside either lambda, including requireContext on a detached fragment, are
            // printed and swallowed, so a failing click simply does nothing.
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        eventBorC(
            b = {
                onClick4B(v)
            },
            c = {
                onClick4C(v)
            }
        )
    }

    private fun onClick4B(v: View) {
        when (v.id) {
            R.id.fcm_fab -> {
                //B 端分享
                share()
            }
        }
    }

    private fun onClick4C(v: View) {
        when (v.id) {
            R.id.fcd_contact -> {
                // Assumes row 0 is the coupon item. If it is not, the dialog is skipped.
                val couponDetail = getItemData<MultiItemBean>(0).data
                if (couponDetail is CouponDetailBean) {
                    val tel = try {
                        // Masks the middle four of eleven digits, e.g. 12345678901 becomes
                        // 123****8901. Since the pattern is not anchored, longer digit runs get
                        // their first matching eleven digits masked, and numbers without such a
                        // run are shown unchanged.
                        couponDetail.tel?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
                    } catch (e: Exception) {
                        "***********"
                    }

                    SXDialog(requireContext())
                        .builder()
                        .setContent("是否联系该店家？")
                        .setTips(tel ?: "***********")
                        .setOnConfirmListener { _, _ ->
                            //去联系店家
                            PhoneUtils.dial(couponDetail.tel ?: "")
                        }.show()
                }
            }

            R.id.fcd_buy -> {
                // The label set in onInitData or getFreeCoupon decides the path. Owned coupons
                // jump to the shop's detail screen instead of buying again.
                if (getViewBinding().fcdBuy.text == "立即使用") {
                    NavActivity.startUp(
                        requireContext(),
                        requireContext().resources.getIdentifier(
                            "nav_shop", "navigation", requireContext().packageName
                        ),
                        bundleOf(
                            "shopId" to shopId,
                        ),
                        requireContext().resources.getIdentifier(
                            "fragment_store_detail", "id", requireContext().packageName
                        )
                    )
                } else {
                    // Claiming or buying requires a prior share in this fragment instance.
                    // Otherwise share2wx opens, and a second press after sharing reaches this
                    // branch.
                    if (isShared) {
                        val couponDetail = getItemData<MultiItemBean>(0).data
                        if (couponDetail is CouponDetailBean) {
                            if ((couponDetail.payment ?: 0.0) == 0.0) {
                                // A zero or null payment is claimed directly. Any other payment
                                // navigates within the current nav graph to the purchase screen,
                                // passing both ids.
                                getFreeCoupon()
                            } else {
                                val fragmentCouponsBuy = requireContext().resources.getIdentifier(
                                    "fragment_coupons_buy", "id", requireContext().packageName
                                )
                                val bundle = bundleOf(
                                    "shopId" to shopId,
                                    "couponId" to couponId
                                )
                                Navigation.findNavController(requireView()).navigate(
                                    fragmentCouponsBuy,
                                    bundle,
                                    NavOptions.Builder()
                                        .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                                        .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                                        .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                                        .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right).build()
                                )
                            }
                        }
                    } else {
                        share2wx()
                    }
                }
            }

            R.id.fcm_fab -> {
                //C 端分享
                share()
            }
        }
    }

    /**
     * 分享优惠券
     */
    private fun share() {
        val couponDetail = getItemData<MultiItemBean>(0).data
        if (couponDetail is CouponDetailBean) {
            val name = couponDetail.name
            val shopName =
                if (name.isNullOrEmpty() || name == "null") "未知店铺" else name

            val shareContent = ShareContentBean(
                title = shopName,
                description = "优惠券",
                cover = couponDetail.photoOss?.photoUrl ?: "",
                //小程序路径
                minPath = ShareProvider.minAppCouponDetailPath(couponDetail.id.toString()),
                targetId = couponDetail.id.toString()
            )

            val sxShare = SxShare().with(shareContent)
                .onlyWechat()
                .setBeforeShareClickListener { _, actions, content ->
                    if (actions == ShareActions.SHARE_APP_WECHAT_FRIEND_CIRCLE) {
                        val imgPath = createShareImg()
                        if (imgPath.isNotEmpty()) {
                            content.cover = imgPath
                        }
                    }
                }
                .showActions(false)

            sxShare.share(requireActivity())
        }
    }

    /**
     * 免费领取优惠券
     */
    private fun getFreeCoupon() {
        this.getViewBinding().fcdBuy.apply {
            isClickable = false
            isEnabled = false
            isFocusable = false
            alpha = 0.6F
        }
        // Disables and dims the button before the request so repeat taps cannot fire duplicate
        // claims. onComplete restores it after both success and failure.
        vm.getFreeCoupon(shopId, couponId).observe(this, object : StateObserver<Any>() {
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                // After a successful claim the label becomes the use label, so the next press
                // opens the store instead of claiming again.
                getViewBinding().fcdBuy.text = "立即使用"
                val couponDetail = getItemData<MultiItemBean>(0).data
                val limitGross = if (couponDetail is CouponDetailBean) {
                    // The dialog's count falls back to 1 when limitGross is missing or the row is
                    // not a coupon.
                    couponDetail.limitGross ?: 1
                } else 1
                SXDialog(requireContext())
                    .builder()
                    .setContent("提示")
                    .setTips("恭喜您领取了${limitGross}张优惠券，欢迎尽快使用")
                    .setOnConfirmListener { _, _ ->

                    }
                    .showCancel(false)
                    .show()
            }

            override fun onComplete(res: BaseModel<Any>) {
                super.onComplete(res)
                getViewBinding().fcdBuy.apply {
                    isClickable = true
                    isEnabled = true
                    isFocusable = true
                    alpha = 1.0F
                }
            }
        })
    }

    /**
     * 分享到微信
     */
    private fun share2wx() {
        AppCompatDialog(requireContext(), R.style.dialog_style).let { dialog ->
            val root =
                FrameLayout(requireContext())
                    .apply {
                        // Root width is the screen width minus 30dp, with height scaled by
                        // 363/345. With a 1080px screen at 3x density, width is 990 and height is
                        // 990/345*363 ≈ 1041.
                        layoutParams = ViewGroup.LayoutParams(
                            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30F),
                            ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30F)) / 345F * 363).toInt()
                        )
                        setBackgroundResource(R.mipmap.ic_bcs)
                    }
            ImageView(root.context)
                .apply {
                    val width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30F)) / 345F * 248).toInt()
                    val height = (width / 248F * 54).toInt()
                    layoutParams = FrameLayout.LayoutParams(width, height).apply {
                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        // The button sits bottom-centred at 248/345 of the root width with a
                        // 54/248 aspect. For a 1041px-tall root, the bottom margin is 1041*36/363
                        // = 103 by integer division.
                        setMargins(
                            0,
                            0,
                            0,
                            ((root.layoutParams.height * 36) / 363)
                        )
                    }
                    setImageResource(R.mipmap.ic_cfx)
                    scaleType = ImageView.ScaleType.FIT_XY
                }
                .apply { setOnSafeClickListener {
                    dialog.dismiss()
                    SxShare().with(
                        ShareProvider.sxMinGive1Item(
                            data = getItemData<MultiItemBean>(0).data as CouponDetailBean,
                            mode = 2
                        )
                    )
                        .onlyWechat()
                        .share(requireActivity())
                    // Set right after share() is called, whether or not the user finishes sharing,
                    // so the next buy press goes straight to claim or purchase.
                    isShared = true
                } }
                .apply { root.addView(this) }

            dialog.setContentView(root)
            dialog.show()
        }
    }

    fun createShareImg(): String {
        try {
            val data = getItemData<MultiItemBean>(0).data as CouponDetailBean
            // The cache file is keyed by coupon id. Once it exists it is returned as is, so later
            // changes to the coupon do not redraw the poster.
            val shareCachePath = Provider.getShareCachePath("sx_" + data.id)
            if (FileUtils.isFileExists(shareCachePath)) {
                return shareCachePath
            }

            val lcsBinding = LayoutCouponShareBinding.inflate(layoutInflater)
            lcsBinding.lcsLogoBg.background = ShapeUtils.getShapeDrawable(
                0f,
                0f,
                128f,
                0f,
                Color.parseColor("#8A63AD"),
            )

            //优惠券名称
            lcsBinding.lcsCouponName.text = "${data.payment}元代${data.pledge}元券"
            //优惠券价格
            lcsBinding.lcsCouponPrice.text = "${data.payment ?: 0.00}"

            //抢购按钮
            lcsBinding.icsCouponPress.apply {
                background = ShapeUtils.getShapeDrawable(
                    0f,
                    0f,
                    48f,
                    0f,
                    Color.parseColor("#FFF729"),
                )
            }
            //原价＋划线
            lcsBinding.lcsOldPrice.text = "￥${data.pledge}"
            lcsBinding.lcsOldPrice.apply {
                // OR-ing keeps the paint's existing flags while adding the strike-through.
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            //店铺名
            lcsBinding.lcsStoreName.text = data.name ?: ""

            //到期时间
            val endTime = data.endTime
            // Dashes become dots and the first ten characters are kept, e.g. 2020-05-31 12:00
            // becomes 2020.05.31. A missing value uses the fallback date, and a value shorter than
            // ten characters makes substring throw into the catch below.
            val time = (if (
                endTime.isNullOrEmpty()
                || endTime == "null"
            ) "1970-01-01" else endTime).replace("-", ".").substring(0, 10)
            //可用周期
            val week = if (data.isWorkday == 1) "周一至周五" else "周一至周日"
            //限领取
            val limit = data.limitGross ?: 0

            //优惠券详情
            val ruleStr = """
                <ul><li>有效期：截止至${time}（${week}可用）</li></ul><br/>
                <ul><li>限领取：${limit}张</li></ul><br/>
                <ul><li>使用要求：${if (data.isCommon != 1) "不可" else ""}与专属会员优惠同享</li></ul><br/>
                <ul><li>使用方法：${data.rulesContent}</li></ul>
            """.trimIndent()
            // On API 24 and above, the flags overload with 0 (legacy mode) is used; older versions
            // use the single-argument form.
            lcsBinding.lcsRuleContent.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(ruleStr, 0)
                else Html.fromHtml(ruleStr)

            val view = lcsBinding.root
            val width = 1125
            val height = 2000

            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            // The detached view is measured and laid out at a fixed 1125x2000 before drawing,
            // since it never joins a window and would otherwise have zero size.
            view.measure(widthMeasureSpec, heightMeasureSpec)

            val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.layout(0, 0, width, height)
            view.draw(canvas)

            // Writes the bitmap as PNG to the cache path that is returned below and reused on
            // later calls.
            ImageUtils.save(bitmap, shareCachePath, Bitmap.CompressFormat.PNG, true)
            return shareCachePath
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("创建分享图异常")
        }

        // Any failure is reported through the toast and yields an empty string, which callers
        // treat as no image.
        return ""
    }
}
