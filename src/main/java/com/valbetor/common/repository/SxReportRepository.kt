/*
 * Fetches report titles as observable LiveData through fire, and submits a report as a suspend
 * call through original, whose result goes straight back to the caller.
 */
package com.valbetor.common.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.core.network.original
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.ReportBean
import com.valbetor.shanxian.model.ReportParams
import com.valbetor.shanxian.model.base.BaseModel
import javax.inject.Inject

class SxReportRepository @Inject constructor() {


    fun getReportTitles(): LiveData<BaseModel<List<ReportBean>>> {
        return fire {
            UserNet.getReportTiles()
        }
    }

    /**
     * Being suspend, this must run inside a coroutine; the payload type is Any, so no typed data
     * is read from the response here.
     */
    suspend fun report(params: ReportParams): BaseModel<Any> {
        return original {
            UserNet.report(params)
        }
    }

}
