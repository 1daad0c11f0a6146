/*
 * Centered dialog for either merchant signing or legal-person certification, chosen by type, with
 * an optional QR image the user can long-press to save. Callers chain setType and setQr before
 * showing, because onCreate reads both only once. When a URL is set, the image is first cached to
 * a file. That file both feeds Glide and is what gets saved to the gallery, once storage
 * permission is granted.
 */
package com.valbetor.shanxian.b.view.dialog

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valbetor.core.expand.getPlaceholderDrawable
import com.valbetor.core.utils.ImgUtils
import com.valbetor.core.utils.PicUtils
import com.valbetor.core.widget.CircleImageView
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.DialogLegalPersonBinding
import java.io.File

/**
 * 签约法人认证
 */
class OpenProcessDialog(private val mContext: Context) :
    AppCompatDialog(mContext, R.style.dialog_style) {

    private val binding by lazy {
        DialogLegalPersonBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    //源 url
    private var qrUrl = ""

    //类型
    private var type = LEGAL_CERTIFICATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {

            root.layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32F)

            // 500ms 内的重复点击忽略
            var lastClick = 0L
            dlpCancel.setOnClickListener {
                val interval = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                if (interval < 500L) return@setOnClickListener
                dismiss()
            }

            when (type) {
                MERCHANT_SIGN -> {
                    dlpTitle.setText(mContext.getString(R.string.merchant_signing))
                    dlpContent.setText(mContext.getString(R.string.merchant_signing_tip))
                }
                LEGAL_CERTIFICATION -> {
                    dlpTitle.setText(mContext.getString(R.string.legal_certification))
                    dlpContent.setText(mContext.getString(R.string.legal_certification_tip))

                }
            }

            // With an empty URL nothing is cached or loaded, and long press does nothing.
            if (qrUrl.isNotEmpty()) {

                ImgUtils.cache2File(mContext, qrUrl, {
                    // Failure callback: the image could not be cached, so no image and no
                    // long-press handler are set.
                    showToast("保存失败")
                }, { res ->

                    val placeholder = getPlaceholderDrawable()
                    val builder = Glide.with(dlpQr.context).load(res.absolutePath)
                    // 圆形图片不使用渐变动画
                    if (dlpQr !is CircleImageView) {
                        builder.transition(DrawableTransitionOptions().crossFade(500))
                    }
                    builder.placeholder(placeholder).error(placeholder).into(dlpQr)
                    dlpQr.setOnLongClickListener {

                        // Both read and write storage must already be granted to save directly.
                        if (PermissionUtils.isGranted(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            downloadQr(res)
                        } else {

                            PermissionUtils.permission("STORAGE")
                                .callback(object : PermissionUtils.SimpleCallback {
                                    override fun onGranted() {
                                        downloadQr(res)
                                    }

                                    override fun onDenied() {
                                        // On refusal the user is sent to the app's settings page
                                        // to grant storage there.
                                        PermissionUtils.launchAppDetailsSettings()
                                    }
                                }).request()

                        }

                        // Returning false leaves the long press unconsumed.
                        false
                    }

                })
            }

        }

    }

    /**
     * 保存二维码到相册
     */
    private fun downloadQr(file: File?) {

        // A null file and a failed gallery write show the same message.
        if (file == null) showToast("下载失败")
        else {
            if (PicUtils.saveFile2Gallery(mContext, file)) {
                showToast("已保存")
            } else {
                showToast("下载失败")
            }
        }
    }


    fun setQr(url: String): OpenProcessDialog {
        qrUrl = url
        return this
    }

    /**
     * Both setters return the dialog for chaining, and they only take effect if called before the
     * dialog is first created.
     */
    fun setType(t: Int): OpenProcessDialog {
        type = t
        return this
    }

    companion object {
        const val MERCHANT_SIGN = 0
        const val LEGAL_CERTIFICATION = 1
    }

}
