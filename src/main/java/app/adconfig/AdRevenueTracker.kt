/*
 * Accumulates ad revenue in MMKV counters and turns it into analytics events. reportRevenue adds
 * each amount to several persistent counters and reads them back divided by 1000. Within a day of
 * first install it fires tiered Ad_Revenue events. When one of three batch counters reaches its
 * threshold, it passes a USD value bundle to the Firebase Analytics instance and then zeroes that
 * counter. logAdImpression scales a single amount the same way and sends it to Firebase for
 * non-Admob platforms and to AppsFlyer for every platform. getStoredRevenue is the shared read
 * path, so the counters carry over between calls and app launches.
 */
package app.adconfig

import com.google.firebase.analytics.FirebaseAnalytics

import com.health.luna.CustomApp
import com.health.luna.track.EventReport
import com.health.luna.utils.LogUtil
import androidx.core.os.bundleOf
import com.tencent.mmkv.MMKV
import poly.ad.core.ADType
import poly.ad.model.Platform
import util.MmkvStore
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds no instance state; every member lives in the companion, and calls share state only through
 * the MMKV keys.
 */
class AdRevenueTracker {
    companion object {

        /**
         * A missing key and an MMKV failure both read as 0.0. MmkvStore.cachedMmkv is used in
         * preference to the default instance.
         */
        fun getStoredRevenue(key: String): Double {
            var revenue = 0.0
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                revenue = mmkv.decodeDouble(key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return revenue
        }

        /**
         * Every call first adds amount to five keys and only then reads them back, so the checks
         * below see the new total. Example: with RevenueAll at 15 and amount 5, the stored value
         * becomes 20 and totalRevenue is 20 / 1000 = 0.02.
         */
        fun reportRevenue(amount: Double) {
            MmkvStore.putDouble("RevenueAll", getStoredRevenue("RevenueAll") + amount)
            MmkvStore.putDouble("Revenue", getStoredRevenue("Revenue") + amount)
            MmkvStore.putDouble("Revenue001", getStoredRevenue("Revenue001") + amount)
            MmkvStore.putDouble("Revenue002", getStoredRevenue("Revenue002") + amount)
            MmkvStore.putDouble("Revenue005", getStoredRevenue("Revenue005") + amount)

            // Each counter is scaled down by 1000; a zero or negative stored value gives 0.0.
            val totalRevenue =
                if (getStoredRevenue("RevenueAll") > 0) getStoredRevenue("RevenueAll") / 1000 else 0.0
            val revenue01 =
                if (getStoredRevenue("Revenue") > 0) getStoredRevenue("Revenue") / 1000 else 0.0
            val revenue001 =
                if (getStoredRevenue("Revenue001") > 0) getStoredRevenue("Revenue001") / 1000 else 0.0
            val revenue005 =
                if (getStoredRevenue("Revenue005") > 0) getStoredRevenue("Revenue005") / 1000 else 0.0

            // True only in the first 24 hours after first install; the product 86,400,000 fits in
            // an Int.
            val isToday =
                System.currentTimeMillis() - CustomApp.getFirstInstallTime() < 24 * 60 * 60 * 1000

            // 上报各级收益事件
            if (totalRevenue >= 0.02 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0020", totalRevenue)
            }
            // The tier checks are independent, so one call can fire several tiers. A tier fires
            // again on every later call while the total stays above it inside the first day.
            // Example: a totalRevenue of 0.25 fires Ad_Revenue_0020 through Ad_Revenue_0200.
            if (totalRevenue >= 0.04 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0040", totalRevenue)
            }
            if (totalRevenue >= 0.06 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0060", totalRevenue)
            }
            if (totalRevenue >= 0.08 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0080", totalRevenue)
            }
            if (totalRevenue >= 0.1 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0100", totalRevenue)
            }
            if (totalRevenue >= 0.2 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0200", totalRevenue)
            }
            if (totalRevenue >= 0.3 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0300", totalRevenue)
            }
            if (totalRevenue >= 0.5 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0500", totalRevenue)
            }
            if (totalRevenue >= 0.6 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0600", totalRevenue)
            }
            if (totalRevenue >= 0.7 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0700", totalRevenue)
            }
            if (totalRevenue >= 0.8 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0800", totalRevenue)
            }
            if (totalRevenue >= 0.9 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_0900", totalRevenue)
            }
            if (totalRevenue >= 1 && isToday) {
                EventReport.reportValueEvent("Ad_Revenue_1000", totalRevenue)
            }

            // ROAS事件上报
            LogUtil.debugWithTag("Troas001 $revenue001", "AgentReport")
            // Revenue001 works as a batch: once its scaled value reaches 0.01 it is sent and reset
            // to 0.0, and below that it keeps growing. Example: amounts 4, 4 and 4 store 12, which
            // gives 0.012, so 0.012 is sent and the key is cleared.
            if (revenue001 >= 0.01) {
                val params = bundleOf("currency" to "USD")
                // The value goes in as a Float, so digits beyond Float precision are dropped.
                params.putFloat("value", revenue001.toFloat())
                FirebaseAnalytics.getInstance(CustomApp.getContextWrapper()).a(params, "troas0_01")
                LogUtil.debugWithTag("event troas0_01", "EventReport")
                MmkvStore.putDouble("Revenue001", 0.0)
            }

            LogUtil.debugWithTag("Troas005 $revenue005", "AgentReport")
            // This is the same batch pattern for Revenue005, which is reset once it reaches 50
            // stored units, or 0.05.
            if (revenue005 >= 0.05) {
                val params = bundleOf("currency" to "USD")
                params.putFloat("value", revenue005.toFloat())
                FirebaseAnalytics.getInstance(CustomApp.getContextWrapper()).a(params, "troas0_05")
                LogUtil.debugWithTag("event troas0_05", "EventReport")
                MmkvStore.putDouble("Revenue005", 0.0)
            }

            LogUtil.debugWithTag("Troas $revenue01", "AgentReport")
            // This is the same batch pattern for the Revenue key, which is reset at 100 stored
            // units, or 0.1. Revenue is also the key read into revenue01.
            if (revenue01 >= 0.1) {
                val params = bundleOf("currency" to "USD")
                params.putFloat("value", revenue01.toFloat())
                FirebaseAnalytics.getInstance(CustomApp.getContextWrapper()).a(params, "troas0_1")
                LogUtil.debugWithTag("event troas0_1", "EventReport")
                MmkvStore.putDouble("Revenue", 0.0)
            }
        }

        fun logAdImpression(
            platform: Platform,
            showType: ADType,
            placementId: String,
            amount: Double
        ) {
            // BigDecimal(Double) takes the exact binary value of the Double. Dividing by 1000 and
            // rounding HALF_UP to 9 places gives, for example, 1.5 → 0.0015.
            val value = BigDecimal(amount).divide(BigDecimal(1000), 9, RoundingMode.HALF_UP)
            val revenue = value.toDouble()

            // Compares by enum name, so only Admob is skipped; every other platform gets the
            // ad_impression bundle.
            if (platform.name != Platform.Admob.name) {
                val params = bundleOf("ad_platform" to "In-house")
                params.putString("ad_source", platform.name)
                params.putString("ad_format", showType.name)
                params.putString("ad_unit_name", placementId)
                params.putString("currency", "USD")
                params.putDouble("value", revenue)
                FirebaseAnalytics.getInstance(CustomApp.getContextWrapper()).a(params, "ad_impression")
                LogUtil.debugWithTag("AD_IMPRESSION-> 平台:${platform.name},价值:$revenue", "EventReport")
            }

            EventReport.reportAppsFlyerEvent(
                "ad_for_fb_purchase",
                "af_revenue" to revenue,
                "af_currency" to "USD"
            )

            // Both AppsFlyer events go out on every call, Admob included. This second one carries
            // 80% of the value, for example 0.0015 → 0.0012.
            EventReport.reportAppsFlyerEvent(
                "ad_for_fb_purchase_red",
                "af_revenue" to revenue * 0.8,
                "af_currency" to "USD"
            )
        }

    }
}
