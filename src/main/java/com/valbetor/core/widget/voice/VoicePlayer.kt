/*
 * Keeps one app-wide MediaPlayer that streams a voice clip from a URL, drives the bound
 * VoiceView's animation and reports start, progress and completion to one listener. play tears
 * down any previous MediaPlayer, creates a new one and prepares it asynchronously. The prepared
 * callback starts playback and spawns a PlayThread that polls the position once a second and posts
 * it to the UI thread. Completion runs destroy, which releases the player, interrupts the thread
 * and clears the view, listener and position, so a listener has to be set again for the next clip.
 */
package com.valbetor.core.widget.voice

import android.media.MediaPlayer
import com.blankj.utilcode.util.ThreadUtils
import com.valbetor.core.widget.showToast
import kotlin.LazyThreadSafetyMode

class VoicePlayer {
    companion object {
        /**
         * Synchronized lazy init, so concurrent first accesses still create only one player.
         */
        val instance: VoicePlayer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VoicePlayer()
        }
    }

    private var player: MediaPlayer? = null
    private var listener: OnPlayListener? = null
    private var voiceView: VoiceView? = null
    private var playThread: PlayThread? = null

    private var playUrl = ""
    /**
     * -1 means no list position; destroy resets to it, and VoiceView compares against it to pick
     * the animated or still icon.
     */
    private var playPosition = -1

    /**
     * 接收播放语音的传入，并开始播放
     * @param url 播放地址
     */
    fun play(
        url: String,
        v: VoiceView? = null,
        p: Int = -1
    ) {

        // An empty URL leaves any current playback untouched.
        if (url.isEmpty()) {
            showToast("无效的音频链接")
            return
        }

        playPosition = p
        // Stops the previously bound view's animation before rebinding, so only the newly passed
        // view animates.
        voiceView?.stopAnim()
        voiceView = v

        player?.apply {
            //主要是销毁上一次MediaPlayer以便释放资源（切换音频的时候）
            stop()
            release()
            player = null
        }


        playUrl = url
        // Preparation is asynchronous, so play returns before audio starts; start, animation and
        // the progress thread all happen in the prepared callback.
        player = MediaPlayer().apply {

            setDataSource(playUrl)
            prepareAsync()

            setOnPreparedListener {
                it.start()
                v?.startAnim()

                // The condition reduces to playThread != null: any earlier thread is interrupted
                // before a new one replaces it.
                if (playThread != null || (playThread != null && !playThread!!.isInterrupted)) {
                    playThread?.interrupt()
                }

                listener?.onStart(it)
                playThread = PlayThread()
                playThread?.start()
            }

            setOnCompletionListener {
                listener?.onComplete(it)
                v?.stopAnim()
                // destroy also clears the listener, so onComplete is the last callback it receives
                // for this clip.
                destroy()
            }
        }

    }

    /**
     * 把当前的player回传，以便操作播放暂停等等
     */
    fun getPlayer(): MediaPlayer? {
        // The returned player is released and replaced by the next play or by destroy.
        return player
    }

    fun getCurPlayUrl() = playUrl
    fun getPlayPosition() = playPosition

    /**
     * 恢复
     */
    fun resume() {
        if (player != null && !player!!.isPlaying) {
            player?.start()
        }
    }

    fun isPaused(): Boolean {
        // Any non-null player that is not playing counts as paused, including one still preparing
        // or stopped.
        return player != null && !player!!.isPlaying
    }

    /**
     * 暂停
     */
    fun pause() {
        if (player != null && player!!.isPlaying) {
            player?.pause()
        }
    }

    /**
     * Stops without releasing, so the player stays non-null and isPaused then returns true.
     */
    fun stop() {
        if (player != null && player!!.isPlaying) {
            player?.stop()
        }
    }

    fun destroy() {
        if (player != null) {
            player?.stop()
            player?.release()
            player = null
        }

        if (playThread != null) {
            playThread?.interrupt();
            playThread = null
        }

        voiceView = null;
        removePlayListener()
        playPosition = -1
    }

    fun isPlaying(): Boolean {
        return player != null && player!!.isPlaying
    }

    interface OnPlayListener {
        //音频播放完成监听
        fun onComplete(p0: MediaPlayer)

        //音频开始播放监听
        fun onStart(p0: MediaPlayer)

        //音频播放进度监听
        fun onSeek(position: Int)
    }

    fun setOnPlayListener(l: OnPlayListener) {
        listener = l
    }

    fun removePlayListener() {
        listener = null
    }


    /**
     * 播放的线程 速度保持为一秒
     */
    inner class PlayThread : Thread() {
        override fun run() {
            super.run()
            try {
                // The loop ends when destroy nulls the player or interrupts the thread; an
                // interrupt during sleep throws out of the loop.
                while (player != null && !isInterrupted) {
                    if (player?.isPlaying == true) {
                        ThreadUtils.runOnUiThread {
                            // Position is in milliseconds; VoiceView rounds it to whole seconds.
                            listener?.onSeek(player?.currentPosition ?: 0)
                            voiceView?.setVoiceDuration(player?.currentPosition ?: 0)
                        }
                    }

                    sleep(1000)
                }
                //循环结束后以异常方式退出线程
                throw InterruptedException()
            } catch (e: Exception) {
                // Every exit path lands here, including the InterruptedException thrown above.
                e.printStackTrace()
            }
        }
    }


}
