/*
 * Shows one day's room schedule as a grid of half-hour cells for each room, lets the user move a
 * schedule's start marker to another cell, and saves the new start times. getListData fetches
 * beans for the date and week, expands each room into a header cell plus 48 slot cells on an IO
 * coroutine, then swaps the adapter data on the main thread and refreshes the list. onItemClick
 * runs a two-click move, with preIndicatorPosition holding the first click. onSave turns each slot
 * cell that carries a scheduleId into an update request with an HH:mm time, and shows a progress
 * dialog while the request runs.
 */
package com.valbetor.shanxian.b.view.schedule

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.databinding.LayoutRefreshRvBinding
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.ScheduleManageAdapter
import com.valbetor.shanxian.b.vm.ScheduleVM
import com.valbetor.shanxian.model.SMBean
import com.valbetor.shanxian.model.ScheduleManageBean
import com.valbetor.shanxian.model.UpdateScheduleTimeParams
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ScheduleManageItemFragment :
    Hilt_ScheduleManageItemFragment() {

    private val vm: ScheduleVM by viewModels()

    /**
     * The date argument, or empty if it is missing; it is sent both to the query and to every
     * saved update.
     */
    private val date: String by lazy { arguments?.getString("date") ?: "" }

    private val week: String by lazy { arguments?.getString("week") ?: "" }

    // Position of the item whose border is shown while a move is pending; 0 means none
    private var preIndicatorPosition = 0

    /**
     * Built lazily on viewBinding.rv, so it must not be touched before the view binding exists.
     */
    private val mAdapter by lazy {
        ScheduleManageAdapter(viewBinding.rv).apply {
            setOnItemClickListener { parent, itemView, position ->
                onItemClick( parent, itemView,position)
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
        viewBinding.rv.run {
            layoutManager = GridLayoutManager(requireContext(), 8)
            // Items may draw into the padding, so the 96dp bottom padding leaves empty scroll
            // space after the last row instead of clipping it.
            clipToPadding = false
            setPadding(
                SizeUtils.dp2px(24f),
                0,
                SizeUtils.dp2px(24f),
                SizeUtils.dp2px(96f)
            )
        }
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return mAdapter
    }

    override fun getListData() {
        vm.selectSchedule(date, week).observe(this,
            object : StateObserver<ArrayList<ScheduleManageBean>>(this) {
                override fun onDataChanged(data: ArrayList<ScheduleManageBean>?) {
                    super.onDataChanged(data)
                    // The grid is built off the main thread; only the swap below touches the
                    // adapter.
                    lifecycleScope.launch(Dispatchers.IO) {
                        data?.let { beans ->
                            val newData = arrayListOf<SMBean>()
                            beans.forEach {
                                newData.add(SMBean(itemType = R.layout.item_text, title = it.roomName?:"未知包厢"))
                                // 48 half-hour slots per room
                                for (i in 0 until 48) {
                                    SMBean(R.layout.item_schedule_manage).apply {
                                        // Odd slots get a Double and even slots get an Int, so i =
                                        // 3 gives title "1.5" and i = 4 gives "2", not "2.0".
                                        val number: Number = if (i % 2 == 1) i / 2 + 0.5 else i / 2
                                        title = number.toString()
                                        it.list?.forEach { t ->
                                            var startTime = format2Hour(t.startTime ?: "")
                                            val endTime = format2Hour(t.endTime ?: "")
                                            // A slot gets the indicator only when a schedule
                                            // starts exactly at its hour; a later schedule in the
                                            // same room with the same start overwrites scheduleId.
                                            if (startTime == number.toFloat()) {
                                                showIndicator = true
                                                scheduleId = t.id?.toString() ?: ""
                                            }
                                            // Steps from start to end inclusive in half hours, so
                                            // 9:00 to 10:00 marks slots 9, 9.5 and 10, while a
                                            // 9:15 start steps through 9.25, 9.75 and never
                                            // matches a slot.
                                            while (startTime <= endTime) {
                                                if (number.toFloat() == startTime && !t.endTime.isNullOrEmpty()) {
                                                    showBg = true
                                                }
                                                startTime += 0.5f
                                            }
                                        }
                                        newData.add(this)
                                    }
                                }
                            }
                            withContext(Dispatchers.Main) {
                                mAdapter.data.clear()
                                mAdapter.data.addAll(newData)
                            }
                        }
                    }.invokeOnCompletion {
                        // The completion handler runs even when data is null, and the refresh is
                        // posted to the main thread.
                        lifecycleScope.launch(Dispatchers.Main) {
                            mAdapter.notifyDataSetChanged()
                        }

                    }
                }
            })
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to fractional hours, for example "… 13:30:00" gives 13.5; an
     * empty or unparsable string gives 0f.
     */
    private fun format2Hour(time: String): Float {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = simpleDateFormat.parse(time)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar.get(Calendar.HOUR_OF_DAY) + calendar[Calendar.MINUTE] / 60f
        } catch (e: Exception) {
            return 0f
        }
    }

    private fun onItemClick(parent: View, itemView: View, position: Int) {
        val item = mAdapter.data[position]
        // Room header cells cannot be selected.
        if (item.itemType != R.layout.item_schedule_manage) return
        // Occupied cells that are not a schedule start can be neither the source nor the target of
        // a move.
        if (item.showBg && !item.showIndicator) return
        // The first click must land on an indicator; position 0 is always a room header, so 0 can
        // mean "no selection".
        if (preIndicatorPosition == 0 && item.showIndicator) {
            itemView.findViewById<View>(R.id.ism_border).visibility = View.VISIBLE
            mAdapter.data[position].showBorder = true
            preIndicatorPosition = position
        } else if (preIndicatorPosition > 0) {
            if (mAdapter.data[preIndicatorPosition].showBorder) {
                if (!mAdapter.data[position].showIndicator) {
                    mAdapter.data[preIndicatorPosition].apply {
                        showBorder = false
                        showIndicator = false
                        // The scheduleId moves to the target cell, so onSave later sends the
                        // target's title as the new start; showBg is not changed for either cell.
                        mAdapter.data[position].scheduleId = scheduleId
                        scheduleId = ""
                        val manager = viewBinding.rv.layoutManager as GridLayoutManager
                        // This returns null when the old cell is scrolled off screen, and then
                        // only its data flags change.
                        manager.findViewByPosition(preIndicatorPosition)?.let {
                            it.findViewById<View>(R.id.ism_border)?.visibility = View.INVISIBLE
                            it.findViewById<View>(R.id.ism_indicator)?.visibility = View.INVISIBLE
                        }
                    }
                    itemView.findViewById<View>(R.id.ism_indicator)?.visibility = View.VISIBLE
                    mAdapter.data[position].showIndicator = true
                    preIndicatorPosition = 0
                }
            }
        }
    }

    fun onSave() {
        val items = arrayListOf<UpdateScheduleTimeParams>()
        mAdapter.data.forEach { item ->
            if (
                item.itemType == R.layout.item_schedule_manage
                && !item.scheduleId.isNullOrEmpty()
            ) {
                items.add(
                    UpdateScheduleTimeParams(
                        date,
                        (item.title?.let { t ->
                            val time = t.toFloatOrNull() ?: 0f
                            // Turns a slot title back into HH:mm, for example "13.5" gives 13 and
                            // 30, so "13:30", and "9" gives "09:00"; a non-numeric title gives
                            // "00:00".
                            val hour: Int = (time / 1f).toInt()
                            val hStr = if (hour < 10) "0$hour" else "$hour"
                            val minute: Int = ((time % 1f) * 60).toInt()
                            val mStr = if (minute < 10) "0$minute" else "$minute"
                            "$hStr:$mStr"
                        }) ?: "00:00",
                        item.scheduleId
                    )
                )
            }
        }
        // If no cell holds a scheduleId, no dialog is shown and no request is sent.
        if (items.isEmpty()) return
        activity?.run {
            // The dialog cannot be cancelled, and it is shown only if it is not already up.
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }
        vm.updateScheduleTime(items).observe(this,
            object : StateObserver<Any>(){
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    activity?.run {
                        showToast("保存成功")
                    }
                }

                // The dialog is closed here, apart from the success toast sent in onDataChanged.
                override fun onComplete(res: BaseModel<Any>) {
                    super.onComplete(res)
                    activity?.run {
                        if (LProgressDialog.getInstance().isShowing) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                }
            })
    }
}
