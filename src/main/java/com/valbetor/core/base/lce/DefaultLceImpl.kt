/*
 * Switches a screen between loading, error, bad-network and empty states by toggling visibility on
 * four optional views. Every show method first calls finishLoading to hide the loading view, then
 * reveals its own view and fills its text.
 */
package com.valbetor.core.base.lce

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valbetor.core.R

class DefaultLceImpl(
    private val loadingView: View?,
    private val errView: View?,
    private val badNetworkView: View?,
    private val noContentView: View?
) : ILce {
    /**
     * Hides all four state views, so no earlier state stays on screen.
     */
    override fun startLoading() {
        loadingView?.visibility = View.GONE
        badNetworkView?.visibility = View.GONE
        noContentView?.visibility = View.GONE
        errView?.visibility = View.GONE
    }

    override fun finishLoading() {
        loadingView?.visibility = View.GONE
    }

    override fun showLoadErrView(tip: String) {
        finishLoading()
        errView?.let { err ->
            err.findViewById<TextView>(R.id.loadErrorText).text = tip
            err.visibility = View.VISIBLE
        }
    }

    override fun showBadNetworkView(tip: String, block: (View) -> Unit) {
        finishLoading()
        badNetworkView?.let { badNetwork ->
            badNetwork.visibility = View.VISIBLE
            // Each call replaces the click listener, so only the latest block runs.
            badNetwork.findViewById<View>(R.id.badNetView).setOnClickListener { block(it) }
            // A blank tip leaves the view's current text in place.
            if (tip.isNotBlank()) {
                badNetwork.findViewById<TextView>(R.id.badNetTip).text = tip
            }
        }
    }

    override fun showNoContentView(tip: String, icon: Int): View {
        finishLoading()
        // Unlike the other methods, a null noContentView throws here instead of being skipped.
        return noContentView!!.apply {
            findViewById<TextView>(R.id.noContentText).text = tip
            noContentView.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.noContentIcon).setImageResource(icon)
        }
    }
}
