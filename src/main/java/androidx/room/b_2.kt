package androidx.room

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.WebView

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.webkit.WebViewRenderProcess
import androidx.webkit.WebViewRenderProcessClient
import androidx.webkit.internal.WebViewRenderProcessClientAdapter

import com.appsflyer.internal.AFb1rSDK
import com.appsky.calendar.periodtracker.R
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.h_2
import com.health.luna.CustomApp
import com.health.luna.business.sleep.report.ReportMonthFragment
import com.health.luna.business.sleep.report.ReportWeekFragment
import com.health.luna.business.sleep.report.chart.AverageLineCharView
import com.health.luna.business.sleep.report.chart.LineChartView
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportUiInfo
import com.health.luna.databinding.FragmentReportMonthBinding
import com.health.luna.databinding.FragmentReportWeekBinding
import com.health.luna.ui.splash.SplashActivity
import com.mbridge.msdk.out.MBSplashHandler
import com.jalvator.ads.optAdApi.bean.OptAdInfo

import http.HttpCallback
import http.HttpClient
import http.HttpResponse

import java.io.IOException

import tasks.TaskRequest
import tasks.TaskRequestBuilder

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import poly.ad.model.Platform

import ads.AdCallback
import ad.mediation.WaterfallAdLoader
import app.adconfig.RemoteConfigHelper
import app.mintegral.MintegralSplashAdapter
import app.mintegral.MintegralSplashLoadListener
import app.mintegral.MintegralSplashShowListener

