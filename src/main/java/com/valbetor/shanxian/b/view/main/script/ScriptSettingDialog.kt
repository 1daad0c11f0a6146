/*
 * Shows a full-width dialog for editing a script's play settings. setData, the people-count
 * setters and onConfirm are chained before the dialog is shown. onCreate fills the fields from the
 * stored params, and the save button checks the inputs before passing a new BindShopPlayParams to
 * the callback and dismissing. The cross switch decides whether the total is typed in freely or
 * derived from a male/female split chosen in a picker.
 */
package com.valbetor.shanxian.b.view.main.script

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.DailogSettingScriptBinding
import com.valbetor.shanxian.model.BindShopPlayParams
import com.valbetor.shanxian.resource.DrawableTextView

class ScriptSettingDialog(
    context: Context
) : Dialog(context, R.style.dialog_style) {

    /**
     * Only onCreate and setCross read this, so setData must be called before the dialog is first
     * shown or the fields stay unfilled.
     */
    private var bindData: BindShopPlayParams? = null
    /**
     * Shown in dssRatioMax, where a negative value displays the current total instead and the
     * default 0 displays as 0.
     */
    private var maxCount: Int = 0
    private var minCount: Int = 0

    // Inflates the binding reflectively and installs it as the dialog's content view.
    internal val binding by lazy {
        val binding = DailogSettingScriptBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DailogSettingScriptBinding
        // The content view is set on first access to the binding, so calling onConfirm before show
        // already inflates the layout, and onCreate reuses that same binding.
        setContentView(binding.root)
        binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            window?.apply {
                val attributes = attributes
                // Stretches the dialog to the screen width, and reassigning the attributes applies
                // the new width to the window.
                attributes.width = ScreenUtils.getScreenWidth()
                this.attributes = attributes
            }

            // Taps within 500 ms of the previous one are ignored.
            var closeLastClick = 0L
            dssClose.setOnClickListener {
                val interval = System.currentTimeMillis() - closeLastClick
                // The timestamp updates even on ignored taps, so a steady run of quick taps stays
                // ignored until a 500 ms gap occurs.
                closeLastClick = System.currentTimeMillis()
                if (interval < 500L) return@setOnClickListener
                dismiss()
            }

            var ratioLastClick = 0L
            dssRatioBtn.setOnClickListener {
                val interval = System.currentTimeMillis() - ratioLastClick
                ratioLastClick = System.currentTimeMillis()
                if (interval < 500L) return@setOnClickListener
                // Both picker columns offer the values 0 to 14.
                val arrayOf = (0..14).map { "$it" }
                ListPicker(context)
                    .builder()
                    .setListData(arrayOf, arrayOf)
                    .setSeparate("男", "女")
                    .setConfirmListener {
                        // Picking 3 and 2 writes "3男2女", and outside cross mode it also sets the
                        // total to 5.
                        dssRatio.setText("${it[0]}男${it[1]}女")
                        if (!dssCross.isChecked) {
                            dssTotal.setText((it[0] + it[1]).toString())
                        }
                    }.show()
            }

            // Without data, none of the fields, the cross listener or the max display are set up.
            bindData?.also {
                dssHsc.setText(it.playNum)
                dssDuration.setText(it.times)
                // A null or non-numeric roleTotal shows as 0.
                dssTotal.setText("${it.roleTotal?.toIntOrNull() ?: 0}")
                dssPp.setText(it.defaultPrice)
                dssRatio.setText("${it.roleMaleNum}男${it.roleFemaleNum}女")
                dssCc.isChecked = it.dressUp == 1
                dssCross.isChecked = it.reverse == 1
                // When cross is off, setCross overwrites the ratio just set and replaces the
                // roleTotal-based total with male plus female, so counts of 2 and 3 show a total
                // of 5.
                setCross(dssCross.isChecked)

                dssCross.setOnCheckedChangeListener { _, isChecked ->
                    setCross(isChecked)
                }

                dssRatioMax.setText(if (maxCount < 0) dssTotal.text.toString() else "$maxCount")
            }
        }
    }

    /**
     * Switches between two modes: a derived total that can't be typed in and is driven by the
     * enabled ratio picker, or a free total with the picker disabled and dimmed.
     */
    private fun setCross(isReverse: Boolean) {
        if (!isReverse) {
            binding.dssTotal.isFocusable = false
            binding.dssTotal.isFocusableInTouchMode = false
            binding.dssRatioBtn.apply {
                isClickable = true
                isEnabled = true
                isFocusable = true
                alpha = 1F
            }
            // Male or female counts that are missing or not numeric count as 0.
            binding.dssRatio.setText(
                context.getString(
                    R.string.boy_girl,
                    bindData?.roleMaleNum?.toIntOrNull() ?: 0,
                    bindData?.roleFemaleNum?.toIntOrNull() ?: 0
                )
            )
            binding.dssTotal.setText(
                "${(bindData?.roleMaleNum?.toIntOrNull() ?: 0) + (bindData?.roleFemaleNum?.toIntOrNull() ?: 0)}"
            )
        } else {
            binding.dssTotal.isFocusable = true
            binding.dssTotal.isFocusableInTouchMode = true
            binding.dssRatioBtn.apply {
                isClickable = false
                isEnabled = false
                isFocusable = false
                alpha = .6F
            }
            // Cross mode resets the split to zero for both sexes and leaves the total for the user
            // to type.
            binding.dssRatio.setText(context.getString(R.string.boy_girl, 0, 0))
        }
    }

    /**
     * Returns the dialog so the setters can be chained.
     */
    fun setMaxNumberOfPeople(count: Int): ScriptSettingDialog {
        this.maxCount = count
        return this
    }

    fun setMinNumberOfPeople(count: Int): ScriptSettingDialog {
        this.minCount = count
        return this
    }

    /**
     * Saving does nothing until this is called, because the save listener is attached only here,
     * and a later call replaces it.
     */
    fun onConfirm(
        callback: (data: BindShopPlayParams) -> Unit
    ): ScriptSettingDialog {
        binding.apply {
            var saveLastClick = 0L
            dssSave.setOnClickListener {
                val interval = System.currentTimeMillis() - saveLastClick
                saveLastClick = System.currentTimeMillis()
                if (interval < 500L) return@setOnClickListener
                // Checks only EditText or DrawableTextView views directly inside LinearLayout
                // children of dssWindow, and shows the hint of the first empty one as the error.
                for (i in 0 until dssWindow.childCount) {
                    val childAt = dssWindow.getChildAt(i)
                    if (childAt is LinearLayout) {
                        for (index in 0 until childAt.childCount) {
                            val view = childAt.getChildAt(index)
                            if ((view is EditText || view is DrawableTextView)
                                && (view as TextView).text?.isNotEmpty() != true
                            ) {
                                showToast(view.hint.toString())
                                return@setOnClickListener
                            }
                        }
                    }
                }
                val roleHsc = dssHsc.text.toString().toIntOrNull() ?: 0
                // Script counts outside 1 to 5, including non-numeric text read as 0, are
                // rejected.
                if (roleHsc !in 1..5) {
                    showToast("剧本数量范围1~5本")
                    return@setOnClickListener
                }
                val total = dssTotal.text.toString().toIntOrNull() ?: 0
                if (total <= 0) {
                    showToast("人数不能为0")
                    return@setOnClickListener
                }

                var totalRole = 0
                val role = dssRatio.text.toString()
                // Extracts every run of digits from the ratio text, so "3男2女" gives ["3","2"] and
                // a totalRole of 5, and the first two numbers become the male and female counts.
                val levelList = if (role.isEmpty()) emptyList() else Regex("\\d+")
                    .findAll(role)
                    .map { it.value }
                    .toList()
                levelList.forEach {
                    totalRole += (it.toIntOrNull() ?: 0)
                }
                // Outside cross mode the split must be non-zero and must equal the total, while in
                // cross mode both checks are skipped.
                if (!dssCross.isChecked && totalRole <= 0) {
                    showToast("角色人数不能为0")
                    return@setOnClickListener
                }

                if (!dssCross.isChecked && totalRole != (dssTotal.text.toString().toIntOrNull() ?: 0)) {
                    showToast("总人数错误")
                    return@setOnClickListener
                }

                // The callback runs before dismiss and receives the fields' raw text, not parsed
                // numbers.
                callback(
                    BindShopPlayParams(
                        playNum = dssHsc.text.toString(),
                        times = dssDuration.text.toString(),
                        defaultPrice = dssPp.text.toString(),
                        roleTotal = dssTotal.text.toString(),
                        roleMaleNum = levelList[0],
                        roleFemaleNum = levelList[1],
                        dressUp = if (dssCc.isChecked) 1 else 0,
                        reverse = if (dssCross.isChecked) 1 else 0
                    )
                )
                dismiss()
            }
        }
        return this
    }

    fun setData(params: BindShopPlayParams): ScriptSettingDialog {
        this.bindData = params
        return this
    }
}
