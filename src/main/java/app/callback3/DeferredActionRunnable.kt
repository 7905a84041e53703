package app.callback3

import android.app.Activity
import android.content.Context
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import com.android.billingclient.api.Purchase
import com.anythink.core.api.ATAdInfo
import com.appsky.calendar.periodtracker.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.health.luna.business.sleep.SleepFaqDetailActivity
import com.health.luna.databinding.ActivitySleepFaqDetailBinding
import com.health.luna.databinding.DialogAiDoctorEvaluateBinding
import com.health.luna.databinding.DialogRecordMoodBinding
import com.health.luna.databinding.DialogRecordWeightBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.MedicationTimeEntity
import com.health.luna.db.table.NewsPushStatusDao
import com.health.luna.db.table.NewsPushStatusEntity
import com.health.luna.db.table.TreatmentsWithAll
import com.health.luna.db.table.insertOrUpdateSafely
import com.health.luna.notify.impl.MedicationReminderImpl
import com.health.luna.ui.aidoctor.dialog.AiDoctorEvaluateDialog
import com.health.luna.ui.dialog.HeightDialog
import com.health.luna.ui.dialog.KeyboardBottomDialog
import com.health.luna.ui.record.dialog.RecordMoodDialog
import com.health.luna.ui.widget.CommentInputView
import com.health.luna.utils.LogUtil2
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.videocache.ProxyCacheException
import com.maticoo.sdk.videocache.preload.PreloadTaskRunnable
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.jalvator.ads.ad.model.AdPaid
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.tradplus.ads.base.bean.TPAdInfo
import app.bidding.BidResult
import app.ads3.GooglePayManager
import app.mintegral.MintegralNativeAd
import app.mintegral.MintegralNativeHandlerHolder
import app.mintegral.MintegralNativeAdListener
import app.mintegral.NativeTrackingListener
import app.tradplus.TradplusSplashAdListener
import app.tradplus.TradplusInterstitialListener
import app.tradplus.TradplusUtils
import app.tradplus.TradplusVideoListener
import ads.admob.wrap.NativeAdImpl
import ads.topon.ToponSplashAdapter
import ads.topon.TopOnInterstitialAdapter
import ads.topon.ToponEcpm
import ad.mediation.CacheAdLoader
import com.health.luna.CustomApp
import app.adsdk.AdSdkHelper
import app.prefs.PrefHelper
import app.revenue.RevenueStore
import config.AdConfigManager
import app.adenv.AdEnv
import app.videoplayer.VideoPlayerHolder
import app.payment.PayRequest
import app.actions.QueuedAction
import com.kunminx.player.b_2

/**
 * One Runnable for many deferred jobs. Kind picks the job, and target and argument must have the
 * types that job casts them to, or run throws ClassCastException. Any kind outside 0 to 23,
 * negatives included, takes the CacheAdLoader branch.
 */
class DeferredActionRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as ActivitySleepFaqDetailBinding
                val activity = argument as SleepFaqDetailActivity
                // Returns silently if the list has no layout manager or the first item has no
                // iv_bg view yet. The postponed enter transition is then not started here.
                val manager = binding.recyclerView.layoutManager ?: return
                val firstView = manager.findViewByPosition(0)
                val imageView = firstView?.findViewById<View>(R.id.iv_bg)
                if (imageView == null) return

                LogUtil2.debugWithTag("ActivitySleepFaqDetailBinding transition", "FloLog")

                // The name ends in the entity id, so a null entity gives the suffix "null".
                ViewCompat.setTransitionName(imageView, "transitionName" + activity.entity?.id)

                activity.window.enterTransition = Fade()
                activity.window.exitTransition = Fade()

                // Bounds and transform changes apply only to the background image.
                val transition = TransitionSet().apply {
                    addTransition(ChangeBounds())
                    addTransition(ChangeTransform())
                    addTarget(imageView)
                }
                activity.window.sharedElementEnterTransition = transition
                activity.window.sharedElementExitTransition = transition
                activity.window.sharedElementEnterTransition?.addListener(SharedTransitionListener())
                // The postponed enter transition is released only after every transition above is
                // set.
                activity.startPostponedEnterTransition()
            }

            1 -> {
                val holder = target as VideoPlayerHolder
                val source = argument as String
                // Every registered listener gets the player instance and the source string.
                for (listener in holder.player.listeners) {
                    listener.onVideoId(holder.player.instance, source)
                }
            }

            // Spreads the array into the helper's vararg parameter. An empty array passes no
            // entities.
            2 -> insertOrUpdateSafely(target as NewsPushStatusDao, *(argument as Array<NewsPushStatusEntity>))
            3 -> {
                // Rebuilds target in place. It keeps reminders that are switched on, not marked
                // and not already pushed, sorted by MedicationTimeComparator.
                val priorityMap = target as MutableList<Pair<MedicationTimeEntity, TreatmentsWithAll>>
                val reminder = argument as MedicationReminderImpl
                val markList = SQLDatabase.getInstance().treatmentsDao.query()
                val allPairs = ArrayMap<MedicationTimeEntity, TreatmentsWithAll>()

                // Treatments that are out of date are skipped entirely.
                val notOverProjectList = markList.filter { it.isNotOutOfDate() }

                for (itemList in notOverProjectList) {
                    for (medicationTimeBean in itemList.medicationTimeList) {
                        val markEntity = itemList.markList?.find { markEntity ->
                            markEntity.targetTimeId == medicationTimeBean.id
                        }

                        // A time counts as marked only when a matching mark exists and its current
                        // real state is non-null.
                        val isMarked = markEntity?.getCurRealState() != null

                        // The key combines treatment id, time id and time value, so an edited time
                        // gives a new key.
                        val buildPushKey = MedicationReminderImpl.buildPushKey(
                            itemList.treatment.id,
                            medicationTimeBean.id,
                            medicationTimeBean.time
                        )
                        // Keys already in pushIdList are skipped, so the same reminder is not
                        // queued twice.
                        if (medicationTimeBean.isOn() && !isMarked && !reminder.pushIdList.contains(buildPushKey)) {
                            // Keyed by the time entity, so an equal time entity found again
                            // replaces the earlier treatment.
                            allPairs[medicationTimeBean] = itemList
                        }
                    }
                }

                val sortedTimes = allPairs.keys.toList().sortedWith(MedicationReminderImpl.MedicationTimeComparator())

                // The list is cleared only after the query and filtering finish, so a failing
                // query leaves the old contents.
                priorityMap.clear()
                for (medicationTimeBean in sortedTimes) {
                    val treatmentsWithAll = allPairs[medicationTimeBean]
                    if (treatmentsWithAll != null) {
                        priorityMap.add(Pair(medicationTimeBean, treatmentsWithAll))
                    }
                }
            }

            4 -> {
                val fragment = target as AiDoctorEvaluateDialog
                val binding = argument as DialogAiDoctorEvaluateBinding
                val dialog = fragment.dialog
                // Returns if the dialog exists but is hidden, or if the fragment is not added.
                // With no dialog but the fragment added, it goes on.
                if (dialog != null && !dialog.isShowing || !fragment.isAdded) {
                    return
                }
                val context = binding.rootLayout.context
                val input = binding.etInput
                // The field is made focusable and focused first, because the input method shows
                // the keyboard for the focused view.
                input.isFocusable = true
                input.isFocusableInTouchMode = true
                input.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(input, 0)
            }

            5 -> {
                val dialog = target as HeightDialog
                val input = argument as EditText
                // requireActivity throws IllegalStateException if the dialog is not attached to an
                // activity.
                val activity = dialog.requireActivity()
                input.isFocusable = true
                input.isFocusableInTouchMode = true
                input.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(input, 0)
            }

            6 -> {
                val dialog = target as KeyboardBottomDialog
                val binding = argument as DialogRecordWeightBinding
                // requireActivity throws IllegalStateException if the dialog is not attached to an
                // activity.
                val activity = dialog.requireActivity()
                val input = binding.et
                input.isFocusable = true
                input.isFocusableInTouchMode = true
                input.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(input, 0)
            }

            7 -> {
                val dialog = target as RecordMoodDialog
                val binding = argument as DialogRecordMoodBinding
                val newHeight = binding.spacer.height
            }

            8 -> {
                val text = target as String
                CommentInputView.applyText(text, argument as CommentInputView)
            }

            9 -> (target as b_2).c(argument as String)
            // Acknowledges the purchase as a subscription.
            10 -> (target as GooglePayManager).acknowledgePurchase(argument as Purchase, "subs", true, false)
            11 -> {
                val manager = target as GooglePayManager
                val request = argument as PayRequest
                val productType = request.product.type
                // Only "subs" and "inapp" products are handled. Other types are dropped without
                // any callback.
                if ("subs" == productType || "inapp" == productType) {
                    val connector = manager.connector
                    // A finishing activity gets nothing queued, and only a log line is written.
                    if (!request.activityRef.get().isFinishing) {
                        val connected = connector.connected
                        val callback = request.callback
                        // On a failed connection the caller gets result -1. One-time products stop
                        // there, while subscriptions are still queued.
                        if (!connected) {
                            callback?.onPayResult(null, -1, -1, "google pay, connect fail")
                            if ("inapp" == request.product.type) {
                                return
                            }
                        }
                        val action = QueuedAction(connector, request, 8, callback)
                        manager.submitTask(request, action)
                    } else {
                        connector.log("addPayTask - 3")
                    }
                }
            }

            12 -> GpUtil.b(target as Context?, argument as String?)
            13 -> PreloadTaskRunnable.a(target as PreloadTaskRunnable?, argument as ProxyCacheException?)
            14 -> {
                val context = target as Context
                val ad = argument as AdPaid
                // Any failure in revenue tracking is swallowed, so a paid event never throws out
                // of run.
                try {
                    AdSdkHelper.prepare(context)
                    val paidValue = ad.bigDecimalPaid_value
                    try {
                        // The total is stored as a decimal string. A failed read or write skips
                        // the addition, but the level check below still runs.
                        val totalRevenue = RevenueStore.getTotalRevenue(context)
                        PrefHelper.putString(context, RevenueStore.getTotalRevenueKey(), totalRevenue.add(paidValue).toString())
                    } catch (_: Exception) {
                    }
                    // The first threshold the total reaches sets level to size minus index. For
                    // example, levels [10.0, 5.0, 1.0] and a total of 6.0 match index 1, giving
                    // level 2. A total of 0.5 matches none and returns.
                    val levels = AdConfigManager.getInstance().config?.revenueLevels
                    if (levels != null && levels.isNotEmpty()) {
                        val revenue = RevenueStore.getTotalRevenue(context).toDouble()
                        val size = levels.size
                        var level = -1
                        for (index in 0 until size) {
                            if (revenue >= levels[index]) {
                                level = size - index
                                break
                            }
                        }
                        if (level < 0) return
                        // The stored level only rises. An equal or higher stored level is left as
                        // it is.
                        var current = PrefHelper.getInt(context, AdEnv.getKeyPrefix() + "_topx_level") ?: 0
                        if (current >= level) return
                        // counts up to the new level without further work
                        while (++current <= level) {
                        }
                        PrefHelper.putInt(context, level, AdEnv.getKeyPrefix() + "_topx_level")
                    }
                } catch (_: Throwable) {
                }
            }

            15 -> {
                val impl = target as NativeAdImpl
                val adId = argument as String
                val context = CustomApp.getContextWrapper()
                // Loads a native ad through the Google AdLoader with the given ad unit id. Load
                // results go to the NativeAdImpl listeners.
                val loader = AdLoader.Builder(context, adId)
                    .forNativeAd(androidx.camera.core.processing.e(25, impl, adId))
                    .withAdListener(NativeAdImpl.LoadListener(impl, adId))
                    .build()
                AdLog.d("third", "[A4G] [\u539f\u751f] \u5f00\u59cb\u52a0\u8f7d\uff0cadId\uff1a" + adId)
                loader.loadAd(AdManagerAdRequest.Builder().build())
            }

            16 -> {
                val handler = target as MBBidNewInterstitialHandler
                val result = argument as BidResult
                // Loads the interstitial from the token carried by the bid result.
                handler.loadFromBid(result.bidToken)
            }

            17 -> {
                val nativeAd = target as MintegralNativeAd
                val result = argument as BidResult
                val context = CustomApp.getContextWrapper()
                // A new bid native handler is built for each load and stored on nativeAd before
                // bidLoad starts.
                val nativeProperties = MBNativeHandler.getNativeProperties("", nativeAd.unitId)
                val handler = MBBidNativeHandler(nativeProperties, context)
                nativeAd.handlerHolder = MintegralNativeHandlerHolder(handler)
                handler.setAdListener(MintegralNativeAdListener(nativeAd))
                handler.setTrackingListener(NativeTrackingListener(nativeAd))
                handler.bidLoad(result.bidToken)
            }

            18 -> {
                val listener = target as ToponSplashAdapter.SourceListener
                val info = argument as ATAdInfo?
                val owner = listener.owner
                val ad = owner.splashAd
                // Without a splash ad or ad info, 0.0 is reported and fallbackEcpm keeps its
                // previous value.
                if (ad != null && info != null) {
                    owner.fallbackEcpm = ToponEcpm.readEcpmFromAdapter(ad, info, "c")
                    owner.reportEcpm(owner.fallbackEcpm)
                } else {
                    owner.reportEcpm(0.0)
                }
            }

            19 -> {
                val listener = target as TopOnInterstitialAdapter.SourceListener
                val info = argument as ATAdInfo?
                val owner = listener.owner
                val ad = owner.interstitialAd
                // Without an interstitial ad or ad info, 0.0 is reported and ecpm keeps its
                // previous value.
                if (ad != null && info != null) {
                    owner.ecpm = ToponEcpm.readEcpmFromAdapter(ad, info, "f")
                    owner.reportEcpm(owner.ecpm)
                } else {
                    owner.reportEcpm(0.0)
                }
            }

            20 -> {
                val splashListener = target as TradplusSplashAdListener
                val info = argument as TPAdInfo
                // Maps the network id reported with the ad to the platform id set on the callback.
                val platform = TradplusUtils.toPlatformId(info.adNetworkId)
                splashListener.adCallback.setPlatform(platform)
            }

            21 -> {
                val interstitialListener = target as TradplusInterstitialListener
                val info = argument as TPAdInfo
                val platform = TradplusUtils.toPlatformId(info.adNetworkId)
                interstitialListener.adCallback.setPlatform(platform)
            }

            22 -> {
                val videoListener = target as TradplusVideoListener
                val info = argument as TPAdInfo
                val platform = TradplusUtils.toPlatformId(info.adNetworkId)
                videoListener.adCallback.setPlatform(platform)
            }

            23 -> {
                val open = target as ActualAdAppOpen
                val activity = argument as Activity?
                val adapter = open.A
                // A failed show is reported with a distinct error for a missing adapter and for an
                // adapter whose x returned false.
                if (adapter == null || !adapter.x(activity)) {
                    if (open.A == null) {
                        val error = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL
                        open.x(error.code, 0, error.msg)
                    } else {
                        val error = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR
                        open.x(error.code, 0, error.msg)
                    }
                }
            }

            else -> {
                val loader = target as CacheAdLoader
                val info = argument as OptAdInfo?
                loader.loadListener?.onAdLoadFirst(info)
            }
        }
    }
}
