/*
 * Holds red dot flags for several tabs, each read from MMKV-backed storage under its own key when
 * the object is first used. The dream, sleep report and story flags change only through their
 * setters, which act only on a differing value: they update the field, write it to storage and
 * post change events on the application-scope view model so observers can refresh.
 */
package app.callback3

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import util.MmkvStore

object RedDotStore {
    /**
     * Like the other flags it is loaded from storage at startup.
     */
    var dreamRedDot: Boolean = MmkvStore.getBoolean("key_dream_red_dot", false)
        private set
    var sleepReportRedDot: Boolean = MmkvStore.getBoolean("key_sleep_report_red")
        private set
    // 记录各个tab页的小红点状态
    var noiseRedDot: Boolean = MmkvStore.getBoolean("key_noise_red_dot", false)
    var musicRedDot: Boolean = MmkvStore.getBoolean("key_music_red_dot", false)
    var meditationRedDot: Boolean = MmkvStore.getBoolean("key_meditation_red_dot", false)
    var storyRedDot: Boolean = MmkvStore.getBoolean("key_story_red_dot", false)
        private set

    /**
     * Repeated calls with the same value write and post nothing. The field is updated before the
     * write, so a storage exception is printed while the new value and both events still apply for
     * this run.
     */
    fun setDreamShow(dreamShow: Boolean) {
        LogUtil.debug("RedDot=================dreamShow set mmkv: value:$dreamShow====field:$dreamRedDot")
        if (dreamShow != this.dreamRedDot) {
            this.dreamRedDot = dreamShow
            try {
                // Uses the cached MMKV instance when it is not null and falls back to the default
                // instance otherwise.
                MmkvStore.cachedMmkv?.run {
                    encode("key_dream_red_dot", dreamShow)
                } ?: MMKV.defaultMMKV().encode("key_dream_red_dot", dreamShow)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogUtil.debug("RedDot=================dreamShow set mmkv: $dreamRedDot")
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(DreamRedDotEvent(), DreamRedDotEvent::class.java.name)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(RedDotChangedEvent(), RedDotChangedEvent::class.java.name)
        }
    }

    fun setSleepReportShow(sleepReportShow: Boolean) {

        // Same change check and write as setDreamShow, but posts only RedDotChangedEvent.
        if (sleepReportShow != sleepReportRedDot) {
            sleepReportRedDot = sleepReportShow
            try {
                MmkvStore.cachedMmkv?.run {
                    encode("key_sleep_report_red", sleepReportShow)
                } ?: MMKV.defaultMMKV().encode("key_sleep_report_red", sleepReportShow)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 通知红点状态变化
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(RedDotChangedEvent(), RedDotChangedEvent::class.java.name)
        }
    }

    // 设置story页红点状态
    fun setStoryShow(storyShow: Boolean) {
        LogUtil.debug("RedDot=================storyShow set mmkv: value:$storyShow====field:$storyRedDot")
        if (storyShow != storyRedDot) {
            storyRedDot = storyShow
            try {
                MmkvStore.cachedMmkv?.run {
                    encode("key_story_red_dot", storyShow)
                } ?: MMKV.defaultMMKV().encode("key_story_red_dot", storyShow)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogUtil.debug("RedDot=================storyShow set mmkv: $storyRedDot")

            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(DreamRedDotEvent(), DreamRedDotEvent::class.java.name)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(RedDotChangedEvent(), RedDotChangedEvent::class.java.name)
        }
    }

    /**
     * Empty marker events; each is posted with its own class name as the key.
     */
    class RedDotChangedEvent
    class DreamRedDotEvent
}
