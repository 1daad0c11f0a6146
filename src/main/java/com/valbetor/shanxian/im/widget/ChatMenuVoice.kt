/*
 * Drives a hold-to-record voice button for chat. Pressing it stamps the start time, highlights the
 * button, shows a pulsing ring and a timer, stops any voice playback and starts the recorder.
 * Moving the finger off the button fades in a cancel target, which is highlighted while the finger
 * is over it. Releasing hands the file path and whole seconds to the listener, unless the touch
 * was cancelled, lasted under a second, or ended over the cancel target. The fields
 * recordDuration, isCancelRange and the handler carry state between these touch events, so a DOWN
 * must come before the MOVE and UP it pairs with.
 */
package com.valbetor.shanxian.im.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.hyphenate.util.VoiceRecorder
import com.valbetor.core.widget.showToast
import com.valbetor.core.widget.voice.VoicePlayer
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.LayoutChatMenuVoiceBinding
import com.valbetor.shanxian.im.manage.IMManage

/**
 * A RelativeLayout that inflates its own layout and handles the whole record gesture inside the
 * touch listener set in init.
 */
class ChatMenuVoice @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing this with attachToParent true adds the inflated views directly under this layout.
     */
    private val viewBinding = LayoutChatMenuVoiceBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the press timestamp in ms from DOWN until UP, then is overwritten with the elapsed ms;
     * the timer handler reads it as a start time.
     */
    private var recordDuration = 0L
    /**
     * Bound to the current thread's Looper, so construction must happen on a Looper thread such as
     * the UI thread; otherwise the !! throws.
     */
    private val voiceHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Whole seconds since the press, e.g. 75500 ms elapsed gives 75.
            val duration = (System.currentTimeMillis() - recordDuration) / 1000
            // Minutes and seconds are zero-padded to two digits: 75 s gives "01:15" and 605 s
            // gives "10:05"; minutes beyond 99 simply grow wider.
            val min = (duration / 60).toInt().let {
                if (it < 10) "0$it" else it.toString()
            }
            viewBinding.lcvTime.text = "$min:${(duration % 60).toInt().let {
                if (it < 10) "0$it" else it.toString()
            }}"
            // Once any message arrives, the handler reschedules itself every second until
            // removeCallbacksAndMessages runs on release.
            sendEmptyMessageDelayed(0, 1000)
        }
    }
    /**
     * True while the finger rests over the cancel target; it guards the enlarge and shrink
     * animations so they start only on a change, not on every MOVE event.
     */
    private var isCancelRange = false
    /**
     * Optional; when null, a finished recording is still stopped but nobody is told.
     */
    private var callback: OnChatRecordComplete? = null
    /**
     * The recorder receives the same handler that drives the timer text.
     */
    private var recorder: VoiceRecorder? = VoiceRecorder(voiceHandler)

    /**
     * Receives the recorded file's path and its length in whole seconds, rounded down.
     */
    interface OnChatRecordComplete {
        fun onComplete(localUrl: String, duration: Int)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setRecordCompleteListener(l: OnChatRecordComplete) {
        callback = l
    }

    init {
        // 录制按钮触摸事件
        viewBinding.lcvVoice.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                // 按下
                MotionEvent.ACTION_DOWN -> {
                    // The start time is used both for the live timer and for the length check on
                    // release.
                    recordDuration = System.currentTimeMillis()
                    // Highlights the record button while it is held.
                    setImageStatus(viewBinding.lcvVoice, true)

                    // 执行动画
                    val breathView = viewBinding.lcvBreath
                    val animatorSet = AnimatorSet()
                    // The ring pulses from 1 to 1.2 and back over each 1000 ms cycle and repeats
                    // until stopped by the repeat check below.
                    val scaleX = ObjectAnimator.ofFloat(breathView, "scaleX", 1f, 1.2f, 1f)
                    val scaleY = ObjectAnimator.ofFloat(breathView, "scaleY", 1f, 1.2f, 1f)
                    scaleX.repeatCount = ObjectAnimator.INFINITE
                    scaleY.repeatCount = ObjectAnimator.INFINITE
                    animatorSet.play(scaleX).with(scaleY)
                    animatorSet.setDuration(1000).start()
                    // The listener is attached after start, which still works because repeat
                    // callbacks come on later frames.
                    animatorSet.addListener(object : Animator.AnimatorListener{
                        override fun onAnimationStart(p0: Animator) {
                        }
                        override fun onAnimationEnd(p0: Animator) {
                        }
                        override fun onAnimationCancel(p0: Animator) {
                        }
                        override fun onAnimationRepeat(p0: Animator) {
                            // 不可见就自动停止动画
                            if (breathView.visibility != View.VISIBLE) {
                                // The pulse stops itself on the next repeat after the release
                                // fade-out has set the ring INVISIBLE, so no manual cancel is
                                // needed on UP.
                                p0.cancel()
                                p0.removeAllListeners()
                            }
                        }
                    })

                    // Fading in only when hidden avoids restarting the fade if the ring is still
                    // shown from an earlier press; visibility is set first so the fade can be
                    // seen.
                    if (breathView.visibility != View.VISIBLE) {
                        breathView.visibility = View.VISIBLE
                        val alphaIn = ObjectAnimator.ofFloat(breathView, "alpha", 0f, 1f)
                        alphaIn.addListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(p0: Animator) {
                            }
                            override fun onAnimationEnd(p0: Animator) {
                                p0.removeAllListeners()
                                breathView.clearAnimation()
                            }
                            override fun onAnimationCancel(p0: Animator) {
                            }
                            override fun onAnimationRepeat(p0: Animator) {
                            }

                        })
                        alphaIn.duration = 300
                        alphaIn.start()
                    }

                    val timeView = viewBinding.lcvTime
                    // Same guard for the timer text, which is reset to "00:00" on each release.
                    if (timeView.visibility != View.VISIBLE) {
                        timeView.visibility = View.VISIBLE
                        val alphaIn = ObjectAnimator.ofFloat(timeView, "alpha", 0f, 1f)
                        alphaIn.addListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(p0: Animator) {
                            }
                            override fun onAnimationEnd(p0: Animator) {
                                p0.removeAllListeners()
                                timeView.clearAnimation()
                            }
                            override fun onAnimationCancel(p0: Animator) {
                            }
                            override fun onAnimationRepeat(p0: Animator) {
                            }

                        })
                        alphaIn.duration = 300
                        alphaIn.start()
                    }

                    // Stops any voice playback before recording starts.
                    if (VoicePlayer.instance.isPlaying()) {
                        VoicePlayer.instance.destroy()
                    }
                    // Records under the current IM user id, taken from IMManage at each press.
                    recorder?.startRecording(
                        "EASEMOB_APP_KEY",
                        IMManage.getCurUserId(),
                        context
                    )
                }
                // 松开
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // One timestamp serves both the toast check and the elapsed-time value, so
                    // they cannot disagree.
                    val time = System.currentTimeMillis()
                    // The toast is shown only for a real lift; a system ACTION_CANCEL discards the
                    // recording without a message.
                    if (motionEvent.action == MotionEvent.ACTION_UP && time - recordDuration < 1000) {
                        showToast("录制时间太短")
                    }
                    // From here on recordDuration is a length, e.g. press at 10000 and lift at
                    // 12500 gives 2500 ms.
                    recordDuration = time - recordDuration
                    // The recording is dropped in any of three cases: the gesture was cancelled,
                    // it lasted under 1000 ms, or the finger lifted inside the cancel target's
                    // screen bounds.
                    if (motionEvent.action == MotionEvent.ACTION_CANCEL || recordDuration < 1000 || isTouchPointInView(viewBinding.lcvCancel, motionEvent.rawX.toInt(), motionEvent.rawY.toInt())) {
                        recorder?.stopRecoding()
                    } else {
                        // The listener runs before stopRecoding, so it gets the path while the
                        // recorder is still active; 2500 ms is reported as 2 seconds.
                        callback?.onComplete(recorder!!.voiceFilePath, recordDuration.toInt() / 1000)
                        recorder?.stopRecoding()
                    }
                    viewBinding.lcvBreath.clearAnimation()
                    viewBinding.lcvCancel.clearAnimation()
                    viewBinding.lcvTime.clearAnimation()

                    // Each overlay fades out over 300 ms and becomes INVISIBLE only when its fade
                    // ends; the visibility checks skip views that are already hidden.
                    val breathView = viewBinding.lcvBreath
                    if (breathView.visibility == View.VISIBLE) {
                        val alphaOut = ObjectAnimator.ofFloat(breathView, "alpha", 1f, 0f)
                        alphaOut.addListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(p0: Animator) {
                            }
                            override fun onAnimationEnd(p0: Animator) {
                                p0.removeAllListeners()
                                breathView.clearAnimation()
                                breathView.visibility = View.INVISIBLE
                            }
                            override fun onAnimationCancel(p0: Animator) {
                            }
                            override fun onAnimationRepeat(p0: Animator) {
                            }

                        })
                        alphaOut.setDuration(300).start()
                    }

                    // The cancel target is shown only when the finger has left the button, so it
                    // is faded out only in that case.
                    val cancelView = viewBinding.lcvCancel
                    if (cancelView.visibility == View.VISIBLE) {
                        val alphaOut = ObjectAnimator.ofFloat(cancelView, "alpha", 1f, 0f)
                        alphaOut.addListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(p0: Animator) {
                            }
                            override fun onAnimationEnd(p0: Animator) {
                                p0.removeAllListeners()
                                cancelView.clearAnimation()
                                cancelView.visibility = View.INVISIBLE
                            }
                            override fun onAnimationCancel(p0: Animator) {
                            }
                            override fun onAnimationRepeat(p0: Animator) {
                            }

                        })
                        alphaOut.setDuration(300).start()
                    }

                    val timeView = viewBinding.lcvTime
                    if (timeView.visibility == View.VISIBLE) {
                        val alphaOut = ObjectAnimator.ofFloat(timeView, "alpha", 1f, 0f)
                        alphaOut.addListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(p0: Animator) {
                            }
                            override fun onAnimationEnd(p0: Animator) {
                                p0.removeAllListeners()
                                timeView.clearAnimation()
                                timeView.visibility = View.INVISIBLE
                            }
                            override fun onAnimationCancel(p0: Animator) {
                            }
                            override fun onAnimationRepeat(p0: Animator) {
                            }

                        })
                        alphaOut.setDuration(300).start()
                    }

                    // Resets the timer text so the next press begins at zero.
                    viewBinding.lcvTime.text = "00:00"
                    // Removes the highlight from the record button.
                    setImageStatus(viewBinding.lcvVoice, false)
                    // Drops pending timer ticks so the text stops updating after release.
                    voiceHandler.removeCallbacksAndMessages(null)
                }
                // 移动
                MotionEvent.ACTION_MOVE -> {
                    // Raw coordinates are screen-based, which matches the getLocationOnScreen
                    // bounds used by isTouchPointInView.
                    val x = motionEvent.rawX.toInt()
                    val y = motionEvent.rawY.toInt()
                    // While the finger stays on the record button itself, any visible cancel
                    // target is faded out.
                    if (isTouchPointInView(view, x, y)) {
                        // 不在指定离开的范围内
                        val cancelView = viewBinding.lcvCancel
                        if (cancelView.visibility == View.VISIBLE) {
                            // 离开
                            val alphaOut = ObjectAnimator.ofFloat(cancelView, "alpha", 1f, 0f)
                            alphaOut.addListener(object : Animator.AnimatorListener{
                                override fun onAnimationStart(p0: Animator) = Unit
                                override fun onAnimationEnd(p0: Animator) {
                                    p0.removeAllListeners()
                                    cancelView.clearAnimation()
                                    cancelView.visibility = View.INVISIBLE
                                }
                                override fun onAnimationCancel(p0: Animator) = Unit
                                override fun onAnimationRepeat(p0: Animator) = Unit
                            })
                            alphaOut.setDuration(300).start()
                        }
                    } else {
                        // Once the finger is outside the button, the cancel target is faded in if
                        // hidden, then checked for a hover.
                        val cancelView = viewBinding.lcvCancel
                        // 在指定离开范围内
                        if (cancelView.visibility != View.VISIBLE) {
                            // 进入视图
                            cancelView.visibility = View.VISIBLE
                            val alphaIn = ObjectAnimator.ofFloat(cancelView, "alpha", 0f, 1f)
                            alphaIn.addListener(object : Animator.AnimatorListener{
                                override fun onAnimationStart(p0: Animator) = Unit
                                override fun onAnimationEnd(p0: Animator) {
                                    p0.removeAllListeners()
                                    cancelView.clearAnimation()
                                }
                                override fun onAnimationCancel(p0: Animator) = Unit
                                override fun onAnimationRepeat(p0: Animator) = Unit
                            })
                            alphaIn.setDuration(300).start()
                        }
                        // Entering the target scales it to 1.1 and tints it; leaving scales it
                        // back to 1 and removes the tint.
                        if (isTouchPointInView(viewBinding.lcvCancel, x, y)) {
                            // Only the change from outside to inside starts the enlarge animation.
                            if (!isCancelRange) {
                                // 在取消按钮范围内
                                isCancelRange = true
                                setImageStatus(viewBinding.lcvCancel, true)
                                val view = viewBinding.lcvCancel
                                val set = AnimatorSet()
                                val x = ObjectAnimator.ofFloat(view, "scaleX", 1.1f)
                                val y = ObjectAnimator.ofFloat(view, "scaleY", 1.1f)
                                set.play(x).with(y)
                                set.setDuration(300).start()
                            }
                        } else {
                            // Only the change from inside to outside starts the shrink animation.
                            if (isCancelRange) {
                                setImageStatus(viewBinding.lcvCancel, false)
                                val view = viewBinding.lcvCancel
                                val set = AnimatorSet()
                                val x = ObjectAnimator.ofFloat(view, "scaleX", 1f)
                                val y = ObjectAnimator.ofFloat(view, "scaleY", 1f)
                                set.play(x).with(y)
                                set.setDuration(300).start()
                                isCancelRange = false
                            }
                        }
                    }
                }
            }
            // Consuming every event, including DOWN, is what keeps the MOVE and UP events of the
            // same gesture coming to this listener.
            true
        }
    }

    /**
     * true tints the background with colorMain and the icon white; false removes the background
     * tint and tints the icon with textColor.
     */
    private fun setImageStatus(view: ImageView, flag: Boolean) {
        if (flag) {
            view.backgroundTintList = ColorStateList.valueOf(
                context.getColor(
                    R.color.colorMain))
            view.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            view.backgroundTintList = null
            view.imageTintList = ColorStateList.valueOf(context.getColor(R.color.textColor))
        }
    }

    /**
     * Tests a screen point against the view's on-screen box built from its measured size, with
     * every edge inclusive.
     */
    private fun isTouchPointInView(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        // For a view at (100, 200) measuring 50 by 40, any point with x in 100..150 and y in
        // 200..240 counts as inside, including the edges.
        return if (y in top..bottom && x in left..right) {
            true
        } else {
            false
        }
    }
}
