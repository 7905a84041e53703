/*
 * Plays every track of a noise mix together: each entry of mixed.list becomes a NoisePlayEntity,
 * and the whole batch goes to MultiplePlayersManager, with a NoiseTabClickHandler on the same
 * adapter as its call.
 */
package com.health.luna.ui.main.home.fragment

import com.health.luna.model.NoisePlayEntity
import com.health.luna.network.entity.resp.NoiseMixed
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.main.home.fragment.HomeMixedFragment.HomeMixedAdapter

class NoisePlayAction(
    private val mixed: NoiseMixed,
    private val adapter: HomeMixedAdapter,
): () -> Unit {
    override fun invoke() {
        val entities = arrayListOf<NoisePlayEntity>()
        // Track URLs are made absolute through ConfigRepository, and timeStamp is read once per
        // track while mapping. An empty mixed.list passes an empty batch.
        entities.addAll(mixed.list.map {
            NoisePlayEntity(
                id = it.id,
                url = ConfigRepository.toAbsoluteUrl(it.url),
                name = it.name,
                size = it.size,
                timeStamp = System.currentTimeMillis(),
                duration = it.duration,
                nameMap = it.nameMap,
            )
        })
        MultiplePlayersManager.playWhiteNoises(
            entities,
            true,
            call = NoiseTabClickHandler(adapter),
        )
    }
}
