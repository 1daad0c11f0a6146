/*
 * Sets up a list screen on top of BaseListFragment. onInitView fills a horizontal tag strip with
 * the labels "0" through "10", and onRvAdapter gives the base class a ScriptCheckAdapter bound to
 * the RecyclerView inside the embedded list layout.
 */
package com.valbetor.shanxian.b.view.main.script

import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.shanxian.b.databinding.FragmentScriptCheckBinding
import com.valbetor.shanxian.b.view.adapter.ScriptCheckAdapter
import com.valbetor.shanxian.b.view.adapter.TagsAdapter

class ScriptCheckFragment : BaseListFragment<FragmentScriptCheckBinding>() {

    override fun onInitView() {
        super.onInitView()
        viewBinding.apply {
            val tagsAdapter = TagsAdapter(fscTags)
            // The range 0..10 is inclusive, so the strip gets eleven labels, all added before the
            // adapter is attached.
            for (i in 0..10) {
                tagsAdapter.data.add(i.toString())
            }
            fscTags.adapter = tagsAdapter
        }
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return ScriptCheckAdapter(viewBinding.fscLv.rv)
    }

    override fun getListData() {

    }

}
