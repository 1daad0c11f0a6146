/*
 * Shows a bottom-anchored dialog with two side-by-side wheels, where the second wheel's items
 * depend on the first wheel's current selection. builder() must run first, because it creates the
 * dialog that every other method looks views up in. setListData then adds the two wheels, and
 * turning the first wheel swaps the second wheel's adapter to the matching sublist. The confirm
 * button reports both current indexes and closes the dialog.
 */
package com.valbetor.core.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.R
import com.valbetor.shanxian.resource.wheel.adapter.WheelAdapter
import com.valbetor.shanxian.resource.wheel.view.WheelView

class LinkagePicker(private val mContext: Context) {

    /**
     * Assigned only in builder(), so calling any other method before builder() throws an
     * uninitialized-property exception.
     */
    internal lateinit var mBottomSheetDialog: Dialog

    /**
     * Resolved on first access and cached afterwards, so it must not be touched before builder()
     * has set the content view.
     */
    private val wheelsLayout: LinearLayout? by lazy {
        mBottomSheetDialog.findViewById(R.id.dlp_wheels)
    }

    private lateinit var firList: List<String>
    /**
     * secList[i] holds the second-column items shown when firList[i] is selected.
     */
    private lateinit var secList: List<List<String>>

    // 底部弹框样式：底部、选项
    fun builder(): LinkagePicker {
        // 初始化自定义样式Dialog
        mBottomSheetDialog = Dialog(mContext, R.style.bottom_dialog_style)
        // 填充对话框的布局
        mBottomSheetDialog.setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_link_picker, null))
        // 获取Window
        val window: Window? = mBottomSheetDialog.window
        // 设置宽度充满父布局
        window?.attributes?.run {
            width = ScreenUtils.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
        return this
    }

    fun setTitle(s: String): LinkagePicker {
        mBottomSheetDialog.findViewById<TextView>(R.id.dlp_title)?.text = s
        return this
    }

    /**
     * The second wheel starts with l2[0] to match the first wheel's initial position 0, so l2 must
     * not be empty. Each call appends two more wheels to the container.
     */
    fun setListData(l: List<String>, l2: List<List<String>>): LinkagePicker {
        this.firList = l
        this.secList = l2
        wheelsLayout?.run {
            addView(getItemWheel(l, 0))
            addView(getItemWheel(l2[0], 1))
        }
        return this
    }

    /**
     * Zero width with weight 1 splits the container width evenly between the wheels, each 240dp
     * tall. Only index 0 marks the wheel that drives the other.
     */
    private fun getItemWheel(list: List<String>, index: Int): View {
        val wheelView = WheelView(mContext)
        val params = LinearLayout.LayoutParams(0, SizeUtils.dp2px(240f))
        params.weight = 1f
        wheelView.layoutParams = params

        wheelView.setCyclic(false)
        wheelView.setItemsVisibleCount(5)
        wheelView.setAlphaGradient(true)
        wheelView.setTextColorCenter(Color.WHITE)
        wheelView.setLineSpacingMultiplier(3f)
        wheelView.setTextSize(16f)

        wheelView.setAdapter(wheelViewAdapter(list))
        // Only the first wheel's selection reloads the second wheel. For example, choosing item 2
        // on wheel 0 gives wheel 1 the items in secList[2].
        wheelView.setOnItemSelectedListener {
            // 第一列变化时刷新第二列数据
            if (index == 0) {
                getWheelView(1).run {
                    setAdapter(wheelViewAdapter(secList[getWheelView(0).currentItem]))
                }
            }
        }
        return wheelView
    }

    private fun wheelViewAdapter(arr: List<String>) = object : WheelAdapter<String> {

        // Out-of-range indexes yield an empty label instead of throwing.
        override fun getItem(index: Int): String {
            return if (index >= 0 && index < arr.size) {
                arr[index]
            } else ""
        }

        override fun getItemsCount(): Int {
            return arr.size
        }

        override fun indexOf(o: String): Int {
            return arr.indexOf(o)
        }
    }

    /**
     * Child 0 is the first wheel and child 1 the second, following the addView order in
     * setListData.
     */
    internal fun getWheelView(index: Int): WheelView {
        return wheelsLayout!!.getChildAt(index) as WheelView
    }

    fun setConfirmListener(listener: (indexList: List<Int>) -> Unit): LinkagePicker {
        mBottomSheetDialog.findViewById<View>(R.id.dlp_ok)?.run {
            setOnClickListener(object : View.OnClickListener {
                // Held per listener instance. On the first click lastClick is 0, so the interval
                // is huge and the click goes through.
                var lastClick: Long = 0
                override fun onClick(v: View?) {
                    // 500ms内的重复点击忽略
                    val interval = System.currentTimeMillis() - lastClick
                    // Updated even for ignored clicks, so taps every 400ms keep being ignored
                    // until a 500ms gap occurs.
                    lastClick = System.currentTimeMillis()
                    if (interval < 500) {
                        return
                    }
                    // firPosition indexes firList and secPosition indexes secList[firPosition].
                    val firPosition = getWheelView(0).currentItem
                    val secPosition = getWheelView(1).currentItem

                    listener(listOf(firPosition, secPosition))
                    mBottomSheetDialog.dismiss()
                }
            })
        }
        return this
    }

    fun show() {
        mBottomSheetDialog.show()
    }
}
