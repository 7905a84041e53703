/*
 * Gathers many library callback interfaces in one class whose constructor value n picks the branch
 * each switching method runs; methods that do not switch on n behave the same for every instance.
 * onCompleted runs a feature's start-up work when it receives true, and most of its branches skip
 * the work once FensaTix tracks the owning class and pass any Throwable to
 * FensaTix.handleThrowable. Its default branch reads error report files, keeps the complete ones,
 * sorts them and sends at most 1000. apply turns a database Cursor into event contexts or one
 * joined byte array, or throws a SynchronizationException. fromBundle uses n to choose which
 * player type to restore from a Bundle.
 */
package androidx.constraintlayout.core.state

import android.database.Cursor
import android.os.Bundle
import android.util.Base64

import app.transport.FailureCallback

import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.appevents.integrity.ProtectedModeManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.k_2
import com.facebook.internal.q_2
import com.facebook.internal.r_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet

import runtime.EventContext

import instrument.EventTracker

import java.io.File
import java.lang.reflect.Constructor
import java.util.ArrayList

import storage.EventStore

import org.json.JSONArray
import org.json.JSONException

import sdk.RequestCallback
import sdk.SdkCore
import sdk.UserSettings

import app.fensatix.FensaTix
import eventrules.RestrictiveEventRules
import blocklist.EventBlocklist
import cloudbridge.CloudBridgeSettings
import cloudbridge.SettingsCallback
import collections.CollectionSorter
import exceptions.ExceptionFormatter
import indexing.FeatureIndexer
import priority.PriorityCodes
import reports.ErrorReport
import reports.ReportComparator

