/*
 * Watches the chat input text and animates the send area. When text appears, the send container
 * widens to 60dp and the send button fades in. When the text becomes empty, the button fades out
 * and ends as GONE, and the container shrinks back to 48dp. Each animation runs for 300 ms.
 */
package com.valbetor.shanxian.im.widget

import android.animation.ObjectAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.utils.ViewWrapper
import com.valbetor.shanxian.im.databinding.LayoutChatInputBinding

class ChatInputMenuViewClosure(
    private val binding: LayoutChatInputBinding
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The visibility check means only the change from empty to non-empty starts the
        // animations. Typing more characters while the button is shown does not restart them.
        if ((s?.length ?: 0) > 0 && binding.fcSend.visibility != View.VISIBLE) {
            val viewWrapper = ViewWrapper(binding.fcSendLayout)
            // ObjectAnimator drives the wrapper's width property. The target is 60dp converted to
            // pixels, from whatever width the layout has now.
            val targetWidth = SizeUtils.dp2px(60f)
            ObjectAnimator.ofInt(viewWrapper, "width", targetWidth)
                .setDuration(300)
                .start()
            if (binding.fcSend.visibility != View.VISIBLE) {
                // The button must be visible before the fade starts, or the alpha change from 0 to
                // 1 would not be seen.
                binding.fcSend.isVisible = true
                ObjectAnimator.ofFloat(binding.fcSend, "alpha", 0f, 1f)
                    .apply { addListener(VisibleAnimationListener3(binding.fcSend)) }
                    .setDuration(300)
                    .start()
            }
        } else if ((s?.length ?: 0) <= 0 && binding.fcSend.isVisible) {
            // The fade runs from alpha 1 to 0. GONE is set only when the animation ends, so the
            // fade stays visible while it runs.
            if (binding.fcSend.isVisible) {
                ObjectAnimator.ofFloat(binding.fcSend, "alpha", 1f, 0f)
                    .apply { addListener(HiddenAnimationListener2(binding.fcSend, View.GONE)) }
                    .setDuration(300)
                    .start()
            }
            val viewWrapper = ViewWrapper(binding.fcSendLayout)
            // Shrinks back to 48dp at the same time as the fade-out, because both animators start
            // without waiting for each other.
            val targetWidth = SizeUtils.dp2px(48f)
            ObjectAnimator.ofInt(viewWrapper, "width", targetWidth)
                .setDuration(300)
                .start()
        }
    }
}
