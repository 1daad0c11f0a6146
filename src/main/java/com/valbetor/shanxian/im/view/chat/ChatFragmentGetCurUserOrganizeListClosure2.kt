/*
 * State observer that passes the loaded page of organize entries to a ChatMenuOrganize widget once
 * the request completes.
 */
package com.valbetor.shanxian.im.view.chat

import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.im.widget.ChatMenuOrganize
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

class ChatFragmentGetCurUserOrganizeListClosure2 internal constructor(
    private val organize: ChatMenuOrganize
) :StateObserver<Page<OrganizeListBean>>() {
    override fun onComplete(res: BaseModel<Page<OrganizeListBean>>) {
        super.onComplete(res)
        // A null page gives an empty list, so setData runs on every completion, even when there is
        // no data.
        organize.setData(res.data?.nonNullList ?: listOf())
    }
}
