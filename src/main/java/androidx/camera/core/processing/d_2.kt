/*
 * Wraps many unrelated deferred actions in one Runnable, so three captured arguments and an
 * integer selector can be handed to any executor or handler. Each call to run() casts first,
 * second and third to the types the chosen branch needs, then either passes them to a static
 * helper or does the work inline. Instances hold no mutable state, so running one twice repeats
 * the same action with the same arguments. Branches 0 to 6, 10 to 12 and the else branch use
 * nullable casts; branches 7 to 9 and 13 to 16 use non-null casts, which throw from run() when an
 * argument is null or of another type.
 */
package androidx.camera.core.processing

import android.content.Context
import android.webkit.WebView

import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.room.QueryInterceptorDatabase
import androidx.webkit.WebViewRenderProcess
import androidx.webkit.WebViewRenderProcessClient
import androidx.webkit.internal.WebViewRenderProcessClientAdapter
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture

import app.purchase.BillingClientWrapper
import app.purchase.BillingServiceBridge
import purchase.PurchaseQueryLauncher

import app.fensatix.FensaTix

import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFi1lSDK
import com.appsky.calendar.periodtracker.R
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.b_2
import com.health.luna.CustomApp
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportUiInfo
import com.health.luna.databinding.FragmentReportMonthBinding
import com.health.luna.databinding.FragmentReportWeekBinding
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform

import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import ads.AdConfig2

import audio.AudioSink
import task.TaskRequest
import task.TaskRequestBuilder

/**
 * Runs one of several captured actions; [kind] selects the action and
 * [first], [second] and [third] hold its arguments.
 */
