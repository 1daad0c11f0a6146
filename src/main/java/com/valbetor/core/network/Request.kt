/*
 * Helpers that run a suspend call returning BaseModel and turn its server code into a LiveData
 * stream of states, the bare data, or the raw model. fire emits loading, then the outcome, then
 * completed, so observers see three values per call. request and original act directly, and both
 * open the prompt screen for codes 7001 and 7003.
 */
package com.valbetor.core.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.valbetor.core.view.SxPromptActivity
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

fun <T> fire(block: suspend () -> BaseModel<T>): LiveData<BaseModel<T>> = liveData {
    var result = BaseModel<T>()
    //设置请求状态-加载中
    result.exp = DataStatus.STATE_LOADING
    emit(result)
    try {
        //开始请求
        result = block()
        when (result.code) {
            //未登录
            ServerDataStatus.CODE_7001.code,
            ServerDataStatus.CODE_7003.code,
            ServerDataStatus.CODE_203.code -> {
                result.exp = DataStatus.STATE_LOGIN
            }
            //请求成功
            ServerDataStatus.CODE_200.code -> {
                result.exp = if (result.data != null) {
                    if (result.data is Page<*>) {
                        // Example: pageNum 1 with an empty list gives STATE_EMPTY, while pageNum 2
                        // with an empty list gives STATE_SUCCESS, so only the first page can read
                        // as empty.
                        if ((result.data as Page<*>).pageNum <= 1) {
                            if ((result.data as Page<*>).nonNullList.isEmpty()) DataStatus.STATE_EMPTY
                            else DataStatus.STATE_SUCCESS
                        } else {
                            DataStatus.STATE_SUCCESS
                        }
                    } else {
                        DataStatus.STATE_SUCCESS
                    }
                } else {
                    DataStatus.STATE_EMPTY
                }
            }
            //服务器内部错误
            else -> {
                result.exp = DataStatus.STATE_FAILED

            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        //发生异常
        result.exp = DataStatus.STATE_ERROR
        result.error = e
    } finally {
        //发送请求数据
        emit(result)
    }
    //请求完成
    result.exp = DataStatus.STATE_COMPLETED
    emit(result)
}


suspend fun <T> request(block: suspend () -> BaseModel<T>) = try {
    val response: BaseModel<T> = block()
    when (response.code) {
        ServerDataStatus.CODE_7001.code,
        ServerDataStatus.CODE_7003.code -> {
            SxPromptActivity.startUp(response.msg, "", 0)
            null
        }
        ServerDataStatus.CODE_200.code -> response.data
        // 7005 yields null with no toast or prompt, unlike the other failure codes.
        ServerDataStatus.CODE_7005.code -> null
        else -> {
            showToast(response.msg)
            null
        }
    }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

suspend fun <T> original(block: suspend () -> BaseModel<T>) = try {
    val response = block()
    when (response.code) {
        ServerDataStatus.CODE_7001.code,
        ServerDataStatus.CODE_7003.code -> {
            SxPromptActivity.startUp(response.msg, "", 0)
        }
    }
    response
} catch (e: Exception) {
    // Any Exception yields a new default BaseModel rather than null, and no prompt is shown.
    BaseModel<T>()
}
