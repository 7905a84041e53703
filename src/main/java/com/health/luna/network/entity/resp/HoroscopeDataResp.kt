/*
 * Wraps one nullable HoroscopeInfo, which can be reassigned later.
 */
package com.health.luna.network.entity.resp

data class HoroscopeDataResp(
    var info: HoroscopeInfo?,
)
