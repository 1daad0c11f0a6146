/*
 * Shows the detail screen of one script. playId comes from the arguments and is loaded through
 * SxScriptVM, and detailObserver renders the result into SxScriptDetailAdapter or shows an empty
 * view. eventBorC splits behaviour by platform: merchant code runs through its first lambda and
 * user code through its second, so the organize button shares on one platform and opens the
 * organize flow on the other. onInitView attaches the adapter, onInitData subscribes to the view
 * model state, and getListData starts the request. Adapter callbacks and item clicks navigate to
 * other script, store, moment and role screens.
 */
package com.valbetor.common.ui.script

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.zero.share.provider.ShareProvider
import com.zero.share.view.SxShare
import com.valbetor.common.R
import com.valbetor.common.ui.adapter.SxScriptDetailAdapter
import com.valbetor.common.vm.SxScriptVM
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SXDialog
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.State
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.model.EvaListBean
import com.valbetor.shanxian.model.PlayDetailBean
import com.valbetor.shanxian.model.PlayRoleBean
import com.valbetor.shanxian.model.ScriptDetailInfoBean
import com.valbetor.shanxian.model.ShareContentBean
import com.valbetor.shanxian.model.StoreRecommendBean
import com.valbetor.shanxian.model.UserPlayBean
import com.valbetor.shanxian.view.script.action.SxScriptDetailAction
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description: 剧本详情
 */
@AndroidEntryPoint
class SxScriptDetailFragment : Hilt_SxScriptDetailFragment() {

    private val vm: SxScriptVM by viewModels()

    /**
     * Read once from the "playId" argument. It falls back to an empty string, which is still sent
     * to getPlayDetailInfo, and it becomes 0 wherever toLongOrNull is applied.
     */
    internal val playId: String by lazy {
        arguments?.getString("playId") ?: ""
    }

    /**
     * Built on first access from the binding's list view and wired to adapterAction and the click
     * handlers below. That first access has to happen once the view binding exists, as it does in
     * onInitView.
     */
    internal val mAdapter: SxScriptDetailAdapter by lazy {
        SxScriptDetailAdapter(getViewBinding().fsdLv.rv).apply {
            setOnActions(adapterAction)
            setOnItemChildClickListener { itemView, childView, position ->
                onItemChildClick(itemView, childView, position)
            }
            setOnItemClickListener { rv, iv, position ->
                onItemClick(rv, iv, position)
            }
        }
    }

    override fun onInitView() {
        getViewBinding().apply {
            // The bottom padding is 120dp plus the title bar height, so the last rows can scroll
            // past the bottom area. For example, 360px plus a 72px bar gives 432px. Setting
            // clipToPadding to false lets rows draw inside that padding while scrolling.
            fsdLv.rv.setPadding(0, 0, 0, SizeUtils.dp2px(120f) + fsdTitle.getBarHeight())
            fsdLv.rv.clipToPadding = false
            // Runs the first closure on the merchant platform and the second on the user platform.
            // The user closure also receives the fragment.
            eventBorC(
                SxScriptDetailFragmentOnInitViewClosure1x1(this),
                SxScriptDetailFragmentOnInitViewClosure1x2(this, this@SxScriptDetailFragment)
            )
            fsdLv.rv.adapter = mAdapter
        }
    }

    override fun onInitData() {
        super.onInitData()
        // The observer is bound to the fragment's own lifecycle.
        vm.state.observe(this, detailObserver)
    }

    private val detailObserver = Observer<State> { state ->
        if (state == Loading) {
            startLoading()
        } else if (state is Success) {
            finishLoading()
            // Because of generic erasure, the cast only checks that data is an ArrayList. Any
            // other type falls into the catch and becomes an empty list, which then shows the
            // no-content view.
            val data: ArrayList<ScriptDetailInfoBean> = try {
                state.data as ArrayList<ScriptDetailInfoBean>
            } catch (e: Exception) {
                arrayListOf()
            }
            if (data.isEmpty()) {
                // An empty result leaves whatever the adapter already holds untouched.
                showNoContentView()
            } else {
                mAdapter.setData(data)
            }
        } else {
            // Any state other than Loading or Success only stops the loading indicator.
            finishLoading()
        }
    }

