/*
 * Implements many unrelated callback and factory interfaces in one class, with the integer n fixed
 * at construction choosing behaviour in fromBundle, c, apply and getInterpolation. The other
 * methods ignore n and either forward their arguments to static helpers or return fixed results. c
 * runs one-time feature setup and writes flags on other classes such as ParameterFilter,
 * EventDetection, FeatureFilter, CrashHandler and FensaTix. apply turns a cursor, a crash report
 * or a messaging event into a Long, a Boolean or a byte array. The only state b_2 holds is n, so a
 * caller must build each instance with the n that matches the interface method and input it will
 * use.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import adservices.CustomAudienceProvider
import autologging.AutoLogging
import components.RegistrarProcessor
import crash.CrashHandler
import crashreports.CrashShieldManager
import crashreports.EventTracker
import crashreports.ReportCallback
import app.fensatix.FensaTix
import events.MessagingEvent
import app.mireren.MirerenLogger
import monitoring.Monitor
import persistence.EventStore
import reports.ReportEncoding
import restrictions.EventDetection
import restrictions.FeatureFilter
import restrictions.ParameterFilter
import sdk.AdEventData
import sdk.GraphRequestTask
import sdk.RequestBatch
import sdk.Sdk
import com.google.android.datatransport.Transformer
import versions.LibraryVersion

import com.facebook.GraphRequest
import com.facebook.appevents.k_2
import com.facebook.appevents.l_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.q_2
import com.facebook.internal.s_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.messaging.r_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashSet

import org.json.JSONException
import org.json.JSONObject

class b_2(@JvmField val n: Int) : Interpolator, FeatureManager.a_2,
    EventStore.Function<Any?, Any?>,
    Bundleable.Creator<Bundleable>,
    DrmSessionManager.DrmSessionReference,
    ChunkExtractor.Factory,
    HlsExtractorFactory,
    TextInputLayout.LengthCounter,
    LibraryVersion.VersionExtractor,
    RegistrarProcessor, Transformer<Any?, Any?>, Continuation<Any?, Any?>, OnFailureListener,
    ActivityResultCallback<Any?> {

    /**
     * Returns the registrar's own component list unchanged, so whatever getComponents yields,
     * including an empty list, reaches the caller as is.
     */
    override fun process(componentRegister: ComponentRegistrar): List<*> {
        return componentRegister.getComponents()
    }

    // TextInputLayout.LengthCounter
    override fun countLength(editable: Editable?): Int {
        // Hands the count to TextInputLayout.b; a null editable is passed through unchanged.
        return TextInputLayout.b(editable)
    }

    override fun createExtractor(
        uri: Uri?,
        format: Format?,
        muxedCaptionFormats: MutableList<Format>?,
        timestampAdjuster: TimestampAdjuster?,
        responseHeaders: MutableMap<String, MutableList<String>>?,
        mediaParserExtractorAdapter: ExtractorInput?,
        playerId: PlayerId?
    ): HlsMediaChunkExtractor {
        // Forwards every argument unchanged to MediaParserHlsMediaChunkExtractor.a, so nullable
        // inputs are passed on to it as received.
        return MediaParserHlsMediaChunkExtractor.a(
            uri,
            format,
            muxedCaptionFormats,
            timestampAdjuster,
            responseHeaders,
            mediaParserExtractorAdapter,
            playerId
        )
    }

    override fun createProgressiveMediaExtractor(
        primaryTrackType: Int,
        representationFormat: Format?,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: MutableList<Format>?,
        playerEmsgTrackOutput: TrackOutput?,
        playerId: PlayerId?
    ): ChunkExtractor {
        // Forwards every argument unchanged to MediaParserChunkExtractor.a.
        return MediaParserChunkExtractor.a(
            primaryTrackType,
            representationFormat,
            enableEventMessageTrack,
            closedCaptionFormats,
            playerEmsgTrackOutput,
            playerId
        )
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // The bundle itself is not inspected; n alone picks the restore call, with 15 for audio
        // attributes, 17 for a track group and 18 for an ad group, while any other value, such as
        // 0 or 16, falls through to Cue.a.
        return when (n) {
            15 -> AudioAttributes.a(bundle)
            17 -> TrackGroup.a(bundle)
            18 -> AdPlaybackState.AdGroup.a(bundle)
            else -> Cue.a(bundle)
        }
    }

    /**
     * n picks which feature this call starts. Each branch checks FensaTix.isTracked
     * first and hands any Throwable to handleThrowable, so a failure is recorded against that
     * class instead of reaching the caller. Most branches act only when permanent is true.
     */
    override fun c(permanent: Boolean) {
        when (n) {
            3 -> {
                // With permanent false this mode does nothing.
                if (permanent) {
                    if (!FensaTix.isTracked(l_2::class.java)) {
                        try {
                            val callback = k_2()
                            // The new k_2 is added to FetchedAppSettingsManager.f before
                            // FetchedAppSettingsManager.d() is called.
                            FetchedAppSettingsManager.f.add(callback)
                            FetchedAppSettingsManager.d()
                        } catch (t: Throwable) {
                            FensaTix.handleThrowable(l_2::class.java, t)
                        }
                    }
                }
            }
            4 -> {
                // nothing to set up for this mode
            }
            5 -> {
                if (permanent) {
                    if (!FensaTix.isTracked(ParameterFilter::class.java)) {
                        try {
                            ParameterFilter.instance.loadRules()
                            // enabled becomes true when either rule collection is non-empty after
                            // loadRules; for example, no event rules and one parameter rule still
                            // gives true. If loadRules throws, enabled is left at its previous
                            // value.
                            ParameterFilter.enabled = !ParameterFilter.eventRules.isEmpty() || !ParameterFilter.paramRules.isEmpty()
                        } catch (t: Throwable) {
                            FensaTix.handleThrowable(ParameterFilter::class.java, t)
                        }
                    }
                }
            }
            6 -> {
                if (permanent) {
                    val tag: String = MirerenLogger.TAG
                    if (!FensaTix.isTracked(MirerenLogger::class.java)) {
                        try {
                            Sdk.getContext()
                            // An Exception, NoClassDefFoundError or NoSuchMethodError from this
                            // block is logged as a warning under MirerenLogger.TAG and goes no
                            // further. Any other Throwable reaches the outer catch and is passed
                            // to handleThrowable.
                            try {
                                CustomAudienceProvider.get()
                                throw NullPointerException()
                            } catch (e: Exception) {
                                Log.w(tag, "Failed to get CustomAudienceManager: " + e.message)
                            } catch (e: NoClassDefFoundError) {
                                Log.w(tag, "Failed to get CustomAudienceManager: " + e.message)
                            } catch (e: NoSuchMethodError) {
                                Log.w(tag, "Failed to get CustomAudienceManager: " + e.message)
                            }
                        } catch (t: Throwable) {
                            FensaTix.handleThrowable(MirerenLogger::class.java, t)
                        }
                    }
                }
            }
            7 -> {
                if (permanent) {
                    if (!FensaTix.isTracked(Monitor::class.java)) {
                        try {
                            // isInitialized is set before start() is called, so it stays true even
                            // if start throws.
                            Monitor.isInitialized = true
                            Monitor.instance.start()
                        } catch (t: Throwable) {
                            FensaTix.handleThrowable(Monitor::class.java, t)
                        }
                    }
                }
            }
            8 -> {
                if (permanent) {
                    if (!FensaTix.isTracked(EventDetection::class.java)) {
                        try {
                            // Setup runs only while isEventDetectionConfigured is false, so a
                            // later call after a successful setup skips this whole block.
                            if (!EventDetection.isEventDetectionConfigured) {
                                val detection: EventDetection = EventDetection.instance
                                // This second check is made against the instance rather than the
                                // class. A failure while fetching settings is recorded against the
                                // instance and caught here, so the flag update below still runs.
                                if (!FensaTix.isTracked(detection)) {
                                    try {
                                        val settings: com.facebook.internal.g_2? =
                                            FetchedAppSettingsManager.k(Sdk.getAppId(), false)
                                        // When k returns null, configure is skipped, but the flag
                                        // update below still runs.
                                        if (settings != null) {
                                            detection.configure(settings.s)
                                        }
                                    } catch (th: Throwable) {
                                        FensaTix.handleThrowable(detection, th)
                                    }
                                }
                                // The flag is true only if at least one rule list is non-empty. If
                                // both are empty, a later call with permanent true will attempt
                                // the setup again.
                                EventDetection.isEventDetectionConfigured =
                                    !EventDetection.eventRules.isEmpty() || !EventDetection.paramRules.isEmpty()
                            }
                        } catch (t: Throwable) {
                            FensaTix.handleThrowable(EventDetection::class.java, t)
                        }
                    }
                }
            }
            9 -> {
                if (permanent) {
                    if (!FensaTix.isTracked(FeatureFilter::class.java)) {
                        try {
                            val filter: FeatureFilter = FeatureFilter.instance
                            if (!FensaTix.isTracked(filter)) {
                                try {
                                    val settings: com.facebook.internal.g_2? =
                                        FetchedAppSettingsManager.k(Sdk.getAppId(), false)
                                    if (settings != null) {
                                        val oldFeatures: HashSet<String>? =
                                            com.facebook.internal.r_2.e(settings.p)
                                        // activeFeatures is replaced only when r_2.e returns a
                                        // non-null set; otherwise the earlier value is kept.
                                        if (oldFeatures != null) {
                                            FeatureFilter.activeFeatures = oldFeatures
                                        }
                                    }
                                } catch (th: Throwable) {
                                    FensaTix.handleThrowable(filter, th)
                                }
                            }
                            val features: HashSet<String>? = FeatureFilter.activeFeatures
                            // enabled is only ever set to true here and never reset to false, so
                            // an empty or null feature set leaves any earlier true value in place.
                            if (!(features == null || features.isEmpty())) {
                                FeatureFilter.enabled = true
                            }
                        } catch (t: Throwable) {
                            FensaTix.handleThrowable(FeatureFilter::class.java, t)
                        }
                    }
                }
            }
            // This is the only mode that acts on permanent false. c(true) sets AutoLogging.enabled
            // and c(false) clears it, each behind the same isTracked check.
            10 -> {
                if (permanent) {
                    if (!FensaTix.isTracked(AutoLogging::class.java)) {
                        try {
                            AutoLogging.enabled.set(true)
                        } catch (t: Throwable) {
                            FensaTix.handleThrowable(AutoLogging::class.java, t)
                        }
                    }
                } else {
                    if (!FensaTix.isTracked(AutoLogging::class.java)) {
                        try {
                            AutoLogging.enabled.set(false)
                        } catch (t: Throwable) {
                            FensaTix.handleThrowable(AutoLogging::class.java, t)
                        }
                    }
                }
            }
            else -> {
                // The default branch covers every n outside 3 to 10, for example 0 or 11, and does
                // nothing when permanent is false.
                if (permanent) {
                    // Holding CrashHandler.lock makes the check for an existing instance and the
                    // installation of a new one a single step for callers that take the same lock,
                    // so two concurrent calls cannot both install a handler.
                    synchronized(CrashHandler.lock) {
                        if (AdEventData.isLoggingEnabled()) {
                            // Pending reports are sent before the installed check, so they go out
                            // even when a handler is already in place.
                            CrashHandler.Reports.sendPending()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("l2.b", "Already enabled!")
                        } else {
                            // The current default handler, which may be null, is read before it is
                            // replaced and is passed to the new CrashHandler.
                            val handler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
                            val newHandler: CrashHandler =
                                CrashHandler(
                                    (handler)
                                )
                            CrashHandler.instance = newHandler
                            Thread.setDefaultUncaughtExceptionHandler(newHandler)
                        }
                    }
                    // This part runs outside the lock and only when the FensaTix feature check
                    // passes.
                    if (FeatureManager.c(FeatureManager.Feature.FensaTix)) {
                        CrashShieldManager.enabled = true
                        if (AdEventData.isLoggingEnabled() && !com.facebook.internal.r_2.t()) {
                            val validReports: java.io.File? = EventTracker.getReportsDirectory()
                            // A null reports directory, or a null result from listFiles, gives an
                            // empty array, so the loop below runs zero times.
                            val reportFiles: Array<java.io.File> = if (validReports == null) {
                                arrayOf<java.io.File>()
                            } else {
                                validReports.listFiles(q_2(1)) ?: arrayOf<java.io.File>()
                            }
                            val reports: MutableList<GraphRequest> =
                                ArrayList<GraphRequest>()
                            val count: Int = reportFiles.size
                            for (i in 0 until count) {
                                val file: java.io.File = reportFiles.get(i)
                                val report: InstrumentData =
                                    InstrumentData(file)
                                // Only files for which report.b() is true become upload requests;
                                // the rest are skipped without being sent.
                                if (report.b()) {
                                    val requestParameters: JSONObject = JSONObject()
                                    try {
                                        // A JSONException while building one request drops only
                                        // that report, and the loop continues with the next file.
                                        requestParameters.put("crash_shield", report.toString())
                                        // The path is the app id followed by "/instruments"; for
                                        // example, an app id of 123 gives "123/instruments".
                                        val postRequest: GraphRequest = GraphRequest.c_2.h(
                                            null, String.format("%s/instruments", *arrayOf<Any?>(
                                                Sdk.getAppId())), requestParameters, ReportCallback(
                                            (report), 0)
                                        )
                                        reports.add(postRequest)
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // No batch is built when no request was created. Otherwise s_2.b
                            // receives the batch before it is started on the SDK executor.
                            if (!reports.isEmpty()) {
                                val requestBatch: RequestBatch = RequestBatch((reports))
                                s_2.b(requestBatch)
                                GraphRequestTask(
                                    requestBatch
                                ).executeOnExecutor(Sdk.getExecutor())
                            }
                        }
                        // FensaTix.enabled is set only after the upload step, and only when the
                        // FensaTix feature is on.
                        FensaTix.enabled = true
                    }
                }
            }
        }
    }

    override fun apply(anything: Any?): Any? {
        // Only n values 12, 13, 14 and 25 return inside this when. Every other n falls through to
        // the MessagingEvent encoding below, so the argument's type must match n or the cast
        // throws ClassCastException.
        when (n) {
            12 -> {
                val cursor: Cursor = anything as Cursor
                // Each call moves the cursor forward one row and reads column 0 as a Long. It
                // returns null once no rows remain.
                return if (cursor.moveToNext()) {
                    java.lang.Long.valueOf(
                        cursor.getLong(0),
                    )
                } else null
            }
            13 -> {
                val cursor: Cursor = anything as Cursor
                // Returns whether the cursor holds any rows without moving it; for example, a
                // count of 3 gives true.
                return cursor.count > 0
            }
            14 -> {
                val cursor: Cursor = anything as Cursor
                // Moves the cursor forward and returns whether a row was there, so repeated calls
                // walk the rows one at a time.
                return cursor.moveToNext()
            }
            25 -> {
                val report: CrashlyticsReport = anything as CrashlyticsReport
                // The report's JSON text is returned as UTF-8 bytes.
                return ReportEncoding.jsonTransform.reportToJson(report).toByteArray(Charset.forName("UTF-8"))
            }
        }
        val event: MessagingEvent = anything as MessagingEvent
        val encoder = r_2.a

        val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
        // An IOException is swallowed, and whatever bytes were written before it, possibly none,
        // are returned.
        try {
            encoder.encode(event, byteArrayOutputStream)
        } catch (e: IOException) {
            // ignored
        }

        return byteArrayOutputStream.toByteArray()
    }

    override fun onFailure(exception: Exception) {
        // The exception is only logged at debug level and is not rethrown.
        Log.d("SleepMonitorController", "Exception when unsubscribing to sleep data: $exception")
    }

    override fun extract(context: Context): String {
        val appInfo: ApplicationInfo? = context.getApplicationInfo()
        // Returns minSdkVersion as a decimal string, for example 21 becomes "21", or an empty
        // string when no ApplicationInfo is available.
        return if (appInfo != null) appInfo.minSdkVersion.toString() else ""
    }

    override fun onActivityResult(result: Any?) {
        (result as ActivityResult).resultCode
    }

    override fun then(task: Task<Any?>): Any? {
        // Returns -1 whatever the task's outcome, without reading its result.
        return -1
    }

    override fun getInterpolation(x: Float): Float {
        // n 0 maps to Transition.c and 1 maps to Transition.b. Any other value, for example 15,
        // maps to Transition.e.
        return when (n) {
            0 -> {
                Transition.c(x)
            }
            1 -> {
                Transition.b(x)
            }
            else -> {
                Transition.e(x)
            }
        }
    }

    override fun release() {
        // Delegates to the static DrmSessionManager.DrmSessionReference.b(); n is not consulted.
        return DrmSessionManager.DrmSessionReference.b()
    }
}
