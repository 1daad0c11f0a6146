/*
 * Builds a schedule form whose day area depends on the "type" argument: type 0 shows a chip that
 * opens a calendar screen whose dates come back as chips, and any other value shows seven weekday
 * chips. Below it sits a grid of 48 half-hour time chips. Clicks pick a reminder lead time, a room
 * and remarks, and the calendar result comes back through onFragmentResult. onSubmit checks the
 * picks in order and sends them to ScheduleVM, then submitObserver leaves the screen once data
 * arrives.
 */
package com.valbetor.shanxian.b.view.schedule

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels

import androidx.navigation.Navigation

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.chip.ChipGroup
import com.valbetor.core.dialog.InputDialog
import com.valbetor.core.network.StateObserver
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentScheduleWeekSettingBinding
import com.valbetor.shanxian.b.view.box.BoxShopFragment
import com.valbetor.shanxian.b.vm.ScheduleVM

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScheduleWeekSetting: Hilt_ScheduleWeekSetting() {

    /**
     * Read once on first use; it is 0 when the fragment has no arguments, so the calendar-based
     * date mode is the default.
     */
    private val type: Int by lazy {
        arguments?.getInt("type") ?: 0
    }

    private val vm: ScheduleVM by viewModels()

    override fun onInitView() {
        super.onInitView()
        viewBinding.fswWeekChips.apply {
            if (type == 0) {
                // Held by the click lambda across clicks; starting at 0 makes the first tap's
                // interval huge, so it always passes.
                var lastClick = 0L
                addView(getDateChip("请选择特定日期", false).apply {
                    setOnClickListener {
                        // ignore clicks that follow the previous one within 500 ms
                        val interval = System.currentTimeMillis() - lastClick
                        // Updated even for ignored taps, so steady rapid tapping stays blocked
                        // until a 500 ms pause.
                        lastClick = System.currentTimeMillis()
                        if (interval < 500) {
                            return@setOnClickListener
                        }
                        // Reuses the fsw_box_modify branch of onClick, so both views open the same
                        // calendar request.
                        viewBinding.fswBoxModify.callOnClick()
                    }
                })
            }else{
                // Square side in pixels for seven chips per row: on a 1080 px screen at density 3,
                // (1080 - 288) / 7 = 113.
                val size = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)) / 7
                val week = arrayOf("一", "二", "三", "四", "五" ,"六","日")
                for (i in 0..6) {
                    addView(getChip("周" + week[i], size, 12))
                }
            }
        }

        var min = 0
        var hour = 0
        viewBinding.fswTimeChips.apply {
            // Eight chips per row: on a 1080 px screen at density 3, (1080 - 270) / 8 = 101 px.
            val size = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(90f)) / 8
            // 48 steps of 30 minutes give labels 00:00, 00:30 … 23:30, with hour rolling over each
            // time minutes reach 60.
            for (i in 0..47) {
                addView(getChip(formatNum(hour) + ":" +formatNum(min), size, 10))
                min = min.plus(30)
                if (min == 60) {
                    min = 0
                    hour ++
                }else if (min > 60) {
                    min %= 60
                    hour ++
                }
            }
        }
    }

    /**
     * Pads single digits to two places: 5 becomes "05", 12 stays "12".
     */
    private fun formatNum(num: Int): String {
        return if (num < 10) "0$num" else num.toString()
    }

    /**
     * Square CheckBox of side wh with its tick removed, so checked state shows only through the
     * selector background and text colours.
     */
    private fun getChip(name: String, wh: Int, ts: Int): CheckBox {
        return CheckBox(requireContext()).apply {
            layoutParams = ChipGroup.LayoutParams(wh, wh)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.selectro_white_9da3b4))
            textSize = ts.toFloat()
            background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_sr4)
            text = name
            buttonDrawable = null
        }
    }

    /**
     * Colours are chosen once from the checked argument: green with white text when checked, grey
     * otherwise.
     */
    private fun getDateChip(dateStr: String, checked: Boolean): CheckBox {
        return CheckBox(requireContext()).apply {
            layoutParams =
                ChipGroup.LayoutParams(WRAP_CONTENT, SizeUtils.dp2px(40f))
            setPadding(SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f), 0)
            gravity = Gravity.CENTER_VERTICAL
            textSize = 12f
            text = dateStr
            buttonDrawable = null
            isChecked = checked
            background = ShapeUtils.getShapeDrawable(
                SizeUtils.dp2px(4f),
                Color.parseColor(if (checked) "#38D647" else "#EEEEEE")
            )
            setTextColor(if (checked) Color.WHITE else ContextCompat.getColor(requireContext(), R.color.textColorSecond))
        }
    }

    /**
     * Ignores the views passed in and always registers these five with the base click handling.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fswStart,
            viewBinding.fswBoxModify,
            viewBinding.fswBoxName,
            viewBinding.fswRemarks,
            viewBinding.fswSave
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fsw_start -> {
                // Offers 60 entries, "1分钟" through "60分钟".
                ListPicker(requireContext()).builder().setListData( *arrayOf(arrayListOf<String>().apply {
                    for (i in 1..60) {
                        add("${i}分钟")
                    }
                }as List<String>)).setConfirmListener {
                    // The picker returns a zero-based index, so index 0 means 1 minute; the tag
                    // keeps that minute count for onSubmit.
                    viewBinding.fswStart.text = "开局前${it[0].plus(1)}分钟提醒主持人"
                    viewBinding.fswStart.tag = it[0].plus(1)
                }.setTitle("开本提醒设置").show()
            }
            R.id.fsw_box_modify -> {
                val bundle = Bundle()
                // Sends the text of every CheckBox in the day group, checked or not, under "date"
                // to the calendar screen.
                ArrayList<String>().apply {
                    viewBinding.fswWeekChips.children.forEach {
                        if (it is CheckBox)
                            add(it.text.toString())
                    }
                    bundle.putStringArrayList("date", this)
                }
                // 2748 is matched in onFragmentResult to take the chosen dates back.
                navForResult(R.id.fragment_schedule_calendar, 2748, bundle)
            }
            R.id.fsw_box_name -> {
                val fragment = BoxShopFragment()
                fragment.arguments = Bundle().apply {
                    // "0" is sent when no room has been picked yet.
                    putString("boxId", viewBinding.fswBoxName.tag?.toString() ?: "0")
                }
                fragment.setItemClickCallback {
                    viewBinding.fswBoxName.apply {
                        text = it.roomName
                        // The room id in the tag is what onSubmit checks and sends.
                        tag = it.id
                    }
                }.show(requireActivity().supportFragmentManager, "BoxShopFragment")
            }
            R.id.fsw_remarks -> {
                // The cast holds because only fsw_remarks reaches this branch; the dialog opens
                // with the current remarks text.
                InputDialog(requireActivity()).build().setContent((v as TextView).text.toString())
                    .onComplete {
                        v.text = it
                }.show()
            }
            R.id.fsw_save -> {
                onSubmit()
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        if (requestCode == 2748) {
            // A missing "data" list leaves the chips as they were; otherwise every chip, including
            // the prompt chip, is replaced by checked date chips.
            data.getStringArrayList("data")?.let {
                viewBinding.fswWeekChips.removeAllViews()
                viewBinding.fswBoxModify.visibility = View.VISIBLE
                it.forEach { date ->
                    viewBinding.fswWeekChips.addView(getDateChip(date, true))
                }
            }
        }
    }

    /**
     * The progress dialog is a shared instance, so it is shown only when not already showing, to
     * avoid stacking; nothing happens without an activity.
     */
    override fun startLoading() {
        activity?.let {
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }
    }

    override fun finishLoading() {
        activity?.let {
            if (LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().dismiss()
            }
        }
    }

    override fun showLoadErrView(tip: String) {
        activity?.showToast(tip)
    }

    /**
     * Checks run in a fixed order (room, days, times) and the first gap shows a toast and stops
     * the submit.
     */
    private fun onSubmit() {
        if (viewBinding.fswBoxName.tag == null) {
            activity?.showToast("请选择包厢")
            return
        }
        val chipList = ArrayList<String>().apply {
            viewBinding.fswWeekChips.children.forEach {
                if (it is CheckBox && it.isChecked) {
                    add(it.text.toString())
                }
            }
            // This return leaves onSubmit itself, since apply's lambda is inlined.
            if (isEmpty()) {
                activity?.showToast("请选择" + if (type == 0) "特殊日期" else "每周的时间")
                return
            }
        }

        val timeList = StringBuilder()
        viewBinding.fswTimeChips.children.forEach {
            if (it is CheckBox && it.isChecked) {
                // Yields a comma-joined list with a trailing comma, such as "09:00,09:30,".
                timeList.append(it.text.toString() + ",")
            }
        }
        if (timeList.isEmpty()) {
            activity?.showToast("请选择开局时间")
            return
        }

        // With no lead time picked, 30 minutes is sent.
        if (viewBinding.fswStart.tag == null) {
            viewBinding.fswStart.tag = 30
        }

        vm.addScheduleModel(
            type,
            viewBinding.fswBoxName.tag.toString(),
            chipList,
            viewBinding.fswStart.tag.toString(),
            timeList.toString(),
            viewBinding.fswRemarks.text.toString()
        ).observe(this, submitObserver)
    }

    private val submitObserver = object : StateObserver<Any>(this) {
        override fun onDataChanged(data: Any?) {
            // With no view, back press is used; otherwise navigation goes up, and the activity
            // finishes when the nav stack has nothing to pop.
            if (view == null) {
                requireActivity().onBackPressed()
            }else {
                if (!Navigation.findNavController(requireView()).navigateUp()){
                    requireActivity().finish()
                }
            }
        }
    }

}
