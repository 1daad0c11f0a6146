/*
 * Paged list activity: swipe refresh resets pageNo to 1 and the adapter's load callback advances
 * it, and each calls getListData to fetch that page.
 */
package com.valbetor.core.base

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valbetor.core.R

abstract class BaseListActivity : BaseActivity() {

    /**
     * Page to fetch next; getListData reads it.
     */
    protected var pageNo = 1

    override fun onInitView() {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.setOnRefreshListener {
            pageNo = 1
            getListData()
        }

        val rv = findViewById<RecyclerView>(R.id.rv)
        if (rv != null && rv.adapter is BaseRvAdapter<*>) {
            (rv.adapter as BaseRvAdapter<*>).setOnLoadListener {
                pageNo++
                getListData()
            }
        }
    }

    abstract fun getListData()
}
