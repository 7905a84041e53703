/*
 * Shows a dream list view plus an empty view, and toggles between them based on the result of each
 * load. After setup, checkRefresh either starts a full load or, if the list already has items,
 * only asks the adapter to re-check them. A full load is triggered again by VIP state events while
 * the fragment is resumed, and by the empty view's retry action. Each load hands the view this
 * fragment's lifecycle scope and the lazily built AI chat entry view. CategoryFilter queries are
 * answered by forwarding to selectionCallback.
 */
package com.health.luna.business.sleep.aids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.CustomApp
import com.health.luna.business.sleep.zalvonor.ZalvoNorChatActivity
import com.health.luna.databinding.FragmentDreamBinding
import com.health.luna.databinding.LayoutDreamAichatEnterBinding
import com.health.luna.network.ApiResultType
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil
import app.callback3.CategoryFilter
import app.event.VipStateEvent
import click.bindClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DreamFragment : BaseFragment<BaseViewModel>(), CategoryFilter {
    private lateinit var mViewBind: FragmentDreamBinding
    var selectionCallback: CategoryFilter? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and is reset to empty on each
         * onResume.
         */
        var lastSearchText: String = ""
    }

    override fun initViews(args: Bundle?) {
        mViewBind.apply { }
    }

    override fun checkRefresh() {
        mViewBind.viewDream?.apply {
            val size = adapter?.data?.size
            // No adapter or no data yet: load the list, otherwise only re-check the visible items
            if (size == null || size == 0) {
                lifecycleScope.launch {
                    this@DreamFragment.refresh()
                }
            } else {
                adapter?.postScrollCheck()
            }
        }
    }

    override fun onAfterInit() {
        checkRefresh()
    }

    override fun createObserver() {
        // The handler runs only while the fragment is at least RESUMED and is dispatched on
        // Main.immediate.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .observeEvent<VipStateEvent>(
                this,
                VipStateEvent::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) {
                refresh()
            }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Every other member reads mViewBind, which is lateinit, so any use before this runs
        // throws. The fragment's own layoutInflater is used rather than the inflater parameter.
        mViewBind = FragmentDreamBinding.inflate(layoutInflater)
        return mViewBind.root
    }


    private fun refresh() {
        // Registers this fragment as the view's callback before each load.
        mViewBind.viewDream?.iMainChildCallback = this@DreamFragment
        mViewBind.viewDream?.apply {
            // OK shows the list and hides the empty view, while NetError and NoData both hide the
            // list and show the empty view.
            val result: (result: ApiResultType) -> Unit = { result ->
                when (result) {
                    ApiResultType.OK -> {
                        mViewBind.viewDream?.visibility = View.VISIBLE
                        mViewBind.emptyView.visibility = View.GONE
                    }

                    ApiResultType.NetError -> {
                        mViewBind.viewDream?.visibility = View.GONE
                        showEmptyView()
                    }

                    ApiResultType.NoData -> {
                        mViewBind.viewDream?.visibility = View.GONE
                        showEmptyView()
                    }
                }
            }
            // The first call here builds aiChatBinding, and later loads pass the same root view
            // again.
            setData(lifecycleScope, DreamDetailActivity.Source.Aids, aiChatBinding.root, result)
        }
    }


    private fun showEmptyView() {
        mViewBind.emptyView.apply {
            visibility = View.VISIBLE
            // The empty view's action retries by running a full refresh.
            updateIconAndTextAndGoOpen {
                refresh()
            }
        }
    }


    /**
     * Built lazily once, so the click handler and the mirroring are set up only on first use.
     */
    private val aiChatBinding by lazy {
        LayoutDreamAichatEnterBinding.inflate(layoutInflater).apply {

            root.click {
                EventReport.reportEventSimple("Al_Banner_Click")
                ZalvoNorChatActivity.ZalvoNorChatStarter.start(
                    requireActivity(),
                    null,
                    "AI_Aids",
                    from = 30
                )
            }
            // Mirror the images for right-to-left layouts
            val scaleX: Float = if (resources.configuration.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) -1f else 1f
            ivRobot.scaleX = scaleX
            // This reads the layout direction from the application context wrapper, not from the
            // fragment's resources, and applies it to the background's horizontal scale.
            val scaleY =
                if (CustomApp.getContextWrapper().resources.configuration.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) -1f else 1f
            ivAidoctorBg.scaleX = scaleY
        }
    }

    override fun onResume() {
        super.onResume()
        lastSearchText = ""
    }

    override fun canShow(id: Int): Boolean {
        // The id argument is ignored and a fixed string resource id is forwarded instead. With no
        // selectionCallback, the result is false.
        val isSelect = selectionCallback?.canShow(R.string.App_Language_dream_analysis2) ?: false
        LogUtil.debug("DreamFragment isSelect:$isSelect")
        return isSelect
    }
}
