/*
 * Feeds a fixed list of fragments to a ViewPager2, using each fragment's hash code as its item id.
 * The ids are captured once at construction, so containsItem only recognises fragments that were
 * in the list then.
 */
package com.valbetor.shanxian.b.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpFragmentAdapter(fa: FragmentActivity, private val fragmentList: List<Fragment>) :
    FragmentStateAdapter(fa) {

    private val fragmentIds: List<Long>

    init {
        fragmentIds = fragments.map { fragment: Fragment -> fragment.hashCode().toLong() }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    val fragments: ArrayList<Fragment>
        get() = fragmentList as ArrayList<Fragment>

    override fun containsItem(itemId: Long): Boolean {
        return fragmentIds.contains(itemId)
    }

    /**
     * Computed the same way as fragmentIds, so containsItem accepts every id returned here for the
     * original list.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

}
