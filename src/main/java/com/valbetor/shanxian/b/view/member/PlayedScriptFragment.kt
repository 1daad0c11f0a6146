/*
 * Lists the scripts a member has played in a three-column grid and opens a script's detail screen
 * when an item is tapped. The member id from the fragment arguments goes to MemberVM with the page
 * number on each page request. The returned LiveData is observed through getLiveData(). The
 * adapter is created on first use from the binding's RecyclerView and sends item clicks to
 * onItemClick.
 */
package com.valbetor.shanxian.b.view.member

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.databinding.LayoutTitleRvBinding
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.VipPlayedScriptAdapter
import com.valbetor.shanxian.b.vm.MemberVM
import com.valbetor.shanxian.model.UserPlayBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description: scripts a member has played
 *
 */
@AndroidEntryPoint
class PlayedScriptFragment : Hilt_PlayedScriptFragment() {

    private val vm: MemberVM by viewModels()

    /**
     * Empty string when no userId argument was given, and requests are still made with it.
     */
    private val userId: String by lazy {
        arguments?.getString("userId") ?: ""
    }

    /**
     * Lazy because it needs the view binding, which exists only once the view has been created;
     * onRvAdapter is the only reader here.
     */
    private val mAdapter: VipPlayedScriptAdapter by lazy {
        (getViewBinding().ltrLv.rv
            .let { VipPlayedScriptAdapter(it) })
            .apply {
                setOnItemClickListener { parent, view, position ->
                    onItemClick(parent, view, position)
                }
            }
    }

    override fun onInitView() {
        super.onInitView()
        getViewBinding().ltrTitle.setTitle(getString(R.string.script_played))
        getViewBinding().ltrLv.rv.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    override fun getListData() {
        // Runs for each page to load; the page number comes from the base list, and results go
        // back to it through getLiveData().
        vm.selectMemberPlays(userId, getPageNo()).observe(this, getLiveData())
    }

    override fun onRvAdapter(): BaseRvAdapter<*> = mAdapter

    private fun onItemClick(parent: View, child: View, position: Int) {
        val itemData = getItemData<UserPlayBean>(position)
        // The id is sent as a string under playId, so the detail screen has to read it as a string
        // argument.
        val args = bundleOf("playId" to itemData.id.toString())
        // Forward navigation slides the detail screen in from the right and this one out to the
        // left, and going back reverses both.
        Navigation.findNavController(requireView())
            .navigate(
                R.id.fragment_script_detail, args,
                NavOptions.Builder()
                    .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                    .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                    .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                    .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                    .build()
            )
    }
}
