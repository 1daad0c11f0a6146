/*
 * Shows the interaction message list in a titled recycler and lets the user filter it from a
 * dropdown in the title. A popup choice sets InteractionVM.msgType, resets pageNo to 1 and calls
 * getListData, which forwards the page to the view model. Results come back through
 * vm.dataLiveData into the base class's observer. Tapping a row opens the moment detail screen for
 * that row's body id.
 */
package com.valbetor.shanxian.im.view.interaction

import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.databinding.LayoutTitleRvBinding
import com.valbetor.core.view.NavActivity
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.view.adapter.MsgInteractionAdapter
import com.valbetor.shanxian.im.vm.InteractionVM
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method

@AndroidEntryPoint
class MsgInteractionFragment : Hilt_MsgInteractionFragment() {

    private val vm by viewModels<InteractionVM>()

    override fun onInitView() {
        super.onInitView()

        // Initial header text, replaced later by the chosen menu item's title.
        var title: String? = "全部消息"

        binding<LayoutTitleRvBinding>().ltrTitle.apply {
            setAtShow(true)
            val atView = getAtView()
            // setBounds is needed because setCompoundDrawables draws the arrow at the bounds it is
            // given, here 14×14dp, tinted with textColor and spaced 4dp from the text.
            atView.layoutParams.height = SizeUtils.dp2px(56f)
            atView.text = title
            atView.textSize = 14f
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down)
            drawable?.setBounds(0, 0, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
            atView.setCompoundDrawables(null, null, drawable, null)
            atView.setCompoundDrawableTintList(
                ColorStateList.valueOf(
                    requireContext().getColor(
                        R.color.textColor
                    )
                )
            )
            atView.compoundDrawablePadding = SizeUtils.dp2px(4f)
            // `it` is the clicked title view: it anchors the popup and is later cast to TextView
            // to show the chosen title.
            setOnActionTextClick {
                val popupMenu = PopupMenu(requireContext(), it)
                popupMenu.gravity = Gravity.RIGHT
                val menuHelper = popupMenu.menu
                // 显示menu的图标
                if (menuHelper.javaClass.simpleName.equals("MenuBuilder", ignoreCase = true)) {
                    try {
                        val method: Method = menuHelper.javaClass.getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean::class.javaPrimitiveType
                        )
                        method.isAccessible = true
                        method.invoke(menuHelper, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                popupMenu.menuInflater.inflate(R.menu.menu_msg_interaction, menuHelper)
                popupMenu.setOnMenuItemClickListener { item -> run {

                    // Menu ids map to filter values: mmi_all sets null, mmi_thumb 0, mmi_at 1 and
                    // mmi_comment 2, and any other id leaves msgType unchanged but still reloads.
                    // For example, picking mmi_at sets msgType to 1, shows that item's title in
                    // the header and requests page 1 again.
                    when (item.itemId) {
                        R.id.mmi_all -> {
                            vm.msgType = null
                        }

                        R.id.mmi_thumb -> {
                            vm.msgType = 0
                        }

                        R.id.mmi_at -> {
                            vm.msgType = 1
                        }

                        R.id.mmi_comment -> {
                            vm.msgType = 2
                        }
                    }
                    (it as TextView).text = item.title
                    // Paging restarts at page 1 so the new filter does not continue from the old
                    // filter's position.
                    pageNo = 1
                    getListData()
                    false
                }
                }
                popupMenu.show()
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        // Marks the interaction conversation read whenever data setup runs.
        IMManage.hasRead(ConversationType.MSG_EXT_INTERACTION.id)
        vm.dataLiveData.observe(this, getLiveData())
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        val adapter = MsgInteractionAdapter(binding<LayoutTitleRvBinding>().ltrLv.rv)
        // Types 0, 2 and 1 all open fragment_moment_detail in the nav_moment graph, and other
        // types do nothing.
        adapter.setOnItemClickListener { _, _, i ->
            try {
                when (adapter.getItemData(i).msgType) {
                    0,2 -> {
                        // Ids are resolved by name at runtime. targetId is sent as a string, so a
                        // null bodyId becomes "0", and isEva is true only when bodyType is 0. Any
                        // exception is caught and printed.
                        NavActivity.startUp(
                            requireContext(),
                            requireContext().resources.getIdentifier(
                                "nav_moment",
                                "navigation",
                                requireContext().packageName
                            ),
                            bundleOf("targetId" to "${adapter.getItemData(i).bodyId ?: 0}", "isEva" to (adapter.getItemData(i).bodyType==0)),
                            requireContext().resources.getIdentifier(
                                "fragment_moment_detail",
                                "id",
                                requireContext().packageName
                            )
                        )
                    }

                    1 -> {
                        NavActivity.startUp(
                            requireContext(),
                            requireContext().resources.getIdentifier(
                                "nav_moment",
                                "navigation",
                                requireContext().packageName
                            ),
                            bundleOf("targetId" to "${adapter.getItemData(i).bodyId ?: 0}", "isEva" to (adapter.getItemData(i).bodyType==0)),
                            requireContext().resources.getIdentifier(
                                "fragment_moment_detail",
                                "id",
                                requireContext().packageName
                            )
                        )
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return adapter
    }

    override fun getListData() {
        // Passes the base class's current page number to the view model.
        vm.getListData(pageNo)
    }
}
