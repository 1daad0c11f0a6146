/*
 * Application base that keeps a static reference to itself, tracks whether any activity is
 * visible, and relaunches the app when an activity is recreated in a new process. onCreate stores
 * the instance and registers lifecycle callbacks. The started/stopped counter drives leaveApp and
 * back2App, which subclasses may override to react to foreground changes while the
 * isRunInBackground flag stays updated.
 */
package com.valbetor.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

open class BaseApp : MultiDexApplication() {
    companion object {
        /**
         * Returns the instance stored in onCreate; the locked branch builds a new BaseApp only
         * when called before onCreate has run.
         */
        fun getInstance(): BaseApp {
            if (instances == null) {
                synchronized(BaseApp::class.java) {
                    if (instances == null) {
                        instances = BaseApp()
                    }
                }
            }
            return instances!!
        }

        private var instances: BaseApp? = null
    }

    /**
     * Counts activities between onStart and onStop: A started (1), B started (2), A stopped (1), B
     * stopped (0) triggers leaveApp.
     */
    private var appOpenCount = 0

    var isRunInBackground = false

    override fun onCreate() {
        super.onCreate()
        instances = this
        // utilcodex's UtilsFileProvider does this at process start on a device; Robolectric creates providers lazily
        Utils.init(this)

        initBackgroundCallback()
    }

    private fun initBackgroundCallback() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (savedInstanceState != null) {
                    val pid=Process.myPid()
                    // The PID saved by onActivitySaveInstanceState differs only when the activity
                    // is recreated in a new process, so the whole app is relaunched instead of
                    // restoring this screen.
                    if (pid.toString() != savedInstanceState.getString("PID")) {
                        //进程重启时才会执行
                        AppUtils.relaunchApp(true)
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
                appOpenCount++
                if (isRunInBackground) {
                    back2App(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                appOpenCount--
                if (appOpenCount == 0) {
                    leaveApp(activity)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                outState.putString("PID", Process.myPid().toString())
            }

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * 应用回到前台
     */
    open fun back2App(activity: Activity) {
        isRunInBackground = false
    }

    /**
     * 应用切入后台
     */
    open fun leaveApp(activity: Activity) {
        isRunInBackground =true
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
