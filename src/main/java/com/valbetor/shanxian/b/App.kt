/*
 * Application class that, after the platform's own setup, starts a background coroutine and runs
 * three initialisers in a fixed order, but only when the cached boolean PROTOCOL_AGREE is true.
 */
package com.valbetor.shanxian.b

import com.zero.share.config.ShareConfig
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.im.IMHelper
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class App: Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        initData()
    }

    private fun initData() {
        // SupervisorJob stops one failing child from cancelling the scope. The scope is not kept,
        // so nothing cancels it later.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            if (Provider.cacheData.getBoolean("PROTOCOL_AGREE")) {
                initSX()
                initIM()
                initUM()
            }
        }
    }

    private fun initSX() {
        // The value is read and discarded, so any effect comes from the getter itself.
        Provider.shopId
    }

    private fun initIM() {
        IMHelper.init(this)
    }

    private fun initUM() {
        ShareConfig.preInit(this)
    }
}
