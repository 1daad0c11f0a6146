/*
 * Wraps common Fragment tasks: toasts and a shared progress dialog that act only while an activity
 * is attached, back and forward navigation through the view's NavController with one fixed set of
 * slide animations, and a result channel between destinations. navigateForResult and setResult
 * work as a pair. The caller gets a LiveData stored under the request code in its own back stack
 * entry. The callee reads the recipient id and request code from its arguments and posts into that
 * same key. The string helpers require an attached activity.
 */
package com.valbetor.core.expand

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.R
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.widget.showLongToast
import com.valbetor.core.widget.showToast
import com.valbetor.core.widget.progress.LProgressDialog

/**
 * @Describe Fragment 扩展
 */

fun Fragment.toast(msg: Any) {
    // Does nothing when the fragment is detached, because activity is then null.
    activity?.let {
        showToast(msg)
    }
}

fun Fragment.toastLong(msg: Any) {
    activity?.let {
        showLongToast(msg)
    }
}

fun Fragment.loadingShow() {
    activity?.let {
        // The dialog is one shared instance, so the showing check keeps repeated calls from
        // showing it twice.
        if (!LProgressDialog.getInstance().isShowing()) {
            LProgressDialog.getInstance().builder().setCancelable(false).show()
        }
    }
}

fun Fragment.loadingDismiss() {
    activity?.let {
        if (LProgressDialog.getInstance().isShowing()) {
            LProgressDialog.getInstance().dismiss()
        }
    }
}

fun Fragment.back(v: View? = null) {
    // Without a view there is no NavController to ask, so the activity handles back. When
    // navigateUp finds nothing to pop, the activity is finished instead.
    if (view == null) {
        requireActivity().onBackPressed()
    } else if (!Navigation.findNavController(requireView()).navigateUp()) {
        requireActivity().finish()
    }
}

fun Fragment.backTo(@IdRes fragmentId: Int) {
    // Passing false keeps the target destination on the stack, so it becomes the visible page.
    Navigation.findNavController(requireView()).popBackStack(fragmentId, false)
}

/**
 * @param navFragmentId 目标页面，必须是 nav_graph.xml 中 需要跳转的页面 ，以及该页面的 ID
 * @param data 传给目标页面的参数
 */
fun Fragment.navigate(navFragmentId: Int, data: Bundle? = null) {
    Navigation.findNavController(requireView())
        .navigate(navFragmentId, data,
            NavOptions.Builder().apply {
                setEnterAnim(R.anim.common_slide_in_right)
                setExitAnim(R.anim.common_slide_out_left)
                setPopEnterAnim(R.anim.common_slide_in_left)
                setPopExitAnim(R.anim.common_slide_out_right)
            }.build())
}

/**
 * 跳转到指定界面 并请求返回 结果
 */
fun Fragment.navigateForResult(
    destination: Int,
    requestCode: Int,
    bundle: Bundle? = null
): LiveData<AndroidPair<Int, Bundle>>? {
    //接收方  当前这个Fragment
    val recipientId = Navigation.findNavController(requireView()).currentDestination?.id ?: 0

    // The recipient id falls back to 0 when there is no current destination. setResult then posts
    // nothing, because it skips ids that are not above 0.
    val resultArgs = FragmentResultArgs(recipientId, requestCode).setBusinessArgs(bundle)

    //声明一个  LiveData
    var resultLiveData: LiveData<AndroidPair<Int, Bundle>>? = null

    //从当前页面的 SavedStateHandle 中获取 LiveData
    Navigation.findNavController(requireView()).currentBackStackEntry?.savedStateHandle?.let { handle ->
        resultLiveData = handle.getLiveData(resultArgs?.requestCode.toString())
    }

    //交由NavController进行跳转   将 结果参数 也传入
    Navigation.findNavController(requireView()).navigate(destination, resultArgs?.toBundle(),
        NavOptions.Builder().apply {
            setEnterAnim(R.anim.common_slide_in_right)
            setExitAnim(R.anim.common_slide_out_left)
            setPopEnterAnim(R.anim.common_slide_in_left)
            setPopExitAnim(R.anim.common_slide_out_right)
        }.build())
    return resultLiveData
}

/**
 * 像指定界面设置结果值
 * 接上一个方法，在发起方想接收结果  需要调用此方法来让  LiveData 值发生改变，在注册LiveData的监听 来接收结果值
 */
fun Fragment.setResult(data: Bundle) {
    FragmentResultArgs(arguments)?.let {
        if (it.recipientId <= 0) return@let
        // getBackStackEntry throws if the recipient is no longer on the back stack. Example:
        // request code 7 posts AndroidPair(7, data) under the key "7", which is the LiveData the
        // caller observes.
        Navigation.findNavController(requireView())
            .getBackStackEntry(it.recipientId)
            .savedStateHandle
            .getLiveData<AndroidPair<Int, Bundle>>(it.requestCode.toString())
            .postValue(AndroidPair(it.requestCode, data))
    }
}

fun Fragment.getXmlString(id: Int): String = requireActivity().resources.getString(id)

fun Fragment.getXmlString(id: Int, vararg formatArgs: Any): String =
    requireActivity().resources.getString(id, *formatArgs)
