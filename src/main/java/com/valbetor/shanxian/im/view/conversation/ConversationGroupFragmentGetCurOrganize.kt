/*
 * Fetches a paged OrganizeListBean result from UserNet with fixed arguments 0, 1, 1; it must be
 * called from a coroutine.
 */
package com.valbetor.shanxian.im.view.conversation

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

internal suspend fun curOrganizeRequest(): BaseModel<Page<OrganizeListBean>> = UserNet.getUserOrganizeList(0, 1, 1)
