/*
 * Shows a coupon form that either creates a new coupon or displays an existing one read-only,
 * depending on whether a non-empty "couponId" argument is present. In display mode, onInitData
 * hides the submit button, loads the coupon through CouponVM.getCouponsById to fill the fields,
 * and disables the leaf inputs; setClick then attaches no listeners. In create mode, setClick
 * wires the click targets, a radio listener that fades between a day-count layout and a start/end
 * date range, and a watcher that keeps the free checkbox in step with the amount. Submitting
 * validates with isEmpty, copies the fields into vm.addCouponParams, and calls vm.addCoupons. On
 * code 200 it posts a result to the requesting back-stack entry and navigates back.
 */
package com.valbetor.shanxian.b.view.coupon

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.DatePickerDialog
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.ServerDataStatus
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentCouponAddBinding
import com.valbetor.shanxian.b.vm.CouponVM
import com.valbetor.shanxian.model.CouponInfoBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Hilt injects this fragment, and CouponVM is scoped to the fragment through viewModels.
 */
@AndroidEntryPoint
class CouponAddFragment : Hilt_CouponAddFragment() {

    private val vm: CouponVM by viewModels()
    /**
     * Both date pickers open on the year, month and day held by this calendar.
     */
    private val calendar: Calendar by lazy(CouponAddFragmentCalendarClosure2)
    /**
     * An empty value, from a missing argument or missing key, selects create mode. Any other value
     * selects display mode in both onInitData and setClick.
     */
    private val couponId: String by lazy {
        arguments?.getString("couponId") ?: ""
    }

    override fun onInitData() {
        super.onInitData()
        val binding = viewBinding
        // Both branches format the current time as yyyy-MM-dd. The else branch passes epoch
        // millis, which DateFormat.format accepts as a Number. Because both range fields start
        // filled, the range check in onClick runs from the first pick.
        val currentDate: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                SimpleDateFormat("yyyy-MM-dd").format(Date())
            else
                SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        binding.fcdStartTime.text = currentDate
        binding.fcdEndTime.text = currentDate

        if (couponId.isNotEmpty()) {
            // INVISIBLE keeps the button's layout space, so the form below it does not shift.
            viewBinding.fcdSubmit.visibility = View.INVISIBLE
            // 拉取优惠券信息
            getCouponsInfo()
            // 不是编辑状态,禁止输入,禁止点击
            travelLayout(viewBinding.root)
        }
    }

