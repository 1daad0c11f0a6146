/*
 * Hides the navigation bar, then sets the layout binding as the content view and loads the login
 * navigation graph into the nav host. If the graph cannot be loaded, it shows a load-error view
 * instead.
 */
package com.valbetor.shanxian.b.view.splash

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.BarUtils
import com.valbetor.core.databinding.ActivityNavBinding
import com.valbetor.shanxian.b.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    // Inflates the binding reflectively and makes its root the content view
    private val binding: ActivityNavBinding by lazy {
        (ActivityNavBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityNavBinding).also { setContentView(it.root) }
    }
    private val navController: NavController by lazy { Navigation.findNavController(this, R.id.an_fragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setNavBarVisibility(this, false)
        super.onCreate(savedInstanceState)
    }

    override fun onInitView() {
        // Reading the lazy binding inflates the layout and calls setContentView. This must happen
        // first, because findNavController can only find the an_fragment host once it is in the
        // content view.
        binding
        try {
            val graph = navController.navInflater.inflate(R.navigation.nav_login)
            // This replaces whatever start destination the graph declares, so the login fragment
            // always opens first.
            graph.setStartDestination(R.id.fragment_login)
            navController.graph = graph
        } catch (ex: Exception) {
            ex.printStackTrace()
            showLoadErrView("页面加载异常")
        }
    }

}
