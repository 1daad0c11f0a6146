/*
 * Shows a confirmation dialog that previews shared content and the user it will be shared with. A
 * caller chains setShareContent and setShareUser, then calls of with a confirm callback. of wires
 * the confirm button and calls show, and the first show runs onCreate, which loads the avatars,
 * cover and texts into the bound views. Both buttons ignore rapid repeat taps.
 */
package com.zero.share.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zero.share.R
import com.zero.share.databinding.LayoutShareConfirmBinding
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.model.ShareContentBean
import com.valbetor.shanxian.model.UserInfoBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SxShareConfirm(context: Context) : AppCompatDialog(context, R.style.dialog_style) {

    /**
     * Must be set before show whenever shareData is set, because onCreate reads it without an
     * initialization check.
     */
    private lateinit var shareUser: UserInfoBean
    private lateinit var shareData: ShareContentBean

    /**
     * The first access inflates the layout and sets it as content. This can happen in of, before
     * show and onCreate, so the views exist when the confirm listener is attached.
     */
    private val binding by lazy {
        LayoutShareConfirmBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The width is the screen width minus 76 dp. For example, a 1080 px screen at density 3
        // gives 1080 − 228 = 852 px.
        binding.root.layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(76f)

        // Without content set, the view stays as inflated and no images or texts are loaded.
        if (!::shareData.isInitialized) return

        val avatarPlaceholder = placeholderDrawable
        Glide.with(binding.iscAvatar.context)
            .load(shareUser.avatarVo?.photoUrl ?: "")
            .placeholder(avatarPlaceholder)
            .error(avatarPlaceholder)
            .into(binding.iscAvatar)
        binding.iscName.text = shareUser.name ?: ""

        val radius = SizeUtils.dp2px(8f)
        // The bitmap is centre-cropped before its corners are rounded, so the rounding applies to
        // the cropped image.
        val transformation = MultiTransformation<Bitmap>(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
        // The placeholder uses the cover's corner radius and layout size, so loading and error
        // states keep the cover's shape.
        val coverPlaceholder = ShapeUtils.getShapeDrawable(
            radius,
            placeholderColor,
            binding.iscCover.layoutParams.width,
            binding.iscCover.layoutParams.height
        )
        Glide.with(binding.iscCover.context)
            .load(shareData.cover)
            .apply(RequestOptions.bitmapTransform(transformation))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(coverPlaceholder)
            .placeholder(coverPlaceholder)
            .into(binding.iscCover)
        binding.iscDes.text = shareData.description

        val authorPlaceholder = placeholderDrawable
        Glide.with(binding.iscAuthorAvatar.context)
            .load(shareData.fromUser.avatarVo?.photoUrl ?: "")
            .placeholder(authorPlaceholder)
            .error(authorPlaceholder)
            .into(binding.iscAuthorAvatar)
        binding.iscAuthorName.text = shareData.fromUser.name ?: ""

        // Ignore clicks that follow the previous one within 500 ms
        var lastClick = 0L
        binding.iscCancel.setOnClickListener {
            val elapsed = System.currentTimeMillis() - lastClick
            // The time is updated even for ignored taps. Taps at 0, 300 and 700 ms therefore fire
            // only the first, because each later gap is under 500 ms.
            lastClick = System.currentTimeMillis()
            if (elapsed < 500L) return@setOnClickListener
            dismiss()
        }
    }

    /**
     * Returns the dialog itself so the setters and of can be chained.
     */
    fun setShareContent(data: ShareContentBean) = this.also { shareData = data }

    fun setShareUser(user: UserInfoBean) = this.also { shareUser = user }

    /**
     * Should be called after both setters, because it shows the dialog and onCreate then reads the
     * data.
     */
    fun of(callback: (View) -> Unit) {
        // Ignore clicks that follow the previous one within 500 ms
        var lastClick = 0L
        binding.iscConfirm.setOnClickListener {
            val elapsed = System.currentTimeMillis() - lastClick
            lastClick = System.currentTimeMillis()
            if (elapsed < 500L) return@setOnClickListener
            // The callback runs before dismiss, so it receives the confirm button while the dialog
            // is still showing.
            callback(it)
            dismiss()
        }
        show()
    }
}
