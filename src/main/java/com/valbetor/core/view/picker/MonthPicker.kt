/*
 * Bottom sheet that lists the current year and the 19 before it, each with twelve month cells, and
 * lets the user check one month or several. isSingle and onConfirm are chained before the sheet is
 * shown. Checked state lives in each MonthBean's isChecked inside the adapter's data, with
 * checkedPosition marking the single-mode pick. Confirm passes the checked beans to the callback.
 * onStart sizes the window to 80% of the screen and later sets the sheet's peek height to match.
 */
package com.valbetor.core.view.picker

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valbetor.core.R
import com.valbetor.core.databinding.LayoutMonthPickerBinding
import com.valbetor.core.utils.ShapeUtils
import java.util.Calendar
import java.util.TimeZone

class MonthPicker : BottomSheetDialogFragment() {
    private lateinit var binding: LayoutMonthPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutMonthPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.background = ShapeUtils.getShapeDrawable(
            SizeUtils.dp2px(18f).toFloat(),
            SizeUtils.dp2px(18f).toFloat(),
            0f,
            0f,
            Color.WHITE
        )
        val rv = binding.lmpRv
        rv.clipToPadding = false
        rv.setPadding(
            SizeUtils.dp2px(8f),
            0,
            SizeUtils.dp2px(16f),
            SizeUtils.dp2px(30f)
        )
        // First use of the lazy adapter is here, after binding is inflated, since building it
        // reads binding.lmpRv.
        with(mAdapter) {

            setOnItemChildClickListener(::onItemChildClick)
            rv.adapter = this
        }
        binding.lmpCancel.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0
            override fun onClick(v: View?) {
                // Taps within 500ms of the previous tap are ignored, and ignored taps still reset
                // lastClick, so steady rapid tapping keeps being dropped.
                val time = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                if (time < 500L) return
                dismiss()
            }
        })
        binding.lmpConfirm.setOnClickListener(object : View.OnClickListener {
            private var lastClickConfirm: Long = 0
            override fun onClick(v: View?) {
                val time = System.currentTimeMillis() - lastClickConfirm
                lastClickConfirm = System.currentTimeMillis()
                if (time < 500L) return
                // With no callback or no checked month the sheet stays open; otherwise it is
                // dismissed before the callback receives the checked beans in list order.
                if (call != null) {
                    val dateBeans: ArrayList<MonthBean> = ArrayList()
                    for (it in mAdapter.data) {
                        if (it.isChecked) dateBeans.add(it)
                    }
                    if (dateBeans.size > 0) {
                        dismiss()
                        call?.invoke(dateBeans)
                    }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // For example, a 2000px screen gives a 1600px window.
        val height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val window = dialog.window
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
                window.setGravity(Gravity.BOTTOM)
            }
        }
        // Posted so it runs once the view sits inside the sheet container whose layout params hold
        // the BottomSheetBehavior; setting the peek height to the window height makes the sheet
        // first appear at that height.
        view?.post(Runnable {
            val parent = requireView().parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<*>?
            bottomSheetBehavior?.peekHeight = height
        })
    }

    private val mAdapter by lazy {
        // The year comes from GMT+08:00 whatever the device zone, so near the turn of the year the
        // list may start at a different year than the local calendar shows.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        val year = calendar.get(Calendar.YEAR)
        val rv = binding.lmpRv
        MonthAdapter(rv).apply {
            // Newest year first, each contributing one header and 12 months, so 20 × 13 = 260
            // items; month beans keep the default year and carry their year only in tag.
            for (i in 0..19) {
                val y = year - i
                data.add(MonthBean(R.layout.item_text, y))
                for (k in 1..12) {
                    // Months below 10 are zero-padded, so March of year y gets the tag y followed
                    // by ".03".
                    val day = y.toString()+"."+if (k < 10) "0$k" else "$k"
                    data.add(MonthBean(R.layout.item_month, month = k, tag = day))
                }
            }
        }
    }

    private fun onItemChildClick(parent: View, itemView: View, position: Int) {
        // Single mode clears the previous pick in data and on its cell if that cell is on screen;
        // an off-screen cell picks up the cleared flag when it is next bound.
        if (isSingle) {
            if (checkedPosition >= 0) {
                mAdapter.data[checkedPosition].isChecked = false
                var checkBox: CheckBox? = null
                val manager = binding.lmpRv.layoutManager
                if (manager != null) {
                    val view = manager.findViewByPosition(checkedPosition)
                    if (view != null) checkBox = view.findViewById<CheckBox>(R.id.im_month)
                }
                checkBox?.isChecked = false
            }
            val checkBox = itemView.findViewById<CheckBox>(R.id.im_month)
            // Forced on, so tapping the already picked month leaves it checked instead of clearing
            // it.
            checkBox?.isChecked = true
            mAdapter.data[position].isChecked = true
            checkedPosition = position
        } else {
            // Multi mode copies the checkbox's state after the tap into the bean instead of
            // flipping the flag itself.
            val bean = mAdapter.data[position]
            val checkBox = itemView.findViewById<CheckBox>(R.id.im_month)
            bean.isChecked = checkBox?.isChecked ?: false
        }
    }

    /**
     * Defaults to single selection when no arguments were set; being lazy, the first read fixes
     * the value for this instance.
     */
    private val isSingle: Boolean by lazy {
        val bundle = arguments
        bundle?.getBoolean("single") ?: true
    }

    /**
     * Replaces the whole arguments bundle and must be called before the first month tap to take
     * effect.
     */
    fun isSingle(single: Boolean): MonthPicker {
        val bundle = Bundle()
        bundle.putBoolean("single", single)
        arguments = bundle
        return this
    }

    private var call: ((ArrayList<MonthBean>) -> Unit)? = null
    /**
     * -1 means nothing picked yet; it is only updated in single mode.
     */
    private var checkedPosition = -1
    fun onConfirm(block: (ArrayList<MonthBean>) -> Unit): MonthPicker {
        call = block
        return this
    }
}
