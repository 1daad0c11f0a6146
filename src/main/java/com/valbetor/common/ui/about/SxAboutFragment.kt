/*
 * Fills an about screen once the lazy fragment first initialises, and routes taps on its three
 * text rows. onLazyInit picks the logo and display name by whether Provider reports a merchant
 * platform, then shows that name with the app version. setClick registers the three rows, and
 * onClick either opens the user or privacy agreement in SxWebActivity or hands an app-store link
 * to the system.
 */
package com.valbetor.common.ui.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.valbetor.common.R
import com.valbetor.common.databinding.FragmentSxAboutBinding
import com.valbetor.core.base.LazyFragment
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.SxWebActivity
import com.valbetor.network.UrlNet

class SxAboutFragment : LazyFragment<FragmentSxAboutBinding>() {

    override fun onLazyInit() {
        // The logo is looked up by resource name at runtime, and any exception here is only
        // logged, leaving the logo as laid out.
        try {
            viewBinding.fsaLogo.setImageResource(
                requireContext().resources.getIdentifier(
                    if (Provider.isMerchantPlatform()) "ic_logo" else "ic_launcher",
                    "mipmap",
                    requireContext().packageName
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val name = getString(
            if (Provider.isMerchantPlatform()) R.string.merchant_name
            else R.string.main_sx
        )

        // For a name "X" and a version name "1.2.0", the label reads "X v1.2.0".
        viewBinding.fsaName.text = "$name v${AppUtils.getAppVersionName()}"
        viewBinding.fsaTitle.setTitle(name)
        viewBinding.fsaUser.text = "用户协议"
        viewBinding.fsaPrivacy.text = "隐私协议"
        viewBinding.fsaUpdate.text = "检查更新"
    }

    /**
     * The varargs passed in are ignored, and the same three rows are always handed to the base
     * registration.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fsaUser, viewBinding.fsaPrivacy, viewBinding.fsaUpdate)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            viewBinding.fsaUser -> {
                SxWebActivity.start(requireActivity(), UrlNet.service)
            }
            viewBinding.fsaPrivacy -> {
                SxWebActivity.start(requireActivity(), UrlNet.privacy)
            }
            viewBinding.fsaUpdate -> {
                // The market URI asks for this package's store page; if no installed app handles
                // it, the exception is logged and nothing else happens.
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse("market://details?id=${requireContext().packageName}")
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
