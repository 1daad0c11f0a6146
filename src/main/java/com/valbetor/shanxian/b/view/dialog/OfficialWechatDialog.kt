/*
 * Bottom sheet that shows a contact QR image and service hours across the full screen width.
 * onCreate inflates the layout through the lazy binding and sizes the views. It then loads the
 * image with Glide and wires a debounced close button. After layout it opens the sheet to its full
 * measured height.
 */
package com.valbetor.shanxian.b.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbetor.core.expand.getPlaceholderDrawable
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.DialogOfficialWechatBinding

/**
 * 官方联系弹窗
 */
class OfficialWechatDialog(mContext: Context) :
    BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme) {

    private val binding by lazy {
        DialogOfficialWechatBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {

            root.layoutParams.width = ScreenUtils.getScreenWidth()
            // Sizes the image to the screen width minus 48dp. On a 1080px screen at density 3, the
            // height is 1080 - 144 = 936px.
            dowQr.layoutParams.height = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48F)

            val qrUrl =
                "http://up.enterdesk.com/edpic/84/9d/fb/849dfb1f39ca18356489b1c12e62dbc6.jpg"

            val placeholder = getPlaceholderDrawable()
            val builder = Glide.with(dowQr.context).load(qrUrl)
            // 圆形图片不使用渐变动画
            if (dowQr !is CircleImageView) {
                builder.transition(DrawableTransitionOptions().crossFade(500))
            }
            // The same placeholder shows while the image loads and again if loading fails.
            builder.placeholder(placeholder).error(placeholder).into(dowQr)
            dowCallTip.setText("客服在线时间：周一 周六 10:00 - 23:00")

            // 500ms 内的重复点击忽略
            var lastClick = 0L
            dowClose.setOnClickListener {
                val interval = System.currentTimeMillis() - lastClick
                // lastClick is updated even for ignored taps. With taps at 1000ms and 1300ms the
                // second is dropped, and a third at 1700ms is dropped too, since only 400ms
                // passed.
                lastClick = System.currentTimeMillis()
                if (interval < 500L) return@setOnClickListener
                dismiss()
            }

            // Posted so the root has already been measured. Setting peekHeight to that height
            // shows the whole sheet without a drag.
            root.post {
                findViewById<View>(R.id.design_bottom_sheet)?.also {
                    BottomSheetBehavior.from(it).peekHeight = root.measuredHeight
                }
            }

            dowQr.setOnLongClickListener {
                return@setOnLongClickListener false
            }

        }

    }

}
