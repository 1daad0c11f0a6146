/*
 * Callbacks through which a list asks its host to load more or refresh.
 */
package com.valbetor.shanxian.player.listener

interface OnRefreshDataListener {
    fun onLoadMore()
    fun onRefresh()
}
