package com.valbetor.core.listener

/**
 * Callbacks for drag-to-reorder and swipe-to-dismiss. onItemMove should swap the backing list
 * itself and return true once it has.
 */
interface OnMoveAndSwipedListener {
    /**
     * 拖拽切换时调用，直接原地交换数据对象
     *
     * @param fromPosition 拖拽的item的初始位置
     * @param toPosition   拖拽的item的最新位置
     * @return 在这里做两个事，一是true,表示数据已经交换，未交换 刷新界面时，显示的是原来的位置
     * 二是当列表调用 Collections.swap(mLists, fromPosition, toPosition); 否则调用线程会出错
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /**
     * 手指停放在item上，调用完这个方法
     * 再执行onItemMove
     *
     * @param position the fromPosition of item
     */
    fun onDragFinish(position: Int)

    /**
     * 滑动删除item后执行
     *
     * @param position item的最新position
     */
    fun onItemDismiss(position: Int)
}
