/*
 * Keeps two cached lists, sound mixes and single sounds, each filled by a blocking API call. A
 * missing body, missing data or empty contents all become an empty list. The getters hand out
 * fresh copies of the cached lists, and getPushData reads both caches' showed and read id lists to
 * choose what to offer next, clearing showed lists when nothing is left.
 */
package com.health.luna.repository

import api.LunaApiClient
import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.req.NoiseAllReq
import com.health.luna.network.entity.req.NoiseMixedReq
import com.health.luna.network.entity.resp.NoiseData
import com.health.luna.network.entity.resp.NoiseMixed

object NoiseRepository {
    val mixesCache = CacheRepository(
        "NoiseMixesCache_528",
        object : TypeToken<ArrayList<NoiseMixed>>() {}
    ) {
        val resp = LunaApiClient.instance.api.queryMixedSceneList(NoiseMixedReq(0)).execute().body()
        resp?.data?.contents?.takeIf { it.isNotEmpty() }?.let { ArrayList(it) } ?: arrayListOf()
    }

    val allCache = CacheRepository(
        "NoiseAllCache_528",
        object : TypeToken<ArrayList<NoiseData>>() {}
    ) {
        // Same pattern as the mixes loader, but it fetches single scene audio.
        val resp = LunaApiClient.instance.api.querySceneAudio(NoiseAllReq(100)).execute().body()
        resp?.data?.contents?.takeIf { it.isNotEmpty() }?.let { ArrayList(it) } ?: arrayListOf()
    }

    /**
     * Wrapping the cached result in a new ArrayList lets callers change the returned list without
     * changing the list they were given.
     */
    suspend fun getAllNoiseList(
        isPreLoad: Boolean = false,
        listener: ((List<NoiseData>) -> Unit)? = null
    ): ArrayList<NoiseData> = ArrayList(allCache.getList(isPreLoad, listener))

    suspend fun getMixedNoiseList(
        isPreLoad: Boolean = false,
        listener: ((List<NoiseMixed>) -> Unit)? = null
    ): ArrayList<NoiseMixed> = ArrayList(mixesCache.getList(isPreLoad, listener))

    // Picks the first mix and the first sound that are in neither the showed nor the read list;
    // the showed lists are cleared once nothing is left to pick.
    suspend fun getPushData(): Pair<NoiseMixed?, NoiseData?> {
        val mixedList = getMixedNoiseList {}
        var unpushedA = mixedList.filterTo(ArrayList()) {
            it.id.toString() !in mixesCache.showedList && it.id.toString() !in mixesCache.readList
        }
        val firstA = unpushedA.firstOrNull()

        val allList = getAllNoiseList(false) {}
        var unpushedB = allList.filter {
            it.id.toString() !in allCache.showedList && it.id.toString() !in allCache.readList
        }
        // Once every sound is showed or read, the showed ids are cleared and read ids stop
        // counting. For example, with all three sounds read, the first sound is picked again.
        if (unpushedB.isEmpty()) {
            allCache.setShowedList(arrayListOf())
            unpushedB = allList.filter {
                it.id.toString() !in allCache.showedList
            }
        }
        val firstB = unpushedB.firstOrNull()

        if (firstA == null && firstB == null) {
            if (unpushedA.isEmpty()) {
                mixesCache.setShowedList(arrayListOf())
                allCache.setShowedList(arrayListOf())
                // This refill ignores the read list, so a mix that was already read can be
                // returned.
                unpushedA = mixedList.filterTo(ArrayList()) {
                    it.id.toString() !in mixesCache.showedList
                }
            }
            return Pair(unpushedA.firstOrNull(), null)
        }

        return Pair(firstA, firstB)
    }

}
