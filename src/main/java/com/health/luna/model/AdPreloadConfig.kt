/*
 * Mutable flags choosing which ad formats to preload, plus an integer fromDay.
 */
package com.health.luna.model

class AdPreloadConfig(
    var open: Boolean = true,
    var inters: Boolean = true,
    var native: Boolean = false,
    var banner: Boolean = false,
    var fromDay: Int = 0,
)
