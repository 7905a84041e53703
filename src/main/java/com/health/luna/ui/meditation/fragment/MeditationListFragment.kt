/*
 * Shows one category's meditation list inside a fragment, and falls back to an empty view with a
 * retry action when loading reports no content. The category, position and sleep flag come from
 * the fragment arguments and are read lazily the first time refresh uses them. refresh runs when
 * views are set up, from the empty view's action, when the subscription state becomes svip, and
 * from checkRefresh when the list has no items. When items are already shown, checkRefresh asks
 * the view to reload in place instead.
 */
package com.health.luna.ui.meditation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.callback3.CategoryFilter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.FragmentMeditationListBinding
import com.health.luna.repository.MeditationRepository
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil.debugWithTag as logD
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MeditationListFragment : BaseFragment<BaseViewModel>(), CategoryFilter {

    companion object {
        const val refreshCode = 0
    }

    /**
     * Set when the view is created and cleared in onDestroyView, so every access is null-safe and
     * does nothing while no view exists.
     */
    private var binding: FragmentMeditationListBinding? = null

    var mainChildCallback: CategoryFilter? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentMeditationListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        refresh()
    }

    private fun refresh() {
        // The callback is passed on every refresh, so a callback assigned after creation reaches
        // the view on the next refresh.
        binding?.viewMeditation?.iMainChildCallback = mainChildCallback
        // The lambda receives whether loading found content: true shows the list and hides the
        // empty view, false does the reverse.
        binding?.viewMeditation?.setData(index, lifecycleScope, category, fromSleep) {
            if (it) {
                binding?.viewMeditation?.visibility = View.VISIBLE
                binding?.empty?.visibility = View.GONE
            } else {
                binding?.viewMeditation?.visibility = View.GONE
                binding?.empty?.visibility = View.VISIBLE
                // Retrying reruns refresh with the same arguments.
                binding?.empty?.updateIconAndTextAndGoOpen {
                    refresh()
                }
            }
        }
    }

    /**
     * Accepts every meditation type, so this fragment filters nothing out.
     */
    override fun canShow(meditationType: Int): Boolean = true

    /**
     * Falls back to GUIDE_MEDITATION's ordinal when arguments or the key are missing; the stored
     * int indexes values(), so an ordinal outside the enum's range throws.
     */
    private val category: MeditationRepository.MeditationCategory by lazy {
        val ordinal = arguments?.getInt("category", MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal)
            ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal
        MeditationRepository.MeditationCategory.values()[ordinal]
    }

    private val index: Int by lazy {
        // getInt gives 0 when the key is absent, and the elvis gives 0 when there are no arguments
        // at all.
        arguments?.getInt("position") ?: 0
    }

    private val fromSleep: Boolean by lazy {
        arguments?.getBoolean("fromSleep") ?: false
    }

    override fun createObserver() {
        // Reload the list when the subscription state changes to subscribed
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent<VipStateEvent>(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // Only a change to svip triggers a reload; other subscription states are ignored.
            if (it.isSvip) {
                refresh()
            }
        }
    }

    override fun checkRefresh() {
        // Comparing with true also treats a missing binding or view as empty, so those cases take
        // the reload path.
        if (binding?.viewMeditation?.hasItems() != true) {
            lifecycleScope.launch {
                // The view may not be ready yet, so wait briefly before loading
                if (binding?.viewMeditation == null) {
                    delay(300)
                }
                // After the optional wait, refresh still runs even if the view never appeared; its
                // null-safe calls then do nothing.
                refresh()
            }
        } else {
            logD("MeditationFragment checkRefresh3", "FloLog")
            // With items already shown, the view reloads its own data instead of going through
            // setData again.
            binding?.viewMeditation?.refreshData()
        }
    }
}