    override fun onRvAdapter(): BaseRvAdapter<*> = mAdapter

    override fun getListData() {
        vm.getPlayDetailInfo(playId)
    }

    /**
     * b runs when the merchant check is true, and c runs only if that check is false and the user
     * check is true. If neither is true, nothing runs. Exceptions thrown by either check or by
     * either lambda are printed and swallowed, so failures inside b or c never reach the caller.
     */
    private fun eventBorC(b: () -> Unit = {}, c: () -> Unit = {}) {
        try {
            if (Provider.isMerchantPlatform()) {
                b()
            } else if (Provider.isUserPlatform()) {
                c()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setClick(vararg view: View?) {
        // The views passed in are ignored, and only the evaluation and organize buttons are
        // registered.
        super.setClick(getViewBinding().fsdEvaluation, getViewBinding().fsdOrganize)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fsd_evaluation -> {
                if (mAdapter.data.isNotEmpty()) {
                    //0，不允许评价 1，发布评价 2及以上，修改评价
                    val bean = mAdapter.data[0].data
                    if (bean is PlayDetailBean) {
                        // A null or non-numeric scoreId counts as 0 and shows the "played only"
                        // dialog. A value of "1" opens the publish screen. A value such as "3"
                        // opens the same screen with EVA_ID "3" so it can edit. Negative values
                        // match no branch, and nothing happens.
                        when (bean.scoreId?.toLongOrNull() ?: 0) {
                            0L -> {
                                SXDialog(requireContext())
                                    .builder()
                                    .setContent("温馨提示")
                                    .setTips("只有玩过此剧本才可以评价哦~")
                                    .showCancel(false)
                                    .setOnConfirmListener(SxScriptDetailFragmentOnClickClosure)
                                    .show()
                            }
                            1L -> {
                                // The destination id is resolved by name at runtime, and
                                // getIdentifier returns 0 if no such id exists. 2730 is the
                                // request code that comes back to onFragmentResult.
                                navForResult(
                                    requireContext().let {
                                        it.resources.getIdentifier("fragment_evaluation_publish", "id", it.packageName)
                                    },
                                    2730,
                                    bundleOf(
                                        "EVA_KEY" to "SCRIPT",
                                        "TARGET_ID" to playId,
                                    )
                                )
                            }
                            in 2L..Long.MAX_VALUE -> {
                                // This is the same publish destination, and it also passes the
                                // existing scoreId as EVA_ID.
                                navForResult(
                                    requireContext().let {
                                        it.resources.getIdentifier("fragment_evaluation_publish", "id", it.packageName)
                                    },
                                    2730,
                                    bundleOf(
                                        "EVA_KEY" to "SCRIPT",
                                        "TARGET_ID" to playId,
                                        "EVA_ID" to bean.scoreId,
                                    )
                                )
                            }
                        }
                    }
                }
            }
            R.id.fsd_organize -> {
                // 商家分享剧本
                // 用户直接跳转到组局界面
                eventBorC({
                    shareScript()
                }, {
                    // The user platform opens the organize navigation graph and forwards this
                    // fragment's own arguments unchanged, playId included.
                    NavActivity.startUp(
                        requireContext(),
                        requireContext().let {
                            it.resources.getIdentifier("organize_navigation", "navigation", it.packageName)
                        },
                        arguments,
                        requireContext().let {
                            it.resources.getIdentifier("fragment_publish_organize_v2", "id", it.packageName)
                        }
                    )
                })
            }
        }
    }

    /**分享剧本*/
    internal fun shareScript() {
        // Sharing silently does nothing until the view model holds scriptDetail.
        val data = vm.scriptDetail ?: return
        val desc = (data.details ?: "").let {
            // Text shorter than 30 characters is kept whole. Text of 30 or more is cut to its
            // first 20 characters, so 25 characters stays at 25, while 30 or 50 becomes 20.
            if (it.isEmpty()) it else it.substring(0, if (30 > it.length) it.length else 20)
        }
        SxShare()
            .with(
                ShareContentBean(
                    title = data.name.let {
                        // A null or empty name, or the literal text "null", is replaced by the
                        // fallback title.
                        if (it.isNullOrEmpty() || it == "null") "未知剧本" else it
                    },
                    description = desc,
                    cover = data.photoVo?.photoUrl ?: "",
                    minPath = ShareProvider.minAppScriptDetailPath(playId.toLongOrNull() ?: 0),
                    targetId = playId
                )
            )
            .onlyWechat()
            .showActions(false)
            .share(requireActivity())
    }

    private fun onItemChildClick(itemView: View, childView: View, position: Int) {
        // Child clicks inside items act only on the user platform. The closure gets the tapped
        // child view, this fragment and the position.
        eventBorC(c = SxScriptDetailFragmentOnItemChildClickClosure(childView, this, position))
    }

    private fun onItemClick(rv: View, iv: View, position: Int) {
        // Only review rows react to a tap. The EvaListBean cast runs inside the c lambda, so a
        // wrong data type is caught and printed by eventBorC.
        val itemData = getItemData<ScriptDetailInfoBean>(position)
        if (itemData.itemType == SxScriptDetailAdapter.ITEM_SCRIPT_DETAIL_REVIEWS) {
            // 查看图文详情
            eventBorC(c = {
                NavActivity.startUp(
                    requireContext(),
                    requireContext().let {
                        it.resources.getIdentifier("nav_moment", "navigation", it.packageName)
                    },
                    bundleOf(
                        "targetId" to ((itemData.data as EvaListBean).id ?: 0L).toString(),
                        "isEva" to true,
                    ),
                    requireContext().let {
                        it.resources.getIdentifier("fragment_moment_detail", "id", it.packageName)
                    }
                )
            })
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        // This only delegates, so the 2730 result is left to the base class.
        super.onFragmentResult(requestCode, data)
    }

    /**
     * These callbacks are given to the adapter in mAdapter and run from its item views.
     */
    private val adapterAction = object : SxScriptDetailAction {
        override fun onGuessItemClick(itemView: View, position: Int, data: UserPlayBean?) {
            val context = requireContext()
            // This navigates to another instance of this same detail screen with the tapped
            // script's id.
            val destId = context.resources.getIdentifier("fragment_script_detail", "id", context.packageName)
            val args = bundleOf(
                "playId" to data?.id.toString()
            )
            Navigation.findNavController(requireView()).navigate(
                destId,
                args,
                NavOptions.Builder()
                    .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                    .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                    .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                    .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                    .build()
            )
        }

        // Tag clicks on evaluations are ignored.
        override fun onEvaluationTagClick(itemView: View, position: Int, data: Any?) {
        }

        // Image clicks on evaluations are ignored.
        override fun onEvaluationImgClick(itemView: View, position: Int, data: Any?) {
        }

        override fun onRecommendItemClick(itemView: View, position: Int, data: StoreRecommendBean?) {
            // Store recommendations open the store detail screen only on the user platform. A null
            // item sends shopId as "null".
            eventBorC(c = {
                val context = requireContext()
                val destId = context.resources.getIdentifier("fragment_store_detail", "id", context.packageName)
                val args = bundleOf(
                    "shopId" to data?.id.toString()
                )
                Navigation.findNavController(requireView()).navigate(
                    destId,
                    args,
                    NavOptions.Builder()
                        .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        .build()
                )
            })
        }

        override fun onRoleItemClick(itemView: View, position: Int, data: ArrayList<PlayRoleBean>) {
            // 角色
            SxScriptRoleFragment().apply {
                // The popup receives the whole role list along with the tapped position as the
                // starting index.
                arguments = bundleOf(
                    "list" to data,
                    "index" to position
                )
            }.show(requireActivity())
        }
    }

    internal fun wantPlay(isWant: Boolean) {
        // Each call starts a new request and attaches a fresh observer to the LiveData it returns,
        // tied to the fragment's lifecycle.
        vm.wantPlay(playId, isWant)
            .observe(this, SxScriptDetailFragmentWantPlayClosure())
    }
}
