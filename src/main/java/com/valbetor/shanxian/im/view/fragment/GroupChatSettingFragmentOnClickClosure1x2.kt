/*
 * Completion callback for a group rename. On the UI thread it writes the new name into the name
 * field and builds a result bundle with status UPDATE_GROUP_NAME. When the fragment's arguments
 * name a recipient destination, it posts that bundle, paired with the request code, to the
 * recipient's saved-state LiveData. The error argument is never read, so success and failure take
 * the same path.
 */
package com.valbetor.shanxian.im.view.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair

/**
 * 【IM 群聊 - 更新名称 完成回调】
 */
internal class GroupChatSettingFragmentOnClickClosure1x2(private val fragment: GroupChatSettingFragment, private val name: String) :
    (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        fragment.requireActivity().runOnUiThread {
            with(fragment.getViewBinding()) {
                fgsName.setText(name)
            }
            val result = bundleOf("status" to "UPDATE_GROUP_NAME", "name" to name)
            // A recipientId of zero or less means no screen asked for a result, so nothing is
            // posted. Otherwise the LiveData key is the request code as a string.
            FragmentResultArgs(fragment.arguments).takeIf { it.recipientId > 0 }?.let {
                // 获取接收数据的 BackStackEntry
                val backStackEntry = Navigation.findNavController(fragment.requireView()).getBackStackEntry(it.recipientId)
                // 获取接收数据的 LiveData
                backStackEntry.savedStateHandle.getLiveData<AndroidPair<Int, Bundle>>(it.requestCode.toString()).postValue(AndroidPair(it.requestCode, result))
            }
        }
    }
}
