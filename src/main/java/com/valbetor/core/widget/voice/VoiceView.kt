/*
 * Shows a horizontal row of an animated voice icon and a seconds label, and starts, pauses or
 * resumes playback through the shared VoicePlayer when tapped. The constructor reads styled
 * attributes for colour scheme, text size, label side, icon size and multiple mode, then builds
 * both children. In multiple mode a tap stops whatever is playing and starts this view's URL
 * unless it was the clip just playing. Otherwise a tap toggles pause and resume, or starts this
 * URL when nothing is loaded. VoicePlayer calls startAnim, stopAnim and setVoiceDuration back on
 * the view passed to play.
 */
package com.valbetor.core.widget.voice

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valbetor.core.R
import kotlin.math.round

class VoiceView @JvmOverloads constructor(
    context: Context, attru: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attru, defStyleAttr) {

    var gifView: ImageView? = null
        private set
    private var gifDrawable: GifDrawable? = null
    var timeTv: TextView? = null
        private set
    private var timerCount = 0
    private var voiceUrl = ""
    /**
     * Compared with VoicePlayer.getPlayPosition on attach; only setPosition or single mode change
     * it from -1.
     */
    private var playPosition = -1

    //语音帧动画的颜色
    private var gifColor = 0
    private var textSize = 0

    //区分所有的语音播放控件是否只产生一个回调
    private var isMultiple = false
    /**
     * Also the child index for the label: 0 places it before the icon with an 8dp right margin,
     * other values after it with an 8dp left margin.
     */
    private var textGravity = 0

    //语音帧动画的宽度
    private var gifWidth = 0

    //语音帧动画的高度
    private var gifHeight = 0
    private var imageResource = 0
    private var gifImageRes = 0

    init {
        orientation = HORIZONTAL;
        //初始化属性
        val typedArray =
            context.obtainStyledAttributes(attru, R.styleable.VoiceView)//获取自定义属性和默认值
        // 0 selects the white drawables and white text; any other value, default 1, selects the
        // regular ones.
        gifColor = typedArray.getInt(R.styleable.VoiceView_gifColor, 1)
        textSize =
            typedArray.getDimension(R.styleable.VoiceView_textSize, SizeUtils.sp2px(12f).toFloat()).toInt()
        isMultiple = typedArray.getBoolean(R.styleable.VoiceView_isMultiple, false)
        // Single mode uses position 0, while multiple mode keeps -1 until setPosition is called.
        if (!isMultiple) {
            playPosition = 0
        }
        textGravity = typedArray.getInt(R.styleable.VoiceView_textGravity, 0)
        // getDimension returns pixels, so the 54 and 34 defaults are raw pixels.
        gifWidth = typedArray.getDimension(R.styleable.VoiceView_gifWidth, 54f).toInt()
        gifHeight = typedArray.getDimension(R.styleable.VoiceView_gifHeight, 34f).toInt()
        imageResource =
            if (gifColor == 0) R.drawable.audio_white_first else R.drawable.audio_first
        gifImageRes = if (gifColor == 0) R.drawable.audio_white else R.drawable.audio
        initView()
    }

    private fun initView() {
        //设置竖直居中
        gravity = Gravity.CENTER_VERTICAL
        //设置帧动画
        val gifImageView = ImageView(context)
        gifImageView.layoutParams = ViewGroup.LayoutParams(gifWidth, gifHeight)
        gifImageView.scaleType = ImageView.ScaleType.CENTER
        // The first-frame gif is only stored in gifDrawable, not shown in the view; single-mode
        // taps start it when playback begins.
        Glide.with(gifImageView.context)
            .asGif()
            .load(imageResource)
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    gifDrawable = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
        gifView = gifImageView
        addView(gifImageView)
        //添加TextView
        val timeTextView = TextView(context)
        //设置布局并添加到gifView左或右，如果是左边，设置8dp的右边距
        val timeLayoutParams = LayoutParams(-2, -2)
        if (textGravity == 0) {
            timeLayoutParams.setMargins(0, 0, SizeUtils.dp2px(8f), 0)
        } else {
            timeLayoutParams.setMargins(SizeUtils.dp2px(8f), 0, 0, 0)
        }
        timeTextView.layoutParams = timeLayoutParams
        // textSize holds pixels and the setter takes sp, so the 12sp default goes to pixels and
        // back to 12.
        timeTextView.textSize = SizeUtils.px2sp(textSize.toFloat()).toFloat()
        //设置时间，默认0秒
        timeTextView.text = "0″"
        //设置颜色
        timeTextView.setTextColor(if (gifColor == 0) Color.WHITE else context.getColor(R.color.textColor))
        timeTv = timeTextView
        addView(
            timeTextView,
            textGravity
        )

        // Kept by the lambda across taps; since every tap resets it, taps at 0, 300 and 700 ms run
        // only the first, each later gap being under 500.
        var lastClickTime: Long = 0
        setOnClickListener {
            val nowTime = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            //防抖
            if (nowTime < 500) return@setOnClickListener
            onClick(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        gifView?.let {
            val resId =
                if (VoicePlayer.instance.getPlayPosition() == playPosition) {
                    gifImageRes
                } else {
                    imageResource
                }

            Glide.with(it.context)
                .load(resId)
                .into(it)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    protected fun onClick(v: View) {
        if (isMultiple) {
            // destroy does not clear the player's URL, so tapping the playing view only stops it,
            // while tapping another view switches to its clip.
            if (VoicePlayer.instance.isPlaying()) {
                VoicePlayer.instance.destroy()
                stopAnim()
                if (voiceUrl.isNotEmpty() && voiceUrl != VoicePlayer.instance.getCurPlayUrl()) {
                    VoicePlayer.instance.play(voiceUrl, this, playPosition)
                }
            } else {
                // An empty voiceUrl makes VoicePlayer show its toast instead of playing.
                VoicePlayer.instance.play(voiceUrl, this, playPosition)
            }
        } else {
            // Pause and resume also stop and restart whatever gif the icon currently shows.
            if (VoicePlayer.instance.isPlaying()) {
                (gifView?.drawable as? GifDrawable)?.stop()
                //将选中的gif显示的不要切换，需要播放完成的回调里进行切换
                VoicePlayer.instance.pause()
            } else if (VoicePlayer.instance.isPaused()) {
                VoicePlayer.instance.resume()
                (gifView?.drawable as? GifDrawable)?.start()
            } else {
                if (voiceUrl.isNotEmpty()) {
                    // gifDrawable stays null until Glide delivers it, so an early tap plays
                    // without starting it.
                    gifDrawable?.start()
                    VoicePlayer.instance.play(voiceUrl, this)
                }
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setVoiceUrl(url: String) {
        voiceUrl = url
    }

    fun setVoiceDuration(d: Int) {
        timeTv?.let {
            //毫秒转换为秒
            var playTime: Int = round(d / 1000f).toInt()
            it.text = "$playTime″"
        }

    }

    fun setPosition(p: Int) {
        playPosition = p
    }

    fun startAnim() {
        gifView?.let {
            // Loads the looping gif; stopAnim loads the first-frame drawable of the same colour
            // scheme.
            val imageResource = if (gifColor == 0) R.drawable.audio_white else R.drawable.audio
            Glide.with(it.context)
                .load(imageResource)
                .into(it)
        }
    }

    fun stopAnim() {
        gifView?.let {
            val imageResource =
                if (gifColor == 0) R.drawable.audio_white_first else R.drawable.audio_first

            Glide.with(it.context)
                .load(imageResource)
                .into(it)
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        // Releases the shared player whichever view it is bound to.
        VoicePlayer.instance.destroy()
    }
}
