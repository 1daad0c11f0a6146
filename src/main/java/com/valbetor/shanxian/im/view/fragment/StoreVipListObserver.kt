/*
 * Takes a page of member query results and replaces CreateGroupFragment's contactsList with one
 * unchecked CheckUserBean per member, then gives that list to the fragment's adapter.
 */
package com.valbetor.shanxian.im.view.fragment

import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.im.view.adapter.CreateGroupAdapter
import com.valbetor.shanxian.model.CheckUserBean
import com.valbetor.shanxian.model.MemberListBean
import com.valbetor.shanxian.model.base.Page

class StoreVipListObserver(private val fragment: CreateGroupFragment) :
    StateObserver<Page<MemberListBean>>(fragment) {

    override fun onDataChanged(data: Page<MemberListBean>?) {
        fragment.contactsList.clear()
        // A missing msgId or avatar becomes an empty string, and a null page gives an empty list.
        fragment.contactsList.addAll(data?.nonNullList?.map {
            CheckUserBean(
                it.msgId ?: "", it.avatarOss?.photoUrl ?: "", it.nickName, false
            )
        } ?: emptyList())
        (fragment.adapter as CreateGroupAdapter).setData(fragment.contactsList)
    }

}
