/*
 * Drives a paged RecyclerView list on top of LazyFragment. On lazy init it finds the view with id
 * rv. If that view sits directly inside a SwipeRefreshLayout, pulling the layout resets paging.
 * The adapter's load listener advances pageNo, and then getListData runs for the first time.
 * Subclasses fetch data and observe it with getLiveData, whose callbacks append each Page to the
 * adapter, clear it when the first page comes back empty or fails, and toggle the spinner through
 * startLoading and finishLoading. pageNo is the shared state: 1 means the first page, whose data
 * replaces the list instead of being appended.
 */
package com.valbetor.core.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.valbetor.core.R
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

abstract class BaseListFragment<VB: ViewBinding>: LazyFragment<VB>() {

    /**
     * The JvmName annotations rename the property accessors so they do not clash on the JVM with
     * the explicit getPageNo and setPageNo below.
     */
    @get:JvmName("pageNoValue")
    @set:JvmName("pageNoValue")
    var pageNo = 1

    fun getPageNo() = pageNo

    fun setPageNo(page: Int) {
        pageNo = page
    }

    protected var rv: RecyclerView? = null

    protected var refreshView: SwipeRefreshLayout? = null

    /**
     * 延迟加载方法
     */
    override fun onLazyInit() {
        val rootView = this.getViewBinding().root
        rv = rootView.findViewById(R.id.rv)

        (rv?.parent as? SwipeRefreshLayout)?.let { srl ->
            srl.setOnRefreshListener {
                // A pull made while the adapter is still loading starts no new request; the
                // spinner is simply turned off again.
                if (!getRvAdapter<Any>().isLoading) {
                    refreshData()
                } else {
                    srl.isRefreshing = false
                }
            }
            refreshView = srl
        }

        rv?.let { recyclerView ->
            val adapter = onRvAdapter()
            adapter.setOnLoadListener {
                // The page number advances before the fetch, so getListData reads the next page
                // number.
                pageNo++
                getListData()
            }

            recyclerView.adapter = adapter
        }
        getListData()
    }


    fun <T> getRvAdapter(): BaseRvAdapter<T> {
        this.rv ?: Exception("RecyclerView is not init")
        this.rv!!.adapter ?: Exception("Adapter is not init")
        return this.rv!!.adapter as BaseRvAdapter<T>
    }

    abstract fun onRvAdapter(): BaseRvAdapter<*>

    abstract fun getListData()

    open fun refreshData() {
        pageNo = 1
        getListData()
    }

    fun <T: BaseRvAdapter<*>> getAdapter() = getRvAdapter<Any>() as T

    @get:JvmName("adapterValue")
    val adapter: BaseRvAdapter<Any?> get() = getRvAdapter()

    fun <T> getItemData(position: Int) = getRvAdapter<T>().getItemData(position)

    fun <T> getData(): ArrayList<T> = getRvAdapter<T>().data

    override fun startLoading() {
        super.startLoading()
        // The spinner is shown only for the first page (pageNo 1 or lower), and only if it is not
        // already showing.
        if (pageNo <= 1) {
            this.refreshView?.run {
                takeIf { !isRefreshing }
            }?.apply {
                isRefreshing = true
            }
        }
    }

    /**
     * 加载结束
     */
    override fun finishLoading() {
        this.refreshView?.run {
            takeIf { isRefreshing }
        }?.apply {
            isRefreshing = false
        }
    }

    override fun showBadNetworkView(tip: String, block: (View) -> Unit) {
        // The retry action passed in is discarded; retry always restarts from page 1.
        super.showBadNetworkView(tip) {
            pageNo = 1
            getListData()
        }
        (rv?.adapter as? BaseRvAdapter<*>)?.run {
            // Removal is notified before the clear so the range still covers the old item count.
            notifyItemRangeRemoved(0, data.size)
            data.clear()
        }
    }

    override fun showLoadErrView(tip: String) {
        super.showLoadErrView(tip)
        (rv?.adapter as? BaseRvAdapter<*>)?.run {
            notifyItemRangeRemoved(0, data.size)
            data.clear()
        }
    }

    protected open fun <T : Any> onRequestComplete(res: BaseModel<Page<T>>) { }

    open fun notifyDataSetChanged(data: Page<*>?) {
        data?.run {
            // Example: if the list holds 10 items and isFirstPage is true, the list is cleared and
            // then the new page is added, so a refresh replaces the rows rather than duplicating
            // them.
            if (isFirstPage) getRvAdapter<Any>().data.clear()
            if (nonNullList.isNotEmpty()) getRvAdapter<Any?>().data.addAll(nonNullList)
            getRvAdapter<Any>().notifyDataSetChanged()
        }
    }

    protected fun <T: Any> getLiveData(accept: (data: T) -> Unit = {}): StateObserver<Page<T>> = object :
        StateObserver<Page<T>>(this) {

        override fun onDataChanged(data: Page<T>?) {
            super.onDataChanged(data)
            // accept runs once per item before the adapter is updated.
            data?.nonNullList?.forEach {
                accept.invoke(it)
            }
            notifyDataSetChanged(data)
        }

        override fun onDataEmpty() {
            // An empty first page wipes stale rows and shows the empty state; an empty later page,
            // e.g. pageNo 3, keeps the existing rows and skips super.
            if (pageNo <= 1 && getData<T>().isNotEmpty()) {
                getRvAdapter<T>().run {
                    data.clear()
                    notifyDataSetChanged()
                }
            }
            if (pageNo <= 1) super.onDataEmpty()
        }

        override fun onError(res: BaseModel<Page<T>>) {
            // A failed first-page load clears old rows before the base error handling runs; errors
            // on later pages keep them.
            if (pageNo == 1 && getData<T>().isNotEmpty()) {
                getRvAdapter<T>().run {
                    data.clear()
                    notifyDataSetChanged()
                }
            }
            super.onError(res)
        }

        override fun onComplete(res: BaseModel<Page<T>>) {
            super.onComplete(res)
            onRequestComplete(res)
        }
    }
}
