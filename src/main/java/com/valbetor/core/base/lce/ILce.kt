package com.valbetor.core.base.lce

import android.view.View
import com.valbetor.core.BaseApp
import com.valbetor.core.R

/**
 * 基础请求接口
 */
interface ILce {
    /**
     * 开始加载数据
     */
    fun startLoading()

    /**
     * 数据加载结束
     */
    fun finishLoading()

    /**
     * 加载失败
     */
    fun showLoadErrView(tip: String = BaseApp.getInstance().applicationContext.getString(R.string.failed_load_data))

    /**
     * 网络异常
     */
    fun showBadNetworkView(tip: String = "", block: (View) -> Unit)

    /**
     * 空视图
     */
    fun showNoContentView(
        tip: String = BaseApp.getInstance().applicationContext.getString(R.string.load_empty),
        icon: Int = R.mipmap.ic_empty_content
    ): View
}
