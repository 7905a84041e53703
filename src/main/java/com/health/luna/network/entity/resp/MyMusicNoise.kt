/*
 * Holds a named, editable list of integers identified by a fixed uniqueKey.
 */
package com.health.luna.network.entity.resp

data class MyMusicNoise(
    var name: String,
    var list: List<Int>,
    val uniqueKey: Long
) {}
