package app.callback2

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.d_2
import com.googlelocator.errors.ErrorCodes
import com.health.luna.business.book.read.ui.ReadActivity
import com.health.luna.business.book.ui.view.BoxBookView
import com.health.luna.business.pay.PayUtil
import com.health.luna.business.sleep.mymusic.MyMusicCollectFragment
import com.health.luna.business.sleep.mymusic.MyMusicHistoryFragment
import com.health.luna.business.sleep.view.BookView
import com.health.luna.business.sleep.view.StoryMixView
import com.health.luna.business.weather.location.CityOrient
import com.health.luna.track.EventReport
import com.health.luna.utils.LogUtil2
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.optBean.net.AdPlacementData
import app.callback.CallbackHandler
import app.ads3.GooglePayManager
import ad.mediation.BaseAdLoader
import ad.mediation.PlacementRuleLoadTask
import adapterlistener.ItemClickListener
import billing.ProductQuery
import billing.ProductQueryTask
import billing.ProductsLoadedListener
import configstate.ConfigSnapshot
import executor.TaskExecutor
import fusedlocation.FusedLocationSource
import geolocation.GeolocationManager
import installations.AuthTokenResult
import locationcallback.ErrorCallback
import product.ProductItem
import rollouts.RolloutsPublisher
import rolloutsinterop.RolloutsSubscriber
import skudetails.SkuDetailsListener
import weatherlocation.LocationErrorForwarder
import weatherlocation.LocationListener

import java.io.IOException
import java.net.HttpURLConnection

/**
 * One callback object for several listener interfaces. What first, second and third hold depends
 * on which method is called, and each method casts them to its own types, so an object built for
 * one interface throws ClassCastException if used as another. kind is read only by onItemClick.
 */
class DispatchCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?
) : EventStore.Function,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    OnFailureListener, ItemClickListener, ProductsLoadedListener,
    ErrorCallback, SkuDetailsListener {

    /**
     * Stores productType in second and the handler in third, with kind 12, which is the order
     * onSkuDetailsResult reads them back in.
     */
    constructor(
        googlePayManager: GooglePayManager,
        callbackHandler: CallbackHandler,
        productType: String
    ) : this(googlePayManager, productType, 12, callbackHandler)

    override fun onSkuDetailsResult(sku: String) {
        val googlePayManager = first as GooglePayManager
        val callbackHandler = third as CallbackHandler
        val productType = second as String
        // With productType "inapp" and sku "a1" the key is "skuType=inapp,sku=a1". A key in any
        // other format finds no entry, and the handler then receives null.
        val key = "skuType=$productType,sku=$sku"
        callbackHandler.processWaitingTask(googlePayManager.productDetailsCache[key])
    }

    /**
     * The statement in second runs before the query in third, so the rows read already reflect it.
     * Events with 16 or more attempts are purged only after the cursor has been handled, so this
     * read still sees them. Always returns null.
     */
    override fun apply(database: Any?): Any? {
        val store = first as EventStore
        val sql = second as String
        val query = third as String
        (database as SQLiteDatabase).compileStatement(sql)
            .execute()
        val cursor = database.rawQuery(query, null)
        EventStore.withCursor(cursor, androidx.camera.core.impl.e(store, 9))
        // An event at 15 attempts stays, and one at 16 is deleted.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16")
            .execute()
        return null
    }

    fun onAdListLoaded(list: List<OptAdInfoInner>) {
        val baseAdLoader = first as BaseAdLoader
        val context = second as Context
        val ruleContext = third as AdPlacementData.AdPlacementRule
        // Clearing, refilling, indexing and classifying happen under one lock on allAds, so other
        // code that locks the same list never sees it half rebuilt.
        synchronized(baseAdLoader.allAds) {
            // 清空本地所有加载列表
            baseAdLoader.failedAds.clear()
            baseAdLoader.allAds.clear()
            baseAdLoader.allAds.addAll(list)
            AdLog.d("algorithm", "[${baseAdLoader.placementId}] 完整加载，获取加载列表成功")
            // An empty list finishes the algorithm and returns here. lastLocalLoadTime is then
            // left unchanged and no parallel load starts.
            if (baseAdLoader.allAds.isEmpty()) {
                AdLog.d("algorithm", "[${baseAdLoader.placementId}] 完整加载，加载列表为空")
                baseAdLoader.finishAlgorithm(true, false)
                return
            }
            // Indexes follow list order, so three ads get 0, 1 and 2.
            var idx = 0
            for (ad in baseAdLoader.allAds) {
                ad.setIndex(idx)
                idx++
            }
            baseAdLoader.buildLoadGroups()
            if (baseAdLoader.isAdmobParallel()) {
                baseAdLoader.checkNeedDynamicTest()
            }
        }

        // Set after the list is rebuilt, and only when it is not empty.
        baseAdLoader.lastLocalLoadTime = System.currentTimeMillis()
        // Off the main thread the load starts directly, on it the load is handed to the executor
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            baseAdLoader.startParallelLoad(context, ruleContext)
        } else {
            TaskExecutor.execute(PlacementRuleLoadTask(baseAdLoader, context, ruleContext))
        }
    }

    override fun onProductsLoaded(
        success: Boolean,
        products: ArrayList<ProductItem>,
    ) {
        // first holds the product ids still to be queried as in-app products, and third holds an
        // optional callback. second is not read here.
        val oneList = first as ArrayList<*>
        val callback = third as ((Any?) -> Any?)?
        val productDetailsCache = PayUtil.productDetailsCache
        // When loading fails, nothing is cached, but the follow-up query or the callback still
        // runs.
        if (success) {
            products.iterator().forEach { productDetails ->
                productDetails.productId.also {
                    // Keyed by productId, so a repeated id overwrites the earlier entry.
                    productDetailsCache[it] = productDetails
                }
            }
        }
        // When ids remain, the callback goes to the follow-up query's listener and is not invoked
        // here. Otherwise it receives PayUtil.productDetailsCache directly.
        if (oneList.isNotEmpty()) {
            val productQuery = ProductQuery.Builder().apply {
                productType = "inapp"
                setProducts(oneList)
            }.build()
            ProductQueryTask.Builder().apply {
                query = productQuery
                listener = androidx.activity.result.a_2(callback)
            }.build().run()
        } else {
            callback?.invoke(productDetailsCache)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Kinds 5, 7, 8 and 9 have their own branches. Every other kind falls through to
        // StoryMixView, so the slots must then hold a StoryAdapter, a StoryMixView and a Context.
        when (kind) {
            5 -> {
                val boxBookViewAdapter = first as BoxBookView.BoxBookViewAdapter
                val boxBookView = second as BoxBookView
                val context = third as Context

                // A position outside the data is ignored. Only Data items with a non-null book
                // open the reader.
                boxBookViewAdapter.data.getOrNull(position)?.let {
                    when (it.type) {
                        BoxBookView.BoxBookViewAdapter.ChildType.Data -> {
                            it.book?.let { book ->
                                if (boxBookView.source == BoxBookView.Source.Box) {
                                    EventReport.reportEventSimple("Box_Novel_Click")
                                }
                                ReadActivity.Launcher.start(context, book)
                            }
                        }

                        else -> {}
                    }
                }
            }

            7 -> MyMusicCollectFragment.handleItemClick(
                first as MyMusicCollectFragment,
                second as MyMusicCollectFragment.RvAdapter,
                third as RecyclerView,
                adapter,
                view,
                position
            )

            8 -> MyMusicHistoryFragment.handleItemClick(
                first as MyMusicHistoryFragment,
                second as MyMusicHistoryFragment.RvAdapter,
                third as RecyclerView,
                adapter,
                view,
                position
            )

            9 -> {
                val bookViewAdapter = first as BookView.BookViewAdapter
                val bookView = second as BookView
                val context = third as Context

                bookViewAdapter.data.getOrNull(position)?.let {
                    when (it.type) {
                        BookView.BookViewAdapter.ChildType.Data -> {
                            it.book?.let { book ->
                                val source = bookView.source
                                // Only the Home and REMIND_SLEEP sources report an event. Other
                                // sources open the book without reporting.
                                if (source == BookView.Source.Home) {
                                    EventReport.reportEventSimple("Home_Novels_Click")
                                } else if (source == BookView.Source.REMIND_SLEEP) {
                                    EventReport.reportEventSimple("SleepLanding_Novel_Click")
                                }
                                ReadActivity.Launcher.start(context, book)
                            }
                        }

                        else -> {}
                    }
                }
            }

            else -> StoryMixView.handleItemClick(
                first as StoryMixView.StoryAdapter,
                second as StoryMixView,
                third as Context,
                adapter,
                view,
                position
            )
        }
    }

    override fun onSuccess(result: Any?) {
        val publisher = first as RolloutsPublisher
        val task = second as Task<*>
        val subscriber = third as RolloutsSubscriber
        // A null snapshot publishes nothing. The subscriber is notified on the publisher's
        // executor, not on the calling thread. Only FirebaseRemoteConfigException is caught here,
        // and other exceptions propagate.
        try {
            val snapshot = task.result as ConfigSnapshot?
            if (snapshot != null) {
                val rolloutsState = publisher.rolloutsStateFactory.fromConfig(snapshot)
                publisher.executor.execute(androidx.camera.core.impl.f(27, subscriber, rolloutsState))
            }
        } catch (fcEx: FirebaseRemoteConfigException) {
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                fcEx
            )
        }
    }

    override fun onFailure(e: Exception) {
        val locationSource = first as FusedLocationSource
        val context = second as Context
        val listener = third as ErrorCallback
        // The dialog is shown only when the status is RESOLUTION_REQUIRED and the context is an
        // Activity. Its result comes back to that Activity under locationSource.requestCode. Every
        // other resolvable case reports locationServicesDisabled.
        if (e is ResolvableApiException) {
            // Location settings are not satisfied, but this can be fixed
            // by showing the user a dialog.
            if (e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && context is Activity) {
                try {
                    e.startResolutionForResult(
                        context,
                        locationSource.requestCode
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    listener.onLocationError(ErrorCodes.locationServicesDisabled)
                }
            } else {
                listener.onLocationError(ErrorCodes.locationServicesDisabled)
            }
        } else {
            // Any failure that is not resolvable must be an ApiException, or this cast throws.
            // SETTINGS_CHANGE_UNAVAILABLE still requests updates, using a default LocationRequest
            // delivered on the main looper.
            if ((e as ApiException).statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                val locationRequest = LocationRequest()
                locationSource.locationClient.requestLocationUpdates(
                    locationRequest,
                    locationSource.locationCallback,
                    Looper.getMainLooper()
                )
            } else {
                listener.onLocationError(ErrorCodes.locationServicesDisabled)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val realtimeClient = first as d_2
        val task2 = second as Task<*>
        val taskAppInstanceId = third as Task<*>
        // The token task is checked first, so when both tasks failed the reported error is the
        // token failure. Failures come back as failed tasks, never as thrown exceptions.
        return if (!task2.isSuccessful) {
            Tasks.forException<HttpURLConnection>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for config update listener connection.",
                    task2.exception))
        } else if (!taskAppInstanceId.isSuccessful) {
            Tasks.forException<HttpURLConnection>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for config update listener connection.",
                    taskAppInstanceId.exception))
        } else {
            try {
                val urlConnection = realtimeClient.b().openConnection() as HttpURLConnection

                val installationTokenResult = task2.result as AuthTokenResult

                val authToken: String = installationTokenResult.getToken()

                val appInstanceId = taskAppInstanceId.result as String?

                realtimeClient.i(urlConnection, appInstanceId, authToken)

                Tasks.forResult(urlConnection)
            } catch (e: IOException) {
                Tasks.forException<HttpURLConnection>(
                    FirebaseRemoteConfigClientException(
                        "Failed to open HTTP stream connection", e))
            }
        }
    }

    override fun onLocationError(errorCode: ErrorCodes) {
        val cityOrient = first as CityOrient
        val context = second as Context
        val listener = third as LocationListener
        // A missing Play services class counts as unavailable, not as a crash.
        val googlePlayAvailable = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: NoClassDefFoundError) {
            false
        }

        // With Play services present, a failure of the Google location falls back to the platform
        // GeolocationManager. Without them, the error is reported with code -2 and the error
        // code's text.
        if (googlePlayAvailable) {
            LogUtil2.debugWithTag("CityOrient  谷歌定位失败,尝试走安卓自带定位", CityOrient.TAG)

            LogUtil2.debugWithTag("CityOrient startPositionUpdatesAndroid", CityOrient.TAG)
            (cityOrient.geoLocator.value as GeolocationManager).startPositionUpdates(
                context,
                true,
                androidx.camera.core.processing.a_2(18, cityOrient, listener),
                LocationErrorForwarder(cityOrient, listener)
            )
        } else {
            val logInfo = "CityOrient  谷歌定位失败"
            LogUtil2.debugWithTag(logInfo, CityOrient.TAG)
            CityOrient.onGetCurrentLocationError(
                listener,
                -2,
                errorCode.toString()
            )
        }
    }
}
