/*
 * Holds each launch message until the fragment's waiting time has elapsed since its launch start,
 * then forwards its what code to the fragment, first showing the agreement dialog if the protocol
 * flag is not yet stored.
 */
package com.valbetor.shanxian.b.view.login

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.zero.share.config.ShareConfig
import com.valbetor.common.ui.dialog.UserProtocolDialog
import com.valbetor.core.BaseApp
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.im.IMHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 闪屏处理，主要是处理加载频率和协议显示
 * @param fragment 必须是LoginFragment()的对象
 */
class LoginFragmentLauncherClosure internal constructor(
	private val fragment: LoginFragment,
	looper: Looper
) : Handler(looper) {

	override fun handleMessage(msg: Message) {
		super.handleMessage(msg)
		val currentTimeMillis = System.currentTimeMillis()
		if (currentTimeMillis - fragment.launchStarTime >= fragment.waitingTime) {
			if (Provider.cacheData.getBoolean("PROTOCOL_AGREE")) {
				ShareConfig.init(BaseApp.getInstance().applicationContext)
				fragment.handlerWhat(msg.what)
			} else {
				val what = msg.what
				UserProtocolDialog(fragment.requireContext())
					.setClickListener({
						fragment.requireActivity().finish()
					}, {
						fragment.lifecycleScope.launch(Dispatchers.IO) {
							ShareConfig.preInit(BaseApp.getInstance().applicationContext)
							IMHelper.init(BaseApp.getInstance().applicationContext)
							Provider.cacheData.put("PROTOCOL_AGREE", true, true)
							// Resending the saved code re-enters this handler, which now finds the
							// flag set and forwards the code.
							this@LoginFragmentLauncherClosure.sendEmptyMessage(what)
						}
					}).show()
			}
		} else {
			// Reposts the same code for the remaining time: start 1000, wait 3000 and now 2500
			// give a 1500 ms delay.
			sendEmptyMessageDelayed(
				msg.what,
				fragment.waitingTime - currentTimeMillis + fragment.launchStarTime
			)
		}
	}
}
