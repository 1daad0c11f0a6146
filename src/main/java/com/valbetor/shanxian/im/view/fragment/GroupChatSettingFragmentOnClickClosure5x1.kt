/*
 * A suspend task that updates the fragment's group description through IMManage, using its groupId
 * and the text captured at construction.
 */
package com.valbetor.shanxian.im.view.fragment

import com.valbetor.shanxian.im.manage.IMManage
import kotlinx.coroutines.CoroutineScope

/**
 * 【IM 群聊 - 更新描述 Task】
 *
 * 调用 IMManage 提供的修改群聊描述的方法
 */
internal class GroupChatSettingFragmentOnClickClosure5x1(private val fragment: GroupChatSettingFragment, private val des: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        IMManage.updateGroupDes(fragment.groupId, des)
    }
}
