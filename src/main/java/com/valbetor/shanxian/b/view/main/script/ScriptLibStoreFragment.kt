/*
 * Shows the shop's script list with tag, player-count, difficulty and search filters, and lets
 * staff edit, price, assign a DM to or delete each script. Lazy init wires the tag adapter and
 * requests the shop's tags from ScriptVM. onInitData observes the script page and the staff page,
 * and onResume reloads the full staff list so the DM picker has current names. Every filter change
 * ends in getListData, which reads the checked tag, the header views and the search text to build
 * ScriptParams. With the "check" argument set, a title bar is added and the setting action returns
 * the chosen ScriptBean to the requesting back-stack entry instead of opening the settings dialog.
 */
package com.valbetor.shanxian.b.view.main.script

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.dialog.InputDialog
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.TitleBar
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.CheckableTagAdapter
import com.valbetor.shanxian.b.view.adapter.ScriptStoreAdapter
import com.valbetor.shanxian.b.vm.ScriptVM
import com.valbetor.shanxian.b.vm.StaffVM
import com.valbetor.shanxian.model.BindShopPlayParams
import com.valbetor.shanxian.model.CheckTagModel
import com.valbetor.shanxian.model.QueryStaffListByPageParams
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptParams
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint

/**
 * 门店剧本
 */
@AndroidEntryPoint
class ScriptLibStoreFragment : Hilt_ScriptLibStoreFragment() {

    /**
     * 全部, 1-4人, 5人, 6人, 7人, 8人以上
     */
    internal val filterCount = arrayListOf("全部", "1-4人", "5人", "6人", "7人", "8人以上")

    /**
     * Difficulty picker options: "全部" first, then each entry of the play_difficulty string array
     * in order; it is lazy because it needs a Context, so it must not be read before the fragment
     * is attached.
     */
    internal val filterDiff: ArrayList<String> by lazy {
        val items = arrayListOf("全部")
        requireContext().resources.getStringArray(R.array.play_difficulty)
            .forEach {
                items.add(it)
            }
        items
    }

    /**
     * Filled by the StaffVM observer and read by the DM picker; it is replaced as a whole on each
     * staff page, so an index picked in the list maps straight to an entry here.
     */
    private val staffList: ArrayList<StaffBean> = arrayListOf()

    private val mViewBinding get() = viewBinding
    private val vm by viewModels<ScriptVM>()
    private val vmStaff by viewModels<StaffVM>()

    /**
     * Read once from the "check" argument, false when the arguments or the key are missing. It
     * switches the adapter's mode, adds the title bar and changes what the setting action does.
     */
    private val isCheckModel: Boolean
            by lazy { arguments?.getBoolean("check") ?: false }

    /**
     * Built on first use and needs the view binding, so it must not be touched before the view
     * exists; both click listeners route back into this fragment.
     */
    internal val ssAdapter: ScriptStoreAdapter by lazy {
        ScriptStoreAdapter(isCheckModel,
            mViewBinding.fssLv.rv).apply {
            setOnItemChildClickListener(::onItemChildClick)
            setOnItemClickListener(::onItemClick)
        }
    }
    /**
     * Header tag chips; each CheckTagModel's tag field carries the tag id that getListData later
     * sends as the filter.
     */
    private val checkAdapter: CheckableTagAdapter by lazy {
        CheckableTagAdapter(mViewBinding.fssLv.rv)
    }

    override fun onInitView() {
        super.onInitView()
        // In check mode a TitleBar is inserted at index 0 of the root so it sits above the
        // existing content.
        if (isCheckModel)
            mViewBinding.apply {
                root.addView(TitleBar(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                    setTitle("选择门店剧本")
                }, 0)
            }
    }

    override fun onLazyInit() {
        super.onLazyInit()

        mViewBinding.apply {
            fssHead.fsTags.adapter = checkAdapter

            fssLv.rv.apply {
                // The 72dp bottom padding with clipToPadding off lets the last rows scroll clear
                // of anything covering the bottom of the list.
                setPadding(0, 0, 0, SizeUtils.dp2px(72f))
                clipToPadding = false
            }
        }

        // Each tag is appended unchecked, using name unless it is null or empty (then tagName),
        // and id falling back to tagId; the adapter is refreshed once after all are added.
        vm.queryShopPlayTags().observe(this, object : StateObserver<ArrayList<ScriptTagBean>>() {
            override fun onDataChanged(t: ArrayList<ScriptTagBean>?) {
                super.onDataChanged(t)
                t?.forEach {
                    checkAdapter.data.add(
                        CheckTagModel(
                            if (it.name.isNullOrEmpty()) it.tagName else it.name,
                            false,
                            it.id ?: it.tagId
                        )
                    )
                }
                checkAdapter.notifyDataSetChanged()
            }
        })

        checkAdapter.setOnItemChildClickListener(::onTagItemChange)
    }

    override fun onRvAdapter(): BaseRvAdapter<*> = ssAdapter

