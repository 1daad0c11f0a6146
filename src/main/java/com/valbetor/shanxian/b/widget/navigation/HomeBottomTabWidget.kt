package com.valbetor.shanxian.b.widget.navigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.LayoutHomeBottomTabBinding
import com.valbetor.shanxian.b.view.main.home.HomeFragment
import com.valbetor.shanxian.b.view.main.message.MessageFragment
import com.valbetor.shanxian.b.view.main.personal.PersonalFragment
import com.valbetor.shanxian.b.view.main.script.ScriptFragment

/**
 * 首页底部导航: 首页 / 剧本 / 消息 / 我的, 各标签的页面放在 flHomeFragment 中, 切换时隐藏其余页面;
 * "统计"(ll_statistic) 没有页面, 不显示. 消息标签上显示未读消息数
 */
class HomeBottomTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        private const val TAG_PREFIX = "HOME_TAB_"
    }

    private val binding = LayoutHomeBottomTabBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabs: List<View> = listOf(binding.llHome, binding.llScript, binding.llMsg, binding.llPersonal)
    private var fragmentManager: FragmentManager? = null
    private var current = -1

    private val unreadView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        minWidth = SizeUtils.dp2px(16f)
        setPadding(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
        background = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(8f), Color.parseColor("#FF4747"))
        visibility = GONE
    }

    init {
        binding.llStatistic.visibility = GONE
        tabs.forEach { it.setOnClickListener(this) }
        binding.llMsgLayout.addView(
            unreadView,
            LayoutParams(LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(16f), Gravity.TOP or Gravity.END)
        )
    }

    /**
     * 绑定 Activity 的 FragmentManager 并显示第 position 个标签
     */
    fun init(fragmentManager: FragmentManager, position: Int = 0) {
        this.fragmentManager = fragmentManager
        showFragment(position)
    }

    private fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> ScriptFragment()
        2 -> MessageFragment()
        else -> PersonalFragment()
    }

    fun showFragment(position: Int) {
        val fm = fragmentManager ?: return
        if (position !in tabs.indices || position == current || fm.isDestroyed) return
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
        val tag = TAG_PREFIX + position
        val target = fm.findFragmentByTag(tag)
        val transaction = fm.beginTransaction()
        fm.fragments.filter { it.tag?.startsWith(TAG_PREFIX) == true && it !== target }
            .forEach { transaction.hide(it) }
        if (target == null) {
            transaction.add(R.id.flHomeFragment, createFragment(position), tag)
        } else {
            transaction.show(target)
        }
        transaction.commitAllowingStateLoss()
        current = position
    }

    fun getCurrentPosition() = current

    /**
     * 消息标签上的未读数, 0 时隐藏
     */
    fun setMsgUnreadCount(count: Int) {
        unreadView.text = if (count > 99) "99+" else count.toString()
        unreadView.visibility = if (count > 0) VISIBLE else GONE
    }

    override fun onClick(v: View) {
        showFragment(tabs.indexOf(v))
    }
}
