/*
 * Loads a web address in an embedded web fragment. start launches the activity only for non-empty
 * URLs beginning with "http", and onInitView passes that URL to the fragment's loader.
 */
package com.valbetor.core.view

import android.content.Context
import android.content.Intent
import com.valbetor.core.R
import com.valbetor.core.base.BaseActivity
import com.valbetor.core.databinding.ActivityProtocolBinding
import com.valbetor.core.view.web.BaseWeb

class SxWebActivity : BaseActivity() {

    private val binding by lazy {
        ActivityProtocolBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onInitView() {
        // Touching binding sets the content view, which must happen before the fragment is found
        // by id.
        binding
        val webFragment = supportFragmentManager.findFragmentById(R.id.ap_web) as BaseWeb
        webFragment.getAgentWeb().urlLoader.loadUrl(intent.getStringExtra("url") ?: "https://app.example/")
    }

    companion object {
        fun start(context: Context, url: String?) {
            // The prefix check also accepts https addresses, since they begin with "http".
            if (url.isNullOrEmpty() || !url.startsWith("http")) return
            Intent(context, SxWebActivity::class.java).apply {
                putExtra("url", url)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