    override fun onInitData() {
        super.onInitData()
        vm.dataLiveData.observe(this, ScriptLibStoreFragmentOnInitDataClosure(this))
        // Each non-null staff page replaces staffList entirely; a null page leaves the previous
        // list in place.
        vmStaff.dataLiveData.observe(this, object : StateObserver<Page<StaffBean>>() {
            override fun onDataChanged(t: Page<StaffBean>?) {
                t?.let {
                    staffList.clear()
                    staffList.addAll(it.nonNullList)
                }
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Page 1 with Int.MAX_VALUE as the size asks for every staff entry in one page, refreshed
        // on each resume.
        vmStaff.getListData(
            QueryStaffListByPageParams(1, Int.MAX_VALUE)
        )
    }

    private fun onTagItemChange(parent: View, view: View, position: Int) {
        // Single-choice toggle: tapping the checked tag unchecks it and leaves no tag filter,
        // tapping another checks it and clears the rest. The list then restarts at page 1.
        checkAdapter.data.forEachIndexed { index, checkTagModel ->
            if (index == position) {
                checkTagModel.isChecked = !checkTagModel.isChecked
            } else {
                checkTagModel.isChecked = false
            }
        }
        checkAdapter.notifyDataSetChanged()
        setPageNo(1)
        getListData()
    }

    /**
     * The vararg is ignored; the three header filter views are always the ones registered for
     * clicks.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            mViewBinding.fssHead.fsPeopleNum,
            mViewBinding.fssHead.fsDiff,
            mViewBinding.fssHead.fsSearch
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The picked label is handed to the closure along with the clicked view; getListData
            // later reads the people-count filter back from this view's text.
            R.id.fs_people_num -> {
                ListPicker(requireContext()).builder()
                    .setTitle("选择人数")
                    .setListData(filterCount)
                    .setConfirmListener(ScriptLibStoreFragmentOnClickClosure(v, this))
                    .show()
            }
            R.id.fs_diff -> {
                ListPicker(requireContext()).builder()
                    .setTitle("选择难度")
                    .setListData(filterDiff)
                    .setConfirmListener(ScriptLibStoreFragmentOnClickClosure2(v, this))
                    .show()
            }
            R.id.fs_search -> {
                // The dialog opens with the current search text so the user edits it rather than
                // retyping it.
                InputDialog(requireActivity()).build()
                    .setContent((v as TextView).text.toString())
                    .onComplete(ScriptLibStoreFragmentOnClickClosure3(v, this))
                    .show()
            }
        }
    }

    override fun getListData() {
        // If several tags were checked the last one wins; with none checked an empty string is
        // sent.
        var tag = ""
        checkAdapter.data.forEach {
            if (it.isChecked) tag = it.tag.toString()
        }
        val text = mViewBinding.fssHead.fsPeopleNum.text.toString()
        var number: String? = null
        // Turns the label into a number: "1-4人" drops 人 and takes the part after the dash, giving
        // 4; "5人" or "8人以上" keep only the digits, giving 5 or 8. "全部" or empty text leaves number
        // null, so no count filter is sent.
        if (text != "全部" && text.isNotEmpty()) {
            when {
                // 1-4人
                text.contains("-") -> {
                    number = text.replace("人", "").split("-")[1]
                }
                // 5人，6人，7人，8人以上
                else -> {
                    number = text.replace("[^0-9]".toRegex(), "")
                }
            }
        }
        // Page size is fixed at 20; difficulty comes from the fs_diff view's tag, not its text,
        // and the search text is sent as it is, including an empty string.
        vm.getListData(
            ScriptParams(
                pageNo,
                20,
                number.takeIf { !it.isNullOrEmpty() }?.toInt(),
                mViewBinding.fssHead.fsDiff.tag,
                tag,
                mViewBinding.fssHead.fsSearch.text.toString()
            )
        )
    }

    private fun onItemClick(rv: View, view: View, position: Int) {
        // Opens the detail screen in a new NavActivity; a null playId is passed as an empty
        // string.
        NavActivity.startUp(
            requireContext(), R.navigation.nav_details,
            bundleOf(
                "playId" to getItemData<ScriptBean>(position).playId.orEmpty()
            ),
            R.id.fragment_script_detail
        )
    }

    private fun onItemChildClick(
        parent: View, view: View, position: Int,
    ) {
        when (view.id) {
            R.id.ils_delete -> removeScript(position)
            R.id.ils_setting -> {
                val item = ssAdapter.data[position]
                // In check mode the row's item is handed back to the caller rather than edited.
                if (isCheckModel) {
                    val bundle = Bundle()
                    bundle.putParcelable("data", item)
                    // 将选中的剧本回传给发起页面
                    FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }?.let {
                        Navigation.findNavController(requireView())
                            .getBackStackEntry(it.recipientId).savedStateHandle
                            .getLiveData<Any>(it.requestCode.toString())
                            .postValue(AndroidPair(it.requestCode, bundle))
                    }
                    // The screen then closes: back press when the view is gone, otherwise
                    // navigateUp, and if there is nothing to go up to, the hosting activity is
                    // finished.
                    if (this.view == null) {
                        requireActivity().onBackPressed()
                    } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                        requireActivity().finish()
                    }
                } else {
                    // Min and max people are parsed from the item's strings, falling back to 0
                    // when null or not numeric; null fields in the prefilled params default to 0
                    // or "0".
                    ScriptSettingDialog(requireContext())
                        .setMaxNumberOfPeople(item.maxJoinNum?.toIntOrNull() ?: 0)
                        .setMinNumberOfPeople(item.minJoinNum?.toIntOrNull() ?: 0)
                        .setData(
                            BindShopPlayParams(
                                playNum = item.playNum.orEmpty(),
                                times = item.times.orEmpty(),
                                defaultPrice = (item.defaultPrice ?: 0.0).toString(),
                                roleTotal = (item.roleTotal ?: 0).toString(),
                                roleMaleNum = item.roleMaleNum ?: "0",
                                roleFemaleNum = item.roleFemaleNum ?: "0",
                                dressUp = item.dressUp ?: 0,
                                reverse = item.reverse ?: 0
                            )
                        )
                        .onConfirm { params ->
                            params.playId = item.playId.orEmpty()
                            // The params returned by the dialog receive the item's playId and
                            // shopPlayId and the current shop id before they are saved.
                            params.shopPlayId = item.shopPlayId.orEmpty()
                            params.shopId = Provider.shopId
                            saveStorePlaySet(position, params)
                        }
                        .show()
                }
            }
            R.id.ils_duration_price -> {
                // shopPlayId is parsed to a Long for the price screen; a missing or non-numeric
                // value becomes 0.
                NavActivity.startUp(
                    requireContext(), R.navigation.nav_set_price,
                    bundleOf(
                        "shopPlayId" to (getItemData<ScriptBean>(position)
                            .shopPlayId?.toLongOrNull() ?: 0L)
                    ),
                    R.id.fragment_price_script
                )
            }
            R.id.ils_select_dm -> {
                ListPicker(requireContext()).builder()
                    .setTitle("指定DM")
                    .setListData(
                        staffList.map {
                            // Display name: realName with "未实名" replaced by name, else name, else
                            // "员工[staffId]". Example: realName and name both null with staffId 7
                            // shows "员工[7]".
                            it.realName?.replace("未实名", it.name ?: "员工[${it.staffId}]")
                                ?: it.name
                                ?: "员工[${it.staffId}]"
                        }
                    )
                    .setConfirmListener { result ->
                        val names = staffList.map {
                            it.realName ?: it.name ?: "员工[${it.staffId}]"
                        }

                        // result[0] is the picked index into staffList, which has the same order
                        // as the shown names; an empty staffList skips binding. The bind request
                        // is sent, then the same display name is stored as the row's only DM and
                        // written into the is_holder TextView under parent without waiting for the
                        // response.
                        staffList.takeIf { it.isNotEmpty() }?.get(result[0])?.run {
                            val shopPlayId = ssAdapter.data[position].shopPlayId.orEmpty()
                            vm.bindShopPlayDM(shopPlayId, arrayListOf(staffId.toString()))
                            with(
                                realName?.replace("未实名", name ?: "员工[$staffId]") ?: name
                                ?: "员工[$staffId]"
                            ) {
                                ssAdapter.data[position].dmList = arrayListOf(this)
                                parent.findViewById<TextView>(R.id.is_holder).text = "主持人：${this}"
                            }
                        }
                    }
                    .show()
            }
        }
    }

    private fun saveStorePlaySet(position: Int, params: BindShopPlayParams) {
        // Only when the save delivers data are the row's fields copied back from params, with
        // price and role total parsed back to numbers (null if unparsable), and only that row is
        // redrawn.
        vm.saveShopPlaySetInfo(params).observe(this, object : StateObserver<Any?>() {
            override fun onDataChanged(t: Any?) {
                ssAdapter.data[position].apply {
                    playNum = params.playNum
                    defaultPrice = params.defaultPrice.toDoubleOrNull()
                    dressUp = params.dressUp
                    times = params.times
                    roleTotal = params.roleTotal.toIntOrNull()
                    roleMaleNum = params.roleMaleNum
                    roleFemaleNum = params.roleFemaleNum
                }
                ssAdapter.notifyItemChanged(position)
            }
        })
    }

    private fun removeScript(position: Int) {
        // The delete request is sent and the row is dropped from the adapter at once, without
        // waiting for the result; an emptied list then shows the no-content view.
        vm.delShopPlayRef(ssAdapter.data[position].shopPlayId.orEmpty())
        ssAdapter.notifyItemRemoved(position)
        ssAdapter.data.removeAt(position)

        if (ssAdapter.data.isEmpty()) showNoContentView()

        // 更新主页面数据和数量
        requireActivity().supportFragmentManager.fragments.forEach { f ->
            if (f is ScriptFragment) {
                // Every ScriptFragment in the activity's fragment manager has its store-library
                // count lowered by one.
                f.storeLibIncrease(-1)
            }
        }
    }
}
