/*
 * Feeds a ViewPager2 a fixed list of fragments, giving each page its fragment's hash code as a
 * stable item id. The ids are captured once at construction, so containsItem recognizes only
 * fragments present then.
 */
package com.valbetor.shanxian.b.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val fragmentList: List<Fragment>) :
    FragmentStateAdapter(fm, lifecycle) {

    constructor(fa: FragmentActivity, fragmentList: List<Fragment>) : this(fa.supportFragmentManager, fa.lifecycle, fragmentList)

    /** 页面属于 [fragment] 的子 FragmentManager, 随其一同销毁 */
    constructor(fragment: Fragment, fragmentList: List<Fragment>) : this(fragment.childFragmentManager, fragment.lifecycle, fragmentList)

    private val fragmentIds: List<Long>

    init {
        // Ids are derived the same way as in getItemId, so the two stay consistent while the list
        // is unchanged.
        fragmentIds = fragments.map { fragment: Fragment -> fragment.hashCode().toLong() }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The cast requires fragmentList to actually be an ArrayList; any other List type throws
     * ClassCastException.
     */
    val fragments: ArrayList<Fragment>
        get() = fragmentList as ArrayList<Fragment>

    override fun containsItem(itemId: Long): Boolean {
        return fragmentIds.contains(itemId)
    }

    /**
     * FragmentStateAdapter uses this id to tell whether a saved page still exists.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

}
