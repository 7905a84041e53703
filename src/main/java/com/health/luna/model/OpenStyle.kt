/*
 * Names the ways playback is opened, each typeStr spelled as its constant.
 */
package com.health.luna.model

enum class OpenStyle(val typeStr: String) {
    Aids("Aids"),
    Play("Play"),
    Entire("Entire"),
    Auto("Auto")
}
