/*
 * Loads and saves a user's organize notification settings: two switches and two time ranges, one
 * for workdays and one for weekends. On lazy init, the saved setting is fetched and used to fill
 * the switches and the two range labels. The labels hold each range as text like "08:30至17:05",
 * and that text is the only state the load, picker and submit paths share. Each picker
 * confirmation or switch tap calls settingNotify, which reads every control back and submits the
 * whole setting at once.
 */
package com.valbetor.shanxian.im.view.organize

import android.view.View
import com.valbetor.core.base.LazyFragment
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.widget.ListPicker
import com.valbetor.network.UserNet
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentOrganizeNotifySettingBinding
import com.valbetor.shanxian.model.OrganizeNotifySettingBean

class OrganizeNotifySettingFragment : LazyFragment<FragmentOrganizeNotifySettingBinding>() {

    /**
     * Zero-padded so a picker index equals its hour, e.g. index 7 gives "07"; minutes below follow
     * the same rule.
     */
    private val hours by lazy {
        ArrayList<String>().apply {
            for (i in 0 until 24) {
                add(if (i < 10) "0$i" else "$i")
            }
        }
    }

    private val minutes by lazy {
        ArrayList<String>().apply {
            for (i in 0 until 60) {
                add(if (i < 10) "0$i" else "$i")
            }
        }
    }

    override fun onLazyInit() {
        getNotifySetting()
    }

    /**
     * The passed views are ignored and these four controls are registered instead, so a new
     * clickable control must be added here and in onClick.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.onsWorkDayBtn, viewBinding.onsWeekendBtn, viewBinding.onsNotify,
            viewBinding.onsWaitPlay
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when {
            v === viewBinding.onsWorkDayBtn -> {
                showTimePicker(0)
            }
            v === viewBinding.onsWeekendBtn -> {
                showTimePicker(1)
            }
            // Either switch submits at once; settingNotify reads isChecked after the tap.
            v === viewBinding.onsNotify || v === viewBinding.onsWaitPlay -> {
                settingNotify()
            }
            else -> {}
        }
    }

    /**
     * Type 0 fills the workday label and 1 fills the weekend label; any other value changes no
     * label but still submits.
     */
    private fun showTimePicker(type: Int) {
        ListPicker(requireContext()).builder()
            .setTitle(getString(R.string.os_check_time))
            .setListData(hours, minutes, hours, minutes)
            .setSeparate(":", "             至             ", ":")
            .setConfirmListener {
                when (type) {
                    0 -> viewBinding.onsWorkDay.text =
                        "${hours[it[0]]}:${minutes[it[1]]}至${hours[it[2]]}:${minutes[it[3]]}"
                    1 -> viewBinding.onsWeekend.text =
                        "${hours[it[0]]}:${minutes[it[1]]}至${hours[it[2]]}:${minutes[it[3]]}"
                }

                // Runs after the label is set, because settingNotify reads the range from the
                // label text.
                settingNotify()
            }
            .show()

    }

    /**
     * 获取信息配置
     */
    private fun getNotifySetting() {

        fire {
            UserNet.selectUserOrganizeNotify()
        }.observe(this, object : StateObserver<OrganizeNotifySettingBean>() {
            override fun onDataChanged(data: OrganizeNotifySettingBean?) {
                super.onDataChanged(data)
                // A null result leaves every view as it was.
                data ?: return

                viewBinding.apply {
                    onsNotify.isChecked = data.isAccept == 1
                    onsWaitPlay.isChecked = data.isWait == 1

                    // A label changes only when both ends are present; otherwise it keeps its
                    // current text.
                    if (!data.usualStartTime.isNullOrEmpty() && !data.usualEndTime.isNullOrEmpty()) {
                        onsWorkDay.text =
                            "${data.usualStartTime}至${data.usualEndTime}"
                    }

                    if (!data.weekendStartTime.isNullOrEmpty() && !data.weekendEndTime.isNullOrEmpty()) {
                        onsWeekend.text =
                            "${data.weekendStartTime}至${data.weekendEndTime}"
                    }

                }
            }
        })

    }

    /**
     * 提交配置
     */
    fun settingNotify() {

        fire {
            val organizeNotifySettingBean = OrganizeNotifySettingBean()
            organizeNotifySettingBean.isAccept = if (viewBinding.onsNotify.isChecked) 1 else 0
            organizeNotifySettingBean.isWait = if (viewBinding.onsWaitPlay.isChecked) 1 else 0
            // An empty label leaves both times unset in the bean; otherwise splitting on 至 gives
            // start and end, e.g. "08:30至17:05" gives "08:30" and "17:05".
            viewBinding.onsWorkDay.text.toString().let {
                if (it.isNotEmpty()) {
                    val split = it.split("至")
                    organizeNotifySettingBean.usualStartTime = split[0]
                    organizeNotifySettingBean.usualEndTime = split[1]
                }
            }

            viewBinding.onsWeekend.text.toString().let {
                if (it.isNotEmpty()) {
                    val split = it.split("至")
                    organizeNotifySettingBean.weekendStartTime = split[0]
                    organizeNotifySettingBean.weekendEndTime = split[1]
                }
            }

            UserNet.submitOrganizeNotifySet(organizeNotifySettingBean)
        }.observe(this, object : StateObserver<Any>() {
            // The result gets only the base handling; the views are not refreshed.
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
            }
        })
    }
}
