package com.health.luna.network.entity.resp

/**
 * Wraps the list of meditation items returned by the server.
 */
class MeditationListResp(
    val list: List<MeditationEntity>
)
