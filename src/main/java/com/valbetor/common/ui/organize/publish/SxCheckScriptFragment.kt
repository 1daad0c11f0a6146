/*
 * Shows a paged script library that can be filtered by tag, player count, difficulty, city limit
 * and search text, and lets the user open a script or pick one. Every filter writes into the one
 * shared params object. Each filter change then resets to page 1 and calls getListData, which adds
 * shopId and pageIndex before asking SxScriptVM for the page. The tag row loads once in
 * onLazyInit. The check button either posts the chosen script back to a waiting back-stack entry
 * and pops, or moves to the organize page, depending on fromPage.
 */
package com.valbetor.common.ui.organize.publish

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.BarUtils
import com.valbetor.common.R
import com.valbetor.common.databinding.FragmentScriptLibCheckBinding
import com.valbetor.common.ui.adapter.SxAdapterScriptTab
import com.valbetor.common.ui.adapter.SxCheckScriptAdapter
import com.valbetor.common.vm.SxScriptVM
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.model.GetScriptLibParams
import com.valbetor.shanxian.model.PlayLibBean
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SxCheckScriptFragment : Hilt_SxCheckScriptFragment() {

    private val vm: SxScriptVM by viewModels()
    /**
     * Falls back to an empty string when the argument is absent; only the exact value
     * "SxPublishOrganizeFragmentV2" switches the check button to posting the result back.
     */
    private val fromPage by lazy {
        arguments?.getString("fromPage") ?: ""
    }
    /**
     * Kept as the raw argument string; it is parsed into a number only in getListData.
     */
    private val shopId by lazy {
        arguments?.getString("shopId") ?: ""
    }

    /**
     * Built lazily because it needs viewBinding; assigning it as the tag list's adapter in
     * onLazyInit is what first creates it.
     */
    private val mTagAdapter: SxAdapterScriptTab by lazy {
        SxAdapterScriptTab(viewBinding.fslSt.itemTabRv).apply {
            setOnItemClickListener { rv, iv, position ->
                onTagItemClick(rv, iv, position)
            }
        }
    }

    /**
     * Picker indexes here are turned into joinNum in onClick, so the order of these labels must
     * stay in step with that mapping.
     */
    private val numberArr = arrayListOf("全部", "1-4人", "5人", "6人", "7人", "8人", "8人以上")
    /**
     * Index 0 is treated as "all"; every other index is sent as the index minus one.
     */
    private val diffArr by lazy {
        requireContext().resources.getStringArray(R.array.play_difficulty).toCollection(ArrayList())
    }
    /**
     * The chosen index is sent as cityLimits unchanged, with index 0 meaning no filter.
     */
    private val cityLimitArr = arrayListOf("全部", "城限", "独家")

    /**
     * One instance is shared by all requests, so filters carry over between pages and searches;
     * city is taken from the cached location once, when the fragment is created.
     */
    private val params = GetScriptLibParams(
        city = Provider.cacheLocation.cityCode
    )

    override fun onInitView() {
        super.onInitView()
        viewBinding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        viewBinding.fslLv.rv.setBackgroundColor(Color.parseColor("#F8F8F8"))

        // Only the search action is handled, and returning false leaves the event unconsumed so
        // default editor handling still runs.
        viewBinding.fslSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // An empty search box stores an empty string here, not null.
                    params.content = v.text.toString()
                    setPageNo(1)
                    getListData()
                }
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Runs c for one package name and b for the other; under any other package neither runs and
     * the item click does nothing.
     */
    private fun eventBorC(b: () -> Unit, c: () -> Unit) {
        if (requireContext().applicationInfo.packageName == "com.valbetor.shanxian") c()
        else if (requireContext().applicationInfo.packageName == "com.valbetor.shanxian.b") b()
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        val adapter = SxCheckScriptAdapter(viewBinding.fslLv.rv).apply {
            setOnItemClickListener { _, _, i ->
                eventBorC(
                    b = {
                        val context = requireContext()
                        val identifier = context.resources.getIdentifier(
                            "fragment_script_detail", "id", context.packageName
                        )
                        Navigation.findNavController(requireView()).navigate(
                            identifier,
                            bundleOf("playId" to data[i].id.toString()),
                            NavOptions.Builder()
                                .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                                .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                                .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                                .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                                .build()
                        )
                    },
                    c = SxCheckScriptFragmentOnRvAdapterClosure1x1x2(this@SxCheckScriptFragment, this, i)
                )
            }
            // Among child views only isl_check is handled.
            setOnItemChildClickListener { _, view, i ->
                when (view.id) {
                    R.id.isl_check -> {
                        //只选剧本，回传到上一个页面
                        if (fromPage == "SxPublishOrganizeFragmentV2") {
                            // The whole item is passed back under "playInfo", not just its id.
                            val result = bundleOf("playInfo" to getItemData(i))
                            // The result is posted only when a positive recipientId came in the
                            // arguments; otherwise the page still closes but sends nothing.
                            FragmentResultArgs(arguments).takeIf {
                                it.recipientId > 0
                            }?.let {
                                // The LiveData on the recipient's back-stack entry is keyed by the
                                // request code as a string, and the pair repeats that code so the
                                // receiver can match it.
                                Navigation.findNavController(requireView())
                                    .getBackStackEntry(it.recipientId)
                                    .savedStateHandle
                                    .getLiveData<AndroidPair<Int, Bundle>>(it.requestCode.toString())
                                    .postValue(AndroidPair(it.requestCode, result))
                            }
                            // If the view is already gone the activity handles back; if navigateUp
                            // has nothing to pop, the activity is finished instead.
                            if (this@SxCheckScriptFragment.view == null) {
                                requireActivity().onBackPressed()
                            } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                                requireActivity().finish()
                            }

                        }
                        //携带剧本和门店跳转到组局页
                        else {
                            val context = requireContext()
                            val identifier = context.resources.getIdentifier(
                                "fragment_publish_organize_v2", "id", context.packageName
                            )
                            Navigation.findNavController(requireView()).navigate(
                                identifier,
                                bundleOf(
                                    "playId" to getItemData(i).id.toString(),
                                    "storeId" to shopId
                                ),
                                NavOptions.Builder()
                                    .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                                    .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                                    .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                                    .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                                    .build()
                            )
                        }
                    }
                }
            }
        }
        return adapter
    }

    override fun onLazyInit() {
        super.onLazyInit()
        viewBinding.fslSt.itemTabRv.adapter = mTagAdapter
        // Null tag data is ignored, leaving the tag row as it was.
        vm.getPlayTagList().observe(this, object : StateObserver<ArrayList<ScriptTagBean>>() {
            override fun onDataChanged(data: ArrayList<ScriptTagBean>?) {
                super.onDataChanged(data)
                data?.let {
                    mTagAdapter.setData(it)
                }
            }
        })
    }

    override fun getListData() {
        // 门店 id 为空时不限门店，无法解析时按 0 处理
        params.shopId = if (shopId.isEmpty()) null else shopId.toLongOrNull() ?: 0L
        // Callers reset to page 1 before a fresh query, so this picks up either that reset or the
        // base class's next page.
        params.pageIndex = getPageNo()
        vm.getScriptLib(params).observe(this, object : StateObserver<Page<PlayLibBean>>(this) {
            override fun onDataChanged(data: Page<PlayLibBean>?) {
                notifyDataSetChanged(data)
            }

            override fun onDataEmpty() {
                // The rows are cleared before the base empty handling, so results from an earlier
                // filter are not left on screen.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                super.onDataEmpty()
            }
        })
    }

    private fun onTagItemClick(rvParent: View, view: View, position: Int) {
        // Enforces single selection: only the tapped index stays checked, and its tagId becomes
        // the filter. If no index matches the position, tagsId keeps its earlier value.
        mTagAdapter.data.forEachIndexed { index, any ->
            (any as ScriptTagBean).isChecked = index == position
            if (any.isChecked) {
                params.tagsId = any.tagId.toString()
            }
        }
        mTagAdapter.notifyDataSetChanged()
        setPageNo(1)
        getListData()
    }

    /**
     * Ignores the views passed in and always registers these four.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.back,
            viewBinding.fslSt.imsNumber,
            viewBinding.fslSt.imsDiff,
            viewBinding.fslSt.imsLimit
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.back -> {
                if (view == null) {
                    requireActivity().onBackPressed()
                } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                    requireActivity().finish()
                }
            }

            R.id.ims_number -> {
                ListPicker(requireContext()).builder().setTitle("人数")
                    .setListData(numberArr)
                    .setConfirmListener { it ->
                        params.joinNum = when (it[0]) {
                            0 -> null
                            1 -> 4
                            6 -> 9
                            else -> it[0] + 3
                        }
                        viewBinding.fslSt.imsNumber.text = numberArr[it[0]]
                        setGuessView()
                        setPageNo(1)
                        getListData()
                    }.show()
            }

            R.id.ims_diff -> {
                ListPicker(requireContext()).builder().setTitle("难度")
                    .setListData(diffArr)
                    .setConfirmListener { it ->
                        params.diff = if (it[0] != 0) {
                            it[0] - 1
                        } else {
                            null
                        }
                        viewBinding.fslSt.imsDiff.text = diffArr[it[0]]
                        setGuessView()
                        setPageNo(1)
                        getListData()
                    }.show()
            }

            R.id.ims_limit -> {
                ListPicker(requireContext()).builder().setTitle("城限")
                    .setListData(cityLimitArr)
                    .setConfirmListener { it ->
                        params.cityLimits = if (it[0] != 0) {
                            it[0]
                        } else {
                            null
                        }
                        viewBinding.fslSt.imsLimit.text = cityLimitArr[it[0]]
                        setGuessView()
                        setPageNo(1)
                        getListData()
                    }.show()
            }
        }
    }

    /**
     * imsGuess uses the secondary color only while none of the three picker filters is set. Tag
     * and search text do not affect it.
     */
    private fun setGuessView() {
        viewBinding.fslSt.imsGuess.setTextColor(
            requireContext().getColor(
                if (params.joinNum == null &&
                    params.cityLimits == null &&
                    params.diff == null
                ) {
                    R.color.textColorSecond
                } else {
                    R.color.textColor
                }
            )
        )
    }
}
