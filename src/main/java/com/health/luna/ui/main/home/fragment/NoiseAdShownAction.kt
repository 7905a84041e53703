/*
 * Records the current time for one noise mix in MMKV, refreshes that mix's row, runs the supplied
 * callback, and then posts a page-location event and the mix id on the application-scope view
 * model.
 */
package com.health.luna.ui.main.home.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.network.entity.resp.NoiseMixed
import com.health.luna.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import util.MmkvStore
import event.NoiseIdEvent
import app.event.PageLocationHolder

class NoiseAdShownAction(
    private val mixed: NoiseMixed,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val callback: () -> Unit,
): () -> Unit {
    override fun invoke() {
        // One key per mix id, e.g. id 42 gives key_noise_mixes_ad_show_time_42, so a later write
        // for the same mix replaces the earlier time.
        val key = "key_noise_mixes_ad_show_time_${mixed.id}"
        val currentTimeMillis = System.currentTimeMillis()
        try {
            // Uses defaultMMKV when MmkvStore.cachedMmkv is null. A storage failure is printed, and
            // the refresh and events still run.
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode(key, currentTimeMillis)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The time is stored first, so a rebind of this position that reads the key sees the new
        // value.
        adapter.notifyItemChanged(position)
        // 回调
        callback.invoke()
        // Posted after the callback, in this order: first the Aids_Noise page location, then the
        // mix id.
        val pageLocationEvent = PageLocationHolder(MainActivity.PageLocation.Aids_Noise)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
            pageLocationEvent,
            PageLocationHolder::class.java.name
        )
        val noiseIdEvent = NoiseIdEvent(mixed.id)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
            noiseIdEvent,
            NoiseIdEvent::class.java.name
        )
    }

}
