/*
 * Shows a paged, filterable list of scripts and lets the user add a script to the shop with custom
 * settings. The header holds a people-count picker, a difficulty picker, a search field and
 * single-select tag chips. Any filter change sets pageNo to 1 and calls getListData, which
 * rebuilds ScriptParams from the current header text, view tag and checked chip and asks ScriptVM
 * for a page. Pages come back through libDataLiveData, which onInitData observes: the first page
 * replaces the list and later pages are appended. The add and check buttons on an item open
 * ScriptSettingDialog, and each confirmation is sent through bindShopPlayRef.
 */
package com.valbetor.shanxian.b.view.main.script

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.dialog.InputDialog
import com.valbetor.core.network.StateObserver
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentScriptLibTotalBinding
import com.valbetor.shanxian.b.view.adapter.CheckableTagAdapter
import com.valbetor.shanxian.b.view.adapter.ScriptLibTotalFragmentV2
import com.valbetor.shanxian.b.vm.ScriptVM
import com.valbetor.shanxian.model.BindShopPlayParams
import com.valbetor.shanxian.model.CheckTagModel
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptParams
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint

/**
 * 剧本库列表页
 */
@AndroidEntryPoint
class ScriptLibTotalFragment : Hilt_ScriptLibTotalFragment() {

    /**
     * getListData parses the chosen label back into a number, so each label must keep its digits:
     * "1-4人" gives 4 and "8人以上" gives 8.
     */
    val filterCount: ArrayList<String> =
        arrayListOf("全部", "1-4人", "5人", "6人", "7人", "8人", "8人以上")
    /**
     * This is lazy because requireContext only works once the fragment is attached. The leading
     * "全部" shifts every difficulty index up by one, and the confirm handler for fs_diff undoes
     * that shift.
     */
    internal val filterDiff: ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            add("全部")
            requireContext().resources.getStringArray(R.array.play_difficulty).forEach { add(it) }
        }
    }

    private val vm by viewModels<ScriptVM>()
    /**
     * Item clicks open the detail screen, and clicks on the add or check child views open the bind
     * dialog.
     */
    internal val stAdapter: ScriptLibTotalFragmentV2 by lazy {
        ScriptLibTotalFragmentV2(viewBinding.flsLv.rv).apply {
            setOnItemChildClickListener { parent, child, position ->
                onItemChildClick(parent, child, position)
            }
            setOnItemClickListener { rv, iv, position ->
                onItemClick(rv, iv, position)
            }
        }
    }

    private val checkAdapter by lazy { CheckableTagAdapter(viewBinding.flsLv.rv) }
    /**
     * This is the default price for items that have no usable price of their own. Each confirmed
     * bind replaces it with the price the user entered.
     */
    private var playPrice = "0.00"

    override fun onInitView() {
        super.onInitView()
        viewBinding.flsLv.rv.setBackgroundColor(Color.parseColor("#F8F8F8"))
    }

    override fun onLazyInit() {
        super.onLazyInit()
        viewBinding.flsHead.fsTags.adapter = checkAdapter
        with(viewBinding.flsLv.rv) {
            // clipToPadding false lets rows scroll into the 72dp bottom padding instead of being
            // cut off at its edge.
            setPadding(SizeUtils.dp2px(11f), 0, SizeUtils.dp2px(11f), SizeUtils.dp2px(72f))
            clipToPadding = false
        }
        vm.queryPlayTags().observe(this, object : StateObserver<ArrayList<ScriptTagBean>>() {
            override fun onDataChanged(data: ArrayList<ScriptTagBean>?) {
                // When name is null or empty, the chip shows tagName instead. The chip's tag holds
                // id, or tagId when id is null, and getListData later sends that value as the
                // filter.
                data?.forEach {
                    checkAdapter.data.add(
                        CheckTagModel(
                            text = if (it.name.isNullOrEmpty()) it.tagName else it.name,
                            isChecked = false,
                            tag = it.id ?: it.tagId
                        )
                    )
                }
                checkAdapter.notifyDataSetChanged()
            }
        })
        checkAdapter.setOnItemChildClickListener { parent, button, position ->
            onTagItemChange(parent, button, position)
        }
    }

    /**
     * The chips act as a single choice. Tapping the checked chip unchecks it, so no tag is
     * selected, and tapping any other chip checks it and clears the rest. Either way the list
     * reloads from page 1.
     */
    private fun onTagItemChange(parent: View, button: View, position: Int) {
        checkAdapter.data.forEachIndexed { index, s ->
            if (index == position) {
                s.isChecked = !s.isChecked
            } else {
                s.isChecked = false
            }
        }
        checkAdapter.notifyDataSetChanged()
        pageNo = 1
        getListData()
    }

    private fun onItemChildClick(parent: View, child: View, position: Int) {
        when (child.id) {
            R.id.ils_add, R.id.isl_check -> {
                bindPlay(position)
            }
        }
    }

    private fun onItemClick(rv: View, iv: View, position: Int) {
        // When the item's playId is null, the detail screen receives an empty string.
        NavActivity.startUp(
            requireContext(),
            R.navigation.nav_details,
            bundleOf("playId" to (getItemData<ScriptBean>(position).playId ?: "")),
            R.id.fragment_script_detail
        )
    }

    override fun onRvAdapter(): BaseRvAdapter<out Any?> {
        return stAdapter
    }

    override fun setClick(vararg view: View?) {
        // The views passed in are ignored. Only the three header views are registered, and their
        // clicks reach onClick.
        super.setClick(viewBinding.flsHead.fsPeopleNum, viewBinding.flsHead.fsDiff, viewBinding.flsHead.fsSearch)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fs_people_num -> {
                ListPicker(requireContext()).builder()
                    .setTitle("选择人数")
                    .setListData(filterCount)
                    .setConfirmListener {
                        (v as TextView).text = filterCount[it[0]]
                        pageNo = 1
                        getListData()
                    }
                    .show()
            }

            R.id.fs_diff -> {
                ListPicker(requireContext()).builder()
                    .setTitle("选择难度")
                    .setListData(filterDiff)
                    .setConfirmListener {
                        (v as TextView).text = filterDiff[it[0]]
                        // The view tag stores a zero-based index into play_difficulty, or null for
                        // "全部". For example, picking row 2 stores 1, and getListData sends that
                        // value as the difficulty.
                        v.tag = if (it[0] != 0) it[0] - 1 else null
                        pageNo = 1
                        getListData()
                    }
                    .show()
            }

            R.id.fs_search -> {
                // The dialog opens pre-filled with the current search text. The completed text
                // becomes the label, which getListData sends as searchTitle.
                InputDialog(requireActivity()).build()
                    .setContent((v as TextView).text.toString())
                    .onComplete {
                        (v as TextView).text = it
                        pageNo = 1
                        getListData()
                    }.show()
            }
        }
    }

    override fun getListData() {
        var tags = ""
        // Because onTagItemChange leaves at most one chip checked, tags ends up as that chip's tag
        // in string form, or "" when no chip is checked.
        checkAdapter.data.forEach { item ->
            if (item.isChecked) {
                tags = item.tag.toString()
            }
        }
        // For example, "1-4人" loses 人 and is split on "-", which gives "4". "7人" has its
        // non-digits stripped, which gives "7". "全部", empty text, or a label with no digits gives
        // null, so no people filter is sent.
        val num = viewBinding.flsHead.fsPeopleNum.text.toString().let {
            if (it == "全部" || it.isEmpty()) {
                ""
            } else {
                if (it.contains("-")) {
                    it.replace("人", "")
                        .split("-")[1]
                } else {
                    it.replace("\\D".toRegex(), "")
                }
            }
        }.let { it.ifEmpty { null } }?.toInt()

        val dif = viewBinding.flsHead.fsDiff.tag
        val searchTitle = viewBinding.flsHead.fsSearch.text.toString()
        // Each request asks for a page of 20.
        vm.getLibList(
            ScriptParams(
                pageNo,
                20,
                num,
                dif,
                tags,
                searchTitle
            )
        )
    }

    override fun onInitData() {
        super.onInitData()
        vm.libDataLiveData.observe(this, object : StateObserver<Page<ScriptBean>>(this) {
            override fun onDataChanged(data: Page<ScriptBean>?) {
                data ?: return
                // A later page that is not empty is appended at the old size. For example, with 20
                // rows present, the call notifies an insert of 20 rows starting at position 20.
                if (data.isFirstPage) {
                    stAdapter.setData(data.nonNullList)
                } else {
                    if (data.nonNullList.isNotEmpty()) {
                        val start = stAdapter.data.size
                        stAdapter.data.addAll(data.nonNullList)
                        stAdapter.notifyItemRangeInserted(start, data.nonNullList.size)
                    }
                }
            }

            override fun onDataEmpty() {
                stAdapter.run {
                    // The removal is notified while data.size still holds the old count, before
                    // the list is cleared.
                    notifyItemRangeRemoved(0, data.size)
                    data.clear()
                }
                super.onDataEmpty()
            }

        })
    }

    private fun bindPlay(position: Int) {
        val item = getItemData<ScriptBean>(position)
        ScriptSettingDialog(requireContext())
            .setMaxNumberOfPeople(item.maxJoinNum.let { it?.toIntOrNull() ?: 0 })
            .setMinNumberOfPeople(item.minJoinNum.let { it?.toIntOrNull() ?: 0 })
            .setData(
                BindShopPlayParams(
                    playNum = item.playNum ?: "1",
                    times = item.times ?: "0",
                    defaultPrice = item.price.let { if (it.isNullOrEmpty() || it == "null") playPrice else it },
                    roleTotal = item.maxJoinNum ?: "0",
                    roleMaleNum = item.roleMaleNum ?: "0",
                    roleFemaleNum = item.roleFemaleNum ?: "0",
                    dressUp = item.dressUp ?: 0,
                    playId = item.playId ?: "",
                    reverse = item.reverse ?: 0
                )
            )
            .onConfirm {
                // The entered price is kept as the default for later items that have no price.
                // playId is copied from the list item onto the result.
                playPrice = it.defaultPrice
                it.playId = item.playId ?: ""
                vm.bindShopPlayRef(it)
                    .observe(this, object : StateObserver<Any>() {
                        override fun onDataChanged(data: Any?) {
                            super.onDataChanged(data)
                            // The toast is shown only while the fragment is attached to an
                            // activity, since the result can arrive after it has detached.
                            if (activity != null) {
                                showToast("已添加")
                            }
                            // Every ScriptFragment held by the parent FragmentManager is told
                            // about the addition through storeLibIncrease.
                            parentFragmentManager.fragments.forEach {
                                if (it is ScriptFragment) {
                                    it.storeLibIncrease()
                                }
                            }
                        }
                    })
            }
            .show()
    }

}
