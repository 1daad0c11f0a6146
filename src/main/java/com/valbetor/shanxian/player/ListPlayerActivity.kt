/*
 * Shows a paged video player fed from the shared VideoCommon.videoStore, registering every video
 * URL under one random identifier and binding list indices to that identifier. The launch options
 * come from intent extras written by start. The lifecycle callbacks toggle the view's background
 * flag, and finish and onDestroy destroy the view and clear the shared store. The right-side
 * action listener is attached only when showWrap is true, and its comment action opens a dialog
 * loaded by reflection.
 */
package com.valbetor.shanxian.player

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import com.valbetor.core.base.BaseActivity
import com.valbetor.shanxian.player.config.VideoCommon
import com.valbetor.shanxian.player.databinding.LayoutListPlayerBinding
import com.valbetor.shanxian.player.interface_.OnVideoActionListener
import java.util.UUID

/**
 * 列表播放页面
 */
class ListPlayerActivity : BaseActivity() {

    /**
     * Because inflation is lazy, setContentView runs on the first access of binding, whether that
     * happens in onInitView or in a later lifecycle callback.
     */
    private val binding by lazy {
        LayoutListPlayerBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val videoPath =
        "https://alivc-demo-vod.aliyuncs.com/sv/5fe0ec15-17954597b31/5fe0ec15-17954597b31.mp4"

    // 是否显示右侧功能
    private val showWrap by lazy {
        // Defaults to false when the extra is missing.
        intent.getBooleanExtra("showWrap", false)
    }

    // 当前播放位置
    private val curPosition by lazy {
        // Defaults to 0 when the extra is missing, which leaves the first page selected.
        intent.getIntExtra("curPosition", 0)
    }


    override fun onInitView() {
        // Maps each list index to its identifier, so three videos give keys 0, 1 and 2, all with
        // the same value.
        val correlationTable = SparseArray<String>()
        val videoList = VideoCommon.videoStore
        // With an empty store, no URLs, data or table are set and no page is selected.
        if (videoList.isNotEmpty()) {
            // 所有视频共用同一个标识
            val applicationId = UUID.randomUUID().toString()
            videoList.forEachIndexed { index, video ->
                // 添加视频源 和 视频源绑定的专属标识
                binding.listPlayerView.addUrl(video.videoUrl, applicationId)
                correlationTable.put(index, applicationId)
            }

            // 添加集合
            binding.listPlayerView.setData(videoList)
            // 将视频列表 与 applicationId标识 绑定
            binding.listPlayerView.setCorrelationTable(correlationTable)

            // 设置当前播放位置
            if (curPosition > 0) {
                // Runs only for positions above 0; for example, curPosition 3 selects the fourth
                // video.
                binding.listPlayerView.selectPage(curPosition)
            }
        }
        // 如果需要使用 右侧功能，可以设置监听
        if (showWrap) {
            binding.listPlayerView.setOnVideoActionListener(videoActionListener())
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart and onResume clear the background flag, while onPause and onStop set it.
        binding.listPlayerView.setOnBackground(false)
    }

    override fun onResume() {
        super.onResume()
        binding.listPlayerView.setOnBackground(false)
    }

    override fun onPause() {
        super.onPause()
        binding.listPlayerView.setOnBackground(true)
    }

    override fun onStop() {
        super.onStop()
        binding.listPlayerView.setOnBackground(true)
    }

    override fun finish() {
        VideoCommon.clearVideos()
        binding.listPlayerView.destroy()
        VideoCommon.clearVideos()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.listPlayerView.destroy()
        VideoCommon.clearVideos()
    }

    private fun videoActionListener(): OnVideoActionListener {
        return object : OnVideoActionListener {

            override fun onCommentClick() {
                // 通过反射创建评论弹窗并显示
                val clazz =
                    Class.forName("com.valbetor.shanxian.view.comment.CommentBottomSheetDialog")
                // newInstance needs a no-argument constructor, and Class.forName throws if the
                // class cannot be loaded.
                val bottomSheetDialog = clazz.newInstance()
                // Calls showComment with this activity's supportFragmentManager and the class name
                // as the tag.
                clazz.getDeclaredMethod(
                    "showComment",
                    FragmentManager::class.java,
                    String::class.java
                ).invoke(bottomSheetDialog, supportFragmentManager, "CommentBottomSheetDialog")
            }

            override fun onDanmakuSwitch(flag: Boolean) {
                // 是否开启弹幕 True表示开启， False表示关闭

            }

            override fun onDanmakuSend(content: String) {
                // 发送弹幕
                binding.listPlayerView.addDanmaku(content)
            }

            override fun onFavClick() {

            }

            override fun onShareClick() {
            }
        }
    }

    companion object {

        /**
         * The extra keys written here must match those read by showWrap and curPosition.
         */
        fun start(context: Context, showWrap: Boolean = false, curPosition: Int = 0) {
            val intent = Intent(context, ListPlayerActivity::class.java)
            intent.putExtra("showWrap", showWrap)
            intent.putExtra("curPosition", curPosition)
            context.startActivity(intent)
        }
    }
}
