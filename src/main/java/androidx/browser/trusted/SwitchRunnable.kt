/*
 * Runs one of many small deferred actions picked by an integer code, so a single Runnable type can
 * carry a target object and one argument to callbacks in camera, fragment, Room, ExoPlayer, SDK
 * analytics and app dialog code. The constructor stores kind, target and arg, and run() casts
 * target and arg to the types that kind expects before acting. A caller must therefore pair each
 * code with matching objects, or the cast throws ClassCastException. Several branches run their
 * work only after a check through a_2.b and pass any Throwable to a_2.a under the same class or
 * instance key. Any code not listed, 29 included, falls through to the mood dialog branch.
 */
package androidx.browser.trusted

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.TransactionExecutor

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.f
import com.facebook.appevents.h_2
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.appevents.j_2
import com.facebook.appevents.p_2
import com.facebook.internal.k_2
import com.facebook.internal.r_2
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.health.luna.business.answer.ui.AnswerActivity
import com.health.luna.business.video.core.PlayerConstants.PlayerError
import com.health.luna.business.video.core.PlayerConstants.PlayerState
import com.health.luna.databinding.DialogRecordHeightBinding
import com.health.luna.databinding.DialogRecordMoodBinding
import com.health.luna.databinding.DialogRecordWeightBinding
import com.health.luna.ui.dialog.HeightDialog
import com.health.luna.ui.dialog.KeyboardBottomDialog
import com.health.luna.ui.preview.ImgPreviewListActivity
import com.health.luna.ui.record.dialog.RecordMoodDialog
import com.health.luna.ui.widget.TypingOccSpaceAnimTextView

import java.io.IOException
import java.util.concurrent.Callable

import k4.`g_2$a`

import kotlin.text.Charsets

import app.fensatix.a_2

import o1.c_2

import org.json.JSONException
import org.json.JSONObject

import t1.g_2

import w1.e

/**
 * kind selects the branch in run(). target and arg are untyped and cast on use, so they must match
 * the types that branch reads; the object holds no other state.
 */
