/*
 * Holds a list of items and turns it into RecyclerView rows; each row's layout resource doubles as
 * its view type, and a footer row can follow the last item. The footer exists only while both
 * flags are on, a load listener is set and the list is not empty. Binding the last item fires the
 * load listener once per page. An observer registered in init clears the loading flag when changes
 * are notified and restarts page counting after a refresh that shrinks the list.
 */
package com.valbetor.core.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.R
import com.valbetor.core.listener.OnItemChildCheckChangeListener
import com.valbetor.core.listener.OnItemChildClickListener
import com.valbetor.core.listener.OnItemClickListener
import com.valbetor.core.listener.OnItemLongClickListener

/**
 * RecyclerView 适配器基类: 条目的布局 id 即视图类型 (onLayoutRes), 列表末尾可带加载更多的底部视图
 */
abstract class BaseRvAdapter<T>(protected val mRecyclerView: RecyclerView) :
    RecyclerView.Adapter<BaseViewHolder>() {

    protected val mContext: Context = mRecyclerView.context

    /**
     * mData returns this same instance. The observer and the footer count react only to notify
     * calls, so direct edits need one afterwards.
     */
    val data = ArrayList<T>()

    /** 正在加载下一页 */
    var isLoading = false
        private set

    /** 列表数据 */
    val mData: ArrayList<T> get() = data

    /** 是否分页加载 */
    @set:JvmName("isNeedLoadMoreValue")
    var isNeedLoadMore = true

    /**
     * Alias of isNeedLoadMore, as is setNeedLoadMore below; the JvmName setters keep the JVM names
     * of both properties from clashing with that function.
     */
    @set:JvmName("needLoadMoreValue")
    var needLoadMore: Boolean
        get() = isNeedLoadMore
        set(value) {
            isNeedLoadMore = value
        }

    fun setNeedLoadMore(need: Boolean) {
        isNeedLoadMore = need
    }

    /** 是否显示底部加载视图 */
    @set:JvmName("isShowFooterViewValue")
    var isShowFooterView = true

    @set:JvmName("showFooterViewValue")
    var showFooterView: Boolean
        get() = isShowFooterView
        set(value) {
            isShowFooterView = value
        }
    /**
     * The data size when the last page load fired; a new load fires only after the list grows past
     * it, so a page that adds nothing stops paging.
     */
    private var loadedSize = 0
    private var onLoadListener: (() -> Unit)? = null
    private var itemClickListener: OnItemClickListener? = null
    private var itemLongClickListener: OnItemLongClickListener? = null
    private var itemChildClickListener: OnItemChildClickListener? = null
    private var itemChildCheckChangeListener: OnItemChildCheckChangeListener? = null

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                isLoading = false
                // Example: 40 items with loadedSize 40, then setData with 20 items; since 20 < 40,
                // loadedSize resets to 0 and paging starts again.
                if (data.size < loadedSize) loadedSize = 0 // 刷新后从第一页重新计
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                isLoading = false
            }

            // 删除最后几条时底部视图也随之消失: 按整体刷新, 否则条目数对不上
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                // Example: with 1 item and the footer shown, removing that item leaves data.size 0
                // <= 1, so a full refresh drops the footer row as well.
                if (data.size <= itemCount && isShowFooterView && isNeedLoadMore && onLoadListener != null) notifyDataSetChanged()
            }
        })
    }

    /** 条目布局, 同时作为视图类型 */
    @LayoutRes
    protected abstract fun onLayoutRes(position: Int): Int

    protected abstract fun bindData(holder: BaseViewHolder, position: Int, data: T)

    /** 创建条目后的初始化 */
    protected open fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {}

    /** 设置条目子控件的事件: holder.setOnItemChildClickById(...) */
    open fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {}

    fun getItemData(position: Int): T = data[position]

    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setShowFooterView(show: Boolean) {
        isShowFooterView = show
    }

    /** 滑到底部时加载下一页 */
    fun setOnLoadListener(listener: () -> Unit) {
        onLoadListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        itemLongClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        itemChildClickListener = listener
    }

    fun setOnItemChildCheckChangeListener(listener: OnItemChildCheckChangeListener?) {
        itemChildCheckChangeListener = listener
    }

    private fun hasFooter() = isShowFooterView && isNeedLoadMore && onLoadListener != null && data.isNotEmpty()

    override fun getItemCount(): Int = data.size + if (hasFooter()) 1 else 0

    /**
     * Any position at or past data.size is the footer, since getItemCount adds at most one extra
     * row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position >= data.size) R.layout.view_footer else onLayoutRes(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(viewType, parent, false)
        val holder = BaseViewHolder(mRecyclerView, view)
        // Footer rows get no click listeners and skip the subclass init hooks.
        if (viewType == R.layout.view_footer) return holder
        holder.setOnItemClickListener { p, v, i -> itemClickListener?.onItemClick(p, v, i) }
        // A long click returns false when no listener is set.
        holder.setOnItemLongClickListener { p, v, i -> itemLongClickListener?.onItemLongClick(p, v, i) ?: false }
        holder.setOnItemChildClickListener { v, c, i -> itemChildClickListener?.onItemChildClick(v, c, i) }
        holder.setOnItemChildCheckChangeListener { v, b, i, c ->
            itemChildCheckChangeListener?.onItemChildCheckChange(v, b, i, c)
        }
        onInitViewHolder(holder, viewType)
        setItemChildListener(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // 滑到最后一条时加载下一页, 上一页有新数据时才继续
        if (position >= data.size - 1 && isNeedLoadMore && !isLoading && data.size > loadedSize) {
            onLoadListener?.let {
                isLoading = true
                loadedSize = data.size
                // Posted, so the listener runs after the current bind call has returned.
                mRecyclerView.post { it.invoke() }
            }
        }
        // The footer position has no item, so it is shown but never bound.
        if (position < data.size) bindData(holder, position, data[position])
    }
}