/** Shared callback implementation; [n] selects which behaviour each callback runs. */
class c_2(@JvmField val n: Int)
    : Interpolator,
    FeatureManager.Callback,
    FailureCallback,
    EventStore.Mapper<Any?, Any?>,
    Bundleable.Creator<Bundleable>,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    Consumer<Any?>,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate,
    ChunkExtractor.Factory {


    /**
     * For n 3 to 7 and the default branch a false value does nothing; branch 2 only reads
     * SdkCore.INSTANCE, whatever the value.
     */
    override fun onCompleted(value: Boolean) {
        when(n) {
            2 -> {
                val sdk = SdkCore.INSTANCE
            }
            3 -> {
                if (value) {
                    val indexer = FeatureIndexer.INSTANCE
                    // Once FensaTix tracks the class, this branch skips all work.
                    if (!FensaTix.isTracked(FeatureIndexer::class.java)) {
                        // The inner catch drops any Exception from submitting the task to the
                        // executor after reading two fields, while the outer catch sends any other
                        // Throwable to FensaTix.
                        try {
                            try {
                                SdkCore.getExecutor().
                                    execute(com.facebook.appevents.i_2(1))
                            } catch (e: Exception) {
                                val utility = r_2.a
                                val sdk = SdkCore.INSTANCE
                            }
                        } catch (th: Throwable) {
                            FensaTix.handleThrowable(FeatureIndexer::class.java, th)
                        }

                    }
                }
            }
            4 -> {
                if (value) {
                    val tag = CloudBridgeSettings.TAG
                    val appEvents = LoggingBehavior.APP_EVENTS
                    try {
                        // The request uses GET with SettingsCallback(0) as its callback, so the
                        // response is handled there rather than here.
                        val callback = SettingsCallback(0)
                        // The application id precedes the endpoint name. An id of "123"
                        // gives "123/cloudbridge_settings".
                        val graphRequest = GraphRequest(
                                null,
                                 SdkCore.getApplicationId() + "/cloudbridge_settings", null, HttpMethod.GET, callback, 32)
                        val logger = k_2.d
                        k_2.a_2.b(
                            appEvents, tag,
                            " \n\nCreating Graph Request: \n" +
                                    "=============\n%s\n\n ", graphRequest
                        )
                        graphRequest.d()
                    } catch (e: JSONException) {
                        val logger = k_2.d
                        k_2.a_2.b(appEvents,
                                tag,
                                " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                                ExceptionFormatter.stackTraceOf(
                                        e
                                )
                        )
                    }
                }
            }
            5 -> {
                if (value) {
                    val rules = RestrictiveEventRules.instance
                    if (!FensaTix.isTracked(RestrictiveEventRules::class.java)) {
                        try {
                            // The flag is set before loadRules, so it stays true even if loading
                            // throws.
                            RestrictiveEventRules.rulesEnabled_ = true
                            RestrictiveEventRules.instance.loadRules()
                        } catch (th: Throwable) {
                            FensaTix.handleThrowable(RestrictiveEventRules::class.java, th)
                        }

                    }
                }
            }
            6 -> {
                if (value) {
                    val eventBlocklist = EventBlocklist.INSTANCE
                    if (!FensaTix.isTracked(EventBlocklist::class.java)) {
                        try {
                            // Loading runs only while the blocklist is disabled. enabled turns
                            // true only when at least one blocked event was loaded, so an empty
                            // result leaves it false and the next true value loads again.
                            if (!EventBlocklist.enabled) {
                                EventBlocklist.INSTANCE.loadBlocklist()
                                EventBlocklist.enabled = !EventBlocklist.blockedEvents.isEmpty()
                            }
                        } catch (th: Throwable) {
                            FensaTix.handleThrowable(EventBlocklist::class.java, th)
                        }

                    }
                }
            }
            7 -> {
                if (value) {
                    val manager = ProtectedModeManager.a
                    if (!FensaTix.isTracked(ProtectedModeManager::class.java)) {
                        try {
                            // As in branch 5, the flag is set before a() runs, so a failure there
                            // leaves it true.
                            ProtectedModeManager.b = true
                            ProtectedModeManager.a.a()
                        } catch (th: Throwable) {
                            FensaTix.handleThrowable(ProtectedModeManager::class.java, th)
                        }

                    }
                }
            }
            else -> {
                if (value) {
                    val sdk = SdkCore.INSTANCE
                    // Nothing is read or sent when auto logging is off or r_2.t() returns true.
                    if (!UserSettings.isAutoLogEnabled() || r_2.t()) {
                        return
                    }
                    val reportDir = EventTracker.getReportDir()
                    // A missing report directory gives an empty array, and sendReports is still
                    // called with an empty JSONArray.
                    val files: Array<File> = if (reportDir == null) arrayOf() else reportDir.listFiles(q_2(2))

                    // Only reports that carry both fields are sent
                    val validReports = ArrayList<ErrorReport>()
                    for (file in files) {
                        val report = ErrorReport(file)
                        if(report.cause != null && report.timestamp != null) {
                            validReports.add(report)
                        }
                    }

                    // Sorting comes before the cap, so the reports kept are the first ones in
                    // ReportComparator(0) order.
                    CollectionSorter.sortWith(validReports, ReportComparator(0))
                    val reports = JSONArray()
                    var i = 0
                    // The loop stops at the list size or 1000, whichever is smaller; with 1500
                    // valid reports, indices 0 to 999 are put and 500 are left out of the array.
                    while (i < validReports.size && i < 1000) {
                        reports.put(validReports.get(i))
                        i++
                    }
                    // RequestCallback gets the whole sorted validReports list, including any
                    // reports beyond the first 1000 that were not sent.
                    EventTracker.sendReports("error_reports", reports, RequestCallback(validReports, 1))
                }
            }
        }
    }

    /**
     * Ignores n and passes every argument unchanged to BundledChunkExtractor.a.
     */
    override fun createProgressiveMediaExtractor(type: Int, format: Format, muxedCaptionFormats: Boolean, timestampAdjusters: List<Format?>, output: TrackOutput?, playerId: PlayerId): ChunkExtractor? {
        return BundledChunkExtractor.a(type, format, muxedCaptionFormats, timestampAdjusters, output, playerId )
    }

    /**
     * Ignores n and leaves the frame decision to Mp3Extractor.b.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3 )
    }

    /**
     * n 0 uses Transition.d; every other n uses Transition.g.
     */
    override fun getInterpolation(input: Float): Float {
        when(n) {
            0 -> return Transition.d(input )
            else -> return Transition.g(input )
        }
    }

    /**
     * Ignores n; the constructor comes from DefaultExtractorsFactory.c.
     */
    override fun getConstructor(): Constructor<out Extractor>? {
        return DefaultExtractorsFactory.c();
    }

    /**
     * Branches 11 and 12 always throw, using input as the cause, so input must be a Throwable or
     * null or the cast throws ClassCastException first.
     */
    override fun apply(input: Any?): Any? {
        when(n) {
            11 -> {
                val encoding = EventStore.ENCODING
                throw SynchronizationException(
                        "Timed out while trying to open db.",
                        input as Throwable?
                )
            }
            12 -> {
                val encoding = EventStore.ENCODING
                throw SynchronizationException(
                        "Timed out while trying to acquire the lock.",
                        input as Throwable?
                )
            }

            13 -> {
                // Branch 13 reads columns 1, 2 and 3 of each row as backend name, priority code
                // and Base64 extras; column 0 is not read.
                val cursor = input as Cursor
                val encoding = EventStore.ENCODING
                val arrayList = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = EventContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(PriorityCodes.fromCode(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // A null column gives null extras; otherwise the text is decoded with flag 0,
                    // Base64.DEFAULT.
                    builder.extras = if (string == null) null else Base64.decode(string, 0)
                    arrayList.add(builder.build())
                }
                return arrayList
            }

            else -> {
                // Joins the blobs of all rows into one array
                val cursor = input as Cursor
                val encoding = EventStore.ENCODING
                // Two passes are needed because the total length is known only after every row is
                // read. Blobs of 3 and 5 bytes give i = 8, and the second blob is copied at offset
                // 3. No rows give an empty array.
                val chunks = ArrayList<ByteArray>()
                var i = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    chunks.add(blob)
                    i += blob.size
                }
                val bytes = ByteArray(i)
                var offset = 0
                for (index in chunks.indices) {
                    val chunk = chunks[index]
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                }
                return bytes
            }
        }
    }

    /**
     * The error is ignored for every n.
     */
    override fun onFailure(error: Exception?) {
    }

    /**
     * n 16 reports a processed seek and any other n a first rendered frame; the listener must be a
     * Player.Listener or the cast throws.
     */
    override fun invoke(listener: Any?) {
        when(n) {
            16 ->
               (listener as Player.Listener).onSeekProcessed()

            else ->
                (listener as Player.Listener).onRenderedFirstFrame()
        }

    }

    /**
     * Ignores n; target must be a DrmSessionEventListener.EventDispatcher.
     */
    override fun accept(target: Any?) {
       (target as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
    }

    /**
     * Ignores n and hands the listener and its event flags to DefaultAnalyticsCollector.i0.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        DefaultAnalyticsCollector.i0(listener as AnalyticsListener, flags)
    }

    override fun fromBundle(bundle: Bundle): Bundleable? {

                 // Any n not listed, such as 16 or 17, falls to the else branch and restores a
                 // Timeline.Window. Only PlaybackException is built through a constructor; the
                 // other branches use static methods.
                 return when (n) {
                     15 -> {
                         DeviceInfo.a(bundle)
                     }
                     18 -> {
                        HeartRating.b(bundle)
                     }
                     19 -> {
                         MediaItem.LiveConfiguration.a(bundle)
                     }
                     20 -> {
                         PlaybackException(bundle)

                     }
                     21 -> {
                         Player.PositionInfo.a(bundle)
                     }
                     22 -> {
                         StarRating.b(bundle)
                     }
                     23 -> {
                        ThumbRating.b(bundle)
                     }
                     else -> {
                         Timeline.Window.a(bundle)
                     }
                 }
    }


}