class d_2(val first: Any?, val second: Any?, val kind: Int, val third: Any?) : Runnable {
    /**
     * Exactly one branch runs per call, chosen by kind alone; the three arguments mean different
     * things in each branch.
     */
    override fun run() {
        when (kind) {
            // The helper takes the request first, so third is passed ahead of first and second.
            0 -> {
                InternalImageProcessor.a(
                        third as ImageProcessor.Request?,
                        first as InternalImageProcessor?,
                        second as CallbackToFutureAdapter.Completer<Void>?
                )
            }
            // The list in first is passed through unchecked as List<*>, so its element type is
            // left to the helper.
            1 -> {
                DefaultSpecialEffectsController.f(
                        (first as List<*>?),
                        second as SpecialEffectsController.Operation?,
                        third as DefaultSpecialEffectsController?
                )
            }
            2 -> {
                QueryInterceptorDatabase.g(
                        first as QueryInterceptorDatabase?,
                        second as String?,
                        third as List<*>?
                )
            }
            // Arguments go to the adapter helper in stored order: client, then WebView, then
            // render process.
            3 -> {
                WebViewRenderProcessClientAdapter.a(first as WebViewRenderProcessClient?, second as WebView?, third as WebViewRenderProcess?)
            }
            4 -> {
                WorkerUpdater.c(
                        (first as SettableFuture<*>?),
                        (second as WorkManagerImpl?),
                        (third as WorkRequest?)
                )
            }
            5 -> {
                AFd1bSDK.a((first as AFd1bSDK?), (second as Throwable?), (third as String?))
            }
            6 -> {
                AFi1cSDK.c((first as AFi1cSDK?), (second as AFi1lSDK?), (third as Runnable?))
            }
            7 -> {
                // A null or wrong-typed element only fails inside the try below, so FensaTix
                // handles it.
                val billingClientWrapperRef = first as Ref.ObjectRef<*>
                // The version and context reach queryPurchases only through a_2, built with the
                // fixed selector 13, as its second argument.
                val billingClientVersion = second as InAppPurchaseUtils.BillingClientVersion
                val context = third as Context
                // The query is skipped entirely while FensaTix reports this class as crashing.
                // Any Throwable from the query goes to FensaTix, not out of run().
                if (!FensaTix.isTracked(PurchaseQueryLauncher::class.java)) {
                    try {
                        (billingClientWrapperRef.element as BillingClientWrapper).queryPurchases(
                            InAppPurchaseUtils.IAPProductType.SUBS,
                            androidx.core.content.res.a_2(13, billingClientVersion, context)
                        )
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(PurchaseQueryLauncher::class.java, e)
                    }
                }
            }
            // Builds a billing listener at runtime and starts the purchase query through
            // InAppPurchaseUtils.d; the whole branch is skipped while FensaTix tracks
            // BillingServiceBridge.
            8 -> {
                val bridge = first as BillingServiceBridge
                val productType = second as InAppPurchaseUtils.IAPProductType
                val completionHandler = third as Runnable?
                if (!FensaTix.isTracked(BillingServiceBridge::class.java)) {
                    // Proxy requires the interface to be visible from the given class loader, so
                    // the interface's own loader is used; every call on the proxy goes to the
                    // PurchaseCallback handler, which holds the product type and completion
                    // runnable.
                    try {
                        // Proxy implementing the billing listener interface, loaded by reflection
                        val listener = Proxy.newProxyInstance(
                            bridge.listenerInterface.classLoader,
                            arrayOf(bridge.listenerInterface),
                            app.purchase.PurchaseCallback(productType, completionHandler)
                        )
                        val billingClientClass = bridge.billingClientClass
                        val queryMethod = bridge.queryMethod
                        // billingClient stays null when the bridge instance itself is tracked or
                        // its getter throws, and the query call below still runs with that null.
                        var billingClient: Any? = null
                        if (!FensaTix.isTracked(bridge)) {
                            try {
                                billingClient = bridge.billingClient
                            } catch (e: Throwable) {
                                // Recorded against this bridge instance rather than its class, so
                                // the outer query still goes ahead.
                                FensaTix.handleThrowable(bridge, e)
                            }
                        }
                        // The product type reaches the query twice: through its n property here
                        // and inside the proxy's callback.
                        InAppPurchaseUtils.d(billingClientClass, billingClient, queryMethod, productType.n, listener)
                    } catch (e: Throwable) {
                        // Any Throwable from building the proxy or running the query stops here,
                        // so run() returns normally.
                        FensaTix.handleThrowable(BillingServiceBridge::class.java, e)
                    }
                }
            }
            // The result of f.a() is stored only when its length() is non-zero; f.e() and
            // f.b.set(false) run in every case, including an empty result.
            9 -> {
                val applicationId = first as String
                val context = second as Context
                val gateKeepersKey = third as String
                val gateKeepers = com.facebook.internal.f.a()
                if (gateKeepers.length() != 0) {
                    com.facebook.internal.f.d(applicationId, gateKeepers)
                    // Mode 0 is Context.MODE_PRIVATE; apply() updates the in-memory preferences at
                    // once and writes to disk asynchronously, so run() does not wait for the
                    // write.
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                        .putString(gateKeepersKey, gateKeepers.toString()).apply()
                    // This timestamp is set only after a non-empty result has been saved.
                    com.facebook.internal.f.e = System.currentTimeMillis()
                }
                com.facebook.internal.f.e()
                com.facebook.internal.f.b.set(false)
            }
            10 -> {
                AudioRendererEventListener.EventDispatcher.e(
                    first as AudioRendererEventListener.EventDispatcher?,
                    (second as Format?),
                    third as DecoderReuseEvaluation?
                )
            }
            // The helper takes the DRM session first, so third is passed ahead of first and
            // second.
            11 -> {
                OfflineLicenseHelper.c(
                    third as DrmSession?,
                    first as OfflineLicenseHelper?,
                    second as b_2?
                )
            }
            // third is only handed to d_2.z; sink and future are then passed to Util.a.
            12 -> {
                val sink = first as AudioSink?
                val future = second as b_2?
                android.support.v4.media.d_2.z(third)
                Util.a(sink, future)
            }

            // Nothing runs inline: a_2, built with selector 23, wraps the runnable and callback,
            // and the request's own executor runs the result whenever it chooses.
            13 -> {
                val request = first as TaskRequest
                val runnable = second as Runnable?
                val callback = third as TaskRequestBuilder.Callback?
                request.executor.execute(androidx.core.content.res.a_2(23, runnable, callback))
            }

            // The Task from the callable is continued on the given executor with
            // a_2(taskCompletionSource, 12) as the continuation.
            14 -> {
                val callable = first as Callable<Task<*>>
                val executor = second as Executor
                val taskCompletionSource = third as TaskCompletionSource<*>
                try {
                    callable.call().continueWith(
                        executor,
                        androidx.camera.camera2.internal.compat.workaround.a_2(
                            taskCompletionSource,
                            12
                        )
                    )
                } catch (e: Exception) {
                    // Only an Exception thrown by call() itself fails the source here; an Error is
                    // not caught and leaves run().
                    taskCompletionSource.setException(e)
                }
            }

            // Month report: yLabels are paired with the report_sleep_time_y_value integer array
            // from app resources to build the y axis, and the line chart drawer gets the points
            // with that axis.
            15 -> {
                val binding = first as FragmentReportMonthBinding
                val reportUiInfo = second as ReportUiInfo
                val yLabels = third as Array<String>
                val lineChartView = binding.lineChartView
                val points = reportUiInfo.points
                val intArray = CustomApp.getContextWrapper().resources.getIntArray(R.array.report_sleep_time_y_value)
                val yAxisInfo = AxisInfo.convAxisInfo(yLabels, intArray)
                lineChartView.lineChartDrawer.setData(points, yAxisInfo)
            }

            // Same steps as the month report, but the points and axis go to the week binding's
            // average chart drawer.
            16 -> {
                val binding = first as FragmentReportWeekBinding
                val reportUiInfo = second as ReportUiInfo
                val yLabels = third as Array<String>
                val averageLineChartView = binding.averageLineChartView
                val points = reportUiInfo.points
                val intArray = CustomApp.getContextWrapper().resources.getIntArray(R.array.report_sleep_time_y_value)
                val yAxisInfo = AxisInfo.convAxisInfo(yLabels, intArray)
                averageLineChartView.averageChartDrawer.setData(points, yAxisInfo)
            }

            else -> {
                // Any kind outside 0 to 16, including negative values, runs this branch.
                MintegralAdPlatform.a(
                        (first as MintegralAdPlatform?),
                        (second as Context?),
                        (third as AdConfig2?)
                )
            }
        }
    }
}
