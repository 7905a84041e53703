/*
 * Supplies today's horoscope for the user's chosen sign, along with a list of recommended
 * articles. getHoroscopeInfo first checks the chosen sign, then a cache kept both in memory and in
 * MMKV under a key per service language, and only makes a network request when the cache is stale.
 * The chosen sign index is shared state: setConstellationSelectIndex writes it, and the next
 * getHoroscopeInfo call compares it against the cached entry.
 */
package com.health.luna.business.horoscope

import api.LunaApiClient
import com.google.gson.reflect.TypeToken
import com.health.luna.business.BusinessRepository
import com.health.luna.network.entity.model.ArticleInfo
import com.health.luna.network.entity.req.HoroscopeReq
import com.health.luna.network.entity.resp.HoroscopeInfo
import com.health.luna.repository.ArticleRepository
import com.tencent.mmkv.MMKV
import app.locale.LocaleUtils
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

object HoroscopeRepository {
    /**
     * Loaded once, when the object is first used, from the key for whatever service language is
     * active at that moment.
     */
    private var horoscopeInfoCache: HoroscopeInfo? = MmkvStore.getObject(
        "HoroscopeRepository_Info_${LocaleUtils.getServiceLanguage()}",
        object : TypeToken<HoroscopeInfo?>() {}, false
    ) { null }

    private var horoscopeCacheLanguage = LocaleUtils.getServiceLanguage()

    /**
     * Renames the generated setter on the JVM so it does not clash with the explicit
     * setConstellationSelectIndex(Int) function below.
     */
    @set:JvmName("updateConstellationSelectIndex")
    var constellationSelectIndex = MmkvStore.getInt(-1, "key_constellation_select_index", true)

    fun getHoroscopeInfo(): HoroscopeInfo? {
        // -1 means no sign has been chosen yet, so the method returns null without making a
        // request.
        if (constellationSelectIndex == -1) return null
        val date = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        val language = LocaleUtils.getServiceLanguage()
        //第一步 检测缓存
        if (horoscopeInfoCache?.day == date && horoscopeCacheLanguage == language) {
            if (horoscopeInfoCache?.constellation == constellationSelectIndex) {
                return horoscopeInfoCache
            }
        }
        //网络请求
        horoscopeInfoCache = LunaApiClient.instance.api.getTodayHoroscope(HoroscopeReq(constellationSelectIndex)).execute().body()?.data?.info
        horoscopeCacheLanguage = language
        //本地缓存
        MmkvStore.putObjectNow(
            horoscopeInfoCache, "HoroscopeRepository_Info_${language}", false
        )
        return horoscopeInfoCache
    }

    /**
     * The in-memory value always changes; if encode throws, the stored value keeps its old index.
     */
    fun setConstellationSelectIndex(index: Int) {
        constellationSelectIndex = index
        try {
            MMKV.defaultMMKV().encode("key_constellation_select_index", index)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Requests page 1 with 10 articles for the current goal and stage, excluding
     * ArticleRepository.articleIds.
     */
    suspend fun requestRecommendList(): MutableList<ArticleInfo>? {
        val goal = BusinessRepository.getGoal().goal
        val stage = BusinessRepository.calTodayStage()
        return ArticleRepository.getArticleList(
            10, 1, goal = goal, period = stage,
            filterArticleIds = ArticleRepository.articleIds
        )?.toMutableList()
    }
}