/** Runnable shared by several call sites; [n] selects the task and [u], [v], [w] carry its arguments. */
class b_2(
        @JvmField val u: Any?,
        @JvmField val v: Any?,
        @JvmField val n: Int,
        @JvmField val w: Any?)
    : Runnable {

    /**
     * Each n expects specific types in u, v and w. A mismatch throws ClassCastException when run,
     * not when constructed.
     */
    override fun run() {
        when(n) {
            0 -> {
                QueryInterceptorDatabase.k(u as QueryInterceptorDatabase ,v as SupportSQLiteQuery, w as QueryInterceptorProgram)
            }
            1 -> {
                WebViewRenderProcessClientAdapter.b(u as WebViewRenderProcessClient,v as WebView, w as WebViewRenderProcess)
            }
            2 -> {
               AFb1rSDK.d((u as AFb1rSDK), (v as Context), (w as Intent));

            }
            3 -> {
                // v, not u, is passed first, because the callee takes the session before the
                // helper.
                OfflineLicenseHelper.d(
                    (v as DrmSession),
                    (u as OfflineLicenseHelper),
                    (w as com.google.common.util.concurrent.b_2<Void?>))

            }
            4 -> {
               MediaSourceEventListener.EventDispatcher.d(
                    (u as MediaSourceEventListener.EventDispatcher),
                    (v as MediaSourceEventListener),
                    (w as MediaLoadData))
            }
            5 -> {
                Util.b((u as  com.google.common.util.concurrent.b_2< * >),
                        (v as Runnable),
                        w)
            }
            6 -> {
                VideoRendererEventListener.EventDispatcher.i(
                    (u as VideoRendererEventListener.EventDispatcher),
                    (v as Format),
                    (w as DecoderReuseEvaluation))
            }
            7 -> {
                val request = u as TaskRequest
                val runnable = v as Runnable
                val listener = w as TaskRequestBuilder.Listener
                val task = androidx.browser.trusted.d_2(
                        20,
                        runnable,
                        listener)
                // The task runs on the request's executor, not on the thread that runs this
                // Runnable.
                request.executor.execute(task)

            }
            8 -> {
               h_2.b((u as h_2),
                       (v as Intent),
                       (w as TaskCompletionSource<Void?>))

            }
            9 -> {
                val binding = (u as FragmentReportMonthBinding)
                val companion = AxisInfo.Companion
                val points = (v as ReportUiInfo).points
                val strings = w as Array<String>
                ReportMonthFragment.DEFAULT_MODE
                val upTimeChart: LineChartView =  binding.getUpTimeChart

                val application: Application = CustomApp.instance
                // The y-axis labels in strings are paired with values from a resource array, so
                // both should have matching lengths.
                val intArray = CustomApp.getContextWrapper().resources.getIntArray(R.array.report_sleep_time_y_value)
                val axisList = companion.convAxisInfo(strings, intArray)

                upTimeChart.pointLayer.update(points, axisList)
            }
            10 -> {
                val binding = (u as FragmentReportWeekBinding)
                val companion = AxisInfo.Companion
                val points = (v as ReportUiInfo).points
                val strings = w as Array<String>
                ReportWeekFragment.DEFAULT_MODE
                val upTimeChart: AverageLineCharView =  binding.getupTimeChart

                val application: Application = CustomApp.instance
                val intArray = CustomApp.getContextWrapper().resources.getIntArray(R.array.report_sleep_time_y_value)
                val axisList = companion.convAxisInfo(strings, intArray)

                upTimeChart.averageLayer.update(points, axisList)
            }
            11 -> {
               (u as WebView).loadUrl(("javascript:" + v as String
                       + "("
                       + (w as List<*>).joinToString(",")
                       + ")"))
            }

            12 -> {
                val ref = u as Ref.BooleanRef
                android.support.v4.media.d_2.z(v)
                val task = w as Task<*>
                // The flag is set to true on every run, so only the first run reads false into
                // wasReturned.
                val wasReturned = ref.element
                ref.element = true

                val configInstance = RemoteConfigHelper.configInstance

            }
            13 -> {
                val activity = u as SplashActivity
                val objectRef = v as Ref.ObjectRef<Function1<Boolean, Any?>?>
                val isSuccess = w as Ref.BooleanRef
                val launched = SplashActivity.isLaunched
                activity.cancelAnimators()
                // The callback is cleared after it is invoked. A second run finds null and invokes
                // nothing, so the callback fires at most once per ref.
                objectRef.element?.invoke(isSuccess.element)
                objectRef.element = null
            }
            14 -> {

               val defaultIdx = MintegralSplashAdapter.defaultIndex
                (u as MintegralSplashAdapter).splashHandler =
                    MBSplashHandler("", v as String)
                (u as MintegralSplashAdapter).splashHandler.setLoadTimeOut(30L)
                (u as MintegralSplashAdapter).splashHandler
                    .setSplashLoadListener(
                        MintegralSplashLoadListener(
                            u as MintegralSplashAdapter,
                            v as String
                        )
                    )
                (u as MintegralSplashAdapter).splashHandler
                    .setSplashShowListener(
                        MintegralSplashShowListener(
                            u as MintegralSplashAdapter,
                            v as String
                        )
                    )
                // A null or empty token uses a plain preload; anything else loads by that token.
                if (TextUtils.isEmpty(w as String?)) {
                    (u as MintegralSplashAdapter).splashHandler.preLoad()
                } else {
                    (u as MintegralSplashAdapter).splashHandler.preLoadByToken(w as String)
                }
            }
            15 -> {
                val loader = u as WaterfallAdLoader
                val context = v as Context
                val platforms = w as List<Platform>

                val mode = WaterfallAdLoader.MODE_WATERFALL
                android.support.v4.media.a_2.x(
                    StringBuilder("["), loader.placementId, "] 延迟开始兜底请求", "algorithm"
                )
                loader.loadAd(context, platforms, true, false, true)
            }
            16 -> {
                val callback = u as AdCallback
                val platform = v as Platform
                val info = w as OptAdInfo?
                callback.onAdResult(platform, info?.adId.toString(), info?.ecpm?:0.0)
            }
            else -> {
                val it = u as HttpClient.Call.Delivery
                val callback = v as HttpCallback
                val networkResp = w as HttpResponse?
                val call = (it.outer as HttpClient.Call)
                // Cancellation is checked at delivery time. A response that arrives after cancel
                // is replaced by IOException("Canceled"), and the callback never sees it.
                if (call.state.isCanceled())
                    callback.onFailure(it.outer, IOException("Canceled"))
                else
                    callback.onResponse(it.outer, networkResp)
            }
        }
    }
}
