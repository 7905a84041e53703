package com.health.luna

import android.app.Application
import android.content.Context
import app.activity.ActivityLifecycleTracker
import app.ads3.GooglePayManager
import com.blankj.utilcode.util.Utils
import com.health.luna.business.sleep.record.SoundRecordManager
import com.tencent.mmkv.MMKV
import paysdk.PaySdk

/** The Application that the manifest names; the rest of the app reaches its context through it. */
class CustomApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        Utils.init(this)
        SoundRecordManager.application = this
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        PaySdk.instance.payClient = GooglePayManager(this) // Play Billing's client, connected once per process
        SleepAlarms.rescheduleAlarms() // the 30-minute push alarm, and the sleep and wake alarms
    }

    companion object {
        @JvmStatic
        lateinit var instance: CustomApp
            private set

        @JvmStatic
        fun getContextWrapper(): Context = instance

        /** When the app was first installed, in ms; the alarms are not scheduled while it is 0. */
        @JvmStatic
        fun getFirstInstallTime(): Long = runCatching {
            instance.packageManager.getPackageInfo(instance.packageName, 0).firstInstallTime
        }.getOrDefault(0L)
    }
}
