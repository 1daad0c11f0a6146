/*
 * A suspend task that renames the fragment's group through IMManage, using its groupId and the
 * name captured when the task was built.
 */
package com.valbetor.shanxian.im.view.fragment

import com.valbetor.shanxian.im.manage.IMManage
import kotlinx.coroutines.CoroutineScope

/**
 * 【IM 群聊 - 更新名称 Task】
 *
 * 调用 IMManage 提供的修改群聊名称的方法
 */
internal class GroupChatSettingFragmentOnClickClosure1x1(private val fragment: GroupChatSettingFragment, private val name: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The group id is read from the fragment when the task runs, not when it is built.
        IMManage.updateGroupName(fragment.groupId, name)
    }
}
