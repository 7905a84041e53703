package com.jalvator.ads.ad.statistics.model.report

import com.google.gson.Gson
import com.jalvator.ads.ad.data.OptAdInfoInner
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stop-preload report: each listed ad names its own placement and platform. */
class AdReportStopPreLoadEventTest {
    @Test
    fun eachAdCarriesItsPlacementId() {
        val ad = Gson().fromJson("""{"platformId":4,"placementId":"reward_home","adId":"unit-1"}""", OptAdInfoInner::class.java)
        val json = AdReportStopPreLoadEvent().apply {
            availableList = listOf(ad)
            loadingList = listOf(ad)
        }.reportJsonObject
        for (list in listOf("ad_available_list", "ad_loading_list")) {
            val entry = json.getAsJsonArray(list)[0].asJsonObject
            assertEquals("reward_home", entry["ad_placement_id"].asString)
            assertEquals(4, entry["ad_platform"].asInt)
        }
    }
}
