/*
 * Routes each BaseModel by its exp status to one overridable hook, while an optional ILce switches
 * the loading, empty and error views. Subclasses customise behaviour by overriding the open hooks.
 * Statuses not matched fall into the empty else branch and are ignored.
 */
package com.valbetor.core.network

import androidx.lifecycle.Observer
import com.valbetor.core.base.lce.ILce
import com.valbetor.core.view.SxPromptActivity
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.model.base.BaseModel

/**
 * 观察 fire{} 的请求状态, 分发到各回调; 传入 ILce 时同时切换加载/空/异常视图
 */
open class StateObserver<T>(private val lce: ILce? = null) : Observer<BaseModel<T>> {

    override fun onChanged(t: BaseModel<T>) {
        when (t.exp) {
            DataStatus.STATE_LOADING -> lce?.startLoading()
            DataStatus.STATE_SUCCESS -> onDataChanged(t.data)
            DataStatus.STATE_EMPTY -> onDataEmpty()
            DataStatus.STATE_FAILED, DataStatus.STATE_ERROR -> onError(t)
            // A login status opens the prompt screen with the model's message instead of calling
            // any hook.
            DataStatus.STATE_LOGIN -> SxPromptActivity.startUp(t.msg, "", 0)
            DataStatus.STATE_COMPLETED -> onComplete(t)
            else -> {}
        }
    }

    /** 请求成功且有数据 */
    open fun onDataChanged(data: T?) {
        lce?.finishLoading()
    }

    /** 请求成功但没有数据 */
    open fun onDataEmpty() {
        lce?.showNoContentView()
    }

    /** 业务失败 (code 不是 200) 或网络异常 */
    open fun onError(res: BaseModel<T>) {
        if (res.exp == DataStatus.STATE_ERROR) {
            // Without an ILce, a network error falls back to a toast; with one, the retry view
            // calls onDataReload.
            lce?.showBadNetworkView { onDataReload() } ?: showToast("网络异常, 请稍后重试")
        } else {
            lce?.finishLoading()
            showToast(res.msg)
        }
    }

    /** 网络异常视图中点击重新加载 */
    open fun onDataReload() {}

    /** 请求结束 */
    open fun onComplete(res: BaseModel<@JvmSuppressWildcards T>) {
        lce?.finishLoading()
    }
}
