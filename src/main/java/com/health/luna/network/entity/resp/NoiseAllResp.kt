/*
 * Response wrapper holding an optional list of noise tracks.
 */
package com.health.luna.network.entity.resp

data class NoiseAllResp(
  val contents : List<NoiseData>?
)
