/*
 * Shows a non-cancelable dialog with user-agreement and privacy text in which two bracketed titles
 * are clickable links. Each link opens a web page whose URL depends on whether Provider reports
 * the merchant platform. setClickListener registers the refuse and confirm callbacks. Each button
 * dismisses the dialog and then runs its callback, but only when that callback is set.
 */
package com.valbetor.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.valbetor.common.R
import com.valbetor.core.databinding.LayoutDialogBinding
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.SxWebActivity
import com.valbetor.network.UrlNet

class UserProtocolDialog(context: Context) : Dialog(context, R.style.dialog_style) {

    /**
     * Lazy, so inflation and setContentView happen on first access in onCreate rather than in the
     * constructor.
     */
    private val binding: LayoutDialogBinding by lazy {
        LayoutDialogBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * While either callback is null, its button neither dismisses nor reacts.
     */
    internal var confirm: ((v: View) -> Unit)? = null
    internal var refused: ((v: View) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ldTitle.text = "用户协议及隐私政策"
        binding.ldTips.gravity = Gravity.LEFT

        val spanStr = SpannableString(
            "    请您务必审慎阅读、充分理解\u201c用户协议及隐私政策\u201d各条款，包括但不限于：" +
                    "为了向您提供即时通讯、内容分享等服务，我们需要收集您的设备信息、操作日志等个人信息。" +
                    "您可以在\u201c设置\u201d中查看、变更、删除个人信息并管理您的授权。\n" +
                    "    您可阅读《用户协议》和《隐私政策》了解详细信息。若您同意，请点击\u201c同意\u201d开始接受我们的服务。"
        )

        val consumerPro = TextClick(if (Provider.isMerchantPlatform()) UrlNet.serviceB else UrlNet.serviceC)
        // The span's end is exclusive, so +1 includes the closing bracket; this covers the first
        // bracketed title, brackets included.
        spanStr.setSpan(consumerPro, spanStr.indexOf("《"), spanStr.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val privatePro = TextClick(if (Provider.isMerchantPlatform()) UrlNet.privacyB else UrlNet.privacyC)
        // lastIndexOf selects the second title, which relies on the text holding exactly two
        // bracketed titles.
        spanStr.setSpan(privatePro, spanStr.lastIndexOf("《"), spanStr.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.ldTips.movementMethod = LinkMovementMethod.getInstance()
        binding.ldTips.text = spanStr

        binding.ldCancel.text = "暂不使用"
        binding.ldConfirm.text = "同意"

        // ignore repeated clicks within 500 ms
        var lastCancelClick = 0L
        // Each button keeps its own timestamp, so a quick tap on the other button is not blocked.
        binding.ldCancel.setOnClickListener { v ->
            val interval = System.currentTimeMillis() - lastCancelClick
            lastCancelClick = System.currentTimeMillis()
            if (interval < 500L) return@setOnClickListener
            refused?.let { dismiss(); it.invoke(v) }
        }
        var lastConfirmClick = 0L
        binding.ldConfirm.setOnClickListener { v ->
            val interval = System.currentTimeMillis() - lastConfirmClick
            lastConfirmClick = System.currentTimeMillis()
            if (interval < 500L) return@setOnClickListener
            confirm?.let { dismiss(); it.invoke(v) }
        }

        setCanceledOnTouchOutside(false)
    }

    fun setClickListener(refused: (v: View) -> Unit, confirm: (v: View) -> Unit): UserProtocolDialog {
        this.confirm = confirm
        this.refused = refused
        return this
    }


    /**
     * Declared inner so it can use the dialog's context to start the web page and read colors.
     */
    private inner class TextClick(private val url: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            SxWebActivity.start(context, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Replaces the default link look with the main color, no underline and no highlight
            // background.
            ds.color = context.getColor(R.color.colorMain)
            ds.isUnderlineText = false
            ds.bgColor = Color.TRANSPARENT
        }
    }
}
