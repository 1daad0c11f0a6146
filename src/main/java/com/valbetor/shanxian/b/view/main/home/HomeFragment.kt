/*
 * Builds a home screen with a ViewPager2 holding one HomeListFragment per HomeListFragment.Type
 * value, and links its pages to tabs through TabLayoutMediator. Selecting a tab drives a short
 * animation between two floating buttons. On the first tab, the publish button slides up and the
 * share button then fades in. On any other tab, share fades out first and publish then slides back
 * down. Each tab selection and each resume calls refreshData, which reloads the current page only
 * when that page is ready. The publish and share buttons open NavActivity with different
 * navigation graphs.
 */
package com.valbetor.shanxian.b.view.main.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentHomeBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    override fun onInitView() {
            val binding = viewBinding
            // Keeps one neighbouring page on each side alive, so switching to an adjacent tab does
            // not rebuild its list.
            binding.fhVp.offscreenPageLimit = 1
            // Pages follow enum order, and each page gets its type's code under "TYPE". The tab
            // titles set further down index the same enum by position, so pages and titles stay
            // matched only while both use Type.values().
            binding.fhVp.adapter = VpFragmentAdapter(this, HomeListFragment.Type.values().map {
                HomeListFragment().apply {
                    arguments = bundleOf("TYPE" to it.code)
                }
            })
            binding.fhTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The share button is only shown on the first tab; the publish button moves to make room for it
                    if (tab?.position == 0) {
                        // The share button's visibility doubles as state. If share is already
                        // showing, publish is assumed to be at the upper position, and the slide
                        // is skipped.
                        if (binding.fhShare.visibility != View.VISIBLE) {
                            AnimatorSet().apply {
                                // Moves publish from -92dp to -158dp, 66dp higher, to make room
                                // for share below it. The distances are converted to pixels by
                                // dp2px.
                                play(
                                    ObjectAnimator.ofFloat(
                                        binding.fhPublish,
                                        "translationY",
                                        -SizeUtils.dp2px(92f).toFloat(),
                                        -SizeUtils.dp2px(158f).toFloat()
                                    )
                                )
                                setDuration(300L).start()
                            }.apply {
                                doOnEnd {
                                    binding.fhPublish.clearAnimation()
                                }
                            }.apply {
                                // Share is shown and faded in only after the slide ends. The final
                                // removeAllListeners drops both end listeners from the set.
                                doOnEnd { animator ->
                                    if (binding.fhShare.visibility != View.VISIBLE) {
                                        binding.fhShare.visibility = View.VISIBLE
                                        ObjectAnimator.ofFloat(binding.fhShare, "alpha", 0f, 1f).also {
                                            it.doOnEnd { alphaAnimator ->
                                                alphaAnimator.removeAllListeners()
                                                binding.fhShare.clearAnimation()
                                            }
                                        }.setDuration(300L).start()
                                    }
                                    animator.removeAllListeners()
                                }
                            }
                        }
                    } else {
                        // Runs in the reverse order to the branch above. Share fades out first,
                        // and publish slides back only after the fade ends.
                        if (binding.fhShare.visibility == View.VISIBLE) {
                            ObjectAnimator.ofFloat(binding.fhShare, "alpha", 1f, 0f).also {
                                it.doOnEnd { animator ->
                                    AnimatorSet().apply {
                                        play(
                                            ObjectAnimator.ofFloat(
                                                binding.fhPublish,
                                                "translationY",
                                                -SizeUtils.dp2px(158f).toFloat(),
                                                -SizeUtils.dp2px(92f).toFloat()
                                            )
                                        )
                                        setDuration(300L).start()
                                    }.apply {
                                        doOnEnd {
                                            binding.fhPublish.clearAnimation()
                                        }
                                    }.apply {
                                        doOnEnd { translationAnimator ->
                                            translationAnimator.removeAllListeners()
                                        }
                                    }
                                    animator.removeAllListeners()
                                    binding.fhShare.clearAnimation()
                                    // INVISIBLE keeps share's layout slot. Because it is not
                                    // VISIBLE, the next return to tab 0 replays the slide-up.
                                    binding.fhShare.visibility = View.INVISIBLE
                                }
                            }.setDuration(300L).start()
                        }
                    }
                    // Runs immediately on selection, not after the animations finish.
                    refreshData()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            TabLayoutMediator(
                binding.fhTabs,
                binding.fhVp
            ) { tab, position ->
                if (null == tab.customView) {
                    // Inflates the custom tab layout only once per tab. Later calls reuse the
                    // existing custom view.
                    tab.setCustomView(R.layout.item_main_custom_tab)
                }
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tv)?.apply {
                        textSize = 16f
                        setLines(1)
                        // Reuses the TabLayout's colour state list, so the custom text still
                        // changes colour between selected and unselected states.
                        setTextColor(binding.fhTabs.tabTextColors)
                        text = HomeListFragment.Type.values()[position].text
                    }
                }
            }.attach()

    }

    /**
     * Ignores the views passed in and always hands the publish and share buttons to the base
     * implementation.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(viewBinding.fhPublish, viewBinding.fhShare)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fh_publish -> {
                // Opens the publish graph at the given destination with no arguments.
                NavActivity.startUp(requireContext(), R.navigation.nav_organize_publish,null, R.id.fragment_publish_organize_v2)
            }
            R.id.fh_share -> {
                // Passes the shop id read from Provider at click time under the key "shopId".
                NavActivity.startUp(
                    requireContext(),
                    R.navigation.nav_store,
                    bundleOf("shopId" to Provider.shopId),
                    R.id.fragment_store_organizing
                )
            }
        }
    }

    fun refreshData() {
        // Takes the page stored at the selected tab's index in the adapter's list. If that entry
        // is null, the method returns without refreshing.
        val fragment = (viewBinding.fhVp.adapter as VpFragmentAdapter).fragments[viewBinding.fhTabs.selectedTabPosition] ?: return
        // A reload happens only when the page is resumed, visible, a BaseListFragment and already
        // loaded. In any other case the call does nothing.
        if (fragment.isResumed && fragment.isVisible && fragment is BaseListFragment<*> && fragment.isLoaded) {
            fragment.refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current page each time the home screen comes back to the foreground.
        refreshData()
    }
}
