/*
 * Carries one page of results: the item list plus counters for position and totals, where every
 * field but list has a default.
 */
package com.valbetor.shanxian.model.base

data class Page<T> (
    val endRow: Int = 0,
    val hasNextPage: Boolean = false,//有下一页
    val hasPreviousPage: Boolean = false,//有上一页
    val isFirstPage: Boolean = true,//是第一页
    val isLastPage: Boolean = false,//是最后一页
    var list: ArrayList<T>?, //结果集
    val navigateFirstPage: Int = 0,
    val navigateLastPage: Int = 0,
    val navigatePages: Int = 0,
    val nextPage: Int = 0,
    val pageNum: Int = 0, //第几页
    val pageSize: Int = 0, //每页的数量
    val pages: Int = 0,  //总共页数
    val prePage: Int = 0,  //前一页
    val size: Int = 0,  //当前页的数量
    val startRow: Int = 0,
    val total: Int = 0,  //总记录数
    ){
    /**
     * While list is null this returns a new empty list on each read, so items added to it are lost
     * and list stays null.
     */
    val nonNullList: ArrayList<T> get() = list ?: arrayListOf()
}
