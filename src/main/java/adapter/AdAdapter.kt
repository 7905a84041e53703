/*
 * Declares what one format's manager offers: a load from an application context with unit ids and
 * optional auto reload, readiness checks, eCPM and platform lookups by a nullable placement, then
 * preShow and showAd into an activity with a callback.
 */
package adapter

import android.app.Activity
import android.app.Application
import ads.AdCallback
import app.ads2.AdContainer
import poly.ad.core.ADType
import poly.ad.model.Platform

/** One ad format's manager as Polymerization drives it. */
interface AdAdapter {
    fun isReady(): Boolean
    fun hasAds(): Boolean
    fun getMaxEcpm(placement: String?): Double
    fun getPlatform(placement: String?): Platform?
    fun loadAd(context: Application, ids: Array<String>, autoReload: Boolean)
    fun preShow(sceneId: String)
    fun showAd(
        context: Activity, sceneId: String, sceneType: ADType, scene: String? = null, callback: AdCallback,
        container: AdContainer?, loadFirst: Boolean
    )
}