class SwitchRunnable(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        // Branches 0 to 5 and 13 to 17 only forward target and arg to a static method on the
        // target's class, in the order that method takes them; branch 5 passes the Runnable first
        // and the executor second.
        when (kind) {
            0 -> TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, arg as Uri)
            1 -> Camera2CameraControl.b(target as Camera2CameraControl, arg as CallbackToFutureAdapter.Completer<Void>)
            2 -> DefaultSurfaceProcessor.c(target as DefaultSurfaceProcessor, arg as SurfaceRequest)
            3 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy, arg as Violation)
            4 -> DispatchQueue.a(target as DispatchQueue, arg as Runnable)
            5 -> TransactionExecutor.a(target as Runnable, arg as TransactionExecutor)
            6 -> {
                val owner = target as c_2
                val layoutManager = arg as RecyclerView.LayoutManager
                val linearLayoutManager = layoutManager as LinearLayoutManager
                // True when the last fully visible row is the final item, e.g. position 9 with
                // itemCount 10. findLastCompletelyVisibleItemPosition returns -1 when no row is
                // fully visible, and -1 + 1 matches only an itemCount of 0.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == owner.a.itemCount) {
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                }
            }
            7 -> {
                val context = target as Context
                val applicationId = arg as String
                val instance = g_2.a
                // The whole install body runs only when a_2.b(instance) returns false. Since the
                // inner catch takes every Exception, only an Error reaches the outer catch and
                // a_2.a.
                if (!a_2.b(instance)) {
                    try {
                        try {
                            val identifiers = com.facebook.internal.a_2.a_3.a(context)
                            val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
                            // The key depends on the application id, so each id keeps its own
                            // timestamp; e.g. id 123 is stored under ping123. A missing key reads
                            // as 0, meaning no install has been recorded yet.
                            val key = "ping$applicationId"
                            val lastPing = sharedPreferences.getLong(key, 0L)

                            // A JSONException while building the payload is rethrown as
                            // FacebookException. The enclosing catch of Exception then discards
                            // it, so nothing further happens on that run.
                            val attrData: JSONObject = try {
                                AppEventsLoggerUtility.a(
                                    AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers, h_2.a(context), g_2.e(context), context
                                )
                            } catch (exception: JSONException) {
                                throw FacebookException("An error occurred while publishing install.", exception)
                            }

                            // The referrer is added only when one is available; a null value
                            // leaves install_referrer out of the payload.
                            val referrer = j_2.a_2.d()
                            if (referrer != null) {
                                attrData.put("install_referrer", referrer)
                            }

                            // The path is built as the application id followed by /activities,
                            // e.g. 123/activities, and is passed with attrData to
                            // GraphRequest.c_2.h.
                            val urlPath = String.format("%s/activities", applicationId)
                            // Because the && below short-circuits, request.c() is reached only
                            // when no timestamp is stored, so once a time is saved, later runs
                            // skip that call.
                            val request = GraphRequest.c_2.h(null, urlPath, attrData, null)

                            // Record the install ping only once, after a successful request
                            if (lastPing == 0L && request.c().c == null) {
                                val editor = sharedPreferences.edit()
                                // Saving the current time makes lastPing nonzero on later runs for
                                // the same application id. As a result, the install is recorded
                                // and logged once per id.
                                editor.putLong(key, System.currentTimeMillis())
                                editor.apply()
                                k_2.a_2.a(LoggingBehavior.APP_EVENTS, g_2.b, "MOBILE_APP_INSTALL has been logged")
                            }
                        } catch (exception: Exception) {
                            // Failures while publishing the install are ignored
                        }
                    } catch (throwable: Throwable) {
                        a_2.a(instance, throwable)
                    }
                }
            }
            8 -> {
                val accessTokenAppId = target as AccessTokenAppIdPair
                val appEvents = arg as p_2
                // The call runs only when a_2.b returns false for class f. A Throwable from it
                // goes to a_2.a under the same class key.
                if (!a_2.b(f::class.java)) {
                    try {
                        com.facebook.appevents.g_2.a(accessTokenAppId, appEvents)
                    } catch (throwable: Throwable) {
                        a_2.a(f::class.java, throwable)
                    }
                }
            }
            9 -> {
                val context = target as Context
                val logger = arg as j_2
                val bundle = Bundle()
                // kitClasses and kitParamNames are parallel arrays: index i names both the class
                // probed and the bundle key set for it. Both must keep the same length and order.
                val kitClasses = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All", "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitParamNames = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included",
                    "messenger_lib_included", "applinks_lib_included", "marketing_lib_included",
                    "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var kitMask = 0
                for (i in kitClasses.indices) {
                    try {
                        // An absent class makes Class.forName throw ClassNotFoundException, which
                        // leaves its bit clear and its key out of the bundle.
                        Class.forName(kitClasses[i])
                        bundle.putInt(kitParamNames[i], 1)
                        // Bit i is set when class i loads; e.g. if only the first and third
                        // classes exist, kitMask is 1 or 4 = 5.
                        kitMask = kitMask or (1 shl i)
                    } catch (exception: ClassNotFoundException) {}
                }
                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // The event is logged only when the detected set differs from the saved mask. On a
                // first run, a nonzero mask differs from the default 0, while a mask of 0 never
                // logs. The new mask is saved before the event is sent.
                if (sharedPreferences.getInt("kitsBitmask", 0) != kitMask) {
                    sharedPreferences.edit().putInt("kitsBitmask", kitMask).apply()
                    logger.g("fb_sdk_initialize", bundle)
                }
            }
            10 -> {
                val view = target as View
                val handler = arg as u1.d_2
                if (!a_2.b(u1.d_2::class.java)) {
                    try {
                        // Only an EditText reaches handler.b; other views are ignored. The a_2.b
                        // check and a_2.a handler use the u1.d_2 class as their key.
                        if (view is EditText) handler.b(view)
                    } catch (throwable: Throwable) {
                        a_2.a(u1.d_2::class.java, throwable)
                    }
                }
            }
            11 -> {
                val tree = target as String
                val instance = arg as e
                if (!a_2.b(e::class.java)) {
                    try {
                        // The MD5 digest of the UTF-8 bytes of tree is compared with instance.d.
                        // instance.b runs when the digest is null or differs, so an unchanged tree
                        // with a known digest is skipped.
                        val hash = r_2.q("MD5", tree.toByteArray(Charsets.UTF_8))
                        val token = AccessToken.b_2.b()
                        if (hash == null || hash != instance.d) {
                            instance.b(e.a_2.a(tree, token, g_2.b()), hash)
                        }
                    } catch (throwable: Throwable) {
                        a_2.a(e::class.java, throwable)
                    }
                }
            }
            12 -> {
                val version = target as InAppPurchaseUtils.BillingClientVersion
                val context = arg as Context
                // The registration runs only when a_2.b returns false for b2.e. The app's package
                // name is passed along with the billing client version.
                if (!a_2.b(b2.e::class.java)) {
                    try {
                        val instance = b2.e.a
                        instance.a(version, context.packageName)
                    } catch (throwable: Throwable) {
                        a_2.a(b2.e::class.java, throwable)
                    }
                }
            }
            13 -> AudioRendererEventListener.EventDispatcher.j(target as AudioRendererEventListener.EventDispatcher, arg as DecoderCounters)
            14 -> AudioRendererEventListener.EventDispatcher.c(target as AudioRendererEventListener.EventDispatcher, arg as Exception)
            15 -> OfflineLicenseHelper.b(target as OfflineLicenseHelper, arg as com.google.common.util.concurrent.b_2<Any?>)
            16 -> DownloadHelper.c(target as DownloadHelper, arg as IOException)
            17 -> VideoRendererEventListener.EventDispatcher.b(target as VideoRendererEventListener.EventDispatcher, arg as String)
            18 -> {
                val config = target as k4.a_2
                val runnable = arg as Runnable

                // Apply the configured thread priority and StrictMode policy before running
                Process.setThreadPriority(config.v)
                val policy = config.w
                // A null config.w keeps whatever StrictMode thread policy the thread already has.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }

                // Neither the priority nor the policy is restored after runnable returns, so both
                // stay on the current thread for later work.
                runnable.run()
            }
            19 -> {
                val callable = target as Callable<*>
                val completer = arg as k4.g_2.b_2
                // The callable's result, or any Exception it throws, is passed to the object
                // reached through the completer's this$0. An Error is not caught and propagates
                // out of run().
                try {
                    val res = callable.call()
                    (completer as `g_2$a`).`this$0`.set(res)
                } catch (exception: Exception) {
                    (completer as `g_2$a`).`this$0`.setException(exception)
                }
            }
            20 -> {
                val runnable = target as Runnable
                val completer = arg as k4.g_2.b_2
                try {
                    // Only a thrown Exception is reported, through setException; a normal return
                    // sets no value here.
                    runnable.run()
                } catch (exception: Exception) {
                    (completer as `g_2$a`).`this$0`.setException(exception)
                }
            }
            21 -> (target as q5.f).a(arg as q5.e)
            22 -> {
                val activity = target as AnswerActivity
                val answer = arg as String
                // The answer string is passed to TypingOccSpaceAnimTextView.typeText for the
                // tvAnswer view inside the activity binding's threeLayout.
                TypingOccSpaceAnimTextView.typeText(activity.binding.threeLayout.tvAnswer, answer)
            }
            23 -> {
                val notifier = target as k8.f
                val error = arg as PlayerError
                // Each registered listener receives the shared instance and the error, in list
                // order.
                notifier.a.listeners.forEach { it.i(notifier.a.instance, error) }
            }
            24 -> {
                val notifier = target as k8.f
                val state = arg as PlayerState
                // Each registered listener receives the shared instance and the new state, in list
                // order.
                notifier.a.listeners.forEach { it.f(notifier.a.instance, state) }
            }
            25 -> {
                val dialog = target as HeightDialog
                val binding = arg as DialogRecordHeightBinding
                binding.spacer.height
            }
            26 -> {
                val dialog = target as HeightDialog
                val edText = arg as EditText
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch needs the dialog still attached when it runs.
                val activity = dialog.requireActivity()
                // Focus the field and show the soft keyboard
                edText.setFocusable(true)
                edText.setFocusableInTouchMode(true)
                // The field gains focus before showSoftInput, because the input method attaches to
                // the focused view; flag 0 requests no special show mode.
                edText.requestFocus()
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(edText, 0)
            }
            27 -> {
                val dialog = target as KeyboardBottomDialog
                val binding = arg as DialogRecordWeightBinding
                // Same attachment requirement as the height dialog: requireActivity throws if the
                // fragment is detached.
                val activity = dialog.requireActivity()
                // Focus the field and show the soft keyboard
                binding.et.setFocusable(true)
                binding.et.setFocusableInTouchMode(true)
                binding.et.requestFocus()
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(binding.et, 0)
            }
            28 -> ImgPreviewListActivity.showImages(target as ImgPreviewListActivity, arg as Array<Bitmap?>)
            else -> {
                // Reached for kind 29 and any other value not matched above.
                val dialog = target as RecordMoodDialog
                val binding = arg as DialogRecordMoodBinding
                val currentDialog = dialog.dialog
                // The keyboard is shown only when the fragment is added and its dialog is either
                // not created or currently showing. For example, a created but hidden dialog skips
                // the branch.
                if (!(currentDialog != null && !currentDialog.isShowing) && dialog.isAdded) {
                    // The input service comes from the binding's root view context, so this branch
                    // does not call requireActivity.
                    val context = binding.rootLayout.context
                    val editText = binding.etInput
                    // Focus the field and show the soft keyboard
                    editText.setFocusable(true)
                    editText.setFocusableInTouchMode(true)
                    editText.requestFocus()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, 0)
                }
            }
        }
    }
}
