/*
 * Wraps the list of bar entries parsed from the response.
 */
package com.health.luna.network.entity.resp

class MeditationBarResp(val list: List<MeditationBarEntity>)
