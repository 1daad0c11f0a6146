/*
 * Runs a suspend request and reports its outcome through a StateLiveData, tagging the returned
 * BaseModel with a DataStatus chosen from its server code. The block's model replaces the initial
 * one, so on success its exp comes from the block unless overridden below. Exactly one value is
 * posted, from finally, whether the block returns or throws.
 */
package com.valbetor.core.network

import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

open class BaseRepository {

    //做网络请求
    suspend fun <T> request(
        liveData: StateLiveData<T?>,
        block: suspend () -> BaseModel<T?>
    ) {
        var result = BaseModel<T?>()
        //设置请求状态-加载中
        result.exp = DataStatus.STATE_LOADING
        try {
            //开始请求
            result = block()
            when (result.code) {
                //未登录
                ServerDataStatus.CODE_7001.code,
                ServerDataStatus.CODE_7003.code -> {
                    result.exp = DataStatus.STATE_LOGIN
                }
                //请求成功
                ServerDataStatus.CODE_200.code -> {
                    if (result.data != null) {
                        //首页分页数据为空时标记为空，其余保持原状态
                        if (result.data is Page<*> && (result.data as Page<*>).isFirstPage
                            && (result.data as Page<*>).nonNullList.isEmpty()
                        ) {
                            result.exp = DataStatus.STATE_EMPTY
                        }
                    } else {
                        result.exp = DataStatus.STATE_EMPTY
                    }
                }
                //服务器内部错误
                else -> {
                    result.exp = DataStatus.STATE_FAILED

                }
            }
        } catch (e: Exception) {
            //发生异常
            result.exp = DataStatus.STATE_ERROR
            result.error = e
        } finally {
            //发送请求数据
            liveData.postValue(result)
        }
    }

}
