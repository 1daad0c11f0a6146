/*
 * Shows a bottom-sheet share dialog that the caller sets up through chained calls (with,
 * setPlatforms or onlyWechat, setActions, showActions, setBeforeShareClickListener) and then opens
 * with share(). onViewCreated fills two rows: app targets filtered by the chosen platforms, and
 * extra actions from getActionList. Tapping an app either opens SxFriends or, after an optional
 * Luban compression of the cover, builds a Umeng ShareAction in share2third. The result returns
 * through OnUMCallback, which maps the platform back to a ShareActions, calls actionCallback and
 * dismisses. shareData is shared mutable state whose cover path may be swapped for a downloaded or
 * compressed copy before sharing, so with() must run before the sheet is shown.
 */
package com.zero.share.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.zero.share.R
import com.zero.share.adapter.ShareBottomSheetAdapter
import com.zero.share.config.ShareActions
import com.zero.share.databinding.LayoutShareBottomSheetBinding
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ImgUtils
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.model.ShareContentBean
import java.io.File
import kotlin.jvm.internal.Ref
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * All configuration lives in plain fields, not in arguments, so none of it survives the fragment
 * being recreated.
 */
class SxShare : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read through safe calls.
     */
    private var binding: LayoutShareBottomSheetBinding? = null

    /**
     * Null shows every entry of listOfApps; otherwise it acts only as a filter, so the order of
     * listOfApps is kept and entries outside that list are ignored.
     */
    private var platforms: List<ShareActions>? = null
    /**
     * Null lets getActionList derive the actions from who owns the shared content.
     */
    private var actions: List<ShareActions>? = null

    private var shareData: ShareContentBean? = null

    /**
     * When false, the actions row is hidden instead of filled.
     */
    private var showActions: Boolean = true

    /**
     * Invoked after a successful third-party share, after a share through SxFriends, or on an
     * action tap, where it replaces the default report navigation.
     */
    private var actionCallback: ((view: View, actions: ShareActions) -> Unit)? = null

    /**
     * Runs on every app tap before any branching, including the SxFriends path.
     */
    private var beforeShareClick: (
        (view: View, platform: ShareActions, shareData: ShareContentBean) -> Unit
        )? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // 系统重建时分享数据与回调已不在, 不再恢复弹框
        if (shareData == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LayoutShareBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val apps = ShareBottomSheetAdapter(it.shareApps)
            //data
            var appsData: ArrayList<ShareActions> = ShareActions.listOfApps()
            // Example: platforms = [SHARE_APP_WECHAT] leaves one app; an empty list leaves the row
            // empty.
            platforms?.let { list ->
                appsData = ArrayList(appsData.filter { list.contains(it) })
            }
            apps.setData(appsData)
            //click
            apps.setOnItemClickListener { _, iv, position ->
                val shareInfo = shareData ?: throw Exception("SHARE INFO IS NOT INIT...")
                // Reads the item from the adapter attached to the RecyclerView, which is the same
                // list given to setData.
                val bsAdapter = it.shareApps.adapter as ShareBottomSheetAdapter
                val actionData = bsAdapter.data[position]
                beforeShareClick?.invoke(iv, actionData, shareInfo)
                if (actionData == ShareActions.SHARE_APP_SX) {
                    share2sx()
                } else {
                    // A cover that is still an http URL maps to a file that does not exist, whose
                    // length is 0, so it goes straight to share2third without compression.
                    val cache = FileUtils.getFileByPath(shareInfo.cover)
                    // 1024 * 128 = 131072 bytes; Luban's ignoreBy takes kilobytes, so both limits
                    // sit at 128 KB.
                    if (cache != null && cache.length() > 1024 * 128) {
                        Luban.with(requireContext())
                            .load(cache.absolutePath)
                            .ignoreBy(128)
                            .setTargetDir(Provider.getShareCachePath(""))
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {
                                }

                                // Sharing happens only after compression finishes and uses the
                                // compressed file, which is written to the share cache directory.
                                override fun onSuccess(file: File?) {
                                    shareData!!.cover = file?.absolutePath.toString()
                                    share2third(actionData, iv)
                                }

                                // On failure the user sees a toast and nothing is shared.
                                override fun onError(e: Throwable?) {
                                    activity?.showToast(e?.message.toString())
                                }
                            }).launch()
                    } else {
                        share2third(actionData, iv)
                    }
                }
            }
            // Assigned after the click listener is set up, so the listener is in place before the
            // row can be tapped.
            it.shareApps.adapter = apps
            //actions
            if (showActions) {
                val rvActions = ShareBottomSheetAdapter(it.shareActions)
                val actionsData = ArrayList(getActionList())
                rvActions.setData(actionsData)
                rvActions.setOnItemClickListener { rv, iv, position ->
                    @Suppress("UNCHECKED_CAST")
                    val actionsAdapter =
                        (rv as RecyclerView).adapter as BaseRvAdapter<ShareActions>
                    val actionData = actionsAdapter.data[position]
                    // With a caller callback the caller handles the action and the built-in report
                    // navigation is skipped.
                    val callback = actionCallback
                    if (callback != null) {
                        callback.invoke(iv, actionData)
                    } else {
                        val share = shareData!!
                        // Only a positive shareType opens the report screen; other values just
                        // dismiss.
                        if (share.shareType > 0) {
                            try {
                                val bundle = bundleOf(
                                    "reportType" to share.shareType,
                                    "targetId" to share.targetId,
                                )
                                // The graph and start destination are looked up by name at
                                // runtime; getIdentifier returns 0 when a name is missing, and any
                                // exception from the start-up is only logged.
                                val graph =
                                    requireContext().resources.getIdentifier(
                                        "report_navigation",
                                        "navigation",
                                        requireContext().packageName)
                                val start =
                                    requireContext().resources.getIdentifier(
                                        "fragment_report",
                                        "id",
                                        requireContext().packageName)
                                NavActivity.startUp(requireContext(), graph, bundle, start)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The sheet closes after every action tap, whichever branch ran.
                    dismiss()
                }
                it.shareActions.adapter = rvActions
            } else {
                it.shareActions.isVisible = false
            }
            //cancel
            val ref = Ref.LongRef()
            it.shareCancel.setOnClickListener(
                SxShareOnViewCreatedInlinedSetOnSafeClickListenerClosure(ref, this))
            //cache2file
            shareData!!.let { share ->
                if (share.cover.startsWith("http")) {
                    ImgUtils.cache2File(ActivityUtils.getTopActivity(), share.cover) { resource ->
                        val cover1 = File(Provider.getShareCachePath("s_" + System.currentTimeMillis()))
                        if (FileUtils.copy(resource, cover1)) {
                            shareData!!.cover = cover1.absoluteFile.absolutePath
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取列表 优先使用自定义列表
     * 否则根据用户判断：本人分享时过滤掉举报，他人分享时只显示举报
     */
    private fun getActionList(): List<ShareActions> {
        // A custom list from setActions takes priority and is returned as a copy.
        val list: List<ShareActions>? = actions
        if (list != null) {
            return list.toMutableList()
        }
        val actions = ShareActions.listOfActions()
        val shareData = shareData!!
        // Both ids are compared as strings; with fromUser null the left side is "null", so the
        // check fails and only the report action is kept.
        return if (shareData.fromUser?.userId.toString() == Provider.userId) {
            actions.filter {
                it != ShareActions.SHARE_ACTIONS_REPORT
            }
        } else {
            actions.filter {
                it == ShareActions.SHARE_ACTIONS_REPORT
            }
        }
    }


    /**
     *
     * 分享到第三方
     */
    private fun share2third(shareAction: ShareActions, view: View) {
        val shareContent = shareData!!
        // The description is always attached as text; the media added below depends on the target.
        val bd = ShareAction(requireActivity())
            .withText(shareContent.description)
            .setCallback(OnUMCallback(view))
        when (shareAction) {
            // WeChat gets a mini program card whose thumbnail is read from a local file path, not
            // from a URL.
            ShareActions.SHARE_APP_WECHAT -> {
                val umMin = UMMin(shareContent.defaultUrl)
                // 小程序页面路径
                umMin.setPath(shareContent.minPath)
                // 小程序originid
                umMin.setUserName("MINI_PROGRAM_ORIGINAL_ID")
                // 小程序封面图
                umMin.setThumb(UMImage(requireContext(),
                    FileUtils.getFileByPath(shareContent.cover)))
                // 小程序标题
                umMin.setTitle(shareContent.title)
                // 小程序描述
                umMin.setDescription(shareContent.description)
                bd.withMedia(umMin)
            }
            // Friend circle accepts a URL or an existing local file; a missing file leaves a
            // text-only share, and errors show a toast.
            ShareActions.SHARE_APP_WECHAT_FRIEND_CIRCLE -> {
                try {
                    if (shareContent.cover.startsWith("http")) {
                        bd.withMedia(UMImage(requireContext(), shareContent.cover))
                    } else {
                        val exists = File(shareContent.cover).exists()
                        if (exists) {
                            bd.withMedia(UMImage(requireContext(), File(shareContent.cover)))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("分享失败")
                }
            }
            // QQ checks only the URL prefix and does not test whether a local file exists.
            ShareActions.SHARE_APP_QQ -> {
                bd.withMedia(if (shareContent.cover.startsWith("http")) UMImage(requireContext(), shareContent.cover)
                else UMImage(requireContext(), File(shareContent.cover)))
            }
            else -> {
            }
        }
        // SHARE_APP_SX never reaches this method, because the click handler sends it to share2sx.
        val platform = when (shareAction) {
            ShareActions.SHARE_APP_WECHAT -> {
                SHARE_MEDIA.WEIXIN
            }
            ShareActions.SHARE_APP_WECHAT_FRIEND_CIRCLE -> {
                SHARE_MEDIA.WEIXIN_CIRCLE
            }
            ShareActions.SHARE_APP_QQ -> {
                SHARE_MEDIA.QQ
            }
            else -> {
                SHARE_MEDIA.WEIXIN_CIRCLE
            }
        }
        bd.setPlatform(platform).share()
    }


    /**
     * 分享到善羡好朋友
     */
    private fun share2sx() = SxFriends()
        .with(shareData!!)
        .share(requireActivity().supportFragmentManager) { v, action ->
            actionCallback?.invoke(v, action)
            dismiss()
        }

    /**
     * An inner class, so it can reach actionCallback and dismiss() of the enclosing sheet.
     */
    private inner class OnUMCallback(val v: View) : UMShareListener {
        override fun onStart(p0: SHARE_MEDIA?) {
        }

        override fun onResult(p0: SHARE_MEDIA?) {
            // Reverses the mapping in share2third; any other platform is reported as SHARE_APP_SX.
            val action = when (p0) {
                SHARE_MEDIA.WEIXIN -> {
                    ShareActions.SHARE_APP_WECHAT
                }
                SHARE_MEDIA.WEIXIN_CIRCLE -> {
                    ShareActions.SHARE_APP_WECHAT_FRIEND_CIRCLE
                }
                SHARE_MEDIA.QQ -> {
                    ShareActions.SHARE_APP_QQ
                }
                else -> {
                    ShareActions.SHARE_APP_SX
                }
            }
            actionCallback?.invoke(v, action)
            dismiss()
        }

        /**
         * Errors only show a toast and leave the sheet open; onCancel does nothing.
         */
        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            activity?.showToast(p1?.message.toString())
        }

        override fun onCancel(p0: SHARE_MEDIA?) {
        }
    }


    /**
     * Must be called before share(), since onCreate dismisses the sheet when shareData is null.
     */
    fun with(data: ShareContentBean): SxShare {
        shareData = data
        return this
    }

    /**
     * ex: setPlatforms(ShareActions.SHARE_APP_WECHAT)
     */
    fun setPlatforms(vararg p: ShareActions): SxShare {
        this.platforms = p.toList()
        return this
    }

    /**
     * ex: setActions(ShareActions.SHARE_ACTIONS_REPORT)
     */
    fun setActions(vararg action: ShareActions): SxShare {
        this.actions = action.toList()
        return this
    }

    /**
     * Overwrites any earlier setPlatforms call; whichever of the two runs last wins.
     */
    fun onlyWechat(): SxShare {
        platforms = listOf(
            ShareActions.SHARE_APP_WECHAT,
            ShareActions.SHARE_APP_WECHAT_FRIEND_CIRCLE
        )
        return this
    }

    fun showActions(show: Boolean): SxShare {
        this.showActions = show
        return this
    }


    /**
     * A null callback keeps any callback set before; the fragment tag is the simple class name.
     */
    fun share(activity: FragmentActivity, callback: ((view: View, actions: ShareActions) -> Unit)? = null) {
        if (callback != null) {
            this.actionCallback = callback
        }
        show(activity.supportFragmentManager, this.javaClass.simpleName)
    }

    fun setBeforeShareClickListener(callback: (
        view: View,
        platform: ShareActions,
        shareData: ShareContentBean,
    ) -> Unit): SxShare {
        // Replaces any listener set earlier; only the last one is kept.
        this.beforeShareClick = callback
        return this
    }
}
