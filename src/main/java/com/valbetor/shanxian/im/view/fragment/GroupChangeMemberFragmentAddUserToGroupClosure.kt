/*
 * Runs as a suspend lambda on a coroutine scope. It collects the given users' ids, builds one
 * welcome text from their nicknames, then asks IMManage to add those ids to the fragment's group
 * with the owner flag.
 */
package com.valbetor.shanxian.im.view.fragment

import com.hyphenate.chat.EMUserInfo
import com.valbetor.shanxian.im.manage.IMManage
import kotlinx.coroutines.CoroutineScope

/**
 * Describe: 把用户加入群组并发送欢迎语
 *
 */
internal class GroupChangeMemberFragmentAddUserToGroupClosure(
    private val list: List<EMUserInfo>,
    private val fragment: GroupChangeMemberFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contents = StringBuilder("欢迎")
        val users = mutableListOf<String>()
        list.forEachIndexed { index, entity ->
            users.add(entity.userId)
            contents.append(entity.nickName)
            // The separator goes only between names, so nicknames A and B give 欢迎A、B加入本群, and an
            // empty list gives 欢迎加入本群.
            if(index != list.lastIndex) {
                contents.append("、")
            }
        }
        contents.append("加入本群")

        IMManage.addUsersToGroup(fragment.groupId, users, fragment.isOwner, contents.toString())
    }
}
