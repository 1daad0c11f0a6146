/*
 * Suspend function object that queries user home-page info through UserNet; it takes no arguments
 * and returns the BaseModel response.
 */
package com.valbetor.common.ui.organize.publish

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.QueryUserHomeBean
import com.valbetor.shanxian.model.base.BaseModel

/**
 * 查询用户主页信息
 */
internal class SxPublishOrganizeFragmentV2IsVClosure : suspend () -> BaseModel<QueryUserHomeBean> {
    override suspend fun invoke(): BaseModel<QueryUserHomeBean> =
        UserNet.queryHomePageInfo()
}
