/*
 * Watches the device image store for changes and passes each change, with the current activity and
 * the time listening began, to handleMediaContentChange. One shared instance is reached through
 * monitor. startListen records the activity, loads the image folders once into
 * ScreenShotHelper.latestFolder, then registers one observer for internal and one for external
 * image URIs. The listening flag, startTime and contentResolver are set together at registration
 * and cleared together by stopListen.
 */
package com.health.luna.screenshot

import android.app.Activity
import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import config.MediaLoaderConfig
import config.MediaLoaderRegistry
import delegate.ActivityHolder
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loader.MediaLoader
import scope.ApplicationScope
import kotlinx.coroutines.launch

class ScreenShotMonitor {
    companion object {
        /**
         * Created lazily on first access, so every caller shares one monitor and its listening
         * state.
         */
        val monitor: ScreenShotMonitor by lazy {
            ScreenShotMonitor()
        }
    }

    //监听中
    private var listening = false

    //内部存储数据变化的监听
    private var internalObserver: MediaContentObserver? = null

    //外部存储数据变化的监听
    private var externalObserver: MediaContentObserver? = null

    //监听的开始时间
    private var startTime: Long = 0

    // Resolver the observers were registered on
    private var contentResolver: ContentResolver? = null

    //Handler
    private val handler: Handler = Handler(Looper.getMainLooper())

    // Held weakly so the monitor does not keep the activity alive
    private var activity: Activity? by ActivityHolder<Activity> { null }

    /**
     * Runs on the IO dispatcher; if the weak reference is already cleared, the whole call does
     * nothing, including the folder load.
     */
    suspend fun startListen(reference: WeakReference<Activity>) = withContext(Dispatchers.IO) {
        reference.get()?.let { keep ->
            activity = keep
            // The folders load only while latestFolder is still null, so after one load has set
            // it, later calls skip this step.
            if (ScreenShotHelper.latestFolder == null) {
                val activityRef: SoftReference<Activity> =
                    SoftReference<Activity>(keep)
                SoftReference<Any?>(null)
                val mediaLoaderConfig = MediaLoaderConfig()
                MediaLoaderRegistry.getInstance().configs.add(mediaLoaderConfig)
                mediaLoaderConfig.chooseMode = 1
                val activity: Activity = activityRef.get() ?: throw NullPointerException("Activity cannot be null")
                // The first album holds every image, so its newest image is the latest one.
                MediaLoader(activity, mediaLoaderConfig).load { folders ->
                    ScreenShotHelper.latestFolder = folders.firstOrNull()
                }
            }
            // A repeated start while listening registers no second pair of observers; a
            // registration failure is rethrown as IllegalStateException carrying only the original
            // exception's text.
            if (!listening) {
                try {
                    registerObservers(keep)
                } catch (e: Exception) {
                    throw IllegalStateException(e.toString())
                }
            }
        }
    }

    suspend fun stopListen(reference: WeakReference<Activity>) = withContext(Dispatchers.IO) {
        run {
            activity = null
            // Observers are removed from the resolver saved at registration; if either removal
            // throws, the resets below are skipped and listening stays true.
            if (listening) {
                try {
                    internalObserver?.let { observer ->
                        contentResolver?.unregisterContentObserver(
                            observer
                        )
                    }
                } catch (e: Exception) {
                    throw IllegalStateException(e.toString())
                }
                internalObserver = null
                try {
                    externalObserver?.let { observer ->
                        contentResolver?.unregisterContentObserver(
                            observer
                        )
                    }
                } catch (e: Exception) {
                    throw IllegalStateException(e.toString())
                }
                externalObserver = null
                listening = false
                startTime = 0L
            }
        }
    }

    //注册观察者
    private fun registerObservers(activity: Activity) {
        // Both observers deliver onChange through the main-looper handler, so callbacks arrive on
        // the main thread.
        internalObserver = MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler)
        externalObserver = MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler)
        startTime = System.currentTimeMillis()
        contentResolver = activity.applicationContext.contentResolver
        internalObserver?.let {
            // Descendant URIs are watched only on API levels above P; at P and below, only changes
            // reported for this URI or its ancestors notify.
            activity.applicationContext.contentResolver.registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P,
                it
            )
        }
        externalObserver?.let {
            activity.applicationContext.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P,
                it
            )
        }
        // Set last, so if a registration call throws, listening stays false and a later
        // startListen tries again.
        listening = true
    }

    private inner class MediaContentObserver(
        private val uri: Uri,
        handler: Handler?
    ) : ContentObserver(handler) {

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // The activity and startTime are read before the launch, so a stopListen that runs
            // afterwards does not change the values used for this change; the activity may already
            // be null.
            val currentActivity = activity
            val startTime = this@ScreenShotMonitor.startTime
            ApplicationScope.launch { currentActivity.handleMediaContentChange(uri, startTime) }
        }
    }
}
