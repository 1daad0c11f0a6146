/*
 * Bottom input bar that sends typed text and shows at most one panel at a time in fcMenuContent,
 * the container below the input. Button clicks go through onClick to togglePanel or showPanel.
 * showPanel hides the soft keyboard, clears input focus, swaps the chosen panel into the container
 * and fades it in. Tapping or focusing the input collapses the container through resetAllView.
 * Each panel is built lazily on first use, together with a helper object that receives this view.
 */
package com.valbetor.shanxian.im.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.shanxian.im.databinding.LayoutChatInputBinding

/**
 * 聊天页底部输入栏: 文本输入与发送, 表情、语音、更多 (拍照/图片/位置/组局) 面板
 * 面板显示在输入框下方的 fcMenuContent 中, 同一时间只显示一个
 */
class ChatInputMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated with attachToParent set to true, so the layout's children join this LinearLayout
     * during property initialization, before init runs.
     */
    val viewBinding: LayoutChatInputBinding =
        LayoutChatInputBinding.inflate(LayoutInflater.from(context), this, true)

    private var messageListener: OnMessageSend? = null

    /** 消息发送回调 */
    val onMessageSend: OnMessageSend? get() = messageListener

    /**
     * Null until setOnLoadOrganize is called; while it is null, showOrganizeView shows the panel
     * without asking for data.
     */
    private var loadOrganize: ((ChatMenuOrganize) -> Unit)? = null

    /** 表情面板 */
    private val emojiView: EmojiView by lazy(ChatInputMenuViewEmojiViewClosure2(context, this))

    /** 语音录制面板 */
    private val voiceView: ChatMenuVoice by lazy {
        ChatMenuVoice(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setRecordCompleteListener(ChatInputMenuViewVoiceViewClosure2x1x1(this@ChatInputMenuView))
        }
    }

    /** 更多菜单面板 */
    private val menuMoreView: ChatMenuExt by lazy {
        ChatMenuExt(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setOnExtItemClick(ChatInputMenuViewMenuMoreViewClosure2x1x1(this@ChatInputMenuView))
        }
    }

    /** 组局面板 */
    private val organizeView: ChatMenuOrganize by lazy {
        ChatMenuOrganize(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setOnActionListener(ChatInputMenuViewOrganizeViewClosure2x1x1(this@ChatInputMenuView))
        }
    }

    init {
        orientation = VERTICAL
        with(viewBinding) {
            // Every panel gets the same 260 dp height; the container and the send button both
            // start hidden.
            fcMenuContent.layoutParams.height = SizeUtils.dp2px(260f)
            fcMenuContent.visibility = View.GONE
            fcSend.visibility = View.GONE
            fcInput.addTextChangedListener(ChatInputMenuViewClosure(this))
            // Gaining focus and being tapped both collapse the panels. The click listener covers
            // taps while the field already has focus, when no focus change fires.
            fcInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) resetAllView()
            }
            fcInput.setOnClickListener { resetAllView() }
            fcSend.setOnClickListener(this@ChatInputMenuView)
            fcEmoji.setOnClickListener(this@ChatInputMenuView)
            fcVoice.setOnClickListener(this@ChatInputMenuView)
            fcMenuMore.setOnClickListener(this@ChatInputMenuView)
        }
    }

    fun setOnMessageSend(l: OnMessageSend) {
        messageListener = l
    }

    /**
     * 组局面板首次显示时回调, 由页面加载组局数据后调用 ChatMenuOrganize.setData
     */
    fun setOnLoadOrganize(l: (ChatMenuOrganize) -> Unit) {
        loadOrganize = l
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.fcSend -> {
                // Null text becomes empty. Blank input, such as three spaces, is neither sent nor
                // cleared.
                val text = viewBinding.fcInput.text?.toString().orEmpty()
                if (text.isNotBlank()) {
                    messageListener?.onTextMessage(text)
                    // Cleared whenever the text was not blank, even if no listener is set.
                    viewBinding.fcInput.setText("")
                }
            }

            viewBinding.fcEmoji -> togglePanel(emojiView)
            viewBinding.fcVoice -> showVoiceView()
            viewBinding.fcMenuMore -> togglePanel(menuMoreView)
        }
    }

    /**
     * 显示组局面板, 没有数据时请求加载
     */
    fun showOrganizeView() {
        // Uses showPanel rather than togglePanel, so calling this while the organize panel is open
        // keeps it open.
        showPanel(organizeView)
        if (organizeView.isEmpty()) loadOrganize?.invoke(organizeView)
    }

    /**
     * 显示语音录制面板, 再次点击收起
     */
    fun showVoiceView() {
        togglePanel(voiceView)
    }

    /**
     * 收起所有面板
     */
    fun resetAllView() {
        val content = viewBinding.fcMenuContent
        // Acts only when the container is visible: it fades alpha from 1 to 0 over 300 ms and
        // hands the container and View.GONE to the animator listener.
        if (content.visibility == View.VISIBLE) {
            ObjectAnimator.ofFloat(content, "alpha", 1f, 0f).apply {
                addListener(ChatInputMenuViewResetAllViewInlinedHiddenWithAnimationDefaultClosure(content, View.GONE))
            }.setDuration(300).start()
        }
    }

    private fun togglePanel(panel: View) {
        val content = viewBinding.fcMenuContent
        // Only a visible container that already holds this exact panel fades out; every other case
        // goes to showPanel. Example: with emoji open, tapping more makes showPanel swap in the
        // more panel with no fade, because the container is already visible.
        if (content.visibility == View.VISIBLE && content.childCount > 0 && content.getChildAt(0) === panel) {
            ObjectAnimator.ofFloat(content, "alpha", 1f, 0f).apply {
                addListener(ChatInputMenuViewOnClickInlinedHiddenWithAnimationDefaultClosure(content, View.GONE))
            }.setDuration(300).start()
        } else {
            showPanel(panel)
        }
    }

    private fun showPanel(panel: View) {
        KeyboardUtils.hideSoftInput(this)
        viewBinding.fcInput.clearFocus()
        val content = viewBinding.fcMenuContent
        // The reference check keeps the current panel when it is shown again. Otherwise the old
        // panel is removed and the new one is detached from any earlier parent, because addView
        // throws for a view that still has one.
        if (content.childCount == 0 || content.getChildAt(0) !== panel) {
            content.removeAllViews()
            (panel.parent as? ViewGroup)?.removeView(panel)
            content.addView(panel)
        }
        if (content.visibility != View.VISIBLE) {
            // Visibility is set before the fade-in, and alpha starts from 0, so a container left
            // at alpha 0 by a fade-out shows again.
            content.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(content, "alpha", 0f, 1f).apply {
                addListener(ChatInputMenuViewOnClickInlinedVisibleWithAnimationDefaultClosure(content))
            }.setDuration(300).start()
        }
    }

    /**
     * 输入栏发出的消息
     */
    interface OnMessageSend {
        fun onTextMessage(msg: String)

        fun onVoiceMessage(localUrl: String, duration: Int)

        /**
         * 更多菜单 (拍照、图片、位置、组局) 的消息
         * @param data 组局消息时为选中的组局
         */
        fun onExtMessage(extType: ChatMenuExt.Type, data: Any? = null)
    }
}
