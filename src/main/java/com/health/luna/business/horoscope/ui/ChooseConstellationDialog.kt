/*
 * A bottom-sheet dialog lists the 12 constellations in a three-column grid, with the stored index
 * shown as selected. When a card is picked, the index is saved in HoroscopeRepository and a cached
 * animation time is reset to 0 in MMKV. A ConstellationAnimationEvent is then posted, and after
 * 300 ms the main thread delivers the index and dismisses the dialog. Delivery goes through
 * onConstellationSelected when it is set, and otherwise through a posted
 * ConstellationSelectedEvent. createContentView must run before initViews because it sets the
 * lateinit binding.
 */
package com.health.luna.business.horoscope.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import animation.ConstellationAnimationEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.horoscope.HoroscopeRepository
import com.health.luna.business.horoscope.model.ConstellationBean
import com.health.luna.databinding.DialogChooseConstellationBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.tencent.mmkv.MMKV
import scope.ApplicationScope
import click.bindClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import selection.ConstellationSelectedEvent
import util.MmkvStore
import app.ui.widget.setSystemBarsVisible

class ChooseConstellationDialog : BaseBottomDialogFragment() {
    lateinit var mViewBind: DialogChooseConstellationBinding
    lateinit var mAdapter: ChooseConstellationAdapter
    
    /**
     * 可选：设置自定义回调。如果不设置，默认使用 EventBus。
     * 第一个参数为选择的星座索引（1-12）。
     */
    var onConstellationSelected: ((Int) -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        expandOnStart = true
        mViewBind = DialogChooseConstellationBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.window?.setSystemBarsVisible(true, false)
        EventReport.reportEventSimple("Horoscope_ChoosePopup_Show")
        mAdapter = ChooseConstellationAdapter()
        mAdapter.listener = object : ChooseConstellationAdapter.OnItemClickListener {
            override fun onItemClick(bean: ConstellationBean) {
                // The repository is updated on the click thread, before any delay or coroutine
                // work.
                HoroscopeRepository.setConstellationSelectIndex(bean.index)
                ApplicationScope.launch {
                    try {
                        // The default MMKV is used when no cached instance exists. Any exception
                        // here is only printed, so the events below are still posted.
                        val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("key_constellation_animation_time", 0L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    bean.index
                    val animationEvent = ConstellationAnimationEvent()
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        .postEvent(animationEvent, ConstellationAnimationEvent::class.java.name)
                    // This gives the animation event 300 ms before the selection is delivered and
                    // the dialog closes.
                    delay(300)
                    // The callback and dismiss() touch UI, so they are switched to the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        // 优先使用回调，如果没有设置则使用EventBus
                        onConstellationSelected?.invoke(bean.index) ?: run {
                            val selectedEvent = ConstellationSelectedEvent(bean.index)
                            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                                .postEvent(selectedEvent, ConstellationSelectedEvent::class.java.name)
                        }
                        dismiss()
                    }
                }
            }
        }
        // Indexes run from 1 to 12. If the stored index falls outside that range, no card starts
        // selected.
        val dataList = ArrayList<ConstellationBean>().apply {
            for (index in 1..12) {
                add(ConstellationBean(index, isSelect = (HoroscopeRepository.constellationSelectIndex == index)))
            }
        }
        // With 3 columns, the 12 cards form 4 rows.
        val manager = GridLayoutManager(context, 3)
        mViewBind.rvData.layoutManager = manager
        mViewBind.rvData.adapter = mAdapter
        // The list is cleared before the new items are added, so running this setup again does not
        // duplicate the cards.
        mAdapter.items.clear()
        mAdapter.items.addAll(dataList)
        mAdapter.notifyDataSetChanged()
        // Closing the dialog with this button leaves the stored selection unchanged.
        mViewBind.ivClose.click {
            dismiss()
        }
    }
}
