/*
 * Loads script tags from the network, shows each one as a checkable chip, and hands the checked
 * tags to a caller-supplied callback. onCreateView inflates and sizes the layout, and
 * onViewCreated then starts the load and wires the confirm button. Each chip keeps its
 * ScriptTagBean in its view tag, and the confirm handler reads the beans back from there. A
 * callback must be set through setOnConfirm before confirming, or the confirm click does nothing
 * and the dialog stays open.
 */
package com.valbetor.common.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.chip.ChipGroup
import com.valbetor.common.R
import com.valbetor.common.databinding.DialogScriptTagsBinding
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.base.BaseModel

/**
 * @Description: 选择剧本标签
 */
class ScriptTagsDialog : AppCompatDialogFragment() {

    private lateinit var binding: DialogScriptTagsBinding

    /**
     * Set only by setOnConfirm; while it is null the confirm click neither reports nor dismisses.
     */
    private var callback: ((ArrayList<ScriptTagBean>)->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val window = dialog?.window
        // Inflating against the window's content view gives the root layout params from that
        // parent, which the width assignment below then changes.
        binding = DialogScriptTagsBinding.inflate(
            inflater, if (window != null) window.findViewById<ViewGroup>(android.R.id.content) else container, false
        )

        // Held by the listener's closure; since it starts at 0, the first click always passes the
        // interval check.
        var lastClick = 0L
        binding.dstClose.setOnClickListener {
            val interval = System.currentTimeMillis() - lastClick
            lastClick = System.currentTimeMillis()
            // ignore repeated clicks within 500 ms
            if (interval < 500L) return@setOnClickListener
            dismiss()
        }
        // A 2000 px tall screen gives the tag area 1360 px.
        binding.dstBg.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.68).toInt()
        // Leaves 32 dp of total horizontal margin.
        binding.root.layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)
        getTags()

        binding.dstConfirm.setOnClickListener {
            callback?.let { et->
                val selects = ArrayList<ScriptTagBean>()
                // Only CheckBox children whose tag is a ScriptTagBean are collected, in view
                // order, which is the order the server returned them.
                binding.dstFlow.children.forEach { tv->
                    if (tv is CheckBox) {
                        (tv.tag as? ScriptTagBean)?.run {
                            if (tv.isChecked) {
                                selects.add(this)
                            }
                        }
                    }
                }

                et.invoke(selects)
                dismiss()
            }
        }

    }

    /**
     * With buttonDrawable null no check mark is drawn, so the selector background alone shows the
     * checked state.
     */
    private fun getChip(str: String): CheckBox {
        return CheckBox(requireContext()).apply {
            layoutParams = ChipGroup.LayoutParams(
                ChipGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28f)
            )
            buttonDrawable = null
            textSize = 14f
            gravity = Gravity.CENTER
            minWidth = SizeUtils.dp2px(48f)
            setBackgroundResource(R.drawable.selector_radio)
            text = str
        }
    }

    /**
     * 设置确认回调
     */
    fun setOnConfirm(callback: (ArrayList<ScriptTagBean>)->Unit): ScriptTagsDialog {
        this.callback = callback
        return this
    }

    /**
     * 获取剧本标签
     */
    private fun getTags() {

        binding.dstLoading.visibility = View.VISIBLE

        // Observed with the fragment as lifecycle owner; null data adds no chips, and the loading
        // view is hidden only in onComplete.
        fire { MerchantNet.getScriptTags() }.observe(this, object: StateObserver<ArrayList<ScriptTagBean>>(){
            override fun onComplete(res: BaseModel<ArrayList<ScriptTagBean>>) {
                super.onComplete(res)
                res.data?.forEach { bean ->
                    binding.dstFlow.addView(getChip(bean.name).apply { tag = bean })
                }
                // INVISIBLE rather than GONE keeps the loading view's space in the layout.
                binding.dstLoading.visibility = View.INVISIBLE
            }
        })

    }

    /**
     * 显示弹框
     */
    fun show(activity: FragmentActivity) {
        // Uses the class's simple name as the fragment tag.
        show(activity.supportFragmentManager, this.javaClass.simpleName)
    }

}
