package androidx.room

import ad.mediation.WaterfallAdLoader
import android.content.Context
import android.text.TextUtils
import app.mintegral.MintegralSplashAdapter
import app.mintegral.MintegralSplashLoadListener
import app.mintegral.MintegralSplashShowListener
import com.health.luna.ui.splash.SplashActivity
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.admanager.log.AdLog
import com.mbridge.msdk.out.MBSplashHandler
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Runnable shared by several call sites; [kind] selects the task and [target], [v], [w] carry its arguments.
 * The tree makes tasks 13 (the splash ad wait's end), 14 (a Mintegral splash load) and 15 (a
 * waterfall's delayed floor request).
 */
class b_2(
        @JvmField val target: Any?,
        @JvmField val v: Any?,
        @JvmField val kind: Int,
        @JvmField val w: Any?)
    : Runnable {

    /**
     * Each kind expects specific types in target, v and w. A mismatch throws ClassCastException when run,
     * not when constructed.
     */
    override fun run() {
        when(kind) {
            13 -> {
                val activity = target as SplashActivity
                val objectRef = v as Ref.ObjectRef<Function1<Boolean, Any?>?>
                val isSuccess = w as Ref.BooleanRef
                activity.cancelAnimators()
                // The callback is cleared after it is invoked. A second run finds null and invokes
                // nothing, so the callback fires at most once per ref.
                objectRef.element?.invoke(isSuccess.element)
                objectRef.element = null
            }
            14 -> {

                (target as MintegralSplashAdapter).splashHandler =
                    MBSplashHandler("", v as String)
                target.splashHandler.setLoadTimeOut(30L)
                target.splashHandler
                    .setSplashLoadListener(
                        MintegralSplashLoadListener(
                            target,
                            v
                        )
                    )
                target.splashHandler
                    .setSplashShowListener(
                        MintegralSplashShowListener(
                            target,
                            v
                        )
                    )
                // A null or empty token uses a plain preload; anything else loads by that token.
                if (TextUtils.isEmpty(w as String?)) {
                    target.splashHandler.preLoad()
                } else {
                    target.splashHandler.preLoadByToken(w as String)
                }
            }
            15 -> {
                val loader = target as WaterfallAdLoader<*, *>
                val context = v as Context
                @Suppress("UNCHECKED_CAST")
                val platforms = w as List<OptAdInfoInner>

                AdLog.d("algorithm", "[" + loader.placementId + "] 延迟开始兜底请求")
                loader.loadAd(context, platforms, true, false, true)
            }
        }
    }
}
