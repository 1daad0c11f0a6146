package com.valbetor.shanxian.b.view.main

import com.valbetor.shanxian.b.databinding.ActivityMainBinding
import com.valbetor.shanxian.im.manage.IMManage
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录后的首页: 底部导航 首页 / 剧本 / 消息 / 我的
 * updateMsgUnreadCount 由 MsgReceiveService 收到消息时反射调用
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onInitView() {
        binding.homeView.init(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        updateMsgUnreadCount()
    }

    /**
     * 刷新消息标签上的未读消息数
     */
    fun updateMsgUnreadCount() {
        runOnUiThread {
            val count = try {
                IMManage.getUnreadMessageCount()
            } catch (e: Exception) {
                0
            }
            binding.homeView.setMsgUnreadCount(count)
        }
    }
}