    /**
     * Walks the view tree depth-first and disables only leaf EditText, SwitchCompat and
     * RadioButton views. ViewGroups such as the RadioGroup stay enabled, and programmatic setText,
     * isChecked and check() calls still change the disabled views.
     */
    private fun travelLayout(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount)
                travelLayout(view.getChildAt(i))
        } else if (view is EditText || view is SwitchCompat || view is RadioButton) {
            view.isClickable = false
            view.isEnabled = false
            view.isFocusable = false
            view.isFocusableInTouchMode = false
        }
    }

    /**
     * Ignores the views passed in and registers its own fixed list, only in create mode. In
     * display mode no click handler, radio listener or text watcher is attached.
     */
    override fun setClick(vararg view: View?) {
        if (couponId.isEmpty()) {
            super.setClick(
                viewBinding.fcdSubmit,
                viewBinding.fcdStartTime,
                viewBinding.fcdEndTime,
                viewBinding.fcdFree,
                viewBinding.fcdEndReceiveTimeTxt,
                viewBinding.fcdEndReceiveTime
            )
            // Fires on user picks and on programmatic check(). Each fade starts only if the view
            // is not already in its target state, so re-selecting the same mode replays nothing.
            viewBinding.fcdValidRadio.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // 领取后指定天数有效
                    R.id.fcd_valid_schedule -> {
                        // In day-count mode the start-time label is reused as the days caption.
                        // The label itself stays visible; only the date fields and the end label
                        // fade out.
                        viewBinding.fcdStartTimeText.text = "天数"
                        if (viewBinding.fcdDayCountLayout.visibility != View.VISIBLE) {
                            viewBinding.fcdDayCountLayout.visibility = View.VISIBLE
                            val show = ObjectAnimator.ofFloat(viewBinding.fcdDayCountLayout, "alpha", 0f, 1f)
                            show.addListener(showAfterAnimation(viewBinding.fcdDayCountLayout))
                            show.setDuration(300).start()
                        }

                        // Hidden views end INVISIBLE, not GONE, so the row heights stay fixed
                        // while the two modes swap.
                        if (viewBinding.fcdStartTime.visibility == View.VISIBLE) {
                            val hide = ObjectAnimator.ofFloat(viewBinding.fcdStartTime, "alpha", 1f, 0f)
                            hide.addListener(hideAfterAnimation(viewBinding.fcdStartTime, View.INVISIBLE))
                            hide.setDuration(300).start()
                        }
                        if (viewBinding.fcdEndTimeText.visibility == View.VISIBLE) {
                            val hide = ObjectAnimator.ofFloat(viewBinding.fcdEndTimeText, "alpha", 1f, 0f)
                            hide.addListener(hideAfterAnimation(viewBinding.fcdEndTimeText, View.INVISIBLE))
                            hide.setDuration(300).start()
                        }
                        if (viewBinding.fcdEndTime.visibility == View.VISIBLE) {
                            val hide = ObjectAnimator.ofFloat(viewBinding.fcdEndTime, "alpha", 1f, 0f)
                            hide.addListener(hideAfterAnimation(viewBinding.fcdEndTime, View.INVISIBLE))
                            hide.setDuration(300).start()
                        }
                    }

                    // 指定日期内店内可使用
                    R.id.fcd_valid_store -> {
                        viewBinding.fcdStartTimeText.text = getString(R.string.start_time)
                        if (viewBinding.fcdDayCountLayout.visibility == View.VISIBLE) {
                            val hide = ObjectAnimator.ofFloat(viewBinding.fcdDayCountLayout, "alpha", 1f, 0f)
                            hide.addListener(hideAfterAnimation(viewBinding.fcdDayCountLayout, View.INVISIBLE))
                            hide.setDuration(300).start()
                        }
                        // A view is made VISIBLE before its fade-in so the animation runs on
                        // screen from alpha 0.
                        if (viewBinding.fcdStartTime.visibility != View.VISIBLE) {
                            viewBinding.fcdStartTime.visibility = View.VISIBLE
                            val show = ObjectAnimator.ofFloat(viewBinding.fcdStartTime, "alpha", 0f, 1f)
                            show.addListener(showAfterAnimation(viewBinding.fcdStartTime))
                            show.setDuration(300).start()
                        }

                        if (viewBinding.fcdEndTimeText.visibility != View.VISIBLE) {
                            viewBinding.fcdEndTimeText.visibility = View.VISIBLE
                            val show = ObjectAnimator.ofFloat(viewBinding.fcdEndTimeText, "alpha", 0f, 1f)
                            show.addListener(showAfterAnimation(viewBinding.fcdEndTimeText))
                            show.setDuration(300).start()
                        }
                        if (viewBinding.fcdEndTime.visibility != View.VISIBLE) {
                            viewBinding.fcdEndTime.visibility = View.VISIBLE
                            val show = ObjectAnimator.ofFloat(viewBinding.fcdEndTime, "alpha", 0f, 1f)
                            show.addListener(showAfterAnimation(viewBinding.fcdEndTime))
                            show.setDuration(300).start()
                        }
                    }
                }
            }
            // Keeps the free checkbox in sync with the typed amount, including text set by the
            // fcd_free click handler.
            viewBinding.fcdPay.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Empty text unchecks the box. For non-empty text, pay * 100 / 100 compares as
                    // pay: "0" or "0.00" gives 0.0 and checks it, "5" gives 500/100 = 5.0 and
                    // unchecks it. Text that does not parse, such as ".", falls back to 0.0 and
                    // checks it.
                    viewBinding.fcdFree.isChecked = if (viewBinding.fcdPay.text.isNotEmpty()) {
                        val pay = viewBinding.fcdPay.text.toString().toDoubleOrNull() ?: 0.0
                        pay.times(100).div(100) == 0.0
                    } else {
                        false
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * Listener that clears the view's animation once the fade-in has finished.
     */
    private fun showAfterAnimation(view: View): Animator.AnimatorListener =
        object : Animator.AnimatorListener {
            // Dropping the listeners lets a reused animator run without this handler firing again.
            override fun onAnimationEnd(animator: Animator) {
                animator.removeAllListeners()
                view.clearAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        }

    /**
     * Listener that clears the view's animation and applies [visibility] once the fade-out has finished.
     */
    private fun hideAfterAnimation(view: View, visibility: Int): Animator.AnimatorListener =
        object : Animator.AnimatorListener {
            // Visibility changes only at the end, so the view keeps its place during the 300 ms
            // fade. Its alpha stays 0, which is why the fade-in always starts from 0f.
            override fun onAnimationEnd(animator: Animator) {
                animator.removeAllListeners()
                view.clearAnimation()
                view.visibility = visibility
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        }

    /**
     * super.onClick runs first for any shared handling, then the view id picks the action.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fcd_submit -> saveCoupon()
            R.id.fcd_end_receive_time_txt, R.id.fcd_end_receive_time -> {
                // DatePicker months are zero-based, so month + 1 is shown and both parts get a
                // leading zero. Month index 2 and day 7 become "-03-07". The receive deadline has
                // no range check.
                DatePickerDialog(requireContext(),
                    { _, year, month, day ->
                        viewBinding.fcdEndReceiveTime.text =
                            "$year-${if (month + 1 < 10) "0${month + 1}" else "${month + 1}"}-${
                                if (day < 10) "0$day" else "$day"
                            }"
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            // One dialog serves both range fields, and v decides which field the picked date
            // replaces.
            R.id.fcd_start_time, R.id.fcd_end_time -> {
                DatePickerDialog(requireContext(),
                    { _, year, month, day ->
                        val date = "$year-${if (month + 1 < 10) "0${month + 1}" else "${month + 1}"}-${
                            if (day < 10) "0$day" else "$day"
                        }"
                        // startTime is really the other field's text. When that field is empty,
                        // the range check is skipped and the pick is written as is.
                        val isStart: Boolean = v.id == R.id.fcd_start_time
                        val startTime =
                            if (isStart) viewBinding.fcdEndTime.text.toString() else viewBinding.fcdStartTime.text.toString()
                        if (startTime.isNotEmpty()) {
                            // Puts the picked date and the other field in order, so beginDate is
                            // the start and startDate is the end, whichever field was tapped.
                            val beginDate = if (isStart) {
                                date
                            } else {
                                viewBinding.fcdStartTime.text.toString()
                            }
                            val startDate = if (isStart) {
                                viewBinding.fcdEndTime.text.toString()
                            } else {
                                date
                            }

                            // A value that does not parse counts as epoch 0, so the range is still
                            // computed instead of throwing.
                            val so: Date = try {
                                SimpleDateFormat("yyyy-MM-dd").parse(beginDate)
                            } catch (e: Exception) {
                                Date(0L)
                            }
                            val eo: Date = try {
                                SimpleDateFormat("yyyy-MM-dd").parse(startDate)
                            } catch (e: Exception) {
                                Date(0L)
                            }
                            // tag is end minus start in milliseconds. An end one day before the
                            // start gives -86,400,000 and the invalid-range toast.
                            val tag = eo.time.minus(so.time)

                            when {
                                tag < 0 -> {
                                    activity?.showToast("无效的有效期时间")
                                }
                                // 90 days is 7,776,000,000 ms: an end 91 days after the start is
                                // rejected and one 90 days after is accepted. On a rejection the
                                // tapped field keeps its old date.
                                tag > 86400000L * 90 -> {
                                    activity?.showToast("有效期不可超过三个月")
                                }
                                else -> {
                                    (v as TextView).text =
                                        "$year-${if (month + 1 < 10) "0${month + 1}" else "${month + 1}"}-${
                                            if (day < 10) "0$day" else "$day"
                                        }"
                                }
                            }
                            // Returns from the lambda only, so the unconditional write below does
                            // not run after a rejected pick.
                            return@DatePickerDialog
                        }
                        (v as TextView).text =
                            "$year-${if (month + 1 < 10) "0${month + 1}" else "${month + 1}"}-${
                                if (day < 10) "0$day" else "$day"
                            }"
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            // The checkbox has already toggled when this runs. Checking it writes "0.00" to both
            // amounts, which the watcher then reads as free. Unchecking clears them, which the
            // watcher reads as not free.
            R.id.fcd_free -> {
                val free = viewBinding.fcdFree.isChecked
                viewBinding.fcdPay.setText(if (free) "0.00" else "")
                viewBinding.fcdWorthy.setText(if (free) "0.00" else "")
            }
        }
    }

    /**
     * 提交优惠券
     */
    private fun saveCoupon() {
        //验证参数
        if (isEmpty()) return
        // 初始化参数
        val param = vm.addCouponParams
        // addCouponParams is a shared object in the view model that is filled in place. Only the
        // fields for the chosen validity mode are written here.
        param.couponsName = viewBinding.fcdCouponName.text.toString()         // 优惠券名称
        // freeState is 1 for free and 2 for paid. isRules, isWorkday and isCommon below use 1 for
        // yes and 0 for no.
        param.freeState = if (viewBinding.fcdFree.isChecked) 1 else 2      // 是否免费 freeState：1-免费 2-收费
        param.payment = viewBinding.fcdPay.text.toString()
        param.pledge = viewBinding.fcdWorthy.text.toString()
        // validstate is "2" for a number of days after receipt, "1" for a date range and "0" when
        // no radio is checked. The day count or the dates are copied inside the matching branch.
        param.validstate =
            when (viewBinding.fcdValidRadio.checkedRadioButtonId) {
                R.id.fcd_valid_schedule -> {
                    param.validDay = viewBinding.fcdDayCount.text.toString()
                    "2"
                }     // 有效期类型 1 按日期有效 2 后指定天数有效
                R.id.fcd_valid_store -> {
                    param.startTime = viewBinding.fcdStartTime.text.toString()
                    param.endTime = viewBinding.fcdEndTime.text.toString()
                    "1"
                }
                else -> {
                    "0"
                }
            }
        param.deadlineTime = viewBinding.fcdEndReceiveTime.text.toString()    // 截止领取时间
        param.gross = viewBinding.fcdTotalNumber.text.toString()          // 发行总数
        param.limitGross = viewBinding.fcdLimitReceive.text.toString()        // 单店可领数量
        param.rulesContent = viewBinding.fcdRule.text.toString()          // 使用规则
        // The rules flag comes from the text alone: an empty rule box sends 0, any text sends 1.
        param.isRules = if (param.rulesContent.isEmpty()) 0 else 1
        param.isWorkday = if (viewBinding.fcdWorkSwitch.isChecked) 1 else 0
        param.isCommon = if (viewBinding.fcdDiscountSwitch.isChecked) 1 else 0
        // The progress dialog is a shared instance, shown only while attached to an activity and
        // not already showing. It is non-cancelable, so the user waits for the response.
        activity?.let {
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }
        // The observer is tied to this fragment's lifecycle, so a response arriving after the
        // fragment is destroyed is not delivered.
        vm.addCoupons().observe(this, object : StateObserver<Any?>() {
            // The dialog is dismissed on every completion. Only code 200 shows the saved toast,
            // returns a result and leaves the screen; other codes leave the form open for another
            // attempt.
            override fun onComplete(res: BaseModel<Any?>) {
                super.onComplete(res)
                activity?.let {
                    if (LProgressDialog.getInstance().isShowing) {
                        LProgressDialog.getInstance().dismiss()
                    }
                }
                if (res.code == ServerDataStatus.CODE_200.code) {
                    activity?.showToast("已保存")
                    /**
                     * 保存成功后,通知上一个fragment更新
                     */
                    val bundle = bundleOf("data" to "SUCCESS")
                    // A result is sent only when the arguments carry a recipientId above 0.
                    val args = FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }
                    if (args != null) {
                        // The requestCode, as a string, is the LiveData key on the recipient's
                        // savedStateHandle. The posted pair carries the requestCode and a bundle
                        // with data = "SUCCESS" for the earlier screen to observe.
                        Navigation.findNavController(requireView()).getBackStackEntry(args.recipientId)
                            .savedStateHandle.getLiveData<Any>(args.requestCode.toString())
                            .postValue(AndroidPair(args.requestCode, bundle))
                    }
                    // Without a view it falls back to the activity's back handling. If navigateUp
                    // has nothing to pop, the whole activity finishes.
                    if (view == null) requireActivity().onBackPressed()
                    else if (!Navigation.findNavController(requireView()).navigateUp()) requireActivity()
                        .finish()
                }
            }
        })
    }

    /**
     * 验证参数
     */
    private fun isEmpty(): Boolean {
        // 优惠券名称 couponsName
        if (viewBinding.fcdCouponName.text.isNullOrEmpty()) {
            // Returns true when input is missing, despite the name. Checks run in order, and only
            // the first failure gets a toast.
            activity?.showToast("请输入优惠券名称")
            return true
        }
        // 抵用券金额 payment  质押  pledge
        if (viewBinding.fcdPay.text.isNullOrEmpty() || viewBinding.fcdWorthy.text.isNullOrEmpty()) {
            // Both the amount and the pledge must be non-empty, and one shared message covers
            // both.
            activity?.showToast("请输入抵用券金额")
            return true
        }

        // 有效期类型 validstate 1 店内使用-日期时间  2 领取日生效
        if (viewBinding.fcdValidStore.isChecked) {
            // The date fields are required only in date-range mode, and their order was checked
            // when picked.
            if (viewBinding.fcdStartTime.text.isNullOrEmpty() || viewBinding.fcdEndTime.text.isNullOrEmpty()) {
                activity?.showToast("请选择时间段")
                return true
            }
        }
        if (viewBinding.fcdValidSchedule.isChecked && viewBinding.fcdDayCount.text.isNullOrEmpty()) {
            activity?.showToast("请输入有效天数")
            return true
        }
        if (viewBinding.fcdValidSchedule.isChecked) {
            // Caps the day count at 90 to match the 90-day limit on date ranges. Text that does
            // not parse counts as 0 and passes.
            val day = viewBinding.fcdDayCount.text.toString().toIntOrNull() ?: 0
            if (day > 90) {
                activity?.showToast("有效期不可大于90天")
                return true
            }
        }
        if (viewBinding.fcdEndReceiveTime.text.isNullOrEmpty()) {// 截止领取时间
            // The deadline field's own hint text is used as the error message.
            activity?.showToast(viewBinding.fcdEndReceiveTime.hint.toString())
            return true
        }
        if (viewBinding.fcdTotalNumber.text.isNullOrEmpty()) {   //总数量
            activity?.showToast(R.string.coupon_total_number_hint)
            return true
        }
        if (viewBinding.fcdLimitReceive.text.isNullOrEmpty()) {  //单店可领数量
            activity?.showToast(R.string.coupon_single_receive_hint)
            return true
        }
        return false
    }

    /**
     * 获取优惠券信息
     */
    private fun getCouponsInfo() {
        // Runs only in display mode and fills every field from the response.
        vm.getCouponsById(couponId).observe(this, object : StateObserver<CouponInfoBean?>() {
            override fun onDataChanged(data: CouponInfoBean?) {
                super.onDataChanged(data)
                // A null coupon leaves the form as onInitData set it.
                data?.let {
                    viewBinding.fcdCouponName.setText(it.couponsName ?: "")          // 优惠券名称
                    viewBinding.fcdFree.isChecked = (it.freeState == 1)        // 是否免费 freeState：1-免费 2-收费
                    // Missing amounts show as 0.0, and values appear in Double.toString form, so 5
                    // shows as "5.0". No text watcher is attached in this mode, so the free box
                    // follows freeState alone.
                    viewBinding.fcdPay.setText((it.payment?:0.0).toString())             // 优惠券金额
                    viewBinding.fcdWorthy.setText((it.pledge?:0.0).toString())           // 质押
                    // validstate 1 only checks the date-range radio, and no radio listener exists
                    // in this mode. validstate 2 plays the day-count fades here directly before
                    // checking its radio. Any other value leaves the radios unchanged.
                    when (it.validstate) {
                        1 -> { // 有效期类型 validstate 1 店内使用-日期时间  2 领取日生效
                            viewBinding.fcdValidRadio.check(R.id.fcd_valid_store)
                        }
                        2 -> {
                            if (viewBinding.fcdDayCountLayout.visibility != View.VISIBLE) {
                                viewBinding.fcdDayCountLayout.visibility = View.VISIBLE
                                val show = ObjectAnimator.ofFloat(viewBinding.fcdDayCountLayout, "alpha", 0f, 1f)
                                show.addListener(CouponAddVisibleListener(viewBinding.fcdDayCountLayout))
                                show.setDuration(300).start()
                            }

                            if (viewBinding.fcdStartTime.visibility == View.VISIBLE) {
                                val hide = ObjectAnimator.ofFloat(viewBinding.fcdStartTime, "alpha", 1f, 0f)
                                hide.addListener(CouponAddFragmentGetCouponsInfoClosure1x1(viewBinding.fcdStartTime, View.INVISIBLE))
                                hide.setDuration(300).start()
                            }
                            if (viewBinding.fcdEndTimeText.visibility == View.VISIBLE) {
                                val hide = ObjectAnimator.ofFloat(viewBinding.fcdEndTimeText, "alpha", 1f, 0f)
                                hide.addListener(CouponAddHiddenListener2(viewBinding.fcdEndTimeText, View.INVISIBLE))
                                hide.setDuration(300).start()
                            }
                            if (viewBinding.fcdEndTime.visibility == View.VISIBLE) {
                                val hide = ObjectAnimator.ofFloat(viewBinding.fcdEndTime, "alpha", 1f, 0f)
                                hide.addListener(CouponAddHiddenListener3(viewBinding.fcdEndTime, View.INVISIBLE))
                                hide.setDuration(300).start()
                            }
                            viewBinding.fcdValidRadio.check(R.id.fcd_valid_schedule)
                        }
                    }
                    // Missing numbers show as "0" and missing text as empty. All fields are
                    // written regardless of mode, so the hidden ones are filled too.
                    viewBinding.fcdDayCount.setText((it.validDay?:0).toString())        // 有效天数
                    viewBinding.fcdStartTime.setText(it.startTime ?: "")          // 开始时间
                    viewBinding.fcdEndTime.setText(it.endTime ?: "")            // 结束时间
                    viewBinding.fcdTotalNumber.setText((it.gross?:0).toString())     // 总数
                    viewBinding.fcdLimitReceive.setText((it.limitGross?:0).toString())  // 限制领取总数
                    viewBinding.fcdRule.setText(it.rulesContent ?: "")             // 使用规则
                    viewBinding.fcdWorkSwitch.isChecked = (it.isWorkday == 1)        // 是否工作日可用
                    viewBinding.fcdDiscountSwitch.isChecked = (it.isCommon == 1)       // 是否可以与其他优惠券一起使用
                }
            }
        })
    }

    /**
     * All setup happens in onInitData and setClick.
     */
    override fun onInitView() {}

}
