/*
 * A form screen for creating or editing a script record: it fills pickers, checks each field, and
 * sends UploadScriptParams through ScriptUploadVM. Edit mode is on when the "playId" argument is
 * non-empty; queryScriptInfo then loads the stored record into the views. One vm.state observer
 * handles both cover upload results and submit results, telling them apart by the string form of
 * the Success data. The cover adapter starts with one placeholder item at index 0, which
 * onActivityResult, the observer and onSubmit all read or replace. Views also hold state: fsuRs
 * text encodes the male/female counts, and its tag keeps the previous text while the cross switch
 * is on.
 */
package com.valbetor.shanxian.b.view.script

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.chip.ChipGroup
import com.valbetor.common.ui.dialog.ScriptTagsDialog
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.input.DecimalDigitsInputFilter
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentScriptUploadBinding
import com.valbetor.shanxian.b.view.adapter.ScriptCoverUploadAdapter
import com.valbetor.shanxian.b.vm.ScriptUploadVM
import com.valbetor.shanxian.model.PhotoVoBean
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.UploadScriptParams
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class ScriptUploadFragment : Hilt_ScriptUploadFragment() {

    private val vm: ScriptUploadVM by viewModels()
    /**
     * Empty when the argument is missing; that emptiness alone decides isEditModel, and every
     * later playId.toLong() call sits on an edit-mode path.
     */
    private val playId by lazy {
        arguments?.getString("playId") ?: ""
    }

    /**
     * v is raised before each add, so the list runs from "1.5小时" to "11.0小时" in 20 steps;
     * Float.toString gives "2.0", not "2".
     */
    private val durationList = arrayListOf<String>().also { list ->
        var v = 1f
        while (v < 11) {
            v += 0.5f
            list.add("${v}小时")
        }
    }

    /**
     * Lazy because it needs the binding; the placeholder at index 0 lets data[0] be read before
     * any cover is chosen.
     */
    private val picAdapter: ScriptCoverUploadAdapter by lazy {
        val adapter = ScriptCoverUploadAdapter(getViewBinding().fsuRv)
        adapter.data.add(PhotoVoBean())
        adapter
    }

    /**
     * Two picker columns of 11 entries each, where the index equals the count, e.g. index 3 of the
     * first column is "3男".
     */
    private val numOfPeople = arrayListOf(
        arrayListOf<String>().also { list ->
            for (i in 0..10) {
                list.add("${i}男")
            }
        },
        arrayListOf<String>().also { list ->
            for (i in 0..10) {
                list.add("${i}女")
            }
        }
    )

    /**
     * 14 entries, so picker index 0 is "2人" and index 13 is "15人".
     */
    private val limitNumOfPeople = arrayListOf<String>().also { list ->
        for (i in 2..15) {
            list.add("${i}人")
        }
    }

    /**
     * The last state object handled; LiveData hands its latest value to a new observer, and this
     * identity check stops that same object from being handled twice (for example, navigating or
     * toasting again when the view is recreated).
     */
    private var handledState: Any? = null

    private val isEditModel: Boolean
        get() {
            return playId.isNotEmpty()
        }

    /**
     * Dismisses the shared progress dialog only when it is showing and the fragment is still
     * attached.
     */
    override fun finishLoading() {
        activity?.let {
            if (LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().dismiss()
            }
        }
    }

    /**
     * The dialog is made non-cancellable, so it stays until finishLoading runs on a Success, Fail
     * or other state.
     */
    override fun startLoading() {
        activity?.let {
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }
    }

    /**
     * The passed views are ignored; this fixed set is registered and onClick dispatches on their
     * ids, including the fsuCross switch.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            getViewBinding().fsuDuration,
            getViewBinding().fsuAddTag,
            getViewBinding().fsuDurationText,
            getViewBinding().fsuRs,
            getViewBinding().fsuRsText,
            getViewBinding().fsuMsn,
            getViewBinding().fsuMsnText,
            getViewBinding().fsuMax,
            getViewBinding().fsuMaxText,
            getViewBinding().fsuSubmit,
            getViewBinding().fsuCross
        )
    }

    override fun onInitView() {
        super.onInitView()
        getViewBinding().fsuRv.adapter = picAdapter
        // The photo picked in SxPhotosActivity is read back in onActivityResult.
        picAdapter.setOnItemClickListener { _, _, _ ->
            SxPhotosActivity.start(requireActivity(), 1)
        }
        // Besides the decimal filter, the price text is capped at 8 characters.
        getViewBinding().fsuScriptPrice.filters = arrayOf(
            DecimalDigitsInputFilter(0, 1, null),
            InputFilter.LengthFilter(8)
        )
        vm.state.observe(viewLifecycleOwner) { state ->
            if (state === handledState) return@observe
            handledState = state
            when (state) {
                Loading -> {
                    startLoading()
                }

                is Success -> {
                    finishLoading()
                    val data = state.data
                    // The order of checks matters: a string starting with "http" is a cover URL, a
                    // plain or signed number such as "123" or "-4.5" is a cover id, and only other
                    // results count as a save.
                    if (data.toString().startsWith("http")) {
                        // 单独上传封面
                        picAdapter.data[0].photoUrl = data.toString()
                    } else if (data.toString().isNotEmpty() && data.toString()
                            .matches("-?\\d+(\\.\\d+)?".toRegex())
                    ) {
                        // 上传封面返回，应该是图片id
                        picAdapter.data[0].photoId = data.toString()
                    } else if (isEditModel) {
                        // In edit mode any other success moves on to role editing with the
                        // existing playId.
                        Bundle().run {
                            putString("playId", playId)
                            Navigation.findNavController(requireView()).navigate(
                                R.id.fragment_role_add,
                                this,
                                NavOptions.Builder()
                                    .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                                    .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                                    .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                                    .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                                    .build()
                            )
                        }
                    } else {
                        // Null data gives "", and if Gson throws, the fallback "[]" or "{}" has no
                        // "playId", so both cases end in the error toast.
                        val str: String = if (data == null) {
                            ""
                        } else {
                            val v = try {
                                GsonUtils.toJson(data)
                            } catch (e: Exception) {
                                val isArray = data is Array<*>
                                if (isArray) "[]" else "{}"
                            }
                            v
                        }
                        // For a result like {"playId":42}, the id is read back as a Long and
                        // passed on as the string "42".
                        if (str.isNotEmpty() && str.contains("playId")) {
                            // 保存或者创建成功
                            val message = getString(R.string.save_success)
                            activity?.let {
                                showToast(message)
                            }
                            Bundle().run {
                                putString("playId", JSONObject(str).getLong("playId").toString())
                                Navigation.findNavController(requireView()).navigate(
                                    R.id.fragment_role_add,
                                    this,
                                    NavOptions.Builder()
                                        .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                                        .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                                        .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                                        .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                                        .build()
                                )
                            }
                        } else {
                            //保存失败
                            val message = getString(R.string.error_unknown)
                            activity?.let {
                                showToast(message)
                            }
                        }
                    }
                }

                is Fail -> {
                    activity?.let {
                        showToast(state.msg)
                    }
                    finishLoading()
                }

                else -> {
                    finishLoading()
                }
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        queryScriptInfo()
    }

    /**
     * Does nothing in create mode; otherwise it copies each ScriptBean field into its view, in the
     * same text formats that onSubmit later parses.
     */
    private fun queryScriptInfo() {
        if (!isEditModel) {
            return
        }
        vm.queryPlayInfo(playId.toLong()).observe(this, object : StateObserver<ScriptBean>() {
            override fun onDataChanged(data: ScriptBean?) {
                data?.run {
                    getViewBinding().fsuSn.setText(this.name ?: "")

                    // Writes the "2男3女" form that onSubmit splits on 男 and 女.
                    getViewBinding().fsuRs.text = "${this.roleMaleNum}男${this.roleFemaleNum}女"

                    getViewBinding().fsuZrs.setText(this.roleTotal?.toString() ?: "")

                    // The 小时 suffix is added here and stripped again in onSubmit.
                    getViewBinding().fsuDuration.text = "${this.times}小时"
                    getViewBinding().fsuScriptPrice.setText((this.defaultPrice ?: 0.0).toString())

                    getViewBinding().fsuMsn.text = "${this.minJoinNum}人"

                    getViewBinding().fsuMax.text = "${this.maxJoinNum}人"

                    getViewBinding().fsuChangeClothes.isChecked = this.dressUp == 1

                    getViewBinding().fsuCross.isChecked = this.reverse == 1

                    // Disables the count views the same way the fsu_cross branch does, but
                    // fsuRs.tag is not set here, so a later uncheck restores the "0男0女" fallback.
                    if (getViewBinding().fsuCross.isChecked) {
                        getViewBinding().fsuRs.apply {
                            isClickable = false
                            isEnabled = false
                            isFocusable = false
                            alpha = 0.6f
                        }
                        getViewBinding().fsuRsText.apply {
                            isClickable = false
                            isEnabled = false
                            isFocusable = false
                            alpha = 0.6f
                        }
                    }
                    (getViewBinding().fsuDiff.getChildAt(this.diff ?: 0) as RadioButton).let { rb ->
                        rb.isChecked = true
                    }
                    // Each view's tag holds the tag id that onSubmit collects.
                    this.tagList?.forEach {
                        getViewBinding().fsuFlow.addView(getTagView(it.tagName, it.tagId))
                    }
                    (getViewBinding().fsuType[this.playType?.toIntOrNull() ?: 0] as RadioButton).let { rb ->
                        rb.isChecked = true
                    }
                    getViewBinding().fsuIntroduce.setText(this.details ?: "")
                    // The placeholder is kept unless the record has a cover URL.
                    if (!this.listPhotoVo?.photoUrl.isNullOrEmpty()) {
                        picAdapter.data[0] = this.listPhotoVo ?: PhotoVoBean()
                        picAdapter.notifyItemChanged(0)
                    }
                }
            }
        })
    }

    /**
     * A non-empty selection replaces all current tag views; an empty one leaves the previous tags
     * in place.
     */
    private fun queryTags() {
        ScriptTagsDialog().setOnConfirm { list ->
            if (list.isNotEmpty()) {
                getViewBinding().fsuFlow.removeAllViews()
            }
            list.forEach {
                getViewBinding().fsuFlow.addView(getTagView(it.name, it.id))
            }
        }.show(requireActivity())
    }

    /**
     * The 11dp corner radius is half the 22dp height, so each tag is drawn as a pill; tagId goes
     * into the view tag for onSubmit.
     */
    private fun getTagView(text: String?, tagId: Any?): TextView {
        return TextView(requireContext()).apply {
            layoutParams = ChipGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(22f)
            )
            textSize = 12f
            background =
                ShapeUtils.getShapeDrawable(SizeUtils.dp2px(11f), Color.parseColor("#F6F7F9"))
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER_VERTICAL
            setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
            this.text = text
            tag = tagId
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The listener receives the selected indices; v[0] indexes durationList.
            R.id.fsu_duration, R.id.fsu_duration_text -> {
                ListPicker(requireContext()).builder().setTitle("时长设置").setListData(durationList)
                    .setConfirmListener { v ->
                        getViewBinding().fsuDuration.text = durationList[v[0]]
                    }.show()
            }

            R.id.fsu_add_tag -> {
                queryTags()
            }

            // The minimum and maximum pickers share limitNumOfPeople and write only their own
            // view.
            R.id.fsu_msn, R.id.fsu_msn_text -> {
                ListPicker(requireContext()).builder().setTitle("人数设置").setListData(limitNumOfPeople)
                    .setConfirmListener { v ->
                        getViewBinding().fsuMsn.text = limitNumOfPeople[v[0]]
                    }.show()
            }

            R.id.fsu_max, R.id.fsu_max_text -> {
                ListPicker(requireContext()).builder().setTitle("人数设置").setListData(limitNumOfPeople)
                    .setConfirmListener { v ->
                        getViewBinding().fsuMax.text = limitNumOfPeople[v[0]]
                    }.show()
            }

            // Non-digits are stripped from each choice, so "3男" gives 3. When cross is on, 0 men
            // and 0 women is rejected and the total field is left as typed; when it is off, the
            // total is filled with b + g.
            R.id.fsu_rs, R.id.fsu_rs_text -> {
                ListPicker(requireContext()).builder().setTitle("人数设置")
                    .setListData(
                        *arrayOf(
                            numOfPeople[0],
                            numOfPeople[1]
                        )
                    )
                    .setConfirmListener { v ->
                        val b =
                            numOfPeople[0][v[0]].replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0
                        val g =
                            numOfPeople[1][v[1]].replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0
                        if (getViewBinding().fsuCross.isChecked && b + g == 0) {
                            activity?.let {
                                showToast("人数不可以为0")
                            }
                            return@setConfirmListener
                        }
                        getViewBinding().fsuRs.text = getString(R.string.boy_girl, b, g)
                        if (!getViewBinding().fsuCross.isChecked) {
                            getViewBinding().fsuZrs.setText((b + g).toString())
                        }
                    }.show()
            }

            // Checking saves the current count text in fsuRs.tag and shows zero counts; unchecking
            // restores the saved text and recomputes the total from it.
            R.id.fsu_cross -> {
                val isChecked = (v as SwitchCompat).isChecked
                getViewBinding().fsuRs.apply {
                    isClickable = !isChecked
                    isEnabled = !isChecked
                    isFocusable = !isChecked
                    alpha = if (!isChecked) 1f else 0.6f
                }
                getViewBinding().fsuRsText.apply {
                    isClickable = !isChecked
                    isEnabled = !isChecked
                    isFocusable = !isChecked
                    alpha = if (!isChecked) 1f else 0.6f
                }
                getViewBinding().fsuRs.text = if (isChecked) {
                    getViewBinding().fsuRs.tag = getViewBinding().fsuRs.text.toString()
                    getString(R.string.boy_girl, 0, 0)
                } else {
                    val str = getViewBinding().fsuRs.tag?.toString() ?: getString(R.string.boy_girl, 0, 0)
                    // The digits are cut out by the positions of 男 and 女: for "2男3女", 男 is at
                    // index 1, so b = "2" and g = substring(2, 3) = "3", giving a total of 5.
                    val b = str.substring(0, str.indexOf("男")).toIntOrNull() ?: 0
                    val g = str.substring(str.indexOf("男") + 1, str.indexOf("女")).toIntOrNull() ?: 0
                    getViewBinding().fsuZrs.setText((b + g).toString())
                    str
                }
            }

            R.id.fsu_submit -> {
                // 提交
                onSubmit()
            }
        }
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast; vm.submit runs only
     * when all pass.
     */
    private fun onSubmit() {
        if (getViewBinding().fsuSn.text.isEmpty()) {
            val hint = getViewBinding().fsuSn.hint.toString()
            activity?.let {
                showToast(hint)
            }
            return
        }
        if (getViewBinding().fsuRs.text.isEmpty()) {
            activity?.let {
                showToast("请选择人数")
            }
            return
        }
        if (getViewBinding().fsuZrs.text.isEmpty()) {
            activity?.let {
                showToast("请输入总人数")
            }
            return
        }
        // "2男3女".split("男") gives ["2", "3女"]; removing 女 from the second part gives (2, 3).
        val rs =
            Pair(
                getViewBinding().fsuRs.text.split("男")[0].toIntOrNull() ?: 0,
                getViewBinding().fsuRs.text.split("男")[1].replace("女", "").toIntOrNull() ?: 0
            )

        // Elvis binds tighter than !=, so a non-numeric total compares as 0; with cross on, the
        // total need not match the counts.
        if (!getViewBinding().fsuCross.isChecked && (rs.first + rs.second) != getViewBinding().fsuZrs.text.toString()
                .toIntOrNull() ?: 0
        ) {
            activity?.let {
                showToast("总人数输入错误")
            }
            return
        }
        if (getViewBinding().fsuDuration.text.isEmpty()) {
            activity?.let {
                showToast("请选择时长")
            }
            return
        }
        if (getViewBinding().fsuScriptPrice.text.isEmpty()) {
            activity?.let {
                showToast("请输入剧本票价")
            }
            return
        }

        // Taken from the checked RadioButton's tag; if several are checked, the last one wins.
        var diff = ""
        getViewBinding().fsuDiff.children.forEach {
            if (it is RadioButton) {
                if (it.isChecked) {
                    diff = it.tag.toString()
                }
            }
        }

        if (diff.isEmpty()) {
            activity?.let {
                showToast("请选择难度")
            }
            return
        }

        // Only views with a non-null tag count, which here are the tag views built by getTagView.
        val labelIdArray = arrayListOf<String>()
        getViewBinding().fsuFlow.children.forEach {
            if (it.tag != null) {
                labelIdArray.add(it.tag.toString())
            }
        }

        if (labelIdArray.isEmpty()) {
            activity?.let {
                showToast("请选择剧本标签")
            }
            return
        }

        var playType = ""

        getViewBinding().fsuType.children.forEach {
            if (it is RadioButton) {
                if (it.isChecked) {
                    playType = it.tag.toString()
                }
            }
        }

        if (playType.isEmpty()) {
            activity?.let {
                showToast("请选择类别")
            }
            return
        }

        if (getViewBinding().fsuIntroduce.text.isEmpty()) {
            activity?.let {
                showToast("请输入剧本简介")
            }
            return
        }
        // A cover URL is required even though a stored id is preferred when sending.
        val fontImgUrl = picAdapter.data[0].photoUrl
        if (fontImgUrl.isNullOrEmpty()) {
            activity?.let {
                showToast("请选择剧本封面")
            }
            return
        }


        // Suffixes are stripped before sending, e.g. "1.5小时" becomes "1.5" and "4人" becomes 4;
        // switches become 1 or 0, the price is sent as raw text, and id is set only in edit mode.
        vm.submit(
            UploadScriptParams(
                name = getViewBinding().fsuSn.text.toString(),
                roleMaleNum = rs.first,
                roleFemaleNum = rs.second,
                times = getViewBinding().fsuDuration.text.toString().replace("小时", ""),
                minJoinNum = getViewBinding().fsuMsn.text.toString().replace("人", "").toIntOrNull() ?: 0,
                maxJoinNum = getViewBinding().fsuMax.text.toString().replace("人", "").toIntOrNull() ?: 0,
                diff = diff,
                playType = playType,
                tagArr = labelIdArray,
                details = getViewBinding().fsuIntroduce.text.toString(),
                listPhoto = (if (picAdapter.data[0].photoId.isNullOrEmpty()) {
                    picAdapter.data[0].photoUrl
                } else {
                    picAdapter.data[0].photoId
                }).toString(),
                id = if (isEditModel) playId.toLong() else null,
                reverse = if (getViewBinding().fsuCross.isChecked) 1 else 0,
                dressUp = if (getViewBinding().fsuChangeClothes.isChecked) 1 else 0,
                defaultPrice = getViewBinding().fsuScriptPrice.text.toString(),
                shopId = Provider.getShopId(),
                roleTotal = getViewBinding().fsuZrs.text.toString().toIntOrNull() ?: 0
            )
        )
    }

    /**
     * Request and result codes are not checked; any result carrying a "DATA" list puts its first
     * photo in slot 0 as a new bean holding only the local path, which drops any earlier photoId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.getParcelableArrayListExtra<Photo>("DATA")?.let {
            it[0]?.let { photo ->
                picAdapter.data[0] = PhotoVoBean(
                    photoUrl = photo.path
                )
                picAdapter.notifyItemChanged(0)
            }
        }
    }

}
